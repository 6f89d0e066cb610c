package com.solletix.core.library.injection;

import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideStoreTheme()}.
 */
public final class ApplicationModule_ProvideStoreThemeFactory implements Factory<StoreTheme> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideStoreThemeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StoreTheme get() {
    return Preconditions.checkNotNull(module.provideStoreTheme(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreTheme> create(ApplicationModule module) {
    return new ApplicationModule_ProvideStoreThemeFactory(module);
  }

  public static StoreTheme proxyProvideStoreTheme(ApplicationModule instance) {
    return instance.provideStoreTheme();
  }
}
