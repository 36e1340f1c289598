package magic.movement.loader;

import android.content.Context;

import java.util.ArrayList;

import magic.movement.util.ConnectionUtil;

/** Fetches an app link from the store server off the main thread into ConnectionUtil.webUrl. */
public class AppLinkLoader {
	public void load(Context context, final String path) {
		new Thread() {
			@Override
			public void run() {
				ArrayList<String> lines = ListLoader.get(path);
				if (lines != null && lines.size() > 0) {
					ConnectionUtil.webUrl = lines.get(0);
				}
			}
		}.start();
	}
}
