package com.lansano.otpublishers.headless.Internal.Preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * One preferences file of the consent library: "com.lansano.otpublishers.headless.preference"
 * followed by the given name (".OT_CMP_DEFAULT_USER", "OTT_DEFAULT_USER" or a profile id).
 */
class PreferenceProvider @JvmOverloads constructor(
    private val context: Context,
    private val name: String?,
    private val mode: Int? = Context.MODE_PRIVATE
) {
    fun getSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(PREFIX + (name ?: ""), mode ?: Context.MODE_PRIVATE)

    companion object {
        const val PREFIX = "com.lansano.otpublishers.headless.preference"
    }
}
