/*
 * Wraps ApplicationModule.provideAnalyticsDebuggerSettingsEntry as a Dagger Factory. get()
 * resolves an AnalyticsDebuggerSettingsEntryProvider, hands it to the module and rejects a null
 * entry. No result is cached here, so any once-per-component behaviour comes from whatever wraps
 * this factory.
 */
package com.solletix.core.library.injection;

import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAnalyticsDebuggerSettingsEntryFactory implements Factory<AnalyticsDebuggerSettingsEntry> {
  private final ApplicationModule module;

  /**
   * Resolved each time get() runs, so each call may see a different provider instance.
   */
  private final Provider<AnalyticsDebuggerSettingsEntryProvider> providerProvider;

  public ApplicationModule_ProvideAnalyticsDebuggerSettingsEntryFactory(ApplicationModule module,
      Provider<AnalyticsDebuggerSettingsEntryProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AnalyticsDebuggerSettingsEntry get() {
    // A null result makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(module.provideAnalyticsDebuggerSettingsEntry(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsDebuggerSettingsEntry> create(ApplicationModule module,
      Provider<AnalyticsDebuggerSettingsEntryProvider> providerProvider) {
    return new ApplicationModule_ProvideAnalyticsDebuggerSettingsEntryFactory(module, providerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAnalyticsDebuggerSettingsEntry(AnalyticsDebuggerSettingsEntryProvider)}.
   */
  public static AnalyticsDebuggerSettingsEntry proxyProvideAnalyticsDebuggerSettingsEntry(
      ApplicationModule instance, AnalyticsDebuggerSettingsEntryProvider provider) {
    // Bypasses the null check that get() adds.
    return instance.provideAnalyticsDebuggerSettingsEntry(provider);
  }
}
