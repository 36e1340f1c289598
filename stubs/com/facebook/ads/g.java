package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook interstitial, under the name the app calls; shows no ad. a() loads it,
 * b() tells if it is loaded, and c() shows a loaded one, which is dismissed at once through the
 * listener's e(ad).
 */
public class g implements a_2 {
	private h listener;
	private boolean loaded;
	/** How often an ad was shown. */
	public int shown;

	public g(Context context, String placementId) {
	}

	public void a(h listener) {
		this.listener = listener;
	}

	public void a() {
		loaded = true;
	}

	public boolean b() {
		return loaded;
	}

	public void c() {
		if (loaded) {
			loaded = false;
			shown++;
			listener.e(this);
		}
	}
}
