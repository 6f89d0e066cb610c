package com.aldabex.mobile.fortersdk;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Puts into a JSON object without throwing: a failing value becomes the fallback.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static void putSafely(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static void putLazily(JSONObject json, String key, Callable<Object> value, Object fallback) {
        Object result;
        try {
            result = value.call();
        } catch (Throwable t) {
            result = fallback;
        }
        putSafely(json, key, result);
    }
}
