package com.solletix.core.library.webviewadvancedextensions;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageAdvancedExtension_Factory implements Factory<LocalStorageAdvancedExtension> {
  private final Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider;

  public LocalStorageAdvancedExtension_Factory(Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LocalStorageAdvancedExtension get() {
    return newInstance(dependenciesProvider.get());
  }

  public static LocalStorageAdvancedExtension_Factory create(Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider) {
    return new LocalStorageAdvancedExtension_Factory(dependenciesProvider);
  }

  public static LocalStorageAdvancedExtension newInstance(LocalStorageAdvancedExtension.Dependencies dependencies) {
    return new LocalStorageAdvancedExtension(dependencies);
  }
}
