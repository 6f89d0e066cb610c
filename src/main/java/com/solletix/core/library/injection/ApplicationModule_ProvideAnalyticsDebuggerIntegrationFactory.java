/*
 * Wraps ApplicationModule.provideAnalyticsDebuggerIntegration as a Dagger Factory. get() first
 * resolves an AnalyticsDebuggerIntegrationProvider, then lets the module call its get(). The
 * module method's singleton scope is not kept here, since the class holds no cached value.
 */
package com.solletix.core.library.injection;

import com.solletix.core.analytics.AnalyticsDebuggerIntegration;
import com.solletix.core.analytics.AnalyticsDebuggerIntegrationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsDebuggerIntegrationFactory implements Factory<AnalyticsDebuggerIntegration> {
  private final ApplicationModule module;

  /**
   * A provider of the integration provider, resolved anew on each get().
   */
  private final Provider<AnalyticsDebuggerIntegrationProvider> providerProvider;

  public ApplicationModule_ProvideAnalyticsDebuggerIntegrationFactory(ApplicationModule module,
      Provider<AnalyticsDebuggerIntegrationProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsDebuggerIntegration get() {
    // Throws with the given message if the module yields null.
    return Preconditions.checkNotNull(module.provideAnalyticsDebuggerIntegration(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsDebuggerIntegration> create(ApplicationModule module,
      Provider<AnalyticsDebuggerIntegrationProvider> providerProvider) {
    return new ApplicationModule_ProvideAnalyticsDebuggerIntegrationFactory(module, providerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAnalyticsDebuggerIntegration(AnalyticsDebuggerIntegrationProvider)}.
   */
  public static AnalyticsDebuggerIntegration proxyProvideAnalyticsDebuggerIntegration(
      ApplicationModule instance, AnalyticsDebuggerIntegrationProvider provider) {
    // Direct call that skips the null check performed by get().
    return instance.provideAnalyticsDebuggerIntegration(provider);
  }
}
