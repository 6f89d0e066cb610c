package com.solletix.core.views.productdescription;

import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductDescriptionGlanceItemViewable_MembersInjector implements MembersInjector<ProductDescriptionGlanceItemViewable> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<CssThemingSubject.Factory> cssFactoryProvider;

  public ProductDescriptionGlanceItemViewable_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<CssThemingSubject.Factory> cssFactoryProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.cssFactoryProvider = cssFactoryProvider;
  }

  public static MembersInjector<ProductDescriptionGlanceItemViewable> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<CssThemingSubject.Factory> cssFactoryProvider) {
    return new ProductDescriptionGlanceItemViewable_MembersInjector(themingEngineProvider, storeConfigurationProvider, storeThemeProvider, extensionProviderProvider, cssFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDescriptionGlanceItemViewable instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectExtensionProvider(instance, extensionProviderProvider.get());
    injectCssFactory(instance, cssFactoryProvider.get());
  }

  public static void injectThemingEngine(ProductDescriptionGlanceItemViewable instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectStoreConfiguration(ProductDescriptionGlanceItemViewable instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectStoreTheme(ProductDescriptionGlanceItemViewable instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectExtensionProvider(ProductDescriptionGlanceItemViewable instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectCssFactory(ProductDescriptionGlanceItemViewable instance, CssThemingSubject.Factory cssFactory) {
    instance.cssFactory = cssFactory;
  }
}
