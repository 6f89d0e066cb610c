package com.aldabex.mobile.fortersdk;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through android.os.SystemProperties, which apps reach only by
 * reflection; every failure gives the default.
 */
public final class ConfigReader {

    private ConfigReader() {
    }

    public static String getProperty(String name, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, name, defaultValue);
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static String getString(String name, String defaultValue) {
        return getProperty(name, defaultValue);
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = getProperty(name, null);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }

    public static int getInt(String name, int defaultValue) {
        try {
            return Integer.parseInt(getProperty(name, ""));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int getIntProperty(String name, int defaultValue) {
        return getInt(name, defaultValue);
    }

    public static long getLong(String name, long defaultValue) {
        try {
            return Long.parseLong(getProperty(name, ""));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
