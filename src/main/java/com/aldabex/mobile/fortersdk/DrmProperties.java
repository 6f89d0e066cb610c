/*
 * Reads properties and metrics from a MediaDrm crypto scheme into a JSON object, following a
 * config that lists property specs, metric specs and, optionally, security levels.
 * collectDrmProperties opens a MediaDrm and passes it to collectDrmData. collectDrmData runs
 * collectPlatformProperties over the MediaDrm for string and byte-array specs, and over its
 * metrics bundle for long and long-array specs. Each accepted value goes through
 * JsonValues.putValidatedValue. For the WIDEVINE_UUID scheme with levels listed, each level gets
 * its own MediaDrm and its values are stored under that level as a sub-key. MediaDrm instances are
 * closed in finally or catch paths, and failures become an "error" string instead of an exception.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Base64;

import com.aldabex.mobile.common.FTRUtils;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DrmProperties {
    public static final UUID PRIMARY_SCHEME_UUID = new UUID(-2129748144642739255L, 8654423357094679310L);
    public static final UUID SECONDARY_SCHEME_UUID = new UUID(-7348484286925749626L, -6083546864340672619L);
    /**
     * Compared against the requested scheme to enable per-security-level collection, and used on
     * its own by readDeviceUniqueId.
     */
    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
    /**
     * Never returns null and never throws. It yields collected values, or an "error" key holding
     * "not supported" when SDK_INT is below minSdk or the scheme is unsupported, or holding the
     * text of a throwable. If both props and metrics are empty, it returns an empty object without
     * opening a MediaDrm.
     */
    public static JSONObject collectDrmProperties(JSONObject config, UUID uuid, int minSdk) {
        JSONObject defaultDrm = new JSONObject();
        try {
            String message;
            if (Build.VERSION.SDK_INT < minSdk || !MediaDrm.isCryptoSchemeSupported(uuid)) {
                message = "not supported";
            } else {
                JSONArray props = config.optJSONArray("props");
                JSONArray metrics = config.optJSONArray("metrics");
                JSONArray securityLevels = config.optJSONArray("securityLevels");
                message = null;
                // At least one property or metric spec must exist, otherwise there is nothing to
                // read.
                if (!FTRUtils.isEmpty(props) || !FTRUtils.isEmpty(metrics)) {
                    MediaDrm mediaDrm = null;
                    if (WIDEVINE_UUID.equals(uuid) && !FTRUtils.isEmpty(securityLevels)) {
                        // Collect once per requested security level, keyed by that level
                        for (int index = 0; index < securityLevels.length(); index++) {
                            try {
                                String securityLevel = securityLevels.optString(index);
                                // Blank level entries are skipped before any MediaDrm is opened
                                // for them.
                                if (FTRUtils.isEmpty(securityLevel)) {
                                    continue;
                                }
                                // Each level gets a fresh instance because the level is set per
                                // instance; the finally below closes it on every pass.
                                mediaDrm = new MediaDrm(uuid);
                                String currentLevel = null;
                                try {
                                    currentLevel = mediaDrm.getPropertyString("securityLevel");
                                } catch (Throwable ignored) {
                                }
                                // If the current level can't be read, this level is dropped
                                // silently. A different level is applied and then read back, and
                                // the level is skipped unless the read-back matches, so values are
                                // never filed under a level that wasn't really in effect.
                                if (currentLevel != null) {
                                    if (!securityLevel.equals(currentLevel)) {
                                        try {
                                            mediaDrm.setPropertyString("securityLevel", securityLevel);
                                            String appliedLevel = null;
                                            try {
                                                appliedLevel = mediaDrm.getPropertyString("securityLevel");
                                            } catch (Throwable ignored) {
                                            }
                                            if (!securityLevel.equals(appliedLevel)) {
                                                continue;
                                            }
                                        } catch (Throwable ignored) {
                                            continue;
                                        }
                                    }
                                    // Values go under each spec's key as an object keyed by level,
                                    // for example {"vendor":{"A":"x","B":"y"}}.
                                    collectDrmData(mediaDrm, props, metrics, defaultDrm, securityLevel);
                                }
                            } catch (Throwable th) {
                                // Stops the loop. If earlier levels already produced data, that
                                // data is returned below and this message is dropped; otherwise
                                // the message skips the fallback and is written as "error".
                                message = th.toString();
                                break;
                            } finally {
                                closeQuietly(mediaDrm);
                            }
                        }
                        // An empty result, where no level was applied or all failed, falls through
                        // to the single-instance collection without a sub-key, unless a message
                        // was recorded.
                        if (!FTRUtils.isEmpty(defaultDrm)) {
                            if (config.optBoolean("cleanProps")) {
                                // Collapse per-level values into a single value when all levels agree
                                Iterator<String> keys = defaultDrm.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // The metrics object is keyed by metric name with levels one
                                    // step deeper, so it is left as collected.
                                    if (!"metrics".equals(key)) {
                                        if (defaultDrm.optJSONObject(key) != null) {
                                            Object commonValue = null;
                                            Iterator<String> levelKeys = defaultDrm.optJSONObject(key).keys();
                                            // Keeps the shared value only while every level
                                            // agrees. {"A":"x","B":"x"} collapses to "x", while
                                            // {"A":"x","B":"y"} stays nested.
                                            while (true) {
                                                if (!levelKeys.hasNext()) {
                                                    break;
                                                }
                                                Object value = defaultDrm.optJSONObject(key).opt(levelKeys.next());
                                                if (commonValue != null && !commonValue.equals(value)) {
                                                    commonValue = null;
                                                    break;
                                                }
                                                commonValue = value;
                                            }
                                            if (commonValue != null) {
                                                try {
                                                    // This only replaces the value of a key that already
                                                    // exists, so the key set being iterated does not
                                                    // change.
                                                    defaultDrm.put(key, commonValue);
                                                } catch (JSONException ignored) {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return defaultDrm;
                        }
                    }
                    // Used for schemes other than WIDEVINE_UUID, when no levels are configured, or
                    // when the per-level pass collected nothing. Values are stored flat with no
                    // sub-key.
                    if (message == null) {
                        try {
                            mediaDrm = new MediaDrm(uuid);
                            collectDrmData(mediaDrm, props, metrics, defaultDrm, null);
                        } catch (Throwable th) {
                            message = th.toString();
                        } finally {
                            closeQuietly(mediaDrm);
                        }
                    }
                }
            }
            try {
                if (message != null) {
                    defaultDrm.put("error", message);
                }
            } catch (JSONException ignored) {
            }
        } catch (Throwable ignored) {
        }
        return defaultDrm;
    }

    /**
     * Accepts null so finally blocks can call it even when construction never happened.
     */
    public static void closeQuietly(MediaDrm mediaDrm) {
        if (mediaDrm != null) {
            mediaDrm.close();
        }
    }

    /**
     * Each spec holds a name, a type and optional filters. A MediaDrm source accepts only "str"
     * and "bArr", and a PersistableBundle source only "long" and "lArr". Specs with a blank name,
     * a type that doesn't fit the source, or a failed JsonValues.matchesDevice are silently
     * ignored.
     */
    public static void collectPlatformProperties(Object source, JSONArray specs, JSONObject out, String subKey) {
        for (int i = 0; i < specs.length(); i++) {
            JSONObject spec = specs.optJSONObject(i);
            if (spec != null) {
                String name = spec.optString("name");
                String type = spec.optString("type");
                if (!TextUtils.isEmpty(name) && ((source instanceof MediaDrm && ("str".equals(type) || "bArr".equals(type))) || ((source instanceof PersistableBundle) && ("long".equals(type) || "lArr".equals(type)))) && JsonValues.matchesDevice(spec)) {
                    Object value = null;
                    if (source instanceof MediaDrm) {
                        value = readDrmProperty((MediaDrm) source, name, type);
                    } else if (source instanceof PersistableBundle) {
                        PersistableBundle bundle = (PersistableBundle) source;
                        try {
                            if ("long".equals(type)) {
                                // A missing long key reads as -1, which is still stored unless the
                                // spec's equals/notEquals filters reject it.
                                value = bundle.getLong(name, -1);
                            } else if ("lArr".equals(type)) {
                                long[] longArray = bundle.getLongArray(name);
                                // A missing array is stored as an empty JSON array rather than
                                // skipped.
                                value = longArray == null ? new JSONArray() : new JSONArray(longArray);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // A null here means the read failed, so the spec leaves no key.
                    if (value != null) {
                        JsonValues.putValidatedValue(name, value, type, subKey, spec, out);
                    }
                }
            }
        }
    }

    /**
     * Always returns a String or null. "str" values have null turned into "", "bArr" values are
     * Base64-encoded with flag 2 (no line wrapping) or "" when absent. Any other type, or any
     * throwable, yields null.
     */
    public static String readDrmProperty(MediaDrm mediaDrm, String name, String type) {
        try {
            if ("str".equals(type)) {
                return FTRUtils.getEmptyStringIfNull(mediaDrm.getPropertyString(name));
            }
            if (!"bArr".equals(type)) {
                return null;
            }
            byte[] propertyByteArray = mediaDrm.getPropertyByteArray(name);
            return propertyByteArray != null ? Base64.encodeToString(propertyByteArray, 2) : "";
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Reads deviceUniqueId as Base64 from a WIDEVINE_UUID MediaDrm and closes it on both the
     * success and failure paths. Returns null when the scheme is unsupported or construction
     * throws.
     */
    public static String readDeviceUniqueId() {
        UUID uuid = WIDEVINE_UUID;
        if (MediaDrm.isCryptoSchemeSupported(uuid)) {
            MediaDrm mediaDrm = null;
            String deviceUniqueId;
            try {
                mediaDrm = new MediaDrm(uuid);
                deviceUniqueId = readDrmProperty(mediaDrm, "deviceUniqueId", "bArr");
            } catch (Throwable ignored) {
                closeQuietly(mediaDrm);
                return null;
            }
            closeQuietly(mediaDrm);
            return deviceUniqueId;
        }
        return null;
    }

    /**
     * Metrics merge into any existing "metrics" object. Repeated per-level calls therefore add
     * sub-keys under the same metric names instead of replacing the earlier ones.
     */
    public static void collectDrmData(MediaDrm mediaDrm, JSONArray props, JSONArray metricSpecs, JSONObject out, String subKey) {
        if (!FTRUtils.isEmpty(props)) {
            collectPlatformProperties(mediaDrm, props, out, subKey);
        }
        if (!FTRUtils.isEmpty(metricSpecs)) {
            try {
                PersistableBundle metrics = mediaDrm.getMetrics();
                if (metrics != null) {
                    JSONObject metricsOut = out.optJSONObject("metrics");
                    if (metricsOut == null) {
                        metricsOut = new JSONObject();
                    }
                    collectPlatformProperties(metrics, metricSpecs, metricsOut, subKey);
                    // The object is put back because a newly created one is not attached to out
                    // until now.
                    out.put("metrics", metricsOut);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Ignores the context and returns a new empty array.
     */
    public static JSONArray createEmptyArray(Context context) {
        return new JSONArray();
    }
}
