package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The store of the active profile when several profiles are kept: the profile's own preferences
 * file. Without a profile id it is the given default store.
 */
class ActiveProfilePreferences(context: Context, defaultPreferences: SharedPreferences, profileId: String?) :
    SharedPreferences by (if (profileId.isNullOrEmpty()) defaultPreferences
    else PreferenceProvider(context, profileId).getSharedPreferences())
