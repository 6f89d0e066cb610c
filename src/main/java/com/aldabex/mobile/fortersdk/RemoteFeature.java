/*
 * Parses one remote feature object into its type, its priority text and its key overrides.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.SDKLogger;

import org.json.JSONObject;

public final class RemoteFeature {

    public String featureType;
    public String priority;
    public ConfigEntry[] keyOverrides;

    public RemoteFeature(JSONObject argJSON) {
        this.featureType = null;
        this.priority = null;
        this.keyOverrides = null;
        try {
            // featureName is required but not kept. A missing field throws, is logged, and leaves
            // that field and every later one null, so a feature lacking keysOverride still has its
            // type and priority.
            argJSON.getString("featureName");
            this.featureType = argJSON.getString("featureType");
            this.priority = argJSON.getString("priority");
            JSONObject jsonKeysOverride = argJSON.getJSONObject("keysOverride");
            this.keyOverrides = RemoteConfigUtils.parseFeatureFlags(jsonKeysOverride);
        } catch (Throwable t) {
            SDKLogger.e("RTFeature", "Failed parsing JSON into feature object", t);
        }
    }

    public final String getFeatureType() {
        return featureType;
    }

    public final ConfigEntry[] getKeyOverrides() {
        return keyOverrides;
    }

    /**
     * A null or non-numeric priority gives false.
     */
    public final boolean isHighPriority() {
        return RemoteConfigUtils.isThresholdReached(priority);
    }
}
