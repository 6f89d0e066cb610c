package com.solletix.core.viewmodels.productdescription;

import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.RelatedProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductDescriptionStackViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ProductDescriptionStackViewModel_Factory_Factory implements Factory<ProductDescriptionStackViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  public ProductDescriptionStackViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<RelatedProductsRepository> relatedProductsRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.relatedProductsRepositoryProvider = relatedProductsRepositoryProvider;
  }

  @Override
  public ProductDescriptionStackViewModel.Factory get() {
    return new ProductDescriptionStackViewModel.Factory(resourcesProvider.get(), extensionManagerProvider.get(), storefrontApiControllerProvider.get(), relatedProductsRepositoryProvider.get());
  }

  public static ProductDescriptionStackViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<RelatedProductsRepository> relatedProductsRepositoryProvider) {
    return new ProductDescriptionStackViewModel_Factory_Factory(resourcesProvider, extensionManagerProvider, storefrontApiControllerProvider, relatedProductsRepositoryProvider);
  }
}
