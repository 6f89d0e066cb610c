/*
 * Stand-in for the Tracker of com.google.android.gms:play-services-analytics (not served): the
 * fields of one property (tracking id, client id, app name and version, language, screen
 * resolution, and what the app sets, as the screen name) that every hit it sends carries; the hits
 * go to the app's GoogleAnalytics, which keeps them.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(GoogleAnalytics analytics, Context context, String trackingId, String clientId) {
        this.analytics = analytics;
        set("&tid", trackingId);
        set("&cid", clientId);
        set("&an", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        try {
            set("&av", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // An app always finds its own package.
        }
        set("&ul", Locale.getDefault().toLanguageTag().toLowerCase(Locale.ROOT));
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        set("&sr", display.widthPixels + "x" + display.heightPixels);
    }

    /** Sets a field for every later hit; a null value removes it. */
    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** Sends a hit: the tracker's fields with the hit's own parameters over them. */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        analytics.keep(hit);
    }
}
