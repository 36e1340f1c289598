/*
 * Fills the screen with a web view that loads the shared ConnectionUtil.webUrl, which
 * AppLinkLoader fills from the server.
 */
package apk.appvn.market;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import magic.movement.util.ConnectionUtil;

/** Shows the page at ConnectionUtil.webUrl. */
public class WebActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// The link is read once at creation, so a later fetch does not change a page already open.
		webView.loadUrl(ConnectionUtil.webUrl);
	}
}
