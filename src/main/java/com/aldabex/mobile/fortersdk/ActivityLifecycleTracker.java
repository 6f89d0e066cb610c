/*
 * Lifecycle callbacks that hook each started activity's window for input capture and forward
 * resume, pause and stop to the shared SDK core held in TrackingSdk. On start, the window callback
 * is wrapped in a TouchTrackingWindowCallback unless it is already wrapper-based. Resume stores
 * the current activity in a weak reference. After the initialization and application checks, it
 * records a lifecycle sample, checks for a resolution change and enables sensors. Pause records
 * its sample, and stop records its sample and then disables sensors, so sensors are switched on at
 * resume and off at stop. Create, save-state and destroy do nothing.
 */
package com.aldabex.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Settings object passed in at construction; none of these callbacks reads it.
     */
    public final AldabexSettings host;

    public ActivityLifecycleTracker(AldabexSettings host) {
        this.host = host;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (activity == null) return;

        Window w = activity.getWindow();
        if (w == null) return;

        Window.Callback existing = w.getCallback();
        // An existing wrapper-based callback is left in place, so a second start of the same
        // activity does not nest wrappers and record each event twice.
        if (existing instanceof unnamed.WindowCallbackWrapper) return;

        // The original callback is kept inside the wrapper, so window dispatch still reaches it
        // after recording.
        w.setCallback(new TouchTrackingWindowCallback(existing));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The reference is updated before the initialization check, so even an early resume leaves
        // the latest activity available; being weak, it does not keep a finished activity alive.
        TrackingSdk.activityRef = new WeakReference<>(activity);
        unnamed.QuagoManager core = TrackingSdk.sdkCore;
        if (!core.initialized) {
            TrackingSdk.logger.warn("onResume", "method called before SDK initialized!");
            return;
        }
        // Read back from the weak reference; null means the activity was already collected, and
        // nothing is recorded.
        final Activity currentActivity = (Activity) TrackingSdk.activityRef.get();
        if (currentActivity == null) {
            return;
        }
        if (!core.initialized) {
            unnamed.QuagoManager.LOG.warn("onResume", "Method called before SDK initialized!");
            return;
        }
        // applicationRef supplies the Context needed below for enabling sensors.
        if (core.applicationRef == null) {
            unnamed.QuagoManager.LOG.error("onResume", "Application is null!");
            return;
        }
        unnamed.QuagoManager.LOG.debug("onResume", "Called");
        core.eventRecorder.recordLifeCycle(new unnamed.LifecycleSample(unnamed.Lifecycle2.ON_RESUME));
        core.checkResolutionChange(currentActivity);
        // Sensors are enabled only once a list of sensor types has been set; onActivityStopped
        // disables them again.
        if (core.sensorTypes != null) {
            core.biometricSensorManager
                    .enableSensors((Context) core.applicationRef.get(), core.sensorTypes);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        unnamed.QuagoManager core = TrackingSdk.sdkCore;
        boolean initialized = core.initialized;
        if (!initialized) {
            TrackingSdk.logger.warn("onPause", "method called before SDK initialized!");
            return;
        }
        if (!initialized) {
            unnamed.QuagoManager.LOG.warn("onPause", "Method called before SDK initialized!");
            return;
        }
        // Pause only records a lifecycle sample; sensors stay on until stop.
        if (core.applicationRef == null) {
            unnamed.QuagoManager.LOG.error("onPause", "Application is null!");
            return;
        }
        unnamed.QuagoManager.LOG.debug("onPause", "Called");
        core.eventRecorder.recordLifeCycle(new unnamed.LifecycleSample(unnamed.Lifecycle2.ON_PAUSE));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        unnamed.QuagoManager core = TrackingSdk.sdkCore;
        boolean initialized = core.initialized;
        if (!initialized) {
            TrackingSdk.logger.warn("onStop", "method called before SDK initialized!");
            return;
        }
        if (!initialized) {
            unnamed.QuagoManager.LOG.warn("onStop", "Method called before SDK initialized!");
            return;
        }
        if (core.applicationRef == null) {
            unnamed.QuagoManager.LOG.error("onStop", "Application is null!");
            return;
        }
        unnamed.QuagoManager.LOG.debug("onStop", "Called");
        core.eventRecorder.recordLifeCycle(new unnamed.LifecycleSample(unnamed.Lifecycle2.ON_STOP));
        // Disabling after the stop sample is recorded pairs with the enable in onActivityResumed.
        core.biometricSensorManager.disableSensors();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
