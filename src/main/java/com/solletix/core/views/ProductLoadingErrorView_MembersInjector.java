package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductLoadingErrorView_MembersInjector implements MembersInjector<ProductLoadingErrorView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  public ProductLoadingErrorView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProductLoadingErrorView> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider) {
    return new ProductLoadingErrorView_MembersInjector(themingEngineProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ProductLoadingErrorView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectThemingEngine(ProductLoadingErrorView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(ProductLoadingErrorView instance, Resources resources) {
    instance.resources = resources;
  }
}
