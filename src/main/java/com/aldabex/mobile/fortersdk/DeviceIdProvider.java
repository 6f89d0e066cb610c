/*
 * Resolves a device identifier from one of several named sources and writes identifier values into
 * JSON, hashing them unless the config turns hashing off. getDeviceId picks the source by name and
 * returns null when the source is unknown or its lookup fails. putHashedValue stores either a
 * default or the value, hashed by default, under the given key.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.aldabex.mobile.common.FTRUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceIdProvider {

    /**
     * source must not be null, since a switch on a null String throws NullPointerException.
     */
    public static String getDeviceId(Context context, String source) {
        switch (source) {
            case "installation": {
                String guid = DeviceInfoUtils.getInstallationGuid(context);
                // getInstallationGuid reports failure with the "FAILURE" literal, which is mapped
                // here to null so callers see a single failure value.
                return "FAILURE".equals(guid) ? null : guid;
            }

            case "android": {
                try {
                    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Throwable t) {
                    return null;
                }
            }

            case "telephony": {
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) ServiceLocator.getSystemServiceOrNull(context, Context.TELEPHONY_SERVICE, TelephonyManager.class);
                    if (telephonyManager != null) {
                        // A SecurityException or any other throwable from this call is swallowed,
                        // and the method returns null.
                        return telephonyManager.getImei();
                    }
                } catch (Throwable t) { }
                return null;
            }

            case "widevine": {
                return DrmProperties.readDeviceUniqueId();
            }

            default: {
                return null;
            }
        }
    }

    public static void putHashedValue(String key, String value, final JSONObject config, JSONObject jsonObject) {
        try {
            // An empty or null value writes the config's "def" string, or "" when that key is
            // absent.
            if (TextUtils.isEmpty(value)) {
                jsonObject.put(key, config.optString("def", ""));
            } else {
                // Hashing is on unless "hash" is false. A non-empty "hashType" is passed to
                // FTRUtils.hash; otherwise SHA-1 is used.
                final boolean shouldHash = config.optBoolean("hash", true);
                if (shouldHash) {
                    String shaType = config.optString("hashType");
                    if (!TextUtils.isEmpty(shaType)) {
                        value = FTRUtils.hash(value, shaType);
                    } else {
                        value = FTRUtils.getSHA1Hash(value);
                    }
                    // A null hash result is stored as "", so the key always gets a string.
                    if (value == null) {
                        value = "";
                    }
                }
                jsonObject.put(key, value);
            }
        } catch (JSONException e) { }
    }
}
