/*
 * An event for the runtime-integrity endpoint. Its collect step reads a list of map names from its
 * remote config and runs a RuntimeIntegrityScan over them on the IO dispatcher. It is sendable
 * only when config rules exist, and it always requires collection because the constructor sets
 * enabled to true.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import com.aldabex.mobile.common.ExtensionsKtKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RuntimeIntegrityCheck extends BaseEvent implements JsonEvent {
    @Override
    public final boolean isEnabled() throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public final boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        return CollectorSupport.withSiteId(this);
    }

    @Override
    public final boolean isSendable() {
        // Sendable only when the rule array held in lazyExtra is non-empty.
        return ((ConfigEntry[]) lazyExtra.getValue()).length != 0;
    }

    @Override
    public final boolean requiresCollection() {
        return enabled;
    }

    @Override
    public final Object collect(Context context, Continuation continuation) {
        // A config failure comes back as the Throwable instead of an array, and the scan then runs
        // with no maps.
        Object confResult = parseConfig();
        String[] mapsToScan = confResult instanceof String[] ? (String[]) confResult : new String[0];

        Object launchResult = BuildersKt.withContext(Dispatchers.getIO(), (scope, scanContinuation) -> {
            new RuntimeIntegrityScan(this, mapsToScan).scan();
            return Unit.INSTANCE;
        }, continuation);
        // Returns the suspension marker when withContext suspends, so that the caller resumes
        // later; otherwise the scan finished in line and Unit is returned.
        if (launchResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return launchResult;
        }
        return Unit.INSTANCE;
    }

    private Object parseConfig() {
        Object  confResult;
        try {
            JSONArray mapsConfig = RemoteConfigUtils.getFeatureValue((ConfigEntry[]) lazyExtra.getValue(), "maps", JSONArray.class);
            String[] maps;
            // A missing or unconvertible maps value becomes an empty array rather than null.
            if (mapsConfig == null || (maps = ExtensionsKtKt.toStringArray(mapsConfig)) == null) {
                maps = new String[0];
            }
            confResult = maps;
        } catch (Throwable th) {
            confResult = th;
        }
        return confResult;
    }

    public RuntimeIntegrityCheck() {
        super(ApiEndpoint.RUNTIME_INTEGRITY);
        enabled = true;
    }

    public final boolean enabled;
}
