package com.solletix.core.viewmodels;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.base.ActivityViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the membership instant app activity.
 */
public class MembershipInstantAppActivityViewModel extends BaseViewModel<MembershipInstantAppActivityViewModel.Dependencies, MembershipInstantAppActivityViewModel.Model, MembershipInstantAppActivityViewModel.Bindings> implements ActivityViewModel {

    public MembershipInstantAppActivityViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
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
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    public static class Dependencies {
        public final MainActivityState.Machine machine;
        public final StoreTheme storeTheme;
        public final AccountManager accountManager;
        public final VisitorManager visitorManager;
        public final AnalyticsTracker analyticsTracker;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(MainActivityState.Machine machine,
                StoreTheme storeTheme,
                AccountManager accountManager,
                VisitorManager visitorManager,
                AnalyticsTracker analyticsTracker,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.machine = machine;
            this.storeTheme = storeTheme;
            this.accountManager = accountManager;
            this.visitorManager = visitorManager;
            this.analyticsTracker = analyticsTracker;
            this.mainThreadScheduler = mainThreadScheduler;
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
