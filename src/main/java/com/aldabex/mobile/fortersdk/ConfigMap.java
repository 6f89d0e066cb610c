/*
 * Stores SDK options as strings keyed by SdkOption and offers typed boolean and int readers. The
 * copy constructor builds a new map, so edits to the copy don't change the source map.
 */
package com.aldabex.mobile.fortersdk;

import java.util.HashMap;

public final class ConfigMap {

    public HashMap<SdkOption, String> values = new HashMap<>();

    public ConfigMap() {
    }

    public ConfigMap(ConfigMap other) {
        values = new HashMap<>(other.values);
    }

    public void setBoolean(final SdkOption key, final boolean value) {
        values.put(key, value ? "true" : "false");
    }

    /**
     * Only a case-insensitive "true" yields true; a missing key, "false" or any other text yields
     * false.
     */
    public final boolean getBoolean(final SdkOption key) {
        String value = values.get(key);
        return (value != null &&
                (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) &&
                Boolean.parseBoolean(value);
    }

    /**
     * A missing key gives -1, and a non-numeric value throws NumberFormatException.
     */
    public final int getInt(final SdkOption key) {
        return values.get(key) != null ? Integer.valueOf(values.get(key)) : -1;
    }
}
