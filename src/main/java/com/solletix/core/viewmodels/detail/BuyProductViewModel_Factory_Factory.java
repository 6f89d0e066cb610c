package com.solletix.core.viewmodels.detail;

import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for BuyProductViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class BuyProductViewModel_Factory_Factory implements Factory<BuyProductViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<BuyProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider;

  private final Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<PDVKeyActionButtonsViewModel.Factory> pDVKeyActionButtonsViewModelFactoryProvider;

  public BuyProductViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<BuyProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider,
      Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<PDVKeyActionButtonsViewModel.Factory> pDVKeyActionButtonsViewModelFactoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.productConfigurationButtonViewModelFactoryProvider = productConfigurationButtonViewModelFactoryProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.pDVKeyActionButtonsViewModelFactoryProvider = pDVKeyActionButtonsViewModelFactoryProvider;
  }

  @Override
  public BuyProductViewModel.Factory get() {
    return new BuyProductViewModel.Factory(resourcesProvider.get(), storefrontApiControllerProvider.get(), productConfigurationButtonViewModelFactoryProvider.get(), extensionManagerProvider.get(), storeConfigurationProvider.get(), pDVKeyActionButtonsViewModelFactoryProvider.get());
  }

  public static BuyProductViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<BuyProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider,
      Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<PDVKeyActionButtonsViewModel.Factory> pDVKeyActionButtonsViewModelFactoryProvider) {
    return new BuyProductViewModel_Factory_Factory(resourcesProvider, storefrontApiControllerProvider, productConfigurationButtonViewModelFactoryProvider, extensionManagerProvider, storeConfigurationProvider, pDVKeyActionButtonsViewModelFactoryProvider);
  }
}
