/*
 * Fills a location event's properties with fixed placeholder strings and mock-location checks; no
 * actual position is read. The remote section named by the event type's endpoint has its key
 * overrides split by importance, the same way EventFilter2 does. That split decides which
 * properties are written.
 */
package com.aldabex.mobile.fortersdk;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationFeature
    extends BaseEvent
    implements JsonEvent {

    public LocationFeature() {
        super(ApiEndpoint.LOCATION);
    }

    @Override
    public final boolean isEnabled()
    throws JSONException {
        return EventCache.store(this);
    }

    @Override
    public final boolean isImmediate() {
        return CollectorSupport.isDuplicate(this);
    }

    @Override
    public final JSONObject toJson()
    throws JSONException {
        return CollectorSupport.withSiteId(this);
    }

    @Override
    public final Object collect(Context context, Continuation continuation)
    throws JSONException {
        JSONObject properties = this.properties;
    	RemoteFeature eventFeature;
        ArrayList lowPriorityEvents;
        ArrayList highPriorityEvents;
        final String remoteCtxName = this.eventType.endpoint;
        
        eventFeature = ConfigLookup.getSection(remoteCtxName);
        lowPriorityEvents = new ArrayList();
        highPriorityEvents = new ArrayList();


        // Without a matching section of type event, both lists stay empty. Every default property
        // is then written, and mockLocationAppsCount is left out.
        if(eventFeature != null && eventFeature.getFeatureType().equalsIgnoreCase("event")) {
            ConfigEntry[] featureFlags = eventFeature.getKeyOverrides();

            for (ConfigEntry keyOverride : featureFlags) {

                // An override such as "longitude":"100" is below 500 and lands in the low list,
                // while "mockLocationAppsCount":"700" lands in the high list. Non-numeric values
                // count as low.
                if(RemoteConfigUtils.isThresholdReached(keyOverride.getValue())) {

                    highPriorityEvents.add(keyOverride.getName());

                } else {

                    lowPriorityEvents.add(keyOverride.getName());
                }
            }
        }

        // Each of these properties is written unless its name is low priority, so a remote
        // override can only remove them.
        if(!lowPriorityEvents.contains("longitude")) {
            properties.put("longitude", "-99");
        }
        if(!lowPriorityEvents.contains("latitude")) {
            properties.put("latitude", "-99");
        }
        if(!lowPriorityEvents.contains("additionalInfo")) {
            properties.put("additionalInfo", "NO_PERMISSION");
        }
        if(!lowPriorityEvents.contains("locationAccuracy")) {
            properties.put("locationAccuracy", "NO_PERMISSION");
        }
        if(!lowPriorityEvents.contains("isMocked")) {
            properties.put("isMocked", "N/A");
        }
        // This one works the other way round: it is written only when its name is listed with high
        // priority.
        if(highPriorityEvents.contains("mockLocationAppsCount")) {
            properties.put("mockLocationAppsCount", String.valueOf(MockLocationDetector.countMockLocationApps(context)));
        }
        if(!lowPriorityEvents.contains("isMockedLocationAllowed")) {
            properties.put("isMockedLocationAllowed", MockLocationDetector.isMockLocationAllowed(context));
        }
        if(!lowPriorityEvents.contains("isMockedHooked")) {
            properties.put("isMockedHooked", MockLocationDetector.isMockedHooked());
        }



        
        return Unit.INSTANCE;
    }
}
