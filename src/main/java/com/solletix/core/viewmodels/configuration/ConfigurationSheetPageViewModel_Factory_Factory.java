package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ConfigurationSheetPageViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ConfigurationSheetPageViewModel_Factory_Factory implements Factory<ConfigurationSheetPageViewModel.Factory> {
  private final Provider<ConfigurableItemOptionViewModel.Factory> configurableItemOptionViewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  private final Provider<SystemFontScale> systemFontScaleProvider;

  public ConfigurationSheetPageViewModel_Factory_Factory(Provider<ConfigurableItemOptionViewModel.Factory> configurableItemOptionViewModelFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider,
      Provider<SystemFontScale> systemFontScaleProvider) {
    this.configurableItemOptionViewModelFactoryProvider = configurableItemOptionViewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
    this.systemFontScaleProvider = systemFontScaleProvider;
  }

  @Override
  public ConfigurationSheetPageViewModel.Factory get() {
    return new ConfigurationSheetPageViewModel.Factory(configurableItemOptionViewModelFactoryProvider, resourcesProvider.get(), storefrontApiControllerProvider.get(), lastSelectedSizeStorageProvider.get(), systemFontScaleProvider.get());
  }

  public static ConfigurationSheetPageViewModel_Factory_Factory create(Provider<ConfigurableItemOptionViewModel.Factory> configurableItemOptionViewModelFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider,
      Provider<SystemFontScale> systemFontScaleProvider) {
    return new ConfigurationSheetPageViewModel_Factory_Factory(configurableItemOptionViewModelFactoryProvider, resourcesProvider, storefrontApiControllerProvider, lastSelectedSizeStorageProvider, systemFontScaleProvider);
  }
}
