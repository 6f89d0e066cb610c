/*
 * Holds the parsed remote configuration array and derives an SDK configuration from it on demand.
 * setConfiguration stores a base configuration. The next getConfiguration applies the
 * globalConfiguration overrides to it once and caches the result. Both methods are synchronized on
 * the instance.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfiguration {

    public AldabexSDKConfiguration overrideConfig = null;
    public AldabexSDKConfiguration resolvedConfig = null;

    /**
     * Stays at PENDING (4) when parsing fails. Otherwise it becomes 3 without a
     * globalConfiguration feature, 1 when that feature's priority is 500 or more, and 2 below
     * that.
     */
    public int status = PENDING;

    static final int PENDING = 4;

    public JSONArray remoteData = null;
    public boolean resolved = false;

    public RemoteConfiguration() { }

    public final RemoteFeature getFeature(String featureName) {
        if (remoteData == null) {
            return null;
        } else {
            JSONObject featureJson = RemoteConfigUtils.findFeatureJson(remoteData, featureName);
            if (featureJson == null) {
                return null;
            } else {
                return new RemoteFeature(featureJson);
            }
        }
    }

    public RemoteConfiguration(String jsonData) {
        try {
            remoteData = new JSONArray(jsonData);
            RemoteFeature configurationFeature = getFeature("globalConfiguration");
            if (configurationFeature == null) {
                status = 3;
            } else {
                status = configurationFeature.isHighPriority() ? 1 : 2;
            }
        } catch (Throwable t) {
            SDKLogger.e("RTConfiguration", "RTConfiguration Constructor -> got exception", t);
        }
    }

    public final synchronized AldabexSDKConfiguration getConfiguration() {
        // After the first resolve, overrideConfig is null, so later calls return the cached
        // resolvedConfig until setConfiguration clears it. Before any setConfiguration call, this
        // returns null.
        if (resolved) {
            return overrideConfig;
        } else if (overrideConfig != null && resolvedConfig == null) {
            resolvedConfig = RemoteConfigUtils.applyRemoteOverrides(overrideConfig, remoteData);
            overrideConfig = null;
        }
        return resolvedConfig;
    }

    public final synchronized void setConfiguration(AldabexSDKConfiguration configuration) {
        resolvedConfig = null;
        overrideConfig = configuration;
    }
}
