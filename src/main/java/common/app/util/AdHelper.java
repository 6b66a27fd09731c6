/*
 * Builds an ad request from a default builder with no settings; the context argument is not used.
 */
package common.app.util;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdHelper {

	public static AdRequest createAdRequest(Context context) {
		return new AdRequest.Builder().build();
	}
}
