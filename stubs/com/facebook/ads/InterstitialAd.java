package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook interstitial; shows no ad. Showing a loaded one dismisses it at once
 * through the listener's onInterstitialDismissed.
 */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;
	private boolean loaded;
	/** How often an ad was shown. */
	public int shown;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		loaded = true;
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			shown++;
			listener.onInterstitialDismissed(this);
		}
	}
}
