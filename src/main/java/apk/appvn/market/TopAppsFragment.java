/*
 * Page listing the server's "top" list for the current section.
 */
package apk.appvn.market;

public class TopAppsFragment extends AppListFragment {
	public TopAppsFragment() {
		list = "top";
	}
}
