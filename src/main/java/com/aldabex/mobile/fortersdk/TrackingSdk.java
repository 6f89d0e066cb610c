/*
 * Acts as a static entry point that initializes a shared QuagoManager core once from an activity
 * and then starts and ends tracking on it. initialize validates the settings, token and
 * application, keeps only a weak reference to the activity, and swaps in fresh lifecycle
 * callbacks. It then wraps the window callback for touch tracking, sets the log level and finally
 * hands off to the core. beginTracking and endTracking take the shared lock and only log a warning
 * until the core reports it is initialized.
 */
package com.aldabex.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.Locale;

import unnamed.LogConfig;
import unnamed.Logger;
import unnamed.QuagoManager;

public abstract class TrackingSdk {

    public static final Logger logger;
    public static final QuagoManager sdkCore;
    public static ActivityLifecycleTracker activityCallbacks;
    public static WeakReference activityRef;

    public static final Object lock;

    public static void initialize(Activity activity, SdkSettingsHolder settingsHolder) {
        AldabexSettings settings = settingsHolder.settings;

        // Once the core is initialized, later calls do nothing.
        if (!sdkCore.initialized) {
            if (settings == null) {
                logger.error("initialize", "settings is null.");
                return;
            }
            final String appToken = settings.appToken;
            if (appToken == null || appToken.isEmpty()) {
                logger.error("initialize", "AppToken is either null or empty.");
                return;
            }

            if (sdkCore.initialized) {
                logger.warn("initialize", "A call to init() was made after SDK initialisation.");
                return;
            }

            final Application application = activity.getApplication();
            if (application == null) {
                logger.error("initialize", "Application instance can't be obtained.");
                return;
            }

            // Save a weak reference to the activity so the GC can collect it.
            activityRef = new WeakReference(activity);

            // Unregistering the previous tracker first keeps a repeated initialize from leaving
            // two trackers registered, each receiving every lifecycle event.
            if (activityCallbacks != null) {
                application.unregisterActivityLifecycleCallbacks(activityCallbacks);
            }
            activityCallbacks = new ActivityLifecycleTracker(settings);

            final Window window = activity.getWindow();
            if (window != null) {
                final Window.Callback callback = window.getCallback();
                // The existing callback is passed into TouchTrackingWindowCallback; a callback
                // that is already a WindowCallbackWrapper is left in place.
                if (!(callback instanceof unnamed.WindowCallbackWrapper)) {
                    window.setCallback(new TouchTrackingWindowCallback(callback));
                }
            }

            application.registerActivityLifecycleCallbacks(activityCallbacks);

            LogConfig.setLevel(settings.logLevel);

            // The core initializes last, after the callbacks and log level are in place; its
            // initialized flag is what the tracking methods check.
            sdkCore.initialize(activity, application, settings);

            synchronized (lock) { }
        }
    }

    public static void beginTracking(String navigationId) {
        // Holding lock makes the initialized check and the call one step relative to endTracking.
        synchronized (lock) {
            if (!sdkCore.initialized) {
                logger.warn("beginTracking", "method called before SDK initialized!");
                return;
            }

            sdkCore.beginTracking(navigationId);
        }
    }

    public static void endTracking() {
        synchronized (lock) {
            boolean initialized = sdkCore.initialized;
            if (!initialized) {
                logger.warn("endTracking", "method called before SDK initialized!");
                return;
            }

            if (!initialized) {
                QuagoManager.LOG.warn("endTracking", "Method called before SDK initialized!");
                return;
            }

            // message that ends tracking
            sdkCore.workHandler.sendEmptyMessage(9);
        }
    }

    static {
        Locale locale = LogConfig.LOCALE;

        logger = new Logger("Tracker");
        sdkCore = new QuagoManager();
        // activityRef starts as an empty weak reference, so get() returns null before initialize
        // stores the activity.
        activityRef = new WeakReference(null);

        lock = new Object();
    }
}
