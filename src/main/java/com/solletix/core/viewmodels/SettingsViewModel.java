package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.R;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.viewmodels.base.FragmentViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * View model of the settings screen: the storefront (country and language) picker, whether push
 * messages are wanted, and, where the storefront allows it, landscape mode.
 */
public class SettingsViewModel implements FragmentViewModel {

    /** What the settings screen is built with. */
    public static class Dependencies {
        public final Resources resources;
        public final NotificationsApiController notificationsApiController;
        public final StorefrontApiController storefrontApiController;
        public final Preferences preferences;
        public final AnalyticsTracker analyticsTracker;
        public final StoreConfiguration storeConfiguration;
        public final Context context;
        public final ConsentManager consentManager;
        public final Scheduler mainThread;
        public final ScreenOrientationManager screenOrientationManager;
        public final AnalyticsDebuggerSettingsEntry analyticsDebuggerSettingsEntry;

        public Dependencies(Resources resources, NotificationsApiController notificationsApiController, StorefrontApiController storefrontApiController, Preferences preferences, AnalyticsTracker analyticsTracker, StoreConfiguration storeConfiguration, Context context, ConsentManager consentManager, Scheduler mainThread, ScreenOrientationManager screenOrientationManager, AnalyticsDebuggerSettingsEntry analyticsDebuggerSettingsEntry) {
            this.resources = resources;
            this.notificationsApiController = notificationsApiController;
            this.storefrontApiController = storefrontApiController;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
            this.storeConfiguration = storeConfiguration;
            this.context = context;
            this.consentManager = consentManager;
            this.mainThread = mainThread;
            this.screenOrientationManager = screenOrientationManager;
            this.analyticsDebuggerSettingsEntry = analyticsDebuggerSettingsEntry;
        }
    }

    private final Dependencies dependencies;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public SettingsViewModel(Dependencies dependencies) {
        this.dependencies = dependencies;
        dependencies.analyticsTracker.viewSettings();
    }

    public String getTitle() {
        return dependencies.resources.getString(R.string.settings_title);
    }

    /** Opens the storefront picker; picking another storefront relaunches the app into the settings. */
    public void storefrontTapped() {
        ContentNavigationRequest request = StorefrontPickerFragment::new;
        navigationRequests.onNext(request);
    }

    public boolean isPushNotificationsEnabled() {
        return dependencies.notificationsApiController.isNotificationsEnabled();
    }

    /** Keeps the choice and updates the device's push installation with it. */
    public void setPushNotificationsEnabled(boolean enabled) {
        dependencies.notificationsApiController.setNotificationsEnabled(enabled);
    }

    /** Whether the storefront lets the user choose landscape mode. */
    public boolean isLandscapeModeToggleEnabled() {
        return dependencies.storeConfiguration.isLandscapeModeToggleEnabled();
    }

    public Dependencies getDependencies() {
        return dependencies;
    }

    /** Whether the app may rotate to landscape, as set in the settings. */
    public boolean isLandscapeModeEnabled() {
        return dependencies.screenOrientationManager.isLandscapeModeEnabled();
    }

    public void setLandscapeModeEnabled(boolean enabled) {
        dependencies.screenOrientationManager.updateScreenOrientation(enabled);
    }

    public void close() {
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }
}
