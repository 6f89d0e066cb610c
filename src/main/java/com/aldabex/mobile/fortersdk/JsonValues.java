/*
 * Reads typed values from JSON spec objects, filters specs by device, and writes collected values
 * into an output object, optionally hashed and nested under a sub-key. putValidatedValue is the
 * shared sink: it checks the spec's equals/notEquals filters via readValue, hashes non-empty
 * strings when hashType is set, and writes through putValue under the spec's "key" or else the
 * given name.
 */
package com.aldabex.mobile.fortersdk;

import android.os.Build;
import android.text.TextUtils;

import com.aldabex.mobile.common.FTRUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonValues {
    /**
     * A value is dropped when "equals" has the same class and differs, or when "notEquals" has the
     * same class and matches. For example, a raw Long 5 passes with equals 5 but is dropped with
     * notEquals 5. Empty strings are never written.
     */
    public static void putValidatedValue(String name, Object raw, String type, String subKey, JSONObject def, JSONObject out) {
        if (raw == null) return;

        Object eq   = readValue(def, "equals", type);
        Object neq  = readValue(def, "notEquals", type);
        if ((raw.getClass().isInstance(eq) && !raw.equals(eq)) ||
                (raw.getClass().isInstance(neq) && raw.equals(neq))) {
            return;
        }
        if (raw instanceof String) {
            String str = (String) raw;
            if (TextUtils.isEmpty(str)) {
                return;
            }
            String hashType = def.optString("hashType");
            if (!TextUtils.isEmpty(hashType)) {
                String hash = FTRUtils.hash(str, hashType);
                // A failed hash still writes an empty string, so the key is present.
                putValue(def.optString("key", name), hash != null ? hash : "", subKey, out);
                return;
            }
        }
        putValue(def.optString("key", name), raw, subKey, out);
    }
    public static Object readValue(JSONObject o, String key, String type) {
        try {
            // Unknown types and missing or mistyped keys return null, which turns the filter that
            // uses them into a no-op.
            switch (type) {
                case ValueType.TYPE_BOOL:   return o.getBoolean(key);
                case ValueType.TYPE_INT:    return o.getInt(key);
                case ValueType.TYPE_LONG:   return o.getLong(key);
                case ValueType.TYPE_FLOAT:  return (float) o.getDouble(key);
                case ValueType.TYPE_STRING: return o.getString(key);
                case ValueType.TYPE_LIST:   return o.getJSONArray(key);
                case ValueType.TYPE_BYTE_ARRAY: return o.getString(key);
            }
        } catch (Throwable ignore) {}
        return null;
    }
    /**
     * With a subKey, values collect in a nested object under name that lasts across calls.
     * putValue("v","x","a") followed by putValue("v","y","b") gives {"v":{"a":"x","b":"y"}}, and a
     * non-object already under name is replaced.
     */
    public static void putValue(String name, Object value, String subKey, JSONObject out) {
        try {
            if (subKey != null) {
                JSONObject sub = out.optJSONObject(name);
                if (sub == null) sub = new JSONObject();
                sub.put(subKey, value);
                out.put(name, sub);
            } else {
                out.put(name, value);
            }
        } catch (JSONException ignore) {}
    }

    /**
     * A minSdk or maxSdk of zero or missing means no bound. The manufacturer is compared ignoring
     * case, and a blank one matches any device.
     */
    public static boolean matchesDevice(JSONObject def) {
        // SDK range
        int minSdk = def.optInt("minSdk", 0);
        int maxSdk = def.optInt("maxSdk", 0);
        if (minSdk > 0 && Build.VERSION.SDK_INT < minSdk) return false;
        if (maxSdk > 0 && Build.VERSION.SDK_INT > maxSdk) return false;

        // Manufacturer
        String vendor = def.optString("manufacturer");
        if (!TextUtils.isEmpty(vendor) && !vendor.equalsIgnoreCase(Build.MANUFACTURER)) return false;

        return true;
    }
    private static final class ValueType {
        static final String TYPE_STRING = "str";
        static final String TYPE_LONG = "long";
        static final String TYPE_LIST = "lArr";
        static final String TYPE_BOOL = "bool";
        static final String TYPE_FLOAT = "float";
        static final String TYPE_BYTE_ARRAY = "bArr";
        static final String TYPE_INT = "int";
    }

}
