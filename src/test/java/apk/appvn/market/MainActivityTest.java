/*
 * Tests MainActivity's five pager titles, which tab button is highlighted, and the interstitials
 * through the test ad classes. It also covers back with the drawer open, and the drawer menu's
 * store, share and about actions.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends StoreTest {
	@Test
	public void startShowsFivePagesWithAppsHighlighted() {
		MainActivity activity = start();
		String titles = "";
		// Joins the titles with commas so that one assertion checks all five titles and their
		// order.
		for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
			titles += activity.pagerAdapter.getPageTitle(i) + ",";
		}
		assertEquals("Apps,Top,New,CategoryApp,Must Have,", titles);
		// The selected tab's button has a bitmap background; an unselected one has a ColorDrawable
		// of color 0, as the next test checks.
		assertTrue(activity.appsButton.getBackground() instanceof BitmapDrawable);
	}

	@Test
	public void topButtonSelectsItsPageHighlightsItAndShowsInterstitial() {
		MainActivity activity = start();
		activity.topButton.performClick();
		// Top is page index 1.
		assertEquals(1, activity.viewPager.getCurrentItem());
		assertTrue(activity.topButton.getBackground() instanceof BitmapDrawable);
		assertEquals(0, ((ColorDrawable) activity.appsButton.getBackground()).getColor());
		// Reads the private interstitialAd by reflection; the test class counts each show, and one
		// click must give exactly one.
		assertEquals(1, ((com.google.android.gms.ads.InterstitialAd) ReflectionHelpers.getField(activity, "interstitialAd")).shown);
	}

	@Test
	public void interstitialsShowAndLoadAgainAndBackClosesOpenDrawer() {
		MainActivity activity = start();
		activity.drawerLayout.openDrawer(activity.navigationView);
		// Opening the drawer is also expected to show the interstitial once; settle first lets the
		// slide finish.
		settle(activity);
		com.google.android.gms.ads.InterstitialAd interstitialAd = ReflectionHelpers.getField(activity, "interstitialAd");
		assertEquals(1, interstitialAd.shown);
		// The test class's show clears loaded before calling onAdClosed, so loaded being true
		// again means the activity requested a new ad when it closed.
		assertTrue(interstitialAd.isLoaded());
		// Back with the drawer open only closes the drawer and must not finish the activity.
		activity.onBackPressed();
		settle(activity);
		assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
		assertFalse(activity.isFinishing());
		// The Facebook interstitial is a static on MainActivity and goes through the same
		// show-then-reload cycle.
		MainActivity.showFacebookInterstitial();
		assertEquals(1, MainActivity.facebookInterstitial.shown);
		assertTrue(MainActivity.facebookInterstitial.isAdLoaded());
	}

	/** Runs the drawer's slide to its end, as frames drawn over a second would. */
	private static void settle(MainActivity activity) {
		// Twenty steps of 50 ms make the second; computeScroll is called by hand because no view
		// is drawn to call it.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			activity.drawerLayout.computeScroll();
		}
	}

	@Test
	public void drawerItemsOpenStorePageShareAndAbout() {
		MainActivity activity = start();
		Menu menu = activity.navigationView.getMenu();
		// Rate and like-us both open the market page of this package, apk.appvn.market.
		menu.performIdentifierAction(R.id.nav_rate, 0);
		assertEquals("market://details?id=apk.appvn.market", shadowOf(activity).getNextStartedActivity().getDataString());
		menu.performIdentifierAction(R.id.nav_like_us, 0);
		assertEquals("market://details?id=apk.appvn.market", shadowOf(activity).getNextStartedActivity().getDataString());
		menu.performIdentifierAction(R.id.nav_invite, 0);
		// Invite starts a chooser; the share intent sits in its EXTRA_INTENT and carries the web
		// store link as text.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=apk.appvn.market", share.getStringExtra(Intent.EXTRA_TEXT));
		menu.performIdentifierAction(R.id.nav_about, 0);
		// open checks that the intent targets AboutUsActivity before running it; the text expected
		// is the app name, a space and version 1.0.
		AboutUsActivity about = open(AboutUsActivity.class, shadowOf(activity).getNextStartedActivity());
		assertEquals("App Market 1.0", ((TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}
}
