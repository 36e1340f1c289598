package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener; onAdClosed() is called when an interstitial closes. */
public interface AdListener {
	void onAdLoaded();

	void onAdOpened();

	void onAdClosed();
}
