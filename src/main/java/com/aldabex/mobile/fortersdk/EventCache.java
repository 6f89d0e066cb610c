/*
 * Keeps a static map of serialized events, each stored with an expiry time derived from the client
 * configuration's cache period. store() declines to cache and returns false while the client has
 * no configuration. cacheKey() chooses the map key from the event's endpoint.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public abstract class EventCache {
  /**
   * Shared by every caller and not synchronized; storing under an existing key replaces the
   * earlier entry.
   */
  public static final HashMap cache = new HashMap();

  public static boolean store(JsonEvent event) throws JSONException {
    String key = cacheKey(event);
    AldabexClient aldabexClient = AldabexClient.instance;
    AldabexSDKConfiguration config;
    // The configuration reference is read while holding the client instance's monitor.
    synchronized (aldabexClient) {
      config = aldabexClient.configuration;
    }
    if (config == null) {
      return false;
    }
    // Expiry is in epoch milliseconds: a 60-second cache period at now = 1,000,000 gives
    // 1,060,000.
    Long expireTime = config.getEventCacheForSeconds() * 1000L + System.currentTimeMillis();
    JSONObject json = event.toJson();
    cache.put(key, new TimestampedValue(expireTime,
        json == null ? json.toString() : JSONObjectInstrumentation.toString(json)));
    return true;
  }

  public static String cacheKey(JsonEvent event) throws JSONException {
    ApiEndpoint endpoint = ((BaseEvent) event).eventType;
    int ordinal = endpoint.ordinal();
    // Endpoint ordinals 5 and 7 add the payload's currentNetworkType to the key, so each network
    // type gets its own entry. Every other endpoint is keyed on its endpoint string alone.
    if (ordinal != 5) {
      if (ordinal != 7) {
        String configEndpoint = endpoint.endpoint;
        return configEndpoint;
      }
    }
    JSONObject jsonPayload = event.getPayload();
    String jsonKey = jsonPayload.optString("currentNetworkType", "");
    // Concatenates the endpoint's toString() with the network type, which is empty when the
    // payload lacks that key.
    return endpoint + jsonKey;
  }
}
