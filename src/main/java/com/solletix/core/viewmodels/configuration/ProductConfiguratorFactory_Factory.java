package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new {@link DefaultProductConfiguratorFactory}, bound as the
 * {@link ProductConfiguratorFactory}, on every get() call; the component scopes it where it binds it.
 */
public final class ProductConfiguratorFactory_Factory implements Factory<ProductConfiguratorFactory> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  private final Provider<StorefrontApiController> sfApiControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ProductConfiguratorFactory_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider, Provider<StorefrontApiController> sfApiControllerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
    this.sfApiControllerProvider = sfApiControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ProductConfiguratorFactory get() {
    return newInstance(productRepositoryProvider.get(), storeConfigurationProvider.get(), lastSelectedSizeStorageProvider, sfApiControllerProvider.get(), crashReporterProvider.get());
  }

  public static ProductConfiguratorFactory_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider, Provider<StorefrontApiController> sfApiControllerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new ProductConfiguratorFactory_Factory(productRepositoryProvider, storeConfigurationProvider, lastSelectedSizeStorageProvider, sfApiControllerProvider, crashReporterProvider);
  }

  public static ProductConfiguratorFactory newInstance(ProductRepository productRepository, StoreConfiguration storeConfiguration, Provider<LastSelectedSizeStorage> lastSelectedSizeStorage, StorefrontApiController sfApiController, CrashReporter crashReporter) {
    return new DefaultProductConfiguratorFactory(productRepository, storeConfiguration, lastSelectedSizeStorage, sfApiController, crashReporter);
  }
}
