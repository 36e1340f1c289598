/*
 * Tests that a registered token reaches ConnectionUtil.token when the server accepts it, and that
 * it stays unset when the server cannot be reached.
 */
package apk.appvn.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import magic.movement.gcm_notification.RegistrationIntentService;
import magic.movement.util.ConnectionUtil;

public class RegistrationTest extends StoreTest {
	/** Runs the service that the activity started, which Robolectric only records. */
	private static void runRegistration(MainActivity activity) {
		// getNextStartedService returns the intent the activity started; the built service then
		// runs onHandleIntent on this thread.
		Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(activity).getNextStartedService()).handleIntent();
	}

	@Test
	public void registeredTokenReachesConnectionUtil() {
		runRegistration(start());
		// idle delivers the local broadcast, which is posted to the main looper.
		idle();
		// Exactly one registration request reached the server, carrying the same token.
		assertEquals(1, server.tokens.size());
		assertEquals(server.tokens.iterator().next(), ConnectionUtil.token);
	}

	@Test
	public void unreachableServerLeavesTokenUnset() {
		MainActivity activity = start();
		ConnectionUtil.serverUrl = "http://localhost:1";
		runRegistration(activity);
		idle();
		// Port 1 refuses the connection, so false is saved; the default true in the read shows
		// that a value was written.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("sentTokenToServer", true));
		assertNull(ConnectionUtil.token);
	}
}
