// Stands in for the Aldabex (device-signal) SDK's entry point AldabexSDK, which is not in the
// tree; the SDK engine behind it (AldabexClient and its event pipeline) does not build yet, so
// this stand-in keeps the session state and the tracked events in memory and logs them instead of
// sending them to the SDK's server.
package com.aldabex.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.aldabex.mobile.fortersdk.interfaces.IAldabexSDK;
import com.aldabex.mobile.fortersdk.models.NavigationType;
import com.aldabex.mobile.fortersdk.models.TrackType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AldabexSDK implements IAldabexSDK {

    private static final String TAG = "AldabexSDK";
    private static final AldabexSDK INSTANCE = new AldabexSDK();

    private boolean devLogsEnabled;
    private String siteId;
    private String mobileUid;
    private final List<String> events = new ArrayList<>();

    private AldabexSDK() {
    }

    public static IAldabexSDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void setDevLogsEnabled(boolean enabled) {
        devLogsEnabled = enabled;
    }

    @Override
    public synchronized boolean init(Application application, String siteId, String mobileUid) {
        if (application == null || siteId == null || siteId.isEmpty()) {
            log("init refused: no application or site id");
            return false;
        }
        this.siteId = siteId;
        this.mobileUid = mobileUid;
        log("init site " + siteId + " mobile id " + mobileUid);
        return true;
    }

    @Override
    public boolean trackAction(TrackType trackType) {
        return record("action_" + trackType.name().toLowerCase());
    }

    @Override
    public boolean trackNavigation(NavigationType navigationType, String pageTitle) {
        return record("navigation_" + navigationType.name().toLowerCase() + ":" + pageTitle);
    }

    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                trackNavigation(NavigationType.APP, activity.getClass().getSimpleName());
            }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        };
    }

    /** The events tracked since init, oldest first. */
    public synchronized List<String> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Events before init are dropped, as the SDK drops events while it has no site. */
    private synchronized boolean record(String event) {
        if (siteId == null) {
            log("dropped before init: " + event);
            return false;
        }
        events.add(event);
        log(event);
        return true;
    }

    private void log(String message) {
        if (devLogsEnabled) {
            Log.d(TAG, message);
        }
    }
}
