/*
 * Stand-in for Google Mobile Ads' AdRequest, which is not served: a plain request that carries
 * nothing, so the app's code runs without the ad service.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
