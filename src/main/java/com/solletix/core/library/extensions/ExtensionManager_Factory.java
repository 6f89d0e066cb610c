package com.solletix.core.library.extensions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ExtensionManager over the provided ExtensionProvider on every
 * get() call.
 */
public final class ExtensionManager_Factory<P extends ExtensionPoint, E extends Extension<P>>
    implements Factory<ExtensionManager<P, E>> {
  private final Provider<ExtensionProvider> extensionProvider;

  public ExtensionManager_Factory(Provider<ExtensionProvider> extensionProvider) {
    this.extensionProvider = extensionProvider;
  }

  @Override
  public ExtensionManager<P, E> get() {
    return new ExtensionManager<P, E>(extensionProvider.get());
  }

  public static <P extends ExtensionPoint, E extends Extension<P>> Factory<ExtensionManager<P, E>> create(
      Provider<ExtensionProvider> extensionProvider) {
    return new ExtensionManager_Factory<P, E>(extensionProvider);
  }
}
