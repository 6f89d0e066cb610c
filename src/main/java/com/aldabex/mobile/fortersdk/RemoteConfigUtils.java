/*
 * Static helpers that read the remote configuration: a JSON array of feature objects, each with a
 * featureName and, within it, name/value key overrides. Lookups return null instead of throwing,
 * and log or report through AldabexClient.instance what failed. isThresholdReached makes the
 * 500-or-more importance split that other classes use. applyRemoteOverrides merges the
 * globalConfiguration overrides into an SDK configuration.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.FTRUtils;
import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfigUtils {

    /**
     * Looks up valueName and parses its text as a JSONObject or JSONArray, per type. Any other
     * type, a missing entry or unparseable text gives null, and a parse error is also sent as an
     * error event.
     */
    public static <T> T getFeatureValue(ConfigEntry[] collectorConfig,
                                         String valueName,
                                         Class<T> type) {
        ConfigEntry configEntry = findFeature(collectorConfig, valueName);
        if (configEntry != null) {
            try {
                if (JSONObject.class == type) {
                    return type.cast(new JSONObject(configEntry.value));
                } else if (JSONArray.class == type) {
                    return type.cast(new JSONArray(configEntry.value));
                }
            } catch (JSONException e) {
                AldabexClient.instance.sendErrorEvent("Failed parsing " + valueName + " config JSON", e.toString());
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the first entry whose name equals featureName exactly. An exception during the scan,
     * such as from a null entry or name, is logged and ends the scan with null.
     */
    public static ConfigEntry findFeature(ConfigEntry[] sectionRules,
                                   String featureName) {
        try {
            if (!FTRUtils.isEmpty(sectionRules)) {
                for (ConfigEntry sectionRule : sectionRules) {
                    if (sectionRule.name.equals(featureName)) {
                        return sectionRule;
                    }
                }
            }
        } catch (Throwable e) {
            SDKLogger.e("RTConfigurationUtils", "Failed parsing feature JSON", e);
        }
        return null;
    }

    /**
     * An element that is not an object, or lacks a string featureName, throws and aborts the whole
     * scan with null, even if a later element would match.
     */
    public static JSONObject findFeatureJson(JSONArray configurations,
                                      String featureName) {
        try {
            for (int i = 0; i < configurations.length(); i++) {
                JSONObject feature = configurations.getJSONObject(i);
                String name = feature.getString("featureName");
                if (name.equals(featureName)) {
                    return feature;
                }
            }
        } catch (Throwable throwable) {
            SDKLogger.e("RTConfigurationUtils", "Failed parsing feature JSON", throwable);
        }
        return null;
    }

    /**
     * Parses the text as a plain decimal int. "500" and "900" give true, while "499", null, padded
     * text and non-numeric text such as "5e2" give false.
     */
    public static boolean isThresholdReached(String featureImportance) {
        try {
            if (Integer.parseInt(featureImportance) >= 500) {
                return true;
            }
        } catch (NumberFormatException ignored) { }
        return false;
    }

    /**
     * Keeps each key whose value is not empty, in the object's key order. optString renders
     * non-string values as text, so 700 becomes "700". Null or empty input gives an empty array.
     */
    public static ConfigEntry[] parseFeatureFlags(JSONObject keysOverride) {
        ConfigEntry[] featureFlags = new ConfigEntry[0];
        if (keysOverride == null || !keysOverride.keys().hasNext()) {
            return featureFlags;
        }
        try {
            ArrayList<ConfigEntry> parsedFlags = new ArrayList<>();
            Iterator<String> keys = keysOverride.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = keysOverride.optString(key);
                if (key != null && !value.isEmpty()) {
                    parsedFlags.add(new ConfigEntry(key, value));
                }
            }
            featureFlags = parsedFlags.toArray(featureFlags);
        } catch (Exception e) {
            SDKLogger.e("RTConfigurationUtils", "Error while parsing feature flags", e);
        }
        return featureFlags;
    }

    /**
     * The keysOverride entries of the globalConfiguration feature are set on a new
     * AldabexSDKConfiguration built from originalConfig. If that feature or its keys are absent,
     * originalConfig is returned unchanged.
     */
    public static AldabexSDKConfiguration applyRemoteOverrides(AldabexSDKConfiguration originalConfig,
                                                       JSONArray configurations) {
        try {                // get the global section of overrides
            JSONObject globalSection = findFeatureJson(configurations, "globalConfiguration");
            if (globalSection != null) {
                // get the overrides section of this configuration feature
                JSONObject keysOverride = globalSection.optJSONObject("keysOverride");
                if (keysOverride != null && keysOverride.keys().hasNext()) {
                    AldabexSDKConfiguration updatedConfig = new AldabexSDKConfiguration(originalConfig);
                    Iterator<String> keys = keysOverride.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = keysOverride.optString(key);
                        if (key != null && !value.isEmpty()) {
                            // A key that names no SdkOption makes valueOf throw. That drops every
                            // override from this call and returns originalConfig after logging and
                            // reporting the error.
                            updatedConfig.setConfigurationValue(SdkOption.valueOf(key), value);
                        }
                    }
                    return updatedConfig;
                }
            }
        } catch (Throwable t) {
            SDKLogger.e("RTConfigurationUtils", "Failed processing remote flags", t);
            AldabexClient.instance.sendErrorEvent("RTConfigurationUtils::processSDKConfigurationArray got exception", t.getMessage());
        }
        return originalConfig;
    }
}
