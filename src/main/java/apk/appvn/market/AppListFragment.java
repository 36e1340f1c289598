package apk.appvn.market;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import magic.movement.loader.ListLoader;
import magic.movement.model.AppItem;

/**
 * Lists the apps that the store server holds under list, for the section that
 * MainActivity.appsTabSelected names; it loads when its view is created.
 */
public class AppListFragment extends ListFragment implements ListLoader.ListLoadListener {
	String list;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		load(list);
	}

	void load(String list) {
		this.list = list;
		new ListLoader().load(this, list, MainActivity.appsTabSelected ? "app" : "game");
	}

	@Override
	public void onItemsLoaded(ArrayList<AppItem> appItems) {
		if (isAdded()) {
			setListAdapter(new ArrayAdapter<AppItem>(getActivity(), android.R.layout.simple_list_item_1,
					appItems == null ? new ArrayList<AppItem>() : appItems));
		}
	}

	@Override
	public void onLinksLoaded(ArrayList<String> listUrls, String type) {
	}
}
