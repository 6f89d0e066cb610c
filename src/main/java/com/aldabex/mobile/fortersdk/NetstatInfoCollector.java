/*
 * Event collector for the NETSTAT endpoint that probes connections per protocol when remote
 * configuration holds an "lps" object. collect first adds the non-empty allowList strings to the
 * shared NetstatProbe allow list. It then probes each non-empty protocol and stores a
 * protocol-to-result object under "lps" in the event properties. The event is sendable only when
 * the lazily loaded config array is non-empty.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;
import android.text.TextUtils;

import com.aldabex.mobile.common.FTRUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetstatInfoCollector extends BaseEvent implements JsonEvent {
    /**
     * Set to true in the constructor and never changed, so requiresCollection always reports true.
     */
    public final boolean enabled;

    @Override
    public boolean requiresCollection() {
        return this.enabled;
    }

    @Override
    public boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public boolean isEnabled() throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public Object collect(Context context, Continuation continuation) throws JSONException {
        ConfigEntry[] configs = (ConfigEntry[]) lazyExtra.getValue();
        JSONObject config = (JSONObject) RemoteConfigUtils.getFeatureValue(configs, "lps", JSONObject.class);
        if (config != null) {
            JSONObject properties = this.properties;
            ArrayList allowList = NetstatProbe.allowList;
            JSONObject result = new JSONObject();
            JSONArray protocols = config.optJSONArray("protocols");
            // Without a protocol list the result stays empty but is still stored, so "lps" becomes
            // an empty object.
            if (!FTRUtils.isEmpty(protocols)) {
                JSONArray allowed = config.optJSONArray("allowList");
                boolean empty = FTRUtils.isEmpty(allowed);
                int i = 0;
                if (!empty) {
                    for (int j = 0; j < allowed.length(); j++) {
                        String entry = allowed.optString(j);
                        if (!TextUtils.isEmpty(entry)) {
                            // Entries go into the static list held by NetstatProbe rather than a
                            // per-call copy, so they remain there across collections.
                            NetstatProbe.allowList.add(entry);
                        }
                    }
                }
                // optBoolean yields false when the key is absent, so probing skips the connection
                // check by default.
                boolean checkConnection = config.optBoolean("checkConnection");
                for (; i < protocols.length(); i++) {
                    String protocol = protocols.optString(i);
                    if (!TextUtils.isEmpty(protocol)) {
                        try {
                            result.put(protocol, NetstatProbe.probe(context, protocol, checkConnection));
                        } catch (Throwable e) {
                            // a protocol that fails to probe is left out
                        }
                    }
                }
            }
            properties.put("lps", result);
        }

        // Returning Unit marks the coroutine call as finished without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return CollectorSupport.withSiteId(this);
    }

    @Override
    public boolean isSendable() {
        ConfigEntry[] configs = (ConfigEntry[]) lazyExtra.getValue();
        boolean empty;
        // Example: an empty array from lazyExtra makes empty true, so isSendable returns false.
        if (configs.length == 0) {
            empty = true;
        } else {
            empty = false;
        }

        return !empty;
    }

    public NetstatInfoCollector() {
        super(ApiEndpoint.NETSTAT);
        this.enabled = true;
    }
}
