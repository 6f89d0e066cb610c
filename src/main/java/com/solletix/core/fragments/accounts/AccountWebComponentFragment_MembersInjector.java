package com.solletix.core.fragments.accounts;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountWebComponentFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountWebComponentFragment_MembersInjector implements MembersInjector<AccountWebComponentFragment> {
  private final Provider<AccountWebComponentViewModel> viewModelProviderProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AccountWebComponentFragment_MembersInjector(Provider<AccountWebComponentViewModel> viewModelProviderProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AccountWebComponentFragment> create(Provider<AccountWebComponentViewModel> viewModelProviderProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountWebComponentFragment_MembersInjector(viewModelProviderProvider, storeConfigurationProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AccountWebComponentFragment instance) {
    AccountWebComponentFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    AccountWebComponentFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    AccountWebComponentFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountWebComponentFragment.viewModelProvider")
  public static void injectViewModelProvider(AccountWebComponentFragment instance, Provider<AccountWebComponentViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountWebComponentFragment.storeConfiguration")
  public static void injectStoreConfiguration(AccountWebComponentFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountWebComponentFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountWebComponentFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
