package com.solletix.core.viewmodels.instantapps.membership;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the membership instant app's USP screen.
 */
public class MembershipUSPViewModel extends BaseViewModel<MembershipUSPViewModel.Dependencies, MembershipUSPViewModel.Model, MembershipUSPViewModel.Bindings> implements FragmentViewModel {

    public MembershipUSPViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    @Nonnull
    @Override
    public Model unbind() {
        return getModel();
    }

    /**
     * The toolbar's navigation item leads back.
     */
    @Nonnull
    public Observable<NavigationRequest> navigationRequests() {
        return getBindings().toolbarNavigationItemClicks.map(click -> BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public static class Dependencies {
        public final Resources resources;
        public final AnalyticsTracker analyticsTracker;

        @Inject
        public Dependencies(Resources resources,
                AnalyticsTracker analyticsTracker) {
            this.resources = resources;
            this.analyticsTracker = analyticsTracker;
        }
    }

    /**
     * The restorable state of the screen; it keeps nothing across recreation.
     */
    public static class Model {
    }

    /**
     * The view's inputs.
     */
    public static class Bindings {
        @Nonnull
        public final Observable<Unit> toolbarNavigationItemClicks;

        public Bindings(@Nonnull final Observable<Unit> toolbarNavigationItemClicks) {
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
        }
    }
}
