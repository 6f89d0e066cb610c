package com.aldabex.mobile.common;

import com.aldabex.mobile.common.network.NetworkConfiguration;

/**
 * The settings NetworkHelper uses when it is given none.
 */
public class DefaultNetworkConfiguration implements NetworkConfiguration {
    @Override
    public int getInitialSocketTimeout() {
        return 5000;
    }

    @Override
    public long getIntervalBetweenRetries() {
        return 1000L;
    }

    @Override
    public int getMaxRetries() {
        return 3;
    }

    @Override
    public int getThreadPoolSize() {
        return 2;
    }

    @Override
    public float getTimeoutBackoffMultiplier() {
        return 1.0F;
    }
}
