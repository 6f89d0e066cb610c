package com.solletix.core.views;

import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MultiTagSelector_MembersInjector implements MembersInjector<MultiTagSelector> {
  private final Provider<StoreTheme> storeThemeProvider;

  public MultiTagSelector_MembersInjector(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<MultiTagSelector> create(Provider<StoreTheme> storeThemeProvider) {
    return new MultiTagSelector_MembersInjector(storeThemeProvider);
  }

  @Override
  public void injectMembers(MultiTagSelector instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectStoreTheme(MultiTagSelector instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
