package com.solletix.core.library.preferences

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.launch.MainActivityState
import io.reactivex.rxjava3.core.Observable

/**
 * Developer settings kept in the app's preferences, where the developer menu writes them.
 */
class AndroidDeveloperPreferences(
    private val preferences: Preferences,
    private val resources: Resources
) : DeveloperPreferences {

    override fun getString(key: String): String? = preferences.getString(key)

    override fun getBoolean(keyResId: Int): Boolean =
        preferences.getBoolean(resources.getString(keyResId), false)

    override fun getNonEmptyString(keyResId: Int): String? =
        preferences.getString(resources.getString(keyResId))?.takeIf { it.isNotEmpty() }

    /**
     * Emits one snackbar listing the active overrides after the launch has finished, or nothing
     * when none is active.
     */
    override fun getSnackbars(stateMachine: MainActivityState.Machine, anchor: View): Observable<Snackbar> {
        return stateMachine.state()
            .switchMap { state -> state.onLaunchDidFinish() }
            .filter { it }
            .take(1)
            .flatMap {
                val active = activeOverrides()
                if (active.isEmpty()) Observable.empty()
                else Observable.just(
                    Snackbar.make(anchor, "Developer settings: " + active.joinToString(", "), Snackbar.LENGTH_INDEFINITE)
                )
            }
    }

    private fun activeOverrides(): List<String> {
        val active = mutableListOf<String>()
        getNonEmptyString(R.string.key_developer_forced_store)?.let { active.add("store $it") }
        getNonEmptyString(R.string.key_developer_forced_middleware)?.let { active.add("middleware $it") }
        getString(DeveloperPreferences.KEY_FORCED_COUNTRY)?.takeIf { it.isNotEmpty() }?.let { active.add("country $it") }
        getString(DeveloperPreferences.KEY_FORCED_LANGUAGE)?.takeIf { it.isNotEmpty() }?.let { active.add("language $it") }
        if (getBoolean(R.string.key_developer_disable_cache_network)) {
            active.add("network cache off")
        }
        return active
    }
}
