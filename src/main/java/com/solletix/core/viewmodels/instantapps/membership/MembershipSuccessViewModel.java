package com.solletix.core.viewmodels.instantapps.membership;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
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
 * View model of the membership instant app's success screen.
 */
public class MembershipSuccessViewModel extends BaseViewModel<MembershipSuccessViewModel.Dependencies, MembershipSuccessViewModel.Model, MembershipSuccessViewModel.Bindings> implements FragmentViewModel {

    public MembershipSuccessViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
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
        public final Context context;
        public final AndroidResources androidResources;
        public final StoreConfiguration storeConfiguration;
        public final CustomerCardViewModel customerCardViewModel;
        public final AccountManager accountManager;
        public final AnalyticsTracker analyticsTracker;
        public final Scheduler mainThreadScheduler;

        @Inject
        public Dependencies(Context context,
                AndroidResources androidResources,
                StoreConfiguration storeConfiguration,
                CustomerCardViewModel customerCardViewModel,
                AccountManager accountManager,
                AnalyticsTracker analyticsTracker,
                @Named("mainThread") Scheduler mainThreadScheduler) {
            this.context = context;
            this.androidResources = androidResources;
            this.storeConfiguration = storeConfiguration;
            this.customerCardViewModel = customerCardViewModel;
            this.accountManager = accountManager;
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
