package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountPasswordRecoveryFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountPasswordRecoveryFragment_MembersInjector implements MembersInjector<AccountPasswordRecoveryFragment> {
  private final Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  public AccountPasswordRecoveryFragment_MembersInjector(Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<AccountPasswordRecoveryFragment> create(Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new AccountPasswordRecoveryFragment_MembersInjector(viewModelDependenciesProviderProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(AccountPasswordRecoveryFragment instance) {
    AccountPasswordRecoveryFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    AccountPasswordRecoveryFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    AccountPasswordRecoveryFragment_MembersInjector.injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(AccountPasswordRecoveryFragment instance, Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountPasswordRecoveryFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment.formComponentDependencies")
  public static void injectFormComponentDependencies(AccountPasswordRecoveryFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
