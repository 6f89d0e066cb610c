package com.lansano.otpublishers.headless.Internal

import android.content.SharedPreferences

/** Reads stored consent data, falling back to a second store (the offline copy) when the first has none. */
object OfflineDataHelper {
    @JvmStatic
    fun readString(preferences: SharedPreferences, key: String, defaultValue: String?, offline: SharedPreferences): String? =
        preferences.getString(key, null) ?: offline.getString(key, defaultValue)
}
