package com.solletix.core.library.injection;

import com.solletix.core.models.ApplicationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideApplicationState()}.
 */
public final class ApplicationModule_ProvideApplicationStateFactory implements Factory<ApplicationState> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationStateFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationState get() {
    return Preconditions.checkNotNull(module.provideApplicationState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationState> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationStateFactory(module);
  }

  public static ApplicationState proxyProvideApplicationState(ApplicationModule instance) {
    return instance.provideApplicationState();
  }
}
