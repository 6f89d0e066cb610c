package com.solletix.core.views;

import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductAnnotationLayout_MembersInjector implements MembersInjector<ProductAnnotationLayout> {
  private final Provider<StoreTheme> storeThemeProvider;

  public ProductAnnotationLayout_MembersInjector(Provider<StoreTheme> storeThemeProvider) {
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<ProductAnnotationLayout> create(Provider<StoreTheme> storeThemeProvider) {
    return new ProductAnnotationLayout_MembersInjector(storeThemeProvider);
  }

  @Override
  public void injectMembers(ProductAnnotationLayout instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectStoreTheme(ProductAnnotationLayout instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
