/*
 * Tests the More and Category screens, the rate screen's button, and the drawer's web item online
 * and offline.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.ListFragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import magic.movement.util.ConnectionUtil;

public class ScreensTest extends StoreTest {
	@Test
	public void moreAndCategoryScreensListTheirApps() throws Exception {
		MainActivity activity = start();
		// With keyword o and no Category name, FragmentActivity lists /app/search/o, since the
		// apps section is selected.
		activity.openMore("o");
		FragmentActivity more = open(FragmentActivity.class, shadowOf(activity).getNextStartedActivity());
		awaitListed((ListFragment) more.getSupportFragmentManager().findFragmentById(android.R.id.content),
				"[Photo Studio, Note Pad, Radio FM]");
		// A category screen takes its label as title and its id into the path, here
		// /app/category/MUSIC_AND_AUDIO.
		activity.openCategory("Music & Audio", "MUSIC_AND_AUDIO");
		FragmentActivity category = open(FragmentActivity.class, shadowOf(activity).getNextStartedActivity());
		awaitListed((ListFragment) category.getSupportFragmentManager().findFragmentById(android.R.id.content),
				"[Music Player, Radio FM]");
		assertEquals("Music & Audio", category.getTitle());
	}

	@Test
	public void rateItemOpensRateActivityWhoseButtonOpensStorePage() {
		MainActivity activity = start();
		// The options menu's rate item opens RateActivity, whose button tries the market scheme
		// first.
		shadowOf(activity).clickMenuItem(R.id.rate);
		RateActivity rate = open(RateActivity.class, shadowOf(activity).getNextStartedActivity());
		rate.findViewById(R.id.btnRateNow).performClick();
		// The start is only recorded, so no ActivityNotFoundException occurs and the market link
		// is the one seen.
		assertEquals("market://details?id=apk.appvn.market", shadowOf(rate).getNextStartedActivity().getDataString());
	}

	@Test
	public void webItemOpensTheLinkOnlineAndToastsOffline() throws Exception {
		MainActivity activity = start();
		await(() -> ConnectionUtil.webUrl != null);
		// While online, this drawer item opens WebActivity on the fetched link.
		activity.navigationView.getMenu().performIdentifierAction(R.id.APKTOOL_DUMMY_0143, 0);
		WebActivity web = open(WebActivity.class, shadowOf(activity).getNextStartedActivity());
		WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/studio", shadowOf(webView).getLastLoadedUrl());
		// Once offline, the same item starts no activity and only shows a toast.
		offline();
		activity.navigationView.getMenu().performIdentifierAction(R.id.APKTOOL_DUMMY_0143, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("No internet connnection...", ShadowToast.getTextOfLatestToast());
	}
}
