// Stands in for the Aldabex (device-signal) SDK's public facade interface, which is not in the
// tree; the SDK engine behind it (AldabexClient) does not build yet. Only what the app calls.
package com.aldabex.mobile.fortersdk.interfaces;

import android.app.Application;

import com.aldabex.mobile.fortersdk.models.NavigationType;
import com.aldabex.mobile.fortersdk.models.TrackType;

public interface IAldabexSDK {

    void setDevLogsEnabled(boolean enabled);

    /** Starts the SDK for the site with the given mobile id; false when the arguments are unusable. */
    boolean init(Application application, String siteId, String mobileUid);

    boolean trackAction(TrackType trackType);

    boolean trackNavigation(NavigationType navigationType, String pageTitle);

    /** Callbacks that report the app's screens as navigation while the app is registered with them. */
    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();
}
