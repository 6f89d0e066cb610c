package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.FixedProductConfigurator;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.VariableProductConfigurator;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The app's {@link ProductConfiguratorFactory}: variable products are configured with the store's
 * default configuration strategy and preselect the sizes last chosen in the same prefill bucket;
 * fixed products read their stock from the product repository. Each configurator gets the size
 * storage the provider gives at the time (the storage is unscoped and keeps nothing itself).
 * <p>
 * {@link ProductConfiguratorFactory} stays an interface while this class waits out of the build
 * for the repository and store classes, because the catalog models in the build name it.
 */
@Singleton
public class DefaultProductConfiguratorFactory implements ProductConfiguratorFactory {
    private final ProductRepository productRepository;
    private final StoreConfiguration storeConfiguration;
    private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorage;
    private final StorefrontApiController sfApiController;
    private final CrashReporter crashReporter;

    @Inject
    public DefaultProductConfiguratorFactory(ProductRepository productRepository, StoreConfiguration storeConfiguration,
                                             Provider<LastSelectedSizeStorage> lastSelectedSizeStorage,
                                             StorefrontApiController sfApiController, CrashReporter crashReporter) {
        this.productRepository = productRepository;
        this.storeConfiguration = storeConfiguration;
        this.lastSelectedSizeStorage = lastSelectedSizeStorage;
        this.sfApiController = sfApiController;
        this.crashReporter = crashReporter;
    }

    @Override
    public ProductConfigurator createVariableConfigurator(ProductPair pair) {
        return new VariableProductConfigurator(productRepository, pair, storeConfiguration.getDefaultConfigurationStrategy(),
                lastSelectedSizeStorage.get(), sfApiController, crashReporter);
    }

    @Override
    public ProductConfigurator createFixedConfigurator(ProductPair pair, Boolean shouldReserveSpace) {
        return new FixedProductConfigurator(productRepository, pair, Boolean.TRUE.equals(shouldReserveSpace));
    }
}
