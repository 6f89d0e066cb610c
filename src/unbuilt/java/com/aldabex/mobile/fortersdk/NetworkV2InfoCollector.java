package com.aldabex.mobile.fortersdk;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkV2InfoCollector extends BaseEvent implements Collector {

    @Override
    public boolean c() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public boolean a() throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public JSONObject d() throws JSONException {
        // The serialized form drops Wi-Fi scan results, configured networks, DHCP lease duration
        // and traffic stats. Each removal is skipped when its object is absent.
        JSONObject json = CollectorSupport.withSiteId(this);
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
    public Object a(Context context, Continuation cont) {
        // Collection runs in the context of the scope for the default dispatcher and handler. The
        // caller suspends until it finishes.
        Object result = Coroutines.CoroutineLauncher.runInContext(
                ScopeHolder.INSTANCE.
                        scopeFor(Coroutines.DispatcherProvider.getDispatcher(),
                        ExceptionHandlers.DEFAULT)
                        .getCoroutineContext(),
                new NetworkInfoCollector2(this, context, (Continuation) null), cont
        );
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
