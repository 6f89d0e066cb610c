package com.solletix.core.library.injection;

import com.solletix.core.library.extensions.ExtensionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link ApplicationModule#provideExtensionProvider()}.
 */
public final class ApplicationModule_ProvideExtensionProviderFactory implements Factory<ExtensionProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExtensionProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExtensionProvider get() {
    return Preconditions.checkNotNull(module.provideExtensionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtensionProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideExtensionProviderFactory(module);
  }

  public static ExtensionProvider proxyProvideExtensionProvider(ApplicationModule instance) {
    return instance.provideExtensionProvider();
  }
}
