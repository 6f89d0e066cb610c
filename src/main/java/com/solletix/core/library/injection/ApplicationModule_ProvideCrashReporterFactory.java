package com.solletix.core.library.injection;

import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideCrashReporter()}.
 */
public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return Preconditions.checkNotNull(module.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashReporter> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter proxyProvideCrashReporter(ApplicationModule instance) {
    return instance.provideCrashReporter();
  }
}
