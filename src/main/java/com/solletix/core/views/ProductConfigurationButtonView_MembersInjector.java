package com.solletix.core.views;

import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductConfigurationButtonView_MembersInjector implements MembersInjector<ProductConfigurationButtonView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public ProductConfigurationButtonView_MembersInjector(Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<ProductConfigurationButtonView> create(Provider<ThemingEngine> themingEngineProvider) {
    return new ProductConfigurationButtonView_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(ProductConfigurationButtonView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  public static void injectThemingEngine(ProductConfigurationButtonView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
