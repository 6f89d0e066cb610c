package com.lansano.otpublishers.headless.Internal;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both checks treat null and zero length alike, so callers need no separate null guard before use.
 */
public final class JsonUtils2 {

    /**
     * This util checks for an empty JsonObject
     * @param jsonObj to check
     * @return true if jsonObj is null or empty
     */
    public static boolean isEmptyObject(@Nullable JSONObject jsonObj) {
        return  jsonObj == null || jsonObj.length() == 0;
    }

    /**This util checks for an empty JsonArray
     * @param jsonArray to check
     * @return true if jsonArray is null or empty
     */
    public static boolean isEmptyArray(@Nullable JSONArray jsonArray) {
        return jsonArray == null || jsonArray.length() == 0;
    }
}
