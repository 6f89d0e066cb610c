package com.solletix.core.viewmodels.configuration;

import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.viewmodels.ProductConfigurator;

/**
 * Builds the configurator that fits a product's kind; products choose through
 * {@code DetailedProduct.createConfigurator}.
 */
public interface ProductConfiguratorFactory {

    /** A configurator that lets the user pick one of the variants of the pair's variable product. */
    ProductConfigurator createVariableConfigurator(ProductPair pair);

    /**
     * A configurator for a product bought as it is; {@code shouldReserveSpace} keeps room for the
     * configuration rows a variable product would show, so pages of both kinds line up.
     */
    ProductConfigurator createFixedConfigurator(ProductPair pair, Boolean shouldReserveSpace);
}
