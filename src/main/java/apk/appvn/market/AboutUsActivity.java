/*
 * Shows the app name, a space and the installed version name in one text view that fills the
 * screen.
 */
package apk.appvn.market;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** Shows the app's name and version. */
public class AboutUsActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView aboutText = new TextView(this);
		aboutText.setText(getString(R.string.app_name));
		// If the package manager cannot find this package, the version is left off and only the
		// name shows.
		try {
			aboutText.append(" " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}
		setContentView(aboutText);
	}
}
