/*
 * Reports which Android system features the device has, as booleans in a JSON object keyed by
 * feature name. The names come from the features JSON array in the sysFeatures remote section.
 * Each named descriptor that JsonValues.matchesDevice accepts is queried through PackageManager,
 * and the result passes through JsonValues.putValidatedValue.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.aldabex.mobile.common.FTRUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SystemFeatureCollector {

    public static JSONObject collectSystemFeatures(Context context) {
        JSONObject sysFeatures = new JSONObject();

        try {
            // obtain metadata from remote config
            ConfigEntry[] collectorConfig = ConfigLookup.getSectionRules("sysFeatures");
            // A missing section gives null. By contrast, an empty object is returned when features
            // is empty, the package manager is unavailable or anything throws.
            if (collectorConfig == null) {
                // no config, nothing to collect
                return null;
            }

            // parse the remote config data
            JSONArray features = (JSONArray) RemoteConfigUtils.getFeatureValue(collectorConfig,
                                                                   "features",
                                                                   JSONArray.class);
            if (!FTRUtils.isEmpty(features)) {
                // attempt to query the OS
                PackageManager packageManager =
                        context.getPackageManager();
                if (packageManager != null) {
                    for (int i = 0; i < features.length(); i++) {
                        JSONObject metadata = features.optJSONObject(i);
                        if (metadata != null) {
                            String name = metadata.optString("name");
                            if (!FTRUtils.isEmpty(name) &&
                                    JsonValues.matchesDevice(metadata)) {
                                // A ver of 0 or more selects the two-argument hasSystemFeature
                                // with a minimum version. A missing ver reads as -1 and checks
                                // presence only.
                                int minVer = metadata.optInt("ver", -1);
                                Boolean value = null;
                                // A failing query leaves value null, and that null still goes to
                                // putValidatedValue. This includes the two-argument form on
                                // releases before API level 24.
                                try {
                                    value =
                                            minVer >= 0 ?
                                                    packageManager.hasSystemFeature(name, minVer) :
                                                    packageManager.hasSystemFeature(name);
                                } catch (Throwable t) {
                                    // value remains null
                                }
                                JsonValues.putValidatedValue(
                                        name,
                                        value,
                                        "bool",
                                        null,
                                        metadata,
                                        sysFeatures);
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // ignore errors
        }

        return sysFeatures;
    }
}
