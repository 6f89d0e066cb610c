package com.aldabex.mobile.common;

import android.content.Context;
import android.text.format.DateFormat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's small helpers: emptiness checks, hashes, ids and formatting.
 */
public final class FTRUtils {

    private FTRUtils() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Object[] value) {
        return value == null || value.length == 0;
    }

    public static boolean isEmpty(int[] value) {
        return value == null || value.length == 0;
    }

    public static boolean isEmpty(JSONArray value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(JSONObject value) {
        return value == null || value.length() == 0;
    }

    public static String getEmptyStringIfNull(String value) {
        return value == null ? "" : value;
    }

    /** JSONObject.NULL for a null value, so the key is still written. */
    public static Object toJsonNullable(Object value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }

    public static String getSHA1Hash(String value) {
        return hash(value, "SHA-1");
    }

    /** The lowercase hex digest of the UTF-8 bytes, or null when the algorithm is unknown. */
    public static String hash(String value, String algorithm) {
        if (value == null) {
            return null;
        }
        try {
            return bytesToHexString(MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.ENGLISH, "%02x", b));
        }
        return builder.toString();
    }

    /** A little-endian IPv4 address as the platform stores it, e.g. 0x0100A8C0 is 192.168.0.1. */
    public static String ipIntToString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >>> 24) & 0xFF);
    }

    public static String join(String[] values, char separator) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(values[i]);
        }
        return builder.toString();
    }

    public static String trimString(String value, int maxLength) {
        return value == null || value.length() <= maxLength ? value : value.substring(0, maxLength);
    }

    /** "Total RAM" becomes "total_ram". */
    public static String toUnderScore(String value) {
        return value == null ? null : value.trim().replaceAll("\\s+", "_").toLowerCase(Locale.ENGLISH);
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getID();
    }

    public static String getLocalTimeInUserFormat() {
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
    }

    /** The JSON object's entries appended to the URL's query string, each value encoded. */
    public static String addJSONObjectToURLAsQueryString(String url, JSONObject json) {
        if (url == null) {
            return null;
        }
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.appendQueryParameter(key, String.valueOf(json.opt(key)));
        }
        return builder.build().toString();
    }
}
