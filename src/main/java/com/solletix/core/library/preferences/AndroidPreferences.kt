package com.solletix.core.library.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences kept in the app's default SharedPreferences file ("<package>_preferences"), so every
 * instance built for the same package sees the same values.
 */
class AndroidPreferences(context: Context, packageName: String) : Preferences {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = sharedPreferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        if (value == null) {
            sharedPreferences.edit().remove(key).apply()
        } else {
            sharedPreferences.edit().putString(key, value).apply()
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }
}
