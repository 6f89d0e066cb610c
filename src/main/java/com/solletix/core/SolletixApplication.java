/*
 * Boots the app process: installs a global RxJava error handler, lets the subclass pick the store,
 * sets up Sentry crash reporting, builds the static dependency component and injects this object.
 * It then wires the store's configuration and theme, the catalog menu providers and system
 * callbacks. The order in onCreate matters because the store chosen by doSetUpStore feeds the
 * component, and the injected fields are read right after inject. Activity lifecycle callbacks
 * track the latest started activity, which is handed to ActivityProvider callers and to the
 * feedback dialog.
 */
package com.solletix.core;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import com.solletix.core.feedback.SentryFeedbackDialogController;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.debug.ObjectWatcher;
import com.solletix.core.library.injection.ApplicationComponent;
import com.solletix.core.library.injection.ApplicationModule;
import com.solletix.core.library.injection.DaggerApplicationComponent;
import com.solletix.core.library.menu.AllSubcategoryMenuItemsProvider;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.menu.CategoryMenuItemProvider;
import com.solletix.core.library.menu.DefaultMenuItemsProvider;
import com.solletix.core.library.menu.HomeWallPreviewMenuItemProvider;
import com.solletix.core.library.menu.LookbooksMenuItemProvider;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.ShakeDetector;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.util.CrashReporter;
import com.newstore.debug.utils.screentracking.ScreenTracker;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.sentry.SentryReplayOptions;
import io.sentry.android.core.SentryAndroid;

