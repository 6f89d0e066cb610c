package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StoreTheme;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the storeTheme field after construction.
 */
public final class CatalogBrowsePageViewModel_MembersInjector implements MembersInjector<CatalogBrowsePageViewModel> {
  private final Provider<StoreTheme> storeThemeProvider;

  public CatalogBrowsePageViewModel_MembersInjector(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<CatalogBrowsePageViewModel> create(Provider<StoreTheme> storeThemeProvider) {
    return new CatalogBrowsePageViewModel_MembersInjector(storeThemeProvider);
  }

  @Override
  public void injectMembers(CatalogBrowsePageViewModel instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectStoreTheme(CatalogBrowsePageViewModel instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
