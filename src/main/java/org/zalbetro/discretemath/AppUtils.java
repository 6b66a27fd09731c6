/*
 * Static helpers shared by the activities: a share intent linking to the app's Play Store page,
 * reading an asset and decrypting it with Rc4Cipher under CipherKey.key, driving a WebView looked
 * up by view id, starting an activity with positional extras, and a one-button info dialog. The
 * helpers keep no state between calls.
 */
package org.zalbetro.discretemath;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import java.io.IOException;

import common.app.util.StreamHelper;

public class AppUtils {

	public static Intent createShareIntent(Context ctx) {
		Intent ret = new Intent(Intent.ACTION_SEND);
		ret.setType("text/plain");
		ret.putExtra(Intent.EXTRA_TEXT, String.format(
				"https://play.google.com/store/apps/details?id=%s",
				ctx.getPackageName()));
		return ret;
	}

	/**
	 * A new Rc4Cipher is built on each call, so every asset is decrypted from the start of the
	 * keystream. CipherKey.key must be set first, because a null or empty key makes the
	 * constructor throw NullPointerException.
	 */
	public static String readDecryptedAsset(Context ctx, String assetName)
			throws IOException {
		Rc4Cipher rc4 = new Rc4Cipher(CipherKey.key);
		byte[] encrypted = StreamHelper.readAllBytes(ctx.getAssets().open(assetName));
		byte[] decrypted = rc4.crypt(encrypted);
		return new String(decrypted, "UTF-8");
	}

	public static void loadWebViewUrl(Activity activity, int id, String url) {
		WebView webView = activity.findViewById(id);
		webView.loadUrl(url);
	}

	public static void loadWebViewData(Activity activity, int id, String data,
			String baseUrl) {
		WebView webView = activity.findViewById(id);
		webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
	}

	public static void setWebViewZoom(Activity activity, int id, boolean value) {
		WebView webView = activity.findViewById(id);
		webView.getSettings().setBuiltInZoomControls(value);
	}

	public static void showAlertById(Context context, int titleId, int msgId) {
		showAlert(context, context.getString(titleId), context.getString(msgId));
	}

	public static void startActivityWithArgs(Context context, Class<?> cls,
			Object... args) {
		Intent intent = new Intent(context, cls);
		// Each String or Integer argument is stored under its index as the extra key, so the first
		// goes under "0" and the second under "1". Arguments of other types are skipped but still
		// use up their index.
		for (int i = 0; i < args.length; i++) {
			if (args[i] instanceof String)
				intent.putExtra(String.valueOf(i), (String) args[i]);
			if (args[i] instanceof Integer)
				intent.putExtra(String.valueOf(i), (int) args[i]);
		}
		context.startActivity(intent);
	}

	public static void showAlert(Context context, String title, String msg) {
		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_info).setTitle(title)
				.setMessage(msg)
				.setPositiveButton(context.getString(R.string.lblOK), null)
				.show();
	}
}
