package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountEditFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountEditFragment_MembersInjector implements MembersInjector<AccountEditFragment> {
  private final Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  public AccountEditFragment_MembersInjector(Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<AccountEditFragment> create(Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new AccountEditFragment_MembersInjector(viewModelDependenciesProviderProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(AccountEditFragment instance) {
    AccountEditFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    AccountEditFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    AccountEditFragment_MembersInjector.injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountEditFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(AccountEditFragment instance, Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountEditFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountEditFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountEditFragment.formComponentDependencies")
  public static void injectFormComponentDependencies(AccountEditFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
