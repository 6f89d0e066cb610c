/*
 * Builds the app-active event for the APP_ACTIVE endpoint. collect runs a DeviceInfoCollector,
 * given this event and the context, inside withContext on a scope from ScopeHolder that uses the
 * IO dispatcher and ScopeExceptionHandler. toJson takes the payload from
 * CollectorSupport.withSiteId and removes a fixed list of keys from it. isEnabled and isImmediate
 * hand the event to EventCache.store and CollectorSupport.isDuplicate.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppActiveInfo extends BaseEvent implements JsonEvent {

    public AppActiveInfo() {
        super(ApiEndpoint.APP_ACTIVE);
    }

    @Override
    public Object collect(Context context, Continuation continuation) {
        Object object = BuildersKt.withContext(ScopeHolder.INSTANCE.scopeFor(Dispatchers.getIO(), ScopeExceptionHandler.INSTANCE).getCoroutineContext(),
            (scope, collectContinuation) -> new DeviceInfoCollector(context, this).collect(scope, collectContinuation), continuation);
        // While withContext is suspended it returns the COROUTINE_SUSPENDED marker, which must be
        // passed up unchanged so the caller suspends too. A finished result is replaced by Unit.
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        return Unit.INSTANCE;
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
        JSONObject json = CollectorSupport.withSiteId(this);

        // Removes twelve keys, so this event's payload leaves those fields out. org.json's remove
        // does nothing for a key that is absent, so this is safe whichever fields the collector
        // filled.
        json.remove("networkType");
        json.remove("deviceUptime");
        json.remove("deviceSleepTime");
        json.remove("deviceFirstBoot");
        json.remove("userFormatLocalTime");
        json.remove("normalizedLocalTime");
        json.remove("displayResolution");
        json.remove("availableStorageCapacity");
        json.remove("availableExtStorageCapacity");
        json.remove("availableSystemCapacity");
        json.remove("isFirstRun");
        json.remove("bat");

        return json;
    }
}
