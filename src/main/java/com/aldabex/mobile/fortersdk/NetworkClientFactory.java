/*
 * Returns the V2 network collector when the "app/network2" remote section exists and its priority
 * passes RemoteConfigUtils.isThresholdReached; otherwise returns NetworkEvent.
 */
package com.aldabex.mobile.fortersdk;

public abstract class NetworkClientFactory {
    public static final BaseEvent createNetworkClient() {
        RemoteFeature remoteFeature = ConfigLookup.getSection("app/network2");
        if (remoteFeature != null && RemoteConfigUtils.isThresholdReached(remoteFeature.priority)) {
            return new NetworkV2InfoCollector();
        }
        return new NetworkEvent();
    }
}
