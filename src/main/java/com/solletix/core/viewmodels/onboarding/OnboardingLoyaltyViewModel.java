/*
 * Backs the loyalty onboarding screen with text, images and click-driven navigation. At
 * construction it reads the loyalty USP list from the store configuration and keeps it for the
 * screen's lifetime. The fragment must call bind with its click and slide-over streams before
 * subscribing to navigationRequests or slideOverFragments, because both read the fields that bind
 * sets. Disposing the returned handle clears those fields again. Join clicks turn into a
 * create-account fragment to slide over. Decline clicks become a back request, and so do back or
 * relaunch requests coming from the slid-over fragment.
 */
package com.solletix.core.viewmodels.onboarding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.jsonmodels.Usp;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterOnboardingNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class OnboardingLoyaltyViewModel implements FragmentViewModel {

    private final Resources resources;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Read once in the constructor, so later configuration changes are not picked up by this
     * instance.
     */
    private final List<Usp> usps;

    /**
     * Null until bind runs and null again after its Disposable is disposed.
     */
    private Observable<Unit> joinClicks;
    private Observable<Unit> declineClicks;
    private Observable<Optional<FragmentInterface>> slideOverFragments;

    @Inject
    public OnboardingLoyaltyViewModel(
            final Resources resources,
            final StoreConfiguration storeConfiguration,
            final AnalyticsTracker analyticsTracker
    ) {
        this.resources = resources;
        this.analyticsTracker = analyticsTracker;
        this.usps = storeConfiguration.getLoyaltyConfiguration().getUsps();
    }

    /**
     * The lifecycle callbacks do nothing, because all setup happens through bind.
     */
    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public Bitmap getHeaderBitmap() {
        return resources.decodeBitmap(R.string.asset_onboarding_loyalty_header);
    }

    public Drawable getOnBoardingIcon() {
        return resources.getDrawable(new int[]{R.string.asset_onboarding_loyalty_icon});
    }

    public Drawable getOnboardingUspIcon() {
        return resources.getDrawable(new int[]{R.string.asset_onboarding_loyalty_icon_usp});
    }

    public String getLoyaltyTitle() {
        return resources.getString(R.string.onboarding_loyalty_title);
    }

    /**
     * Returns null when no USP exists at the given slot, so callers must handle a missing title.
     */
    public String getUspTitle(OnboardingLoyaltyFragment.USP usp) {
        final var uspObject = this.getUspObject(usp);
        if (uspObject == null) {
            return null;
        }
        return uspObject.getTitle();
    }

    public String getUspDescription(OnboardingLoyaltyFragment.USP usp) {
        final var uspObject = this.getUspObject(usp);
        if (uspObject == null) {
            return null;
        }
        return uspObject.getSubtitle();
    }

    /**
     * Returns null both when the index is past the list end and when a NullPointerException is
     * raised, for example with a null usp argument, instead of propagating the exception.
     */
    private Usp getUspObject(OnboardingLoyaltyFragment.USP usp) {
        try {
            return this.usps.get(usp.getIndex());
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            return null;
        }
    }

    public String getYesButtonTitle() {
        return resources.getString(R.string.onboarding_loyalty_yes_button_title);
    }

    public String getNoButtonTitle() {
        return resources.getString(R.string.onboarding_loyalty_no_button_title);
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        // Merges two sources. Declines map straight to BackRequest. The nested stream goes from
        // the slide-over fragment to its view model and then to that view model's navigation
        // requests. It keeps only BackRequest and RelaunchNavigationRequest, so other requests
        // from the child screen are dropped here.
        return Observable.merge(
                declineClicks.map(ignore -> BackRequest.INSTANCE),
                O.switchMapPresent(
                        O.switchMapPresent(slideOverFragments, HasFragmentViewModel::getFragmentViewModel),
                        FragmentViewModel::navigationRequests
                ).filter(navigationRequest -> navigationRequest instanceof BackRequest || navigationRequest instanceof RelaunchNavigationRequest)
        );
    }

    public Observable<FragmentInterface> slideOverFragments() {
        // Each join click emits the fragment taken from
        // CreateAccountAfterOnboardingNavigationRequest.
        return joinClicks.map(ignore -> CreateAccountAfterOnboardingNavigationRequest.INSTANCE.getFragment());
    }

    public Disposable bind(
            Observable<Unit> joinClicks,
            Observable<Unit> declineClicks,
            Observable<Optional<FragmentInterface>> slideOverFragments
    ) {
        // share() lets concurrent subscribers use one upstream subscription, so each tap logs its
        // analytics event once, not once per subscriber.
        this.joinClicks = joinClicks.doOnNext(ignore -> this.analyticsTracker.eventOnboardingPageLoyaltyJoinButtonTapped()).share();
        this.declineClicks = declineClicks.doOnNext(ignore -> this.analyticsTracker.eventOnboardingPageLoyaltySkipButtonTapped()).share();
        this.slideOverFragments = slideOverFragments;

        // Disposing only nulls the fields. Streams already built by navigationRequests or
        // slideOverFragments keep their own references.
        return Disposable.fromAction(() -> {
            this.joinClicks = null;
            this.declineClicks = null;
            this.slideOverFragments = null;
        });
    }

    public boolean hasUSP(OnboardingLoyaltyFragment.USP usp) {
        // Compares against the list size. With two USPs, index 1 gives true and index 2 gives
        // false.
        return this.usps.size() > usp.getIndex();
    }
}
