package com.solletix.core.library.analytics

import com.solletix.core.library.preferences.Preferences
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The id of this installation of the app, made on first use and kept in the preferences.
 */
@Singleton
class AppInstanceIdManager @Inject constructor(private val preferences: Preferences) {

    @get:Synchronized
    val appInstanceId: String
        get() = preferences.getString(KEY_APP_INSTANCE_ID)
            ?: UUID.randomUUID().toString().also { preferences.putString(KEY_APP_INSTANCE_ID, it) }

    private companion object {
        const val KEY_APP_INSTANCE_ID = "analytics_app_instance_id"
    }
}
