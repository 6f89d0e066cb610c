package com.solletix.core.library.analytics

import com.solletix.core.library.preferences.Preferences
import java.util.UUID
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The analytics session: one id that lasts while the app is used, and is replaced by a new one
 * once more than SESSION_TIMEOUT_MILLIS have passed since the last read. Id and last-use time
 * are kept in the preferences, so a session survives a process restart.
 */
@Singleton
class SessionManager @Inject constructor(
    private val preferences: Preferences,
    @Named("systemTime") private val systemTime: Callable<Long>
) {

    /**
     * The current session id; reading it counts as use and keeps the session alive.
     */
    @get:Synchronized
    val sessionId: String
        get() {
            val now = systemTime.call()
            val lastUse = preferences.getString(KEY_LAST_USE)?.toLongOrNull()
            var id = preferences.getString(KEY_SESSION_ID)
            if (id == null || lastUse == null || now - lastUse > SESSION_TIMEOUT_MILLIS) {
                id = UUID.randomUUID().toString()
                preferences.putString(KEY_SESSION_ID, id)
            }
            preferences.putString(KEY_LAST_USE, now.toString())
            return id
        }

    companion object {
        const val SESSION_TIMEOUT_MILLIS = 30L * 60L * 1000L
        private const val KEY_SESSION_ID = "analytics_session_id"
        private const val KEY_LAST_USE = "analytics_session_last_use"
    }
}
