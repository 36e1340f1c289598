/*
 * Base for the Robolectric tests. Each test gets a fresh test server on a free port and reset
 * shared statics. Helpers start activities, cut the network, and drain the main looper while
 * loader threads finish.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import magic.movement.util.ConnectionUtil;
import server.StoreServer;

/** Runs the store server stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTest {
	StoreServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build serverUrl.
		server = StoreServer.start(0);
		ConnectionUtil.serverUrl = "http://localhost:" + server.http.getAddress().getPort();
		// These statics outlive a test, so each is reset; otherwise one test's link, token or
		// games section would carry into the next.
		ConnectionUtil.webUrl = null;
		ConnectionUtil.token = null;
		MainActivity.appsTabSelected = true;
		// Robolectric gives each test a new application; the broadcast manager must not keep an old one.
		ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
	}

	@After
	public void stopServer() {
		// Stopping with delay 0 frees the port at once for the next test's server.
		server.http.stop(0);
	}

	static <T extends AppCompatActivity> T open(Class<T> type, Intent intent) {
		// Fails fast if the intent targets another activity, then builds it through the full
		// create, start and resume setup.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void offline() {
		// A null active network makes ConnectionUtil.isOnline return false.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Lets the loaders' threads answer on the main looper until the condition holds. */
	static void await(Callable<Boolean> condition) throws Exception {
		// Up to 300 rounds of a 10 ms sleep and a looper drain, about three seconds, before a
		// final check that fails the test.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.call());
	}

	static void idle() {
		// Runs every message queued on the main looper, where ListLoader posts its answers.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until the page lists the expected items. */
	static void awaitListed(final ListFragment page, final String expected) throws Exception {
		// Compares the adapter's items as a printed list, for example [Photo Studio, Radio FM],
		// since AppItem prints its name.
		await(() -> page.getListAdapter() != null && items(page).equals(expected));
	}

	static String items(ListFragment page) {
		ArrayList<Object> items = new ArrayList<>();
		// Collects the items in adapter order, so the expected string must match that order too.
		for (int i = 0; i < page.getListAdapter().getCount(); i++) {
			items.add(page.getListAdapter().getItem(i));
		}
		return items.toString();
	}
}
