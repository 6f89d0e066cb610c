package com.solletix.core.viewmodels;

import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.util.Optional;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Lets the user configure the product of a {@link ProductPair} (e.g. pick size and colour of a
 * variable product) and exposes what the current configuration yields: the product info to show,
 * its availability and the product that can be acted on (added to the cart, notified about).
 * Built by a product through {@code DetailedProduct.createConfigurator}.
 * <p>
 * The members typed with the configurable items and options of the configuration sheet
 * ({@code viewmodels.configuration.ConfigurableItem}) join this class with those types.
 */
public abstract class ProductConfigurator {

    protected final ProductPair productPair;

    protected ProductConfigurator(ProductPair productPair) {
        this.productPair = productPair;
    }

    public ProductPair getProductPair() {
        return productPair;
    }

    /** The info to show for the current configuration (the variant's where one is chosen). */
    public abstract Observable<ProductInfo> getProductInfo();

    public abstract Observable<Availability> getAvailability();

    /** The product that can be bought or subscribed to with the current configuration, if any. */
    public abstract Observable<Optional<ActionableProduct>> getActionableProduct();

    /** The product the configuration points at once every choice is made, if any. */
    public abstract Observable<Optional<Product>> getFullyConfiguredProduct();

    public abstract Observable<Boolean> getConfigurationCouldYieldBuyableProduct();

    public abstract Observable<Boolean> getConfigurationCouldYieldNotifiableProduct();

    public abstract Observable<Boolean> getConfigurationIsExistingProduct();

    /** The configuration a cart line was added with, or null when there is none. */
    public abstract ProductConfiguration getConfiguration(ProductCartItemLocalState cartItemLocalState);

    public abstract void resetConfiguration();

    /** The configurator's kind, as analytics and the configuration sheet name it. */
    public abstract String getType();

    /** Applies a configuration chosen elsewhere (attribute id to value id), e.g. by an extension. */
    public abstract void processExternalConfigurationChange(Map<String, String> configurationChange);
}
