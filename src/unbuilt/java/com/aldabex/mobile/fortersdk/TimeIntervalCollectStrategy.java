/*
 * Holds a collection interval and a period, a coroutine scope tagged with the class name, and the
 * wall-clock time of the next collection.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.CommonUtils;

import java.util.concurrent.TimeUnit;

public final class TimeIntervalCollectStrategy implements CollectStrategy {
    public final long intervalSeconds;
    public final long periodMillis;
    public Coroutines.CoroutineScope collector;
    public long nextCollectMillis;

    public TimeIntervalCollectStrategy(long intervalSeconds, long periodMillis) {
        this.intervalSeconds = intervalSeconds;
        this.periodMillis = periodMillis;
        this.collector = Coroutines.CoroutineScopes.create(Coroutines.LogTagFactory.forTag("TimeIntervalCollectStrategy"));

        long currentTimestampMillis;
        currentTimestampMillis = CommonUtils.systemTimeMillis();
        // The next collection is set one interval after construction: 30 seconds at a clock of
        // 1,000,000 ms gives 1,030,000 ms. The * 1L leaves the value unchanged.
        this.nextCollectMillis =
                (TimeUnit.SECONDS.toMillis(intervalSeconds) * 1L) + currentTimestampMillis;
    }
}
