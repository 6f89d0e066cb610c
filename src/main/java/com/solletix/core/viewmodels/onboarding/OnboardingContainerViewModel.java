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
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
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
    private final BehaviorSubject<OnboardingController.Step> currentStep = BehaviorSubject.create();
    private List<OnboardingController.Step> steps = new ArrayList<>();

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

    /** The steps to show, in order; the first shows at once. */
    public void setSteps(List<OnboardingController.Step> steps) {
        this.steps = new ArrayList<>(steps);
        if (!this.steps.isEmpty()) {
            currentStep.onNext(this.steps.get(0));
        }
    }

    /** The step shown. */
    public Observable<OnboardingController.Step> currentStep() {
        return currentStep;
    }

    /** The step shown is done: the next one shows, or the onboarding closes after the last. */
    public void stepFinished() {
        int next = steps.indexOf(currentStep.getValue()) + 1;
        if (next < steps.size()) {
            currentStep.onNext(steps.get(next));
        } else {
            onboardingFinished();
        }
    }

    /** Passes a step's request other than going back on to the main navigation. */
    public void forward(NavigationRequest request) {
        navigationRequests.onNext(request);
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
