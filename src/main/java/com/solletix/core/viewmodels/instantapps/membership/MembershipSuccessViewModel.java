package com.solletix.core.viewmodels.instantapps.membership;

import android.content.Context;

import com.solletix.core.R;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the membership instant app's success screen: the new member's customer card.
 */
public class MembershipSuccessViewModel extends BackOnlyFragmentViewModel<MembershipSuccessViewModel.Dependencies> {

    public MembershipSuccessViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    public String getTitle() {
        return getDependencies().androidResources.getString(R.string.membership_success_title);
    }

    /** The member's account, whose card shows. */
    public Observable<Account> account() {
        return getDependencies().accountManager.effectiveAccount().take(1).observeOn(getDependencies().mainThreadScheduler);
    }

    public CustomerCardViewModel getCustomerCardViewModel() {
        return getDependencies().customerCardViewModel;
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
}
