package com.solletix.core.viewmodels.onboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Onboarding page that asks whether the user wants push messages. The answer is stored under
 * {@link OnboardingController#KEY_PUSH_NOTIFICATIONS_ANSWER} and registered with the backend
 * through the notifications controller; either answer ends the page.
 */
public class OnboardingPushNotificationsViewModel implements FragmentViewModel {

    private final Dependencies dependencies;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public OnboardingPushNotificationsViewModel(Dependencies dependencies) {
        this.dependencies = dependencies;
        dependencies.analyticsTracker.viewOnboardingPagePushNotifications();
    }

    public String getTitle() {
        return dependencies.resources.getString(R.string.onboarding_push_title);
    }

    public String getYesButtonTitle() {
        return dependencies.resources.getString(R.string.onboarding_push_yes_button);
    }

    public String getNoButtonTitle() {
        return dependencies.resources.getString(R.string.onboarding_push_no_button);
    }

    public void yesTapped() {
        dependencies.analyticsTracker.eventOnboardingPagePushNotificationsYesButtonTapped();
        answer(true);
    }

    public void noTapped() {
        dependencies.analyticsTracker.eventOnboardingPagePushNotificationsNoButtonTapped();
        answer(false);
    }

    private void answer(boolean yes) {
        OnboardingController.storeAnswer(dependencies.preferences, OnboardingController.KEY_PUSH_NOTIFICATIONS_ANSWER, yes);
        dependencies.notificationsApiController.setNotificationsEnabled(yes);
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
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

    public static class Dependencies {
        public final Resources resources;
        public final Context context;
        public final Preferences preferences;
        public final AnalyticsTracker analyticsTracker;
        public final NotificationsApiController notificationsApiController;
        public final StoreConfiguration storeConfiguration;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(Resources resources,
                Context context,
                Preferences preferences,
                AnalyticsTracker analyticsTracker,
                NotificationsApiController notificationsApiController,
                StoreConfiguration storeConfiguration,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.resources = resources;
            this.context = context;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
            this.notificationsApiController = notificationsApiController;
            this.storeConfiguration = storeConfiguration;
            this.mainThreadScheduler = mainThreadScheduler;
        }
    }
}
