package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.CommonUtils
import com.aldabex.mobile.common.ForegroundState

/**
 * Reacts to foreground state changes using the timing kept in a [SessionTracker].
 */
class ForegroundStateHandler constructor(
    val handler: SessionTracker
) {
    /**
     * ON_BACKGROUND records the time. An ON_FOREGROUND that comes at least TIMEOUT_MILLIS later
     * sends AppActiveInfo and a network client event, then schedules a state check. Other states
     * are ignored.
     */
    fun onForegroundState(state: ForegroundState) {
        val handler = handler
        when (state) {
            ForegroundState.ON_FOREGROUND -> {
                val currentTime = CommonUtils.systemTimeMillis()
                // Returning within the timeout since going to background sends nothing
                if (currentTime - handler.startTime < SessionTracker.TIMEOUT_MILLIS) {
                    return
                } else {
                    val aldabexClient = AldabexClient.instance
                    val events = arrayOf(AppActiveInfo(), NetworkClientFactory.createNetworkClient())
                    aldabexClient.sendEvents(*events)
                    // startTime is set only on background, so every foreground past the timeout
                    // sends again until the next background resets it.
                    aldabexClient.scheduleStateCheck()
                }
            }
            ForegroundState.ON_BACKGROUND -> handler.startTime = CommonUtils.systemTimeMillis()
            else -> {}
        }
    }
}
