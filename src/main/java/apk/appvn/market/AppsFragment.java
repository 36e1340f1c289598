/*
 * Page listing the server's "all" list for the current section.
 */
package apk.appvn.market;

public class AppsFragment extends AppListFragment {
	public AppsFragment() {
		list = "all";
	}
}
