/*
 * Keeps a landscape flag in preferences and turns it into an activity's requested orientation.
 * Both public paths run through setLandscapeModeEnabled, which limits the flag by the store
 * configuration, saves it, then applies it. updateScreenOrientation acts on the activity from
 * ActivityProvider, and setUpScreenOrientation reapplies the saved value to a given activity.
 */
package com.solletix.core.library.screenorientation

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import com.solletix.core.interfaces.ActivityProvider
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.stores.StoreConfiguration
import javax.inject.Inject

/**
 * Stores the landscape mode setting and applies it to the requested orientation of activities.
 */
class ScreenOrientationManager
@Inject constructor(
    private val activityProvider: ActivityProvider,
    private val storefrontConfiguration: StoreConfiguration,
    private val preferences: Preferences
) : ScreenOrientation {

    override fun updateScreenOrientation(landscapeEnabled: Boolean) {
        // If the provider returns null, nothing is saved or applied, so the preference keeps its
        // old value.
        activityProvider.provideActivity()?.let { provideActivity ->
            setLandscapeModeEnabled(provideActivity, landscapeEnabled)
        }
    }

    override fun setUpScreenOrientation(activity: Activity) {
        setLandscapeModeEnabled(activity, isLandscapeModeEnabled())
    }

    override fun isLandscapeModeEnabled(): Boolean {
        return preferences.getBoolean(PREF_KEY_LANDSCAPE_MODE, false)
    }

    private fun setLandscapeModeEnabled(activity: Activity, isLandscapeModeEnabled: Boolean) {
        // The saved value is the limited one, so with the toggle disabled a true request is stored
        // as false and the activity stays portrait.
        val landscapeEnabled = isLandscapeModeEnabled && storefrontConfiguration.isLandscapeModeToggleEnabled
        preferences.putBoolean(PREF_KEY_LANDSCAPE_MODE, landscapeEnabled)
        activity.requestedOrientation = if (landscapeEnabled) SCREEN_ORIENTATION_UNSPECIFIED
                                        else SCREEN_ORIENTATION_PORTRAIT
    }

    companion object {

        private const val PREF_KEY_LANDSCAPE_MODE = "key_landscape_mode_enabled"
    }

}
