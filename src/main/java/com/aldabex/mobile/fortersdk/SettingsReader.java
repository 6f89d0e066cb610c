/*
 * Reads Android system settings named by a JSON array of specs and writes the results into an
 * output object. Each spec gives a name, a scope of global, system or secure, a type of str, int,
 * float or long, an optional "def" default, and the device and value filters understood by
 * JsonValues. Specs with an unknown scope or type, a blank name or a device mismatch are skipped.
 * The rest are read through the matching Settings class and handed to JsonValues.putValidatedValue
 * with no sub-key.
 */
package com.aldabex.mobile.fortersdk;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SettingsReader {
    /**
     * Specs are processed in array order, so when two specs write the same key the later one
     * overwrites the earlier.
     */
    public static void applySettings(ContentResolver resolver, JSONArray arr, JSONObject out) {

        for (int i = 0; i < arr.length(); i++) {
            JSONObject entry = arr.optJSONObject(i);
            if (entry == null) continue;

            String name = entry.optString("name");
            String scope = entry.optString("scope");
            String type = entry.optString("type");
            if (TextUtils.isEmpty(name) || (!SettingScope.SCOPE_GLOBAL.equals(scope) && !SettingScope.SCOPE_SYSTEM.equals(scope) && !SettingScope.SCOPE_SECURE.equals(scope)) || (!ValueType.TYPE_STRING.equals(type) && !ValueType.TYPE_INT.equals(type) && !ValueType.TYPE_FLOAT.equals(type) && !ValueType.TYPE_LONG.equals(type)) || !JsonValues.matchesDevice(entry)) {
                continue;
            }
            // Read with the spec's own type, so a "def" of the wrong JSON type becomes null and
            // the -1 fallbacks below apply.
            Object def = JsonValues.readValue(entry, "def", type);
            Object value = null;
            try {
                if (SettingScope.SCOPE_GLOBAL.equals(scope)) {
                    switch (type) {
                        case ValueType.TYPE_STRING:
                            value = Settings.Global.getString(resolver, name);
                            // String reads take no default argument. A missing setting falls back
                            // to def only when def is a String; otherwise value stays null and
                            // nothing is written.
                            if (value == null && def instanceof String) value = def;
                            break;
                        case ValueType.TYPE_INT:
                            // A missing or unparsable setting yields def, or -1 without one. Def 0
                            // gives 0, no def gives -1, and -1 is written unless the spec's
                            // filters reject it.
                            value = Settings.Global.getInt(resolver, name, def instanceof Integer ? (Integer) def : -1);
                            break;
                        case ValueType.TYPE_FLOAT:
                            value = Settings.Global.getFloat(resolver, name, def instanceof Float ? (Float) def : -1f);
                            break;
                        case ValueType.TYPE_LONG:
                            value = Settings.Global.getLong(resolver, name, def instanceof Long ? (Long) def : -1L);
                            break;
                    }
                } else if (SettingScope.SCOPE_SYSTEM.equals(scope)) {
                    // Same rules as the global branch, read from the system table.
                    switch (type) {
                        case ValueType.TYPE_STRING:
                            value = Settings.System.getString(resolver, name);
                            if (value == null && def instanceof String) value = def;
                            break;
                        case ValueType.TYPE_INT:
                            value = Settings.System.getInt(resolver, name, def instanceof Integer ? (Integer) def : -1);
                            break;
                        case ValueType.TYPE_FLOAT:
                            value = Settings.System.getFloat(resolver, name, def instanceof Float ? (Float) def : -1f);
                            break;
                        case ValueType.TYPE_LONG:
                            value = Settings.System.getLong(resolver, name, def instanceof Long ? (Long) def : -1L);
                            break;
                    }
                } else if (SettingScope.SCOPE_SECURE.equals(scope)) {
                    // Same rules again, read from the secure table.
                    switch (type) {
                        case ValueType.TYPE_STRING:
                            value = Settings.Secure.getString(resolver, name);
                            if (value == null && def instanceof String) value = def;
                            break;
                        case ValueType.TYPE_INT:
                            value = Settings.Secure.getInt(resolver, name, def instanceof Integer ? (Integer) def : -1);
                            break;
                        case ValueType.TYPE_FLOAT:
                            value = Settings.Secure.getFloat(resolver, name, def instanceof Float ? (Float) def : -1f);
                            break;
                        case ValueType.TYPE_LONG:
                            value = Settings.Secure.getLong(resolver, name, def instanceof Long ? (Long) def : -1L);
                            break;
                    }
                }
            } catch (Throwable ignore) {}
            // A null value returns at once inside putValidatedValue.
            JsonValues.putValidatedValue(name, value, type, null, entry, out);
        }
    }

    /**
     * These are the only types accepted here; "bool", "lArr" and "bArr" from JsonValues are
     * rejected by the filter above.
     */
    private static final class ValueType {
        static final String TYPE_INT = "int";
        static final String TYPE_FLOAT = "float";
        static final String TYPE_STRING = "str";
        static final String TYPE_LONG = "long";
    }

    private static final class SettingScope {
        static final String SCOPE_SECURE = "secure";
        static final String SCOPE_SYSTEM = "system";
        static final String SCOPE_GLOBAL = "global";
    }
}
