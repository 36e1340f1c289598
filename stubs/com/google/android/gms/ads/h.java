package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob interstitial, under the name the app calls; shows no ad. Loading marks it
 * loaded, and showing a loaded one closes it at once through the listener's c().
 */
public class h {
	private a_2 listener;
	private boolean loaded;
	/** How often an ad was shown. */
	public int shown;

	public h(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	public void a(c_2 request) {
		loaded = true;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (loaded) {
			loaded = false;
			shown++;
			listener.c();
		}
	}
}
