package com.solletix.core.library.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Reads OneSignal-style FCM data payloads. The message text sits in "title" and "alert", the
 * images in "licon" (thumbnail) and "bicon" (big picture), and "custom" holds a JSON object whose
 * "i" is the notification id, "u" the URL opened on tap and "a" the additional data.
 */
public final class NotificationParser {

    public static final String KEY_CUSTOM = "custom";
    public static final String KEY_TITLE = "title";
    public static final String KEY_ALERT = "alert";
    public static final String KEY_LARGE_ICON = "licon";
    public static final String KEY_BIG_PICTURE = "bicon";
    public static final String CUSTOM_KEY_ID = "i";
    public static final String CUSTOM_KEY_URL = "u";
    /**
     * Key under which a payload that has no "custom" object (an Emarsys one, for example) carries
     * its notification id.
     */
    public static final String KEY_NOTIFICATION_ID = "notification_id";

    private NotificationParser() {
    }

    /**
     * @throws IllegalArgumentException when the payload has no "custom" object or no notification
     *                                  id in it
     */
    @NonNull
    public static NotificationUserInfo parseOneSignalPayload(@NonNull Map<String, String> data) {
        JsonObject custom = customObject(data);
        if (custom == null || !custom.has(CUSTOM_KEY_ID)) {
            throw new IllegalArgumentException("No OneSignal notification id in the payload");
        }
        return new NotificationUserInfo(
                custom.get(CUSTOM_KEY_ID).getAsString(),
                data.get(KEY_TITLE),
                data.get(KEY_ALERT),
                data.get(KEY_LARGE_ICON),
                data.get(KEY_BIG_PICTURE),
                custom.has(CUSTOM_KEY_URL) ? custom.get(CUSTOM_KEY_URL).getAsString() : null);
    }

    /**
     * The notification id from the "custom" object, else from a plain "notification_id" entry;
     * null when the payload carries neither.
     */
    @Nullable
    public static String idFromNotificationData(@Nullable Map<String, String> data) {
        if (data == null) return null;
        JsonObject custom = customObject(data);
        if (custom != null && custom.has(CUSTOM_KEY_ID) && !custom.get(CUSTOM_KEY_ID).isJsonNull()) {
            return custom.get(CUSTOM_KEY_ID).getAsString();
        }
        return data.get(KEY_NOTIFICATION_ID);
    }

    /**
     * The payload as one JSON object for the backend and the trackers: every entry as a string,
     * except "custom", which is embedded as the object it encodes when it parses.
     */
    @NonNull
    public static JsonElement parseNotificationDataForTracking(@Nullable Map<String, String> data) {
        JsonObject json = new JsonObject();
        if (data == null) return json;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (KEY_CUSTOM.equals(entry.getKey())) {
                JsonObject custom = customObject(data);
                if (custom != null) {
                    json.add(KEY_CUSTOM, custom);
                    continue;
                }
            }
            json.addProperty(entry.getKey(), entry.getValue());
        }
        return json;
    }

    @Nullable
    private static JsonObject customObject(@NonNull Map<String, String> data) {
        String custom = data.get(KEY_CUSTOM);
        if (custom == null) return null;
        try {
            JsonElement element = JsonParser.parseString(custom);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
