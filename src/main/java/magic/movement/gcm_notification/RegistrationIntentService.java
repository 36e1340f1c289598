/*
 * Runs on the service's worker thread: it requests a push token for the configured sender id and
 * registers it at /register/{token}. It then saves the token and whether registration succeeded,
 * and tells local listeners it is done.
 */
package magic.movement.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

import apk.appvn.market.R;
import magic.movement.loader.ListLoader;

/**
 * Gets a push token, registers it with the store server, saves device_token and sentTokenToServer,
 * and broadcasts registrationComplete locally.
 */
public class RegistrationIntentService extends IntentService {
	public RegistrationIntentService() {
		super("RegistrationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Stays null if the token request throws IOException; sentTokenToServer is then false and
		// no request is made.
		String token = null;
		try {
			token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_sender_id), "GCM");
		} catch (IOException e) {
		}
		// apply updates memory at once and writes to disk later.
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("device_token", token)
				.putBoolean("sentTokenToServer", token != null && ListLoader.get("/register/" + token) != null)
				.apply();
		// Sent after the save, even on failure, so a receiver can read the outcome from the
		// preferences.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
	}
}
