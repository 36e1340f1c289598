package com.facebook.ads;

/** Stand-in for the Facebook interstitial listener; e(ad) is called when the ad is dismissed. */
public interface h {
	void a(a_2 ad);

	void b(a_2 ad);

	void c(a_2 ad);

	void d(a_2 ad);

	void e(a_2 ad);

	void a(a_2 ad, c error);
}
