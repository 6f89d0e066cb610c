package com.solletix.core.library.resources;

import android.content.Context;

import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new AndroidResources on every get() call from the context and
 * store theme providers.
 */
public final class AndroidResources_Factory implements Factory<AndroidResources> {
  private final Provider<Context> contextProvider;

  private final Provider<StoreTheme> themeProvider;

  public AndroidResources_Factory(Provider<Context> contextProvider,
      Provider<StoreTheme> themeProvider) {
    this.contextProvider = contextProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public AndroidResources get() {
    return new AndroidResources(contextProvider.get(), themeProvider.get());
  }

  public static Factory<AndroidResources> create(Provider<Context> contextProvider,
      Provider<StoreTheme> themeProvider) {
    return new AndroidResources_Factory(contextProvider, themeProvider);
  }
}
