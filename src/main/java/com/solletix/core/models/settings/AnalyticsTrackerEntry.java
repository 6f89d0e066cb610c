/*
 * A Realm object that pairs an analytics tracker type code with that tracker's tracking id.
 */
package com.solletix.core.models.settings;

import io.realm.RealmObject;

public class AnalyticsTrackerEntry extends RealmObject {

    public static final int TYPE_GOOGLE_ANALYTICS = 1;

    private int type;
    private String trackingId;

    public AnalyticsTrackerEntry() { }

    public AnalyticsTrackerEntry(int type, String trackingId) {

        this.type = type;
        this.trackingId = trackingId;
    }

    public int getType() {
        return type;
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * Maps a settings string to a type code: "google_analytics" gives TYPE_GOOGLE_ANALYTICS (1),
     * any other string gives -1, and null throws NullPointerException.
     */
    public static int type(String type) {

        int finalType = -1;

        if (type.equals("google_analytics")) {
            finalType = TYPE_GOOGLE_ANALYTICS;
        }

        return finalType;
    }
}
