package com.lansano.otpublishers.headless.cmp.ui.extensions

import org.json.JSONObject

/** The string under key, or defaultValue when the key is missing or null. */
fun JSONObject.getStringOrDefault(key: String, defaultValue: String): String =
    if (has(key) && !isNull(key)) getString(key) else defaultValue
