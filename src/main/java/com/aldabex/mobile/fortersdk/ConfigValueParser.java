/*
 * Turns a remote list of setting descriptors into values in a JSON object. Each descriptor names a
 * setting and its type. Only the types str, bool, int, long and prop are read, and only when
 * JsonValues.matchesDevice accepts the descriptor. The value comes from ConfigReader, or from a
 * Java system property for prop, with the descriptor's def entry as the fallback.
 * JsonValues.putValidatedValue then writes it into result.
 */
package com.aldabex.mobile.fortersdk;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ConfigValueParser {

    /**
     * features must not be null, because its length is read outside any try. Entries that are not
     * JSON objects are skipped.
     */
    public static void parseConfigValues(JSONArray features,
                                  JSONObject result) {
        for (int i = 0; i < features.length(); i++) {
            JSONObject metadata = features.optJSONObject(i);
            if (metadata != null) {
                String name = metadata.optString("name");
                String type = metadata.optString("type");
                if (!TextUtils.isEmpty(name) &&
                        ("str".equals(type) ||
                                "bool".equals(type) ||
                                "int".equals(type) ||
                                "long".equals(type) ||
                                "prop".equals(type)) &&
                        JsonValues.matchesDevice(metadata)) {
                    Object defVal = JsonValues.readValue(metadata, "def", type);
                    // A failing read leaves value null, and that null still goes to
                    // putValidatedValue instead of skipping the entry.
                    Object value = null;
                    try {
                        switch (type) {
                            // If def did not come back as the matching type, the fallback is false
                            // for bool, null for str and prop, and -1 for int and long.
                            case "bool":
                                value = ConfigReader.getBoolean(
                                        name,
                                        defVal instanceof Boolean ? (boolean) defVal : false);
                                break;
                            case "str":
                                value = ConfigReader.getString(name, defVal instanceof String ? (String) defVal : null);
                                break;
                            case "int":
                                value = ConfigReader.getInt(name, defVal instanceof Integer ? (int) defVal : -1);
                                break;
                            case "long":
                                value = ConfigReader.getLong(name, defVal instanceof Long ? (long) defVal : -1);
                                break;
                            case "prop":
                                value = System.getProperty(name, defVal instanceof String ? (String) defVal : null);
                                break;
                        }
                    } catch (Throwable t) {
                        // ignore exceptions
                    }
                    JsonValues.putValidatedValue(
                            name,
                            value,
                            type,
                            null,
                            metadata,
                            result);
                }
            }
        }
    }
}
