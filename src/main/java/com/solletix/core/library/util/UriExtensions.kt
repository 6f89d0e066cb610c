/*
 * Extension helpers that read a Uri's query parameters into a map, filter them by key prefix, and
 * check that a scheme and host are present.
 */
package com.solletix.core.library.util

import android.net.Uri

object UriExtensions {
    private const val UTM_PREFIX = "utm_"

    fun Uri.extractUtmParameters(): Map<String, String> {
        return extractParametersByPrefix(UTM_PREFIX)
    }

    private fun Uri.extractParametersByPrefix(prefix: String): Map<String, String> {
        // Keeps keys that start with the prefix. The prefix is put into the regex unescaped, which
        // matches literally for "utm_".
        return extractParameters().filter { Regex("^$prefix").containsMatchIn(it.key) }
    }

    fun Uri.extractParameters(): Map<String, String> {
        val parameters = HashMap<String, String>()

        queryParameterNames.forEach { key ->
            val value = getQueryParameter(key) ?: ""
            parameters[key] = value
        }
        return parameters
    }

    fun Uri.validate(): Boolean {
        return !host.isNullOrBlank() && !scheme.isNullOrBlank()
    }
}
