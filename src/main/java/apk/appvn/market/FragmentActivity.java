package apk.appvn.market;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the screen that the extra fragmentName names: "More", the section's apps matching
 * searchKey, or "Category", the apps of playCategory, titled categoryName.
 */
public class FragmentActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppListFragment fragment = new AppListFragment();
		if ("Category".equals(getIntent().getStringExtra("fragmentName"))) {
			setTitle(getIntent().getStringExtra("categoryName"));
			fragment.list = "category/" + getIntent().getStringExtra("playCategory");
		} else {
			fragment.list = "search/" + Uri.encode(getIntent().getStringExtra("searchKey"));
		}
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
	}
}
