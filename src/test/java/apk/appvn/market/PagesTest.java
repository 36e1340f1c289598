/*
 * Tests that pager pages list their server lists, that a category tap opens the category screen,
 * and that switching to games reloads the pages with game data.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.ListFragment;

import org.junit.Test;

public class PagesTest extends StoreTest {
	@Test
	public void topPageListsItsServerList() throws Exception {
		MainActivity activity = start();
		// Page 1, titled Top, lists the server's lines in the order they come.
		awaitListed((ListFragment) activity.pagerAdapter.getItem(1), "[Photo Studio, Music Player, Radio FM]");
	}

	@Test
	public void categoryPickOpensThatCategory() {
		MainActivity activity = start();
		((ListFragment) activity.pagerAdapter.getItem(3)).getListView().performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("Category", intent.getStringExtra("fragmentName"));
		assertEquals("Photography", intent.getStringExtra("categoryName"));
		assertEquals("PHOTOGRAPHY", intent.getStringExtra("playCategory"));
	}

	@Test
	public void gamesHeaderMakesPagesListGames() throws Exception {
		MainActivity activity = start();
		// Waits for game names so that the search box can be refilled from them after the switch.
		await(() -> MainActivity.gameNames.size() > 0);
		activity.gameHeader.performClick();
		// After the games header is clicked, page 0 must list the game apps from the server.
		awaitListed((ListFragment) activity.pagerAdapter.getItem(0), "[Bubble Shooter, Car Racing, Block Puzzle, Moto Rider]");
		// Page 3 switches to the game category labels.
		awaitListed((ListFragment) activity.pagerAdapter.getItem(3), "[Puzzle, Racing]");
		assertTrue(MainActivity.gameNames.contains(activity.searchEdit.getText().toString()));
	}
}
