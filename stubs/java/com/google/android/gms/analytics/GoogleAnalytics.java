/*
 * Stand-in for com.google.android.gms:play-services-analytics (Google Analytics for Android),
 * which the registry does not serve: the analytics service of one app, which keeps the hits its
 * trackers send (in order, for the app and its tests to read with hits()) and sends nothing, as
 * no analytics server is reachable here. An opted-out app keeps no hits.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private final String clientId;
    private final List<Map<String, String>> hits = new CopyOnWriteArrayList<>();
    private volatile boolean appOptOut;

    private GoogleAnalytics(Context context) {
        this.context = context;
        // The client id stays the same across starts, as the service keeps it on the device.
        var preferences = context.getSharedPreferences("com.google.android.gms.analytics", Context.MODE_PRIVATE);
        String id = preferences.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("clientId", id).apply();
        }
        clientId = id;
    }

    /** The app's one instance. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new GoogleAnalytics(application);
        }
        return instance;
    }

    /** A tracker for the property with this tracking id ({@code UA-...}). */
    public Tracker newTracker(String trackingId) {
        return new Tracker(this, context, trackingId, clientId);
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    /** The hits kept so far, oldest first, each the parameters it would have sent. */
    public List<Map<String, String>> hits() {
        return Collections.unmodifiableList(hits);
    }

    void keep(Map<String, String> hit) {
        if (!appOptOut) {
            hits.add(Collections.unmodifiableMap(hit));
        }
    }
}
