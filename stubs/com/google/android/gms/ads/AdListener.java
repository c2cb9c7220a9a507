// Stand-in for Google Mobile Ads' AdListener: no ad server is reachable here.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here, while the library's class has more callbacks.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
