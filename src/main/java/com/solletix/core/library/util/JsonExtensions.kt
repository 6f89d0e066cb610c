/*
 * Reads a possibly null Gson element as a string, returning null when Gson cannot.
 */
package com.solletix.core.library.util

import com.google.gson.JsonElement

object JsonExtensions {

    fun JsonElement?.optionalString(): String? {
        if (this == null) return null
        return try {
            this.asString
        } catch (e: Exception) { null }
    }

}
