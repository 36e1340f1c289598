/*
 * Page listing the server's "must" list for the current section.
 */
package apk.appvn.market;

public class MustHaveFragment extends AppListFragment {
	public MustHaveFragment() {
		list = "must";
	}
}
