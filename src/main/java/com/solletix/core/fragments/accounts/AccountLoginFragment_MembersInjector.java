package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountLoginFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountLoginFragment_MembersInjector implements MembersInjector<AccountLoginFragment> {
  private final Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentFragmentDependenciesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ApplicationState> appStateProvider;

  public AccountLoginFragment_MembersInjector(Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<FormComponentFragment.Dependencies> formComponentFragmentDependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ApplicationState> appStateProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.formComponentFragmentDependenciesProvider = formComponentFragmentDependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<AccountLoginFragment> create(Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<FormComponentFragment.Dependencies> formComponentFragmentDependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ApplicationState> appStateProvider) {
    return new AccountLoginFragment_MembersInjector(viewModelDependenciesProviderProvider, formComponentFragmentDependenciesProvider, crashReporterProvider, analyticsTrackerProvider, appStateProvider);
  }

  @Override
  public void injectMembers(AccountLoginFragment instance) {
    AccountLoginFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    AccountLoginFragment_MembersInjector.injectFormComponentFragmentDependencies(instance, formComponentFragmentDependenciesProvider.get());
    AccountLoginFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    AccountLoginFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    AccountLoginFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountLoginFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(AccountLoginFragment instance, Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountLoginFragment.formComponentFragmentDependencies")
  public static void injectFormComponentFragmentDependencies(AccountLoginFragment instance, FormComponentFragment.Dependencies formComponentFragmentDependencies) {
    instance.formComponentFragmentDependencies = formComponentFragmentDependencies;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountLoginFragment.crashReporter")
  public static void injectCrashReporter(AccountLoginFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountLoginFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountLoginFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountLoginFragment.appState")
  public static void injectAppState(AccountLoginFragment instance, ApplicationState appState) {
    instance.appState = appState;
  }
}
