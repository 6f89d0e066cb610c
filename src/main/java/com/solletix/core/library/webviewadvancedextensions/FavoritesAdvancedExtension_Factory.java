package com.solletix.core.library.webviewadvancedextensions;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesAdvancedExtension_Factory implements Factory<FavoritesAdvancedExtension> {
  private final Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider;

  public FavoritesAdvancedExtension_Factory(Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FavoritesAdvancedExtension get() {
    return newInstance(dependenciesProvider.get());
  }

  public static FavoritesAdvancedExtension_Factory create(Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider) {
    return new FavoritesAdvancedExtension_Factory(dependenciesProvider);
  }

  public static FavoritesAdvancedExtension newInstance(FavoritesAdvancedExtension.Dependencies dependencies) {
    return new FavoritesAdvancedExtension(dependencies);
  }
}
