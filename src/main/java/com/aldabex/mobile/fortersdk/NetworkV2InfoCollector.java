/*
 * Event collector for the NETWORK_V2 endpoint that hands gathering to NetworkInfoCollector2 on an
 * IO-dispatched coroutine context. Before the event is serialized, it removes several Wi-Fi fields
 * and the traffic stats from the JSON.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkV2InfoCollector extends BaseEvent implements JsonEvent {

    @Override
    public boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public boolean isEnabled() throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = CollectorSupport.withSiteId(this);
        // Only wifi.scanResults, wifi.confNets, wifi.dhcp.leaseDur and top-level trafficStats are
        // removed. Each removal is skipped when its parent object is absent, and removing a
        // missing key has no effect.
        JSONObject wifi = json.optJSONObject("wifi");
        if (wifi != null) {
            wifi.remove("scanResults");
            wifi.remove("confNets");
            JSONObject dhcp = wifi.optJSONObject("dhcp");
            if (dhcp != null) {
                dhcp.remove("leaseDur");
            }
        }
        json.remove("trafficStats");
        return json;
    }

    public NetworkV2InfoCollector() {
        super(ApiEndpoint.NETWORK_V2);
    }

    @Override
    public Object collect(Context context, Continuation cont) {
        // Collection runs in the context of the scope for the IO dispatcher and handler. The
        // caller suspends until it finishes.
        Object result = BuildersKt.withContext(
                ScopeHolder.INSTANCE.
                        scopeFor(Dispatchers.getIO(),
                        ScopeExceptionHandler.INSTANCE)
                        .getCoroutineContext(),
                (scope, collectContinuation) -> new NetworkInfoCollector2(this, context).collect(collectContinuation), cont
        );
        // If withContext suspends, the suspension marker must be returned unchanged so the caller
        // resumes later; otherwise any produced value is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
