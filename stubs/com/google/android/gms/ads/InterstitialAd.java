package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob interstitial; shows no ad. Loading marks it loaded, and showing a loaded
 * one closes it at once through the listener's onAdClosed().
 */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;
	/** How often an ad was shown. */
	public int shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			shown++;
			listener.onAdClosed();
		}
	}
}
