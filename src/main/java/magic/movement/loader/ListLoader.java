package magic.movement.loader;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import magic.movement.model.AppItem;
import magic.movement.util.ConnectionUtil;

/**
 * Fetches lists from the store server off the main thread and answers on it. Without a list it asks
 * /{type} for the names of that type (onLinksLoaded), otherwise /{type}/{list} for its apps
 * (onItemsLoaded). A failed request answers null.
 */
public class ListLoader {
	public interface ListLoadListener {
		void onItemsLoaded(ArrayList<AppItem> appItems);

		void onLinksLoaded(ArrayList<String> listUrls, String type);
	}

	public void load(final ListLoadListener listener, final String list, final String type) {
		new Thread() {
			@Override
			public void run() {
				final ArrayList<String> lines = get("/" + type + (list == null ? "" : "/" + list));
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (list == null) {
							listener.onLinksLoaded(lines, type);
						} else if (lines == null) {
							listener.onItemsLoaded(null);
						} else {
							ArrayList<AppItem> appItems = new ArrayList<AppItem>();
							for (String name : lines) {
								appItems.add(new AppItem(name));
							}
							listener.onItemsLoaded(appItems);
						}
					}
				});
			}
		}.start();
	}

	/** The lines of the server's answer to path, or null when the request fails. */
	public static ArrayList<String> get(String path) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(ConnectionUtil.serverUrl + path).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ArrayList<String> lines = new ArrayList<String>();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				lines.add(line);
			}
			reader.close();
			return lines;
		} catch (IOException e) {
			return null;
		}
	}
}
