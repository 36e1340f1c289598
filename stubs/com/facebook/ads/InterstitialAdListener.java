package com.facebook.ads;

/** Stand-in for the Facebook interstitial listener. */
public interface InterstitialAdListener {
	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);

	void onError(Ad ad, AdError error);
}
