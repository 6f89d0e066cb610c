package com.aldabex.mobile.fortersdk

import com.aldabex.mobile.common.CommonUtils

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * Moves the strategy's nextCollectMillis, the deadline that ThrottledFlowCollector reads, one
 * interval ahead after every wait. Never returns normally. It ends only when the calling
 * coroutine is cancelled, since delay then throws.
 */
internal suspend fun TimeIntervalCollectStrategy.next() {
    delay(TimeUnit.SECONDS.toMillis(intervalSeconds) + periodMillis)
    // Keeps moving the deadline of the next collection forward, forever
    while (true) {
        // With intervalSeconds = 30, this is now + 30000 ms.
        nextCollectMillis = CommonUtils.systemTimeMillis() + TimeUnit.SECONDS.toMillis(intervalSeconds)
        delay(TimeUnit.SECONDS.toMillis(intervalSeconds) + periodMillis)
    }
}
