package com.solletix.core.library.theming.subjects;

import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CssThemingSubject.Factory, made with the current store theme.
 */
public final class CssThemingSubject_Factory_Factory implements Factory<CssThemingSubject.Factory> {
  private final Provider<StoreTheme> storeThemeProvider;

  public CssThemingSubject_Factory_Factory(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  @Override
  public CssThemingSubject.Factory get() {
    return new CssThemingSubject.Factory(storeThemeProvider.get());
  }

  public static Factory<CssThemingSubject.Factory> create(Provider<StoreTheme> storeThemeProvider) {
    return new CssThemingSubject_Factory_Factory(storeThemeProvider);
  }
}
