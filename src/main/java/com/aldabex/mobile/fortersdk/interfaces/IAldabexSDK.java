package com.aldabex.mobile.fortersdk.interfaces;

import android.app.Application;

import com.aldabex.mobile.fortersdk.models.NavigationType;
import com.aldabex.mobile.fortersdk.models.TrackType;

/**
 * The SDK's public API, as the app calls it.
 */
public interface IAldabexSDK {

    void setDevLogsEnabled(boolean enabled);

    /** Starts the SDK for the site with the given mobile id; false when the arguments are unusable. */
    boolean init(Application application, String siteId, String mobileUid);

    boolean trackAction(TrackType trackType);

    boolean trackNavigation(NavigationType navigationType, String pageTitle);

    /** Callbacks that tell the SDK about the app's activities, for an app that registers them itself. */
    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();
}
