package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountActivationFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountActivationFragment_MembersInjector implements MembersInjector<AccountActivationFragment> {
  private final Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  public AccountActivationFragment_MembersInjector(Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<AccountActivationFragment> create(Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new AccountActivationFragment_MembersInjector(viewModelDependenciesProviderProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(AccountActivationFragment instance) {
    AccountActivationFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    AccountActivationFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    AccountActivationFragment_MembersInjector.injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountActivationFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(AccountActivationFragment instance, Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountActivationFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountActivationFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountActivationFragment.formComponentDependencies")
  public static void injectFormComponentDependencies(AccountActivationFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
