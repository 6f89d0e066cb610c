package com.solletix.core.views;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductItemView_MembersInjector implements MembersInjector<ProductItemView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public ProductItemView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static MembersInjector<ProductItemView> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new ProductItemView_MembersInjector(themingEngineProvider, extensionProviderProvider, storefrontApiControllerProvider, resourcesProvider, performanceTrackerProvider);
  }

  @Override
  public void injectMembers(ProductItemView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionProvider(instance, extensionProviderProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
  }

  public static void injectThemingEngine(ProductItemView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionProvider(ProductItemView instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectStorefrontApiController(ProductItemView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectResources(ProductItemView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectPerformanceTracker(ProductItemView instance, PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }
}
