package com.solletix.core.library.preferences

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.library.launch.MainActivityState
import io.reactivex.rxjava3.core.Observable

/**
 * Settings of the developer menu: forced store and middleware environments, forced country and
 * language, network cache bypass. Keys given as Int are string resources naming the key.
 */
interface DeveloperPreferences {

    fun getString(key: String): String?

    fun getBoolean(keyResId: Int): Boolean

    /**
     * @return the stored value, or null when it is missing or empty
     */
    fun getNonEmptyString(keyResId: Int): String?

    /**
     * Snackbars reminding that developer settings are active, shown once the launch has finished.
     */
    fun getSnackbars(stateMachine: MainActivityState.Machine, anchor: View): Observable<Snackbar>

    companion object {
        val KEY_FORCED_COUNTRY = "key_developer_forced_country"
        val KEY_FORCED_LANGUAGE = "key_developer_forced_language"
    }
}