import java.io.IOException;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public abstract class SolletixApplication extends Application implements ActivityProvider {
    /**
     * Static so getComponent can be reached without an application reference; null until onCreate
     * reaches the builder below, and getComponent throws in that window.
     */
    private static ApplicationComponent component;
    /**
     * Null until onCreate creates it near its end; getObjectWatcher returns it as is, possibly
     * null.
     */
    private static ObjectWatcher objectWatcher;

    /**
     * When set, the store theme is reinitialized through StoreTheme.reinitialize()
     * every time an activity is created after the first one.
     */
    public boolean reinitializeThemeOnActivityCreate;

    /**
     * Set by subclasses through setCurrentStore; onCreate passes it to ApplicationModule and
     * dereferences it right after injection.
     */
    protected Store currentStore;

    /**
     * Filled by component.inject in onCreate; all of these fields are null before that call.
     */
    @Inject CatalogMenuController menuController;
    @Inject protected ThemingEngine themingEngine;
    @Inject CategoryRepository categoryRepository;
    @Inject Resources resources;
    @Inject StorefrontApiController storefrontApiController;
    @Inject DeveloperPreferences developerPreferences;
    @Inject UiTestPreferences uiTestPreferences;
    @Inject TopLevelNavigationManager topLevelNavigationManager;
    @Inject OkHttpClient httpClient;
    @Inject CrashReporter crashReporter;
    @Inject ScreenTracker screenTracker;

    // The most recently started activity; null once it has been destroyed.
    private Activity currentActivity;

    // Whether any activity has been created yet, used by reinitializeThemeOnActivityCreate.
    private boolean didCreateFirstActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each check returns after reporting, so an error is reported once, and only the type of e
        // itself is tested, not its cause: an UndeliverableException wrapping an IOException takes
        // the first branch.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // Undeliverable exceptions are only reported as non-fatal.
                crashReporter.reportNonFatal(e);
                return;
            }
            if (e instanceof IOException) {
                // Some kind of network related exception,
                // like a socket closing - only reported as non-fatal.
                crashReporter.reportNonFatal(e);
                return;
            }
            if (e instanceof InterruptedException) {
                // Typically when the thread was terminating when
                // this error was sent - only reported as non-fatal.
                crashReporter.reportNonFatal(e);
                return;
            }
            // Send any errors that aren't those above to the default exception handler.
            Thread.UncaughtExceptionHandler exceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
            if (exceptionHandler != null) {
                exceptionHandler.uncaughtException(Thread.currentThread(), e);
            }
        });

        // Must come before the component is built: ApplicationModule receives currentStore and the
        // lines after injection dereference it, so a subclass that leaves it null makes onCreate
        // fail.
        doSetUpStore();

        if (!"release".equals("debug")) {

            try {
                // Read once here and captured by the configuration lambda; a missing package
                // throws NameNotFoundException, caught below so startup continues.
                var packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);

                SentryAndroid.init(this, options -> {
                    options.setDsn("YOUR_SENTRY_DSN");
                    // Release is the versionName and dist is the versionCode as text, so
                    // versionCode 42 becomes "42"; the same two values are repeated as tags.
                    options.setRelease(packageInfo.versionName);
                    options.setDist(String.valueOf(packageInfo.versionCode));
                    options.setTag("release.version", packageInfo.versionName);
                    options.setTag("release.build", String.valueOf(packageInfo.versionCode));
                    options.setTag("release.package", packageInfo.packageName);
                    options.setTag("app.id", packageInfo.packageName);
                    options.setEnvironment("release");
                    options.setEnableUserInteractionTracing(true);

                    // Acceptance-only extras: network breadcrumbs and a high-quality session
                    // replay for every error, with image and text masking turned off.
                    if ("release".equals("acceptance")) {
                        options.setEnableNetworkEventBreadcrumbs(true);
                        options.getSessionReplay().setOnErrorSampleRate(1.0);
                        options.getSessionReplay().setMaskAllImages(false);
                        options.getSessionReplay().setMaskAllText(false);
                        options.getSessionReplay().setQuality(SentryReplayOptions.SentryReplayQuality.HIGH);
                    }

                    // A rate of 1.0 keeps every error event rather than a sample.
                    options.setSampleRate(1.0);

                    // Runs per event at send time, so it reads whichever storefront is current
                    // then; events go out without the tag when none is selected.
                    options.setBeforeSend((event, hint) -> {

                        var storefront = storefrontApiController.getCurrentStorefront();

                        if (storefront != null) {
                            event.setTag("storefront.id", storefront.getIdentifier());
                        }

                        return event;
                    });
                });

            } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
                // Sentry is left uninitialized when the package info is unavailable, or when the
                // build carries no real DSN (Sentry refuses the placeholder).
            }

        }


        // Registered before any activity can be created, so didCreateFirstActivity and
        // currentActivity see every activity.
        registerActivityLifecycleCallbacks();

        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, currentStore)).build();

        // Fills the @Inject fields; every line below reads them, so nothing that uses them may
        // move above this call.
        component.inject(this);

        currentStore.getConfiguration().setDeveloperPreferences(developerPreferences);
        currentStore.getConfiguration().setUiTestPreferences(uiTestPreferences);
        currentStore.getConfiguration().setDependencies(storefrontApiController);

        // First theme setup; because of it, the lifecycle callback skips reinitialization for the
        // first activity.
        currentStore.getTheme().initialize(this, themingEngine);

        // Reset here; other code may set this public flag later to make each following activity
        // reinitialize the theme.
        reinitializeThemeOnActivityCreate = false;

        // Providers are registered in this order; the all-subcategory one is added only when the
        // store configuration asks for it.
        menuController.addItemProvider(new CategoryMenuItemProvider(categoryRepository));
        menuController.addItemProvider(new DefaultMenuItemsProvider(resources));

        if (currentStore.getConfiguration().shouldShowAllSubCategoryItem()) {

            menuController.addItemProvider(new AllSubcategoryMenuItemsProvider(resources));
        }

        menuController.addItemProvider(new LookbooksMenuItemProvider(topLevelNavigationManager, resources));

        menuController.addItemProvider(new HomeWallPreviewMenuItemProvider(resources));

        // Hands the controller's own ComponentCallbacks to the system so it receives configuration
        // and low-memory notices; it needs the injected controller, hence its place after inject.
        registerComponentCallbacks(storefrontApiController.componentCallbacks);

        objectWatcher = new ObjectWatcher(this, developerPreferences);

        // A shake detector is created only in this branch; a shake opens the feedback dialog for
        // the current activity.
        if ("release".equals("acceptance")) {
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            shakeDetector = new ShakeDetector(sensorManager, () -> {
                showSentryFeedbackDialog();
                return null;
            }, 8f, 800L);
        }
    }

    private void handleUncaughtException(Thread thread, Throwable e) {
        logException(e);
    }

    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(
            new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    // Skips the very first activity because the theme was just initialized in
                    // onCreate; with the flag on, the second and each later creation reinitialize
                    // it.
                    if (reinitializeThemeOnActivityCreate && didCreateFirstActivity) {
                        currentStore.getTheme().reinitialize(SolletixApplication.this, themingEngine);
                    }

                    didCreateFirstActivity = true;
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // The latest started activity wins: after A and then B start, B is current.
                    currentActivity = activity;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // shakeDetector is only created in onCreate's acceptance branch; when it is
                    // null, resuming and pausing do nothing.
                    if (shakeDetector != null) {
                        shakeDetector.start();
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (shakeDetector != null) {
                        shakeDetector.stop();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Cleared only when the destroyed activity is the tracked one: if A and then B
                    // were started and A is destroyed, B stays current.
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }
            });
    }

    /**
     * Runs before the component exists, so implementations cannot use getComponent or any injected
     * field.
     */
    public abstract void doSetUpStore();

    public abstract CrashReporter getCrashReporter();

    private ShakeDetector shakeDetector;
    private SensorManager sensorManager;

    /**
     * Created with the application, so one controller serves every feedback dialog.
     */
    private final SentryFeedbackDialogController sentryFeedbackDialogController = new SentryFeedbackDialogController();

    private void showSentryFeedbackDialog() {

        // currentActivity is null when no activity has started or the tracked one was destroyed;
        // that value is passed through unchanged.
        sentryFeedbackDialogController.show(currentActivity);

    }

    private void logException(Throwable e) {
        Log.e("Uncaught exception:","Cause: " + e.getCause() + "\n" + "Message: " + e.getMessage() + "\n" + "Stacktrace: " + Arrays.toString(e.getStackTrace()));
    }

    protected void setCurrentStore(Store currentStore) {
        this.currentStore = currentStore;
    }

    /**
     * Throws instead of returning null when called before onCreate has built the component, for
     * example from doSetUpStore.
     */
    public static ApplicationComponent getComponent() {
        if (component == null) {
            throw new IllegalStateException("Requesting application component before it has been initialized");
        }

        return component;
    }

    public static ObjectWatcher getObjectWatcher() {
        return objectWatcher;
    }

    public OkHttpClient getHttpClient() {
        // Null until onCreate has run the injection.
        return httpClient;
    }

    /**
     * An alias to the activity found at `provideActivity`, just for convenience
     */
    public Activity getActivity() {
        return currentActivity;
    }

    /**
     * This will make our application injectable as an ActivityProvider.
     */
    @Override public Activity provideActivity() {
        // Returns the same field as getActivity, so both give null in the same cases.
        return currentActivity;
    }
}
