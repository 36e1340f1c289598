/*
 * Tests search from the box and from the name list. Results show in a SearchFragment while the
 * main layout is hidden, and later searches reuse that fragment. A blank keyword or an action
 * other than search does nothing, and back restores the main screen.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;

public class SearchTest extends StoreTest {
	@Test
	public void searchShowsMatchesRefreshesInPlaceAndBackReturns() throws Exception {
		MainActivity activity = start();
		await(() -> MainActivity.appNames.size() > 0);
		FragmentManager fragments = activity.getSupportFragmentManager();
		// Upper-case PHOTO still finds Photo Studio, so matching ignores case.
		activity.searchEdit.setText("PHOTO");
		activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle();
		ListFragment search = (SearchFragment) fragments.findFragmentById(R.id.llFragmentLayout);
		awaitListed(search, "[Photo Studio]");
		assertEquals(View.GONE, activity.mainLayout.getVisibility());
		activity.searchEdit.setText("music");
		// The icon search reuses the same fragment, which reloads in place, so the back stack
		// stays at one entry.
		activity.searchIcon.performClick();
		awaitListed(search, "[Music Player]");
		assertEquals(1, fragments.getBackStackEntryCount());
		// A blank keyword and an IME action other than search must both leave the stack unchanged.
		activity.searchEdit.setText(" ");
		activity.searchIcon.performClick();
		activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_NEXT);
		idle();
		assertEquals(1, fragments.getBackStackEntryCount());
		// Back pops the search, shows the main layout again and refills the box with an app name.
		activity.onBackPressed();
		idle();
		assertEquals(0, fragments.getBackStackEntryCount());
		assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
		assertTrue(MainActivity.appNames.contains(activity.searchEdit.getText().toString()));
	}

	@Test
	public void nameListPickShowsItsSearch() throws Exception {
		MainActivity activity = start();
		await(() -> MainActivity.appNames.size() > 0);
		FragmentManager fragments = activity.getSupportFragmentManager();
		// The search button opens the name list under tag CategoryList.
		activity.searchButton.performClick();
		idle();
		((ListFragment) fragments.findFragmentByTag("CategoryList")).getListView().performItemClick(null, 2, 2);
		idle();
		awaitListed((ListFragment) fragments.findFragmentById(R.id.llFragmentLayout), "[Camera Plus]");
		assertEquals(1, fragments.getBackStackEntryCount());
		assertEquals("Search", fragments.getBackStackEntryAt(0).getName());
	}
}
