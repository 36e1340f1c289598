package com.google.android.gms.ads;

/** Stand-in for the AdMob ad listener; c() is called when an interstitial closes. */
public interface a_2 {
	void a();

	void b();

	void c();
}
