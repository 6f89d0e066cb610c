package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.CommonUtils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

internal class TimeIntervalCollectStrategy(
    private val intervalSeconds: Long,
    private val previousRunDelayMillis: Long
) {
    private var nextCollectMillis = 0L

    /**
     * Never returns normally. It ends only when the calling coroutine is cancelled, since delay
     * then throws.
     */
    suspend fun next() {
        delay(TimeUnit.SECONDS.toMillis(intervalSeconds) + previousRunDelayMillis)
        // Keeps moving the deadline of the next collection forward, forever
        while (true) {
            // With intervalSeconds = 30, this is now + 30000 ms.
            nextCollectMillis = CommonUtils.systemTimeMillis() + TimeUnit.SECONDS.toMillis(intervalSeconds)
            delay(TimeUnit.SECONDS.toMillis(intervalSeconds) + previousRunDelayMillis)
        }
    }
}
