/*
 * Supplies network settings to the common networking layer from the client's current
 * configuration. While no configuration is set, it falls back to fixed defaults: 5000 socket
 * timeout, 3 retries, 2 pool threads and a 1.0 backoff multiplier. The retry interval is always
 * 1000, whatever the configuration.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.network.NetworkConfiguration;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

public final class NetworkConfigProvider implements NetworkConfiguration {

    public static AldabexSDKConfiguration getConfiguration() {
        AldabexClient client = AldabexClient.instance;
        AldabexSDKConfiguration conf;
        // The field is read while holding the client's monitor; it can be null before a
        // configuration exists, which every getter below checks.
        synchronized (client) {
            conf = client.configuration;
        }
        return conf;
    }

    @Override
    public final int getInitialSocketTimeout() {
        AldabexSDKConfiguration conf = getConfiguration();
        if (conf != null) {
            return conf.getNetworkInitialSocketTimeout();
        } else {
            return 5000;
        }
    }

    @Override
    public final long getIntervalBetweenRetries() {
        return 1000L;
    }

    @Override
    public final int getMaxRetries() {
        AldabexSDKConfiguration conf = getConfiguration();
        if (conf != null) {
            return conf.getNetworkMaxRetries();
        } else {
            return 3;
        }
    }

    @Override
    public final int getThreadPoolSize() {
        AldabexSDKConfiguration conf = getConfiguration();
        if (conf != null) {
            return conf.getNetworkExecutorThreadPoolSize();
        } else {
            return 2;
        }
    }

    @Override
    public final float getTimeoutBackoffMultiplier() {
        AldabexSDKConfiguration conf = getConfiguration();
        if (conf != null) {
            return conf.getNetworkTimeoutBackoffMultiplier();
        } else {
            return 1.0F;
        }
    }
}
