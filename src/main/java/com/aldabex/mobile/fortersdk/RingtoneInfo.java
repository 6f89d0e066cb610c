/*
 * Builds the ringtones event for the RINGTONES endpoint. When the feature flags allow "ringtones",
 * collect looks up the titles of the default ringtone, notification and alarm sounds and stores
 * them as one object under properties["ringtones"]. toJson builds the payload with
 * CollectorSupport.withSiteId.
 */
package com.aldabex.mobile.fortersdk;

import android.content.ContentResolver;
import android.content.Context;
import android.media.RingtoneManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class RingtoneInfo extends BaseEvent implements JsonEvent {

    public RingtoneInfo() {
        super(ApiEndpoint.RINGTONES);
    }

    @Override
    public boolean isEnabled() throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return CollectorSupport.withSiteId(this);
    }

    @Override
    public Object collect(Context context, Continuation continuation) throws JSONException {
        // With the flag off, nothing is added to properties and the method still returns Unit.
        if (featureFlags.getValue().isEventAllowed("ringtones")) {
            JSONObject ringtones = new JSONObject();

            // Any exception stops the remaining lookups, but titles already put are kept. The
            // stored object can therefore hold anywhere from zero to three of the keys.
            try {
                ContentResolver resolver = context.getContentResolver();
                ringtones.put("default", DeviceInfo.queryTitle(resolver, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)));
                ringtones.put("notification", DeviceInfo.queryTitle(resolver, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)));
                ringtones.put("alarm", DeviceInfo.queryTitle(resolver, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)));
            } catch (Exception ignore) {
            }

            properties.put("ringtones", ringtones);
        }

        return Unit.INSTANCE;
    }
}
