package apk.appvn.market;

import android.net.Uri;

/** Lists the section's apps whose names contain the search keyword. */
public class SearchFragment extends AppListFragment {
	public SearchFragment() {
		list = "search/" + Uri.encode(MainActivity.searchKeyword);
	}

	public void search(String keyword) {
		load("search/" + Uri.encode(keyword));
	}
}
