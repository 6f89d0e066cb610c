/*
 * When the feature flags allow it, writes the enabled input method languages under
 * "enabledKeyboardsLanguages", cut to a fixed length.
 */
package com.aldabex.mobile.fortersdk

import android.content.Context
import org.json.JSONObject
import kotlin.math.min

internal class KeyboardLanguagesCollector(private val dataHolder: AppActiveInfo,
                                          private val context: Context,
                                          private val json: JSONObject,) {
    fun collect() {
        if (dataHolder.featureFlags.value.isEventAllowed("enabledKeyboardsLanguages")) {
            val keyboardLanguages = DeviceInfo.getInputMethodLanguages(context)
            // A 10-character string is kept whole, while a 300-character one keeps only its first
            // 249 characters.
            val maxLength = min(249, keyboardLanguages.length)
            json.put("enabledKeyboardsLanguages", keyboardLanguages.substring(0, maxLength))
        }
    }
}
