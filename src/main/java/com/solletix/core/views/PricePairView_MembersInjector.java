package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PricePairView_MembersInjector implements MembersInjector<PricePairView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  public PricePairView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  public static MembersInjector<PricePairView> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new PricePairView_MembersInjector(themingEngineProvider, resourcesProvider, storeConfigurationProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(PricePairView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectFontScale(instance, fontScaleProvider.get());
  }

  public static void injectThemingEngine(PricePairView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(PricePairView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreConfiguration(PricePairView instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectFontScale(PricePairView instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
