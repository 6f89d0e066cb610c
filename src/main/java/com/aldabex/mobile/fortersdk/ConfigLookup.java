/*
 * Reads feature sections from the client's current remote configuration and decides, per URL,
 * whether webview integration is turned off. Each lookup reads the configuration under the
 * client's lock, then works on that local copy without holding the lock.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.FTRUtils;

abstract public class ConfigLookup {

    public static boolean isWebviewDisabled(String url) {
        AldabexClient client;
        client = AldabexClient.instance;
        RemoteConfiguration configuration;
        // Reading the field under the client's monitor gives a consistent reference; every later
        // step uses the local copy.
        synchronized (client) {
            configuration = client.remoteConfiguration;
        }

        // isReady(false) gates the lookup, so before the client is ready the method returns false
        // even if a configuration is set.
        boolean initialized = client.isReady(false);
        if (initialized && configuration != null) {
            RemoteFeature feature = configuration.getFeature("webviewIntegration");
            ConfigEntry entry;
            String value = null;
            if (feature != null && RemoteConfigUtils.isThresholdReached(feature.priority)) {
                entry = RemoteConfigUtils.findFeature(feature.keyOverrides, url);
                if (entry != null) {
                    value = entry.value;
                }
            }
            // A missing feature or entry leaves value null, and parseInt(null) throws
            // NumberFormatException, so the result falls through to false. For example, "300"
            // gives true and "500" gives false.
            try {
                return Integer.parseInt(value) < 500;
            } catch (NumberFormatException e) { }
        }
        return false;
    }

    public static ConfigEntry[] getSectionRules(String featureName) {
        RemoteFeature feature = getSection(featureName);

        // Rules are returned only when the feature passes the priority threshold and has at least
        // one override; otherwise the result is null.
        if (feature != null && RemoteConfigUtils.isThresholdReached(feature.priority)) {
            ConfigEntry[] rules = feature.keyOverrides;
            if (!FTRUtils.isEmpty(rules)) return rules;
        }
        return null;
    }

    /**
     * Returns null until a configuration has arrived; after that it returns whatever getFeature
     * gives for the name.
     */
    public static RemoteFeature getSection(String featureName) {
        AldabexClient client = AldabexClient.instance;
        RemoteConfiguration configuration;
        synchronized (client) {
            configuration = client.remoteConfiguration;
        }
        if (configuration != null) {
            return configuration.getFeature(featureName);
        }

        return null;
    }
}
