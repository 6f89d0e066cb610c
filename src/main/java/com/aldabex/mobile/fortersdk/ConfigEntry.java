/*
 * Holds one named configuration value as an immutable pair of strings, set once in the constructor
 * and read through getters.
 */
package com.aldabex.mobile.fortersdk;

public final class ConfigEntry {
    public final String name;
    public final String value;

    public ConfigEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
