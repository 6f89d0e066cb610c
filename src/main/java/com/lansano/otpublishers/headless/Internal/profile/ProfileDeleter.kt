package com.lansano.otpublishers.headless.Internal.profile

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider

/** Deletes a profile's own store, with the consent it held. */
class ProfileDeleter(private val context: Context) {
    fun deleteProfile(profileId: String?) {
        PreferenceProvider(context, profileId).getSharedPreferences().edit().clear().commit()
        OTLogger.logDebug("OTProfile", "deleted profile $profileId")
    }
}
