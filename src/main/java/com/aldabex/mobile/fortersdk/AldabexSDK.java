package com.aldabex.mobile.fortersdk;

import android.app.Application;

import com.aldabex.mobile.common.ForegroundActivityTracker;
import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.fortersdk.interfaces.IAldabexSDK;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;
import com.aldabex.mobile.fortersdk.models.NavigationType;
import com.aldabex.mobile.fortersdk.models.TrackType;

import kotlin.Unit;

/**
 * The SDK's entry point: starts AldabexClient for a site and turns the app's actions and
 * navigation into the SDK's events. Events tracked while the SDK is still starting are held until
 * it is active, as the session start event is.
 */
public final class AldabexSDK implements IAldabexSDK {

    private static final AldabexSDK INSTANCE = new AldabexSDK();

    private AldabexSDK() {
    }

    public static IAldabexSDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void setDevLogsEnabled(boolean enabled) {
        SDKLogger.setDevLogsEnabled(enabled);
    }

    @Override
    public boolean init(Application application, String siteId, String mobileUid) {
        if (application == null || siteId == null || siteId.isEmpty()) {
            return false;
        }
        AldabexSDKConfiguration configuration = ConfigurationFactory.createConfiguration(siteId, mobileUid, null);
        AldabexClient.instance.start2(application, configuration);
        return true;
    }

    @Override
    public boolean trackAction(TrackType trackType) {
        return whenActive(new StateChangeEvent(trackType));
    }

    @Override
    public boolean trackNavigation(NavigationType navigationType, String pageTitle) {
        return whenActive(new NavigationEvent(null, pageTitle, null, navigationType, null, null));
    }

    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return new ForegroundActivityTracker();
    }

    /** False when the SDK was never started or has stopped. */
    private static boolean whenActive(BaseEvent event) {
        AldabexClient client = AldabexClient.instance;
        SdkState state = client.stateHolder.getState();
        if (state != SdkState.STARTING && state != SdkState.ACTIVE) {
            return false;
        }
        client.stateHolder.getListenableState().let(SdkState.ACTIVE, () -> {
            client.trySendEvent(event);
            return Unit.INSTANCE;
        });
        return true;
    }
}
