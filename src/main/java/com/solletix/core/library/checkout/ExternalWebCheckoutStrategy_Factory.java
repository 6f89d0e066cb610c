package com.solletix.core.library.checkout;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ExternalWebCheckoutStrategy. The argument order in get matches that class's
 * constructor.
 */
public final class ExternalWebCheckoutStrategy_Factory implements Factory<ExternalWebCheckoutStrategy> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<ApiUrlBuilder> urlBuilderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ExternalWebCheckoutStrategy_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Endpoints> endpointsProvider, Provider<ApiUrlBuilder> urlBuilderProvider,
      Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.endpointsProvider = endpointsProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ExternalWebCheckoutStrategy get() {
    return new ExternalWebCheckoutStrategy(apiServiceProvider.get(), endpointsProvider.get(),
        urlBuilderProvider.get(), resourcesProvider.get(), analyticsProvider.get(), crashReporterProvider.get());
  }

  public static Factory<ExternalWebCheckoutStrategy> create(Provider<ApiService> apiServiceProvider,
      Provider<Endpoints> endpointsProvider, Provider<ApiUrlBuilder> urlBuilderProvider,
      Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ExternalWebCheckoutStrategy_Factory(apiServiceProvider, endpointsProvider,
        urlBuilderProvider, resourcesProvider, analyticsProvider, crashReporterProvider);
  }
}
