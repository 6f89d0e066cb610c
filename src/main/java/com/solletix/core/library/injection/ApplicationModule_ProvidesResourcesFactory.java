package com.solletix.core.library.injection;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#providesResources(StoreTheme)}.
 */
public final class ApplicationModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  private final Provider<StoreTheme> themeProvider;

  public ApplicationModule_ProvidesResourcesFactory(ApplicationModule module, Provider<StoreTheme> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  @Override
  public Resources get() {
    return Preconditions.checkNotNull(module.providesResources(themeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ApplicationModule module, Provider<StoreTheme> themeProvider) {
    return new ApplicationModule_ProvidesResourcesFactory(module, themeProvider);
  }

  public static Resources proxyProvidesResources(ApplicationModule instance, StoreTheme theme) {
    return instance.providesResources(theme);
  }
}
