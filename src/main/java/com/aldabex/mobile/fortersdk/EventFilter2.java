/*
 * Splits the key overrides of an event-type remote feature into high- and low-priority name lists,
 * where an importance of 500 or more is high. isEventAllowed blocks only the low-priority names,
 * so a name not listed at all is allowed.
 */
package com.aldabex.mobile.fortersdk;

import java.util.ArrayList;

public final class EventFilter2 {

    public final ArrayList lowPriorityEvents;
    public final ArrayList highPriorityEvents;

    public EventFilter2(RemoteFeature eventFeature) {
        this.lowPriorityEvents = new ArrayList();
        this.highPriorityEvents = new ArrayList();
        if(eventFeature != null && eventFeature.getFeatureType().equalsIgnoreCase("event")) {

            ConfigEntry[] featureFlags = eventFeature.getKeyOverrides();

            for (ConfigEntry keyOverride : featureFlags) {

                if(RemoteConfigUtils.isThresholdReached(keyOverride.getValue())) {

                    this.highPriorityEvents.add(keyOverride.getName());

                } else {

                    this.lowPriorityEvents.add(keyOverride.getName());
                }
            }
        }
    }

    public final boolean isEventAllowed(String key) {
        return (!this.lowPriorityEvents.contains(key));
    }
}
