package com.solletix.core.library.preferences

/**
 * Key-value settings of the app that outlive the process.
 */
interface Preferences {

    fun getString(key: String): String?

    /**
     * A null value removes the key.
     */
    fun putString(key: String, value: String?)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String, defaultValue: Int): Int

    fun putInt(key: String, value: Int)
}
