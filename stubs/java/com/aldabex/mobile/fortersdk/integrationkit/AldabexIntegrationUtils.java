// Stands in for the Aldabex (device-signal) SDK's AldabexIntegrationUtils, which is not in the
// tree: a device id generated once and kept in the app's preferences.
package com.aldabex.mobile.fortersdk.integrationkit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AldabexIntegrationUtils {

    private static final String PREFERENCES = "aldabex_integration";
    private static final String KEY_DEVICE_UID = "device_uid";

    private AldabexIntegrationUtils() {
    }

    /** The same id on every call for the app's install; a new one after its data is cleared. */
    public static synchronized String getDeviceUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String uid = preferences.getString(KEY_DEVICE_UID, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_DEVICE_UID, uid).apply();
        }
        return uid;
    }
}
