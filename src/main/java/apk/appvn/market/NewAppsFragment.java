/*
 * Page listing the server's "new" list for the current section.
 */
package apk.appvn.market;

public class NewAppsFragment extends AppListFragment {
	public NewAppsFragment() {
		list = "new";
	}
}
