package com.solletix.core.library.analytics;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Map;

/**
 * The Google Analytics property of one storefront entry of type "google_analytics": its
 * play-services-analytics tracker, the entry's storefront dimension index and its consent
 * template id, for GoogleAnalyticsTracker.
 */
public class TrackerWrapper {

    private final GoogleAnalytics analytics;
    private final com.google.android.gms.analytics.Tracker tracker;
    private final Tracker entry;
    private volatile boolean trackingEnabled = true;

    public TrackerWrapper(Context context, Tracker entry) {
        this.analytics = GoogleAnalytics.getInstance(context);
        this.tracker = analytics.newTracker(entry.getTrackingId());
        this.entry = entry;
    }

    public void setScreenName(String screenName) {
        tracker.setScreenName(screenName);
    }

    public void send(Map<String, String> hit) {
        if (!trackingEnabled) {
            return;
        }
        tracker.send(hit);
    }

    /** A field of the tracker, by its hit parameter name (e.g. "&cid"), or null. */
    @Nullable
    public String get(String key) {
        return tracker.get(key);
    }

    public String getTrackerId() {
        return entry.getTrackingId();
    }

    @Nullable
    public Integer getStorefrontDimensionIndex() {
        return entry.getStorefrontDimensionIndex();
    }

    @Nullable
    public String getTrackerTemplateIdUC() {
        return entry.getTrackingTemplateIdUC();
    }

    /** The user id that hits carry while the user is logged in. */
    public void setCustomerId(@Nullable String customerId) {
        tracker.set("&uid", customerId);
    }

    public void setUserLoggedIn(boolean loggedIn) {
        if (!loggedIn) {
            tracker.set("&uid", null);
        }
    }

    public void startTracking() {
        trackingEnabled = true;
        analytics.setAppOptOut(false);
    }

    public void stopTracking() {
        trackingEnabled = false;
    }
}
