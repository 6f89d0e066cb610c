package com.solletix.core.viewmodels.instantapps.membership;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for MembershipSuccessViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class MembershipSuccessViewModel_Dependencies_Factory implements Factory<MembershipSuccessViewModel.Dependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidResources> androidResourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CustomerCardViewModel> customerCardViewModelProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public MembershipSuccessViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<AndroidResources> androidResourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<CustomerCardViewModel> customerCardViewModelProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.androidResourcesProvider = androidResourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.customerCardViewModelProvider = customerCardViewModelProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public MembershipSuccessViewModel.Dependencies get() {
    return new MembershipSuccessViewModel.Dependencies(contextProvider.get(), androidResourcesProvider.get(), storeConfigurationProvider.get(), customerCardViewModelProvider.get(), accountManagerProvider.get(), analyticsTrackerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static MembershipSuccessViewModel_Dependencies_Factory create(Provider<Context> contextProvider,
      Provider<AndroidResources> androidResourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<CustomerCardViewModel> customerCardViewModelProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new MembershipSuccessViewModel_Dependencies_Factory(contextProvider, androidResourcesProvider, storeConfigurationProvider, customerCardViewModelProvider, accountManagerProvider, analyticsTrackerProvider, mainThreadSchedulerProvider);
  }
}
