/*
 * Event for the SENSORS endpoint that collects sensor, camera and input-device data into its
 * properties, each part gated by the feature-flag filter. isEnabled stores the event in EventCache
 * and reports whether that succeeded. isImmediate delegates to CollectorSupport.isDuplicate.
 * toJson builds the payload through CollectorSupport.withSiteId and then drops its sensors key.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsEvent extends BaseEvent implements JsonEvent {
  public SensorsEvent() {
    super(ApiEndpoint.SENSORS);
  }

  @Override // com.aldabex.mobile.fortersdk.JsonEvent
  public final boolean isEnabled() throws JSONException {
    return EventCache.store(this);
  }

  @Override // com.aldabex.mobile.fortersdk.JsonEvent
  public final boolean isImmediate() {
    return CollectorSupport.isDuplicate(this);
  }

  @Override // com.aldabex.mobile.fortersdk.JsonEvent
  public final JSONObject toJson() throws JSONException {
    JSONObject payload = CollectorSupport.withSiteId(this);
    payload.remove("sensors");
    return payload;
  }

  @Override // com.aldabex.mobile.fortersdk.BaseEvent
  public final Object collect(Context context, Continuation continuation) throws JSONException {
    JSONObject payload = this.properties;
    // sensors and cameraInfo pass through isEventAllowed, while inputDevices requires its name in
    // highPriorityEvents.
    if (((EventFilter2) featureFlags.getValue()).isEventAllowed("sensors")) {
      payload.put("sensors", DeviceInfo.getSensors(context));
    }
    if (((EventFilter2) featureFlags.getValue()).isEventAllowed("cameraInfo")) {
      payload.put("cameraInfo", DeviceInfo.getCameraInfo(context));
    }
    if (((EventFilter2) featureFlags.getValue()).highPriorityEvents.contains("inputDevices")) {
      payload.put("inputDevices", DeviceInfo.getInputDevices(context));
    }
    // Returns Unit.INSTANCE because collection finishes without suspending.
    return Unit.INSTANCE;
  }
}
