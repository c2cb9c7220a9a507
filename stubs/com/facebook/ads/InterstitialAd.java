// Stand-in for Facebook Audience Network's InterstitialAd: there is no ad server here, so every
// load ends in onError and show does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * onError arrives synchronously inside loadAd here, whereas the library reports back later.
	 */
	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError("No ad available"));
		}
	}

	public void show() {
	}

	public void destroy() {
		listener = null;
	}
}
