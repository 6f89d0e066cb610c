package com.solletix.core.library.util;

import android.content.Context;

import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SystemFontScale on every get() call.
 */
public final class SystemFontScale_Factory implements Factory<SystemFontScale> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public SystemFontScale_Factory(Provider<Context> contextProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public SystemFontScale get() {
    return new SystemFontScale(contextProvider.get(), storeConfigurationProvider.get());
  }

  public static Factory<SystemFontScale> create(Provider<Context> contextProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new SystemFontScale_Factory(contextProvider, storeConfigurationProvider);
  }
}
