/*
 * Reads n and r from two text fields and, when the calculate button is pressed, shows n!, the
 * combinations n!/(r!(n−r)!) and the permutations n!/(n−r)!. Unparseable input, r outside 1..n and
 * results too big for a long each end in an alert instead of results. setupViews must run before
 * any click, because calculate reads the fields through the AQuery it creates. Back and the up
 * button both finish the activity, and the menu adds a share action.
 */
package org.zalbetro.discretemath;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import common.app.util.AdHelper;

public class PermutationNCombinationTools extends AppCompatActivity implements
		View.OnClickListener {
	private AdView adView;

	private AQuery query;

	private void calculate() {
		try {
			String inputN = query.id(R.id.txt_n).getText().toString();
			String inputR = query.id(R.id.txt_r).getText().toString();
			// An empty or non-numeric field makes parseInt throw, and the catch below reports that
			// with the capacity message.
			int N = Integer.parseInt(inputN);
			int r = Integer.parseInt(inputR);
			if (r > N) {
				AppUtils.showAlertById(this,
						R.string.cmdPermutationNCombinationTool,
						R.string.msgRgtN);
				return;
			}
			if(r < 1)
			{
			  AppUtils.showAlertById(this,
                  R.string.cmdPermutationNCombinationTool,
                  R.string.msgRlt1);
              return;
			}
			long Fn = factorial(N);
			long Fr = factorial(r);
			long FnMinusR = factorial(N - r);
			// With n = 5 and r = 2: 120 / (2 · 6) = 10 combinations and 120 / 6 = 20 permutations.
			// With r = n, (n−r)! is 0! = 1, so the combination count is 1.
			long Cnr = Fn / (Fr * FnMinusR);
			long Pnr = Fn / FnMinusR;
			// factorial gives -1 once a value passes Long.MAX_VALUE. For example, n = 21 makes Fn
			// -1, which this check catches, while n = 20 still fits.
			if (Fn < 0 || Cnr < 0 || Pnr < 0) {
				AppUtils.showAlertById(this,
						R.string.cmdPermutationNCombinationTool,
						R.string.msgExceedCapacityCPU);
				return;
			}
			query.id(R.id.txt_FN).text(String.valueOf(Fn));
			query.id(R.id.txt_Cnr).text(String.valueOf(Cnr));
			query.id(R.id.txt_Pnr).text(String.valueOf(Pnr));
		} catch (Exception ex) {
			AppUtils.showAlertById(this,
					R.string.cmdPermutationNCombinationTool,
					R.string.msgExceedCapacityCPU);
		}
	}

	private void goBack() {
		finish();
	}

	private void setupViews() {
		query = new AQuery(this);
		query.id(R.id.cmdCalculate).clicked(this);
	}

	/**
	 * Multiplies 2 through number into a long, so any number ≤ 1, including negatives, gives 1.
	 * The check runs before each multiplication, so the product never wraps: 20 returns 20! and 21
	 * returns -1.
	 */
	public long factorial(int number) {
		long result = 1;

		for (int factor = 2; factor <= number; factor++) {
			// A negative result signals that the value no longer fits in a long
			if (result > Long.MAX_VALUE / factor) {
				return -1;
			}
			result *= factor;
		}

		return result;
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cmdCalculate) {
			calculate();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.combinationtool);
		setTitle(getString(R.string.cmdPermutationNCombinationTool));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupViews();
		AdRequest ad = AdHelper.createAdRequest(this);
		// Lookup your AdView as usual
		adView = findViewById(R.id.adViewHashGenerator);
		// Initiate a general request for ad
		adView.loadAd(ad);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.mnushare, menu);
		MenuItem item = menu.findItem(R.id.menu_item_share);
		ShareActionProvider shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
		shareActionProvider.setShareIntent(AppUtils.createShareIntent(this));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			goBack();
		}
		return super.onOptionsItemSelected(item);
	}
}
