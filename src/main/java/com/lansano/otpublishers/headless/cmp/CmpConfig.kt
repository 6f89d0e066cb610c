package com.lansano.otpublishers.headless.cmp

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceProvider

/** How the host runs the consent library; the host may change these before showing a screen. */
object CmpConfig {
    /** Consent data is kept in the CMP store (".OT_CMP_DEFAULT_USER", the OT_CMP_* keys). */
    @JvmField
    var useCmpStorage = true

    /** Google's consent mode: merged UI properties then take its hover, focus and header values. */
    @JvmStatic
    var isGoogleCmpEnabled = false

    /** The environment whose consent data is loaded. */
    @JvmField
    var environment = "production"

    /** The source named in the consent events that are logged. */
    @JvmField
    var eventSource = "SDK"

    /** True until the Preference Center data has been loaded into the CMP store. */
    @JvmStatic
    fun isPcDataFetchRequired(context: Context): Boolean =
        PreferenceProvider(context, ".OT_CMP_DEFAULT_USER").getSharedPreferences()
            .getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true)
}
