package com.solletix.core.viewmodels.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountLoginNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * Onboarding page that invites a guest to create an account (its screen also leads to the login)
 * or to skip; the answer is stored under {@link OnboardingController#KEY_ACCOUNT_ANSWER}. As on
 * the loyalty page, the account screen opens over the page and only its back and relaunch
 * requests go on; its login link opens the login over the page, and a created or signed-in
 * account ends the page as a back request does.
 */
public class OnboardingAccountViewModel implements FragmentViewModel {

    private final Dependencies dependencies;
    private final PublishSubject<NavigationRequest> skips = PublishSubject.create();
    private final PublishSubject<FragmentInterface> slideOverFragments = PublishSubject.create();
    private final BehaviorSubject<Optional<FragmentInterface>> shownSlideOver = BehaviorSubject.createDefault(Optional.empty());
    private final Observable<NavigationRequest> slideOverRequests = O.switchMapPresent(
            O.switchMapPresent(shownSlideOver, HasFragmentViewModel::getFragmentViewModel),
            FragmentViewModel::navigationRequests
    ).share();

    public OnboardingAccountViewModel(Dependencies dependencies) {
        this.dependencies = dependencies;
        dependencies.analyticsTracker.viewOnboardingPageAccount();
    }

    public String getTitle() {
        return dependencies.resources.getString(R.string.onboarding_account_title);
    }

    public String getSetUpButtonTitle() {
        return dependencies.resources.getString(R.string.onboarding_account_set_up_button);
    }

    public String getSkipButtonTitle() {
        return dependencies.resources.getString(R.string.onboarding_account_skip_button);
    }

    public void setUpTapped() {
        dependencies.analyticsTracker.eventOnboardingPageAccountSetUpButtonTapped();
        OnboardingController.storeAnswer(dependencies.preferences, OnboardingController.KEY_ACCOUNT_ANSWER, true);
        slideOverFragments.onNext(new AccountCreationFragment());
    }

    public void skipTapped() {
        dependencies.analyticsTracker.eventOnboardingPageAccountSkipButtonTapped();
        OnboardingController.storeAnswer(dependencies.preferences, OnboardingController.KEY_ACCOUNT_ANSWER, false);
        skips.onNext(BackRequest.INSTANCE);
    }

    /** The account screen to open over the page. */
    public Observable<FragmentInterface> slideOverFragments() {
        return slideOverFragments.mergeWith(slideOverRequests.ofType(AccountLoginNavigationRequest.class).map(
                request -> AccountLoginFragment.newInstance(request.getEmail(), request.getPassword(), request.getBackActionButton())));
    }

    /** The account screen shown over the page, once it is there. */
    public void slideOverFragmentShown(FragmentInterface fragment) {
        shownSlideOver.onNext(Optional.of(fragment));
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(
                skips,
                slideOverRequests.map(request -> request instanceof AccountMainNavigationRequest ? BackRequest.INSTANCE : request)
                        .filter(request -> request instanceof BackRequest || request instanceof RelaunchNavigationRequest)
        );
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
        public final Preferences preferences;
        public final AnalyticsTracker analyticsTracker;

        @Inject
        public Dependencies(Resources resources,
                Preferences preferences,
                AnalyticsTracker analyticsTracker) {
            this.resources = resources;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
        }
    }
}
