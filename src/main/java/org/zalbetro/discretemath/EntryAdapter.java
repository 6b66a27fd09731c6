/*
 * Renders FeedEntry items into rows of a layout chosen by the caller, and reuses a recycled row
 * when one is passed in. getView inflates or reuses the row and points the shared AQuery field at
 * it. It then fills in the icon, title, description and date, and parses the title and description
 * as HTML.
 */
package org.zalbetro.discretemath;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.androidquery.AQuery;

public final class EntryAdapter extends ArrayAdapter<FeedEntry> {
	private final int layoutResId;
	private AQuery query;

	public EntryAdapter(Context context, int layoutResId) {
		super(context, 0);
		this.layoutResId = layoutResId;
	}

	/**
	 * The query field is replaced with one bound to this row on every call. getView must therefore
	 * use it only after this returns and before another row is built.
	 */
	private View inflateRow(View view) {
		if (view == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(layoutResId, null);
		}
		this.query = new AQuery(view);
		return view;
	}

	private void loadIcon(Context ctx, String url, ImageView imageView) {
		imageView.setImageResource(R.mipmap.ic_launcher);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = inflateRow(view);
		FeedEntry entry = getItem(position);
		ImageView imageIconView = query.id(R.id.entry_icon).getImageView();
		loadIcon(imageIconView.getContext(), entry.getIcon(), imageIconView);
		query.id(R.id.entry_title).text(Html.fromHtml(entry.getTitle()));
		query.id(R.id.entry_description).text(
				Html.fromHtml(entry.getDescription()));
		query.id(R.id.entry_date).text(entry.getDate());
		return rowView;
	}
}
