package com.solletix.core.fragments.checkout;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutOverviewFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutOverviewFragment_MembersInjector implements MembersInjector<CheckoutOverviewFragment> {
  private final Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<FormComponentFragment.Dependencies> dependenciesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  public CheckoutOverviewFragment_MembersInjector(Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<FormComponentFragment.Dependencies> dependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<MiddlewareAnalytics> middlewareAnalyticsProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.middlewareAnalyticsProvider = middlewareAnalyticsProvider;
  }

  public static MembersInjector<CheckoutOverviewFragment> create(Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<FormComponentFragment.Dependencies> dependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<MiddlewareAnalytics> middlewareAnalyticsProvider) {
    return new CheckoutOverviewFragment_MembersInjector(viewModelDependenciesProviderProvider, dependenciesProvider, crashReporterProvider, middlewareAnalyticsProvider);
  }

  @Override
  public void injectMembers(CheckoutOverviewFragment instance) {
    CheckoutOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    CheckoutOverviewFragment_MembersInjector.injectDependencies(instance, dependenciesProvider.get());
    CheckoutOverviewFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    CheckoutOverviewFragment_MembersInjector.injectMiddlewareAnalytics(instance, middlewareAnalyticsProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutOverviewFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(CheckoutOverviewFragment instance, Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutOverviewFragment.dependencies")
  public static void injectDependencies(CheckoutOverviewFragment instance, FormComponentFragment.Dependencies dependencies) {
    instance.dependencies = dependencies;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutOverviewFragment.crashReporter")
  public static void injectCrashReporter(CheckoutOverviewFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutOverviewFragment.middlewareAnalytics")
  public static void injectMiddlewareAnalytics(CheckoutOverviewFragment instance, MiddlewareAnalytics middlewareAnalytics) {
    instance.middlewareAnalytics = middlewareAnalytics;
  }
}
