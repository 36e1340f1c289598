package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/** Stand-in for GCM's InstanceID: each token it gives is a new random one. */
public class InstanceID {
	public static InstanceID getInstance(Context context) {
		return new InstanceID();
	}

	public String getToken(String authorizedEntity, String scope) throws IOException {
		return UUID.randomUUID().toString();
	}
}
