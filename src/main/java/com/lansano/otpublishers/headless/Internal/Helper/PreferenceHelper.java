package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/** Reads flags that may be stored as a boolean or as the string "true"/"false". */
public final class PreferenceHelper {

    public static boolean readBoolean(boolean defaultValue, @NonNull SharedPreferences preferences, @NonNull String key) {
        Object value = preferences.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String ? Boolean.parseBoolean((String) value) : defaultValue;
    }
}
