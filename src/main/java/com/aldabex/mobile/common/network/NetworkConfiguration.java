package com.aldabex.mobile.common.network;

/**
 * Timeouts, retries and threads that NetworkHelper works with.
 */
public interface NetworkConfiguration {
    int getInitialSocketTimeout();

    long getIntervalBetweenRetries();

    int getMaxRetries();

    int getThreadPoolSize();

    float getTimeoutBackoffMultiplier();
}
