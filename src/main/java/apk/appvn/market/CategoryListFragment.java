/*
 * Lists the fetched names of the current section and starts a search for whichever name is tapped.
 */
package apk.appvn.market;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Lists the section's fetched names; a pick searches for that name. */
public class CategoryListFragment extends ListFragment {
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The section is fixed when the view is created; the adapter shows whatever names that
		// list holds then.
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				MainActivity.appsTabSelected ? MainActivity.appNames : MainActivity.gameNames));
	}

	/**
	 * The tapped text itself becomes the search keyword.
	 */
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		((MainActivity) getActivity()).searchFor((String) listView.getItemAtPosition(position));
	}
}
