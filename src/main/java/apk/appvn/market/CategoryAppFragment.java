/*
 * Shows the category labels of the section chosen in MainActivity, and passes a tapped label with
 * its matching id to MainActivity.openCategory.
 */
package apk.appvn.market;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Lists the section's categories; a pick opens that category's apps. */
public class CategoryAppFragment extends ListFragment {
	/**
	 * Read in step with the label array, so one position indexes both; the id and label arrays
	 * must keep the same order and length.
	 */
	private String[] playCategories;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Both arrays are picked when the view is created, so the section chosen then decides
		// labels and ids.
		playCategories = getResources().getStringArray(
				MainActivity.appsTabSelected ? R.array.app_category_ids : R.array.game_category_ids);
		setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(MainActivity.appsTabSelected ? R.array.app_categories : R.array.game_categories)));
	}

	/**
	 * For example, position 1 in the apps section passes Photography with PHOTOGRAPHY.
	 */
	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		((MainActivity) getActivity()).openCategory((String) listView.getItemAtPosition(position), playCategories[position]);
	}
}
