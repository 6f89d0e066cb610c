package com.solletix.core.library.stores;

import android.content.Context;

/**
 * One brand's store: the configuration and theme that the application sets up at start
 * ({@code SolletixApplication.doSetUpStore}) and that the application module provides.
 */
public class Store {

  private final StoreConfiguration configuration;
  private final StoreTheme theme;

  /** The context is the application's; the store keeps nothing of it. */
  public Store(Context context, StoreConfiguration configuration, StoreTheme theme) {
    this.configuration = configuration;
    this.theme = theme;
  }

  public StoreConfiguration getConfiguration() {
    return configuration;
  }

  public StoreTheme getTheme() {
    return theme;
  }
}
