/*
 * Tests how fetched section names, the search box text and the web link behave when the server
 * answers, answers empty or fails, and when the device is offline.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import magic.movement.loader.ListLoader;
import magic.movement.model.AppItem;
import magic.movement.util.ConnectionUtil;

public class ListsTest extends StoreTest {
	@Test
	public void onlineStartFetchesNamesAndAppLinkAndKeepsThemOnEmptyReply() throws Exception {
		final MainActivity activity = start();
		// Five app names, four game names and the link are what this test expects from the test
		// server.
		await(() -> MainActivity.appNames.size() == 5 && MainActivity.gameNames.size() == 4 && ConnectionUtil.webUrl != null);
		// The search box is prefilled with one of the fetched app names.
		assertTrue(MainActivity.appNames.contains(activity.searchEdit.getText().toString()));
		assertEquals("https://example.com/studio", ConnectionUtil.webUrl);
		ArrayList<String> appNames = MainActivity.appNames;
		// A null reply and an empty reply must both leave the earlier list object in place, which
		// the identity check below proves.
		activity.onLinksLoaded(null, "app");
		activity.onLinksLoaded(new ArrayList<String>(), "app");
		assertSame(appNames, MainActivity.appNames);
	}

	@Test
	public void searchTextTakesAnyNameOfTheSection() {
		MainActivity activity = start();
		HashSet<String> texts = new HashSet<>();
		// Over forty deliveries of the same two-name list, both names must turn up in the box.
		for (int i = 0; i < 40; i++) {
			activity.onLinksLoaded(new ArrayList<>(Arrays.asList("First", "Last")), "app");
			texts.add(activity.searchEdit.getText().toString());
		}
		assertEquals(2, texts.size());
	}

	@Test
	public void offlineStartFetchesNothingAndNameListStaysShut() throws Exception {
		offline();
		MainActivity activity = start();
		// Gives any fetch, had one started, time to post its answer before idle drains the main
		// looper.
		Thread.sleep(300);
		idle();
		assertEquals("", activity.searchEdit.getText().toString());
		assertNull(ConnectionUtil.webUrl);
		// Without fetched names, the search button adds no back stack entry, so the name list
		// stays closed.
		activity.searchButton.performClick();
		idle();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void failedRequestAnswersNull() throws Exception {
		// Port 1 on localhost refuses the connection, so get returns null for every request.
		ConnectionUtil.serverUrl = "http://localhost:1";
		final ArrayList<Object> answers = new ArrayList<>();
		ListLoader.ListLoadListener listener = new ListLoader.ListLoadListener() {
			@Override
			public void onItemsLoaded(ArrayList<AppItem> appItems) {
				answers.add(appItems);
			}

			@Override
			public void onLinksLoaded(ArrayList<String> listUrls, String type) {
				answers.add(listUrls);
			}
		};
		// One request without a list (names) and one with a list (items); each must call back with
		// null, not an empty list.
		new ListLoader().load(listener, null, "app");
		new ListLoader().load(listener, "top", "app");
		await(() -> answers.size() == 2);
		assertEquals(Arrays.asList(null, null), answers);
	}
}
