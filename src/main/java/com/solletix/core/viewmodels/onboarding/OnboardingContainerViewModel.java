package com.solletix.core.viewmodels.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of the onboarding container, which shows the onboarding steps one after the other
 * and closes when they are done.
 */
public class OnboardingContainerViewModel implements FragmentViewModel {

    private final Resources resources;
    private final Preferences preferences;
    private final AnalyticsTracker analyticsTracker;
    private final OnboardingController onboardingController;
    private final Callable<Long> systemTime;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public OnboardingContainerViewModel(Resources resources, Preferences preferences, AnalyticsTracker analyticsTracker, OnboardingController onboardingController, Callable<Long> systemTime) {
        this.resources = resources;
        this.preferences = preferences;
        this.analyticsTracker = analyticsTracker;
        this.onboardingController = onboardingController;
        this.systemTime = systemTime;
    }

    public OnboardingController getOnboardingController() {
        return onboardingController;
    }

    /** Closes the onboarding once its last step is done. */
    public void onboardingFinished() {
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

    public static class Factory {
        private final Resources resources;
        private final Preferences preferences;
        private final AnalyticsTracker analyticsTracker;
        private final OnboardingController onboardingController;
        private final Callable<Long> systemTime;

        @Inject
        public Factory(Resources resources, Preferences preferences, AnalyticsTracker analyticsTracker, OnboardingController onboardingController, @Named("systemTime") Callable<Long> systemTime) {
            this.resources = resources;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
            this.onboardingController = onboardingController;
            this.systemTime = systemTime;
        }

        public OnboardingContainerViewModel create() {
            return new OnboardingContainerViewModel(resources, preferences, analyticsTracker, onboardingController, systemTime);
        }
    }
}
