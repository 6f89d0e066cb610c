package com.solletix.core.views;

import com.solletix.core.extensions.ConfigurableItemOptionExtension;
import com.solletix.core.extensions.ConfigurableItemOptionExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfigurableItemOptionView_MembersInjector implements MembersInjector<ConfigurableItemOptionView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionManager<ConfigurableItemOptionExtensionPoint, ConfigurableItemOptionExtension>> extensionManagerProvider;

  private final Provider<StorefrontApiController> sfApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  public ConfigurableItemOptionView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<ExtensionManager<ConfigurableItemOptionExtensionPoint, ConfigurableItemOptionExtension>> extensionManagerProvider,
      Provider<StorefrontApiController> sfApiControllerProvider,
      Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.sfApiControllerProvider = sfApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ConfigurableItemOptionView> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<ExtensionManager<ConfigurableItemOptionExtensionPoint, ConfigurableItemOptionExtension>> extensionManagerProvider,
      Provider<StorefrontApiController> sfApiControllerProvider,
      Provider<Resources> resourcesProvider) {
    return new ConfigurableItemOptionView_MembersInjector(themingEngineProvider, extensionManagerProvider, sfApiControllerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ConfigurableItemOptionView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionManager(instance, extensionManagerProvider.get());
    injectSfApiController(instance, sfApiControllerProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectThemingEngine(ConfigurableItemOptionView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionManager(ConfigurableItemOptionView instance, ExtensionManager<ConfigurableItemOptionExtensionPoint, ConfigurableItemOptionExtension> extensionManager) {
    instance.extensionManager = extensionManager;
  }

  public static void injectSfApiController(ConfigurableItemOptionView instance, StorefrontApiController sfApiController) {
    instance.sfApiController = sfApiController;
  }

  public static void injectResources(ConfigurableItemOptionView instance, Resources resources) {
    instance.resources = resources;
  }
}
