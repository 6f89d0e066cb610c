package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountCreationFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCreationFragment_MembersInjector implements MembersInjector<AccountCreationFragment> {
  private final Provider<FormComponentFragment.Dependencies> formComponentFragmentDepsProvider;

  private final Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ApplicationState> appStateProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ApplicationType> applicationTypeProvider;

  public AccountCreationFragment_MembersInjector(Provider<FormComponentFragment.Dependencies> formComponentFragmentDepsProvider, Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<CrashReporter> crashReporterProvider, Provider<ApplicationState> appStateProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ApplicationType> applicationTypeProvider) {
    this.formComponentFragmentDepsProvider = formComponentFragmentDepsProvider;
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.applicationTypeProvider = applicationTypeProvider;
  }

  public static MembersInjector<AccountCreationFragment> create(Provider<FormComponentFragment.Dependencies> formComponentFragmentDepsProvider, Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<CrashReporter> crashReporterProvider, Provider<ApplicationState> appStateProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ApplicationType> applicationTypeProvider) {
    return new AccountCreationFragment_MembersInjector(formComponentFragmentDepsProvider, viewModelDependenciesProviderProvider, crashReporterProvider, appStateProvider, analyticsTrackerProvider, applicationTypeProvider);
  }

  @Override
  public void injectMembers(AccountCreationFragment instance) {
    AccountCreationFragment_MembersInjector.injectFormComponentFragmentDeps(instance, formComponentFragmentDepsProvider.get());
    AccountCreationFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    AccountCreationFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    AccountCreationFragment_MembersInjector.injectAppState(instance, appStateProvider.get());
    AccountCreationFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    AccountCreationFragment_MembersInjector.injectApplicationType(instance, applicationTypeProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountCreationFragment.formComponentFragmentDeps")
  public static void injectFormComponentFragmentDeps(AccountCreationFragment instance, FormComponentFragment.Dependencies formComponentFragmentDeps) {
    instance.formComponentFragmentDeps = formComponentFragmentDeps;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountCreationFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(AccountCreationFragment instance, Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountCreationFragment.crashReporter")
  public static void injectCrashReporter(AccountCreationFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountCreationFragment.appState")
  public static void injectAppState(AccountCreationFragment instance, ApplicationState appState) {
    instance.appState = appState;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountCreationFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountCreationFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountCreationFragment.applicationType")
  public static void injectApplicationType(AccountCreationFragment instance, ApplicationType applicationType) {
    instance.applicationType = applicationType;
  }
}
