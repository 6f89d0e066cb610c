package com.solletix.core.models.catalog.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.viewmodels.ProductConfigurator;

/**
 * A product as it can be acted on (added to the cart, favourited, notified about): the shown
 * {@link #getProduct() product}, the {@link #getEffectiveProduct() effective product} that is
 * bought (a variant for variable products), its availability and customisation.
 */
public class ActionableProduct {

    /** Builds a configurator fixed on this product, e.g. to edit it later from the cart. */
    public interface ConfiguratorFactory {
        ProductConfigurator create();
    }

    private final Product product;
    private final Product effectiveProduct;
    private final Availability availability;
    @Nullable private final ProductCustomisation customisation;
    private final ConfiguratorFactory configuratorFactory;

    public ActionableProduct(@NonNull Product product, @NonNull Product effectiveProduct, @NonNull Availability availability,
                             @Nullable ProductCustomisation customisation, @NonNull ConfiguratorFactory configuratorFactory) {
        this.product = product;
        this.effectiveProduct = effectiveProduct;
        this.availability = availability;
        this.customisation = customisation;
        this.configuratorFactory = configuratorFactory;
    }

    @NonNull
    public Product getProduct() {
        return product;
    }

    @NonNull
    public Product getEffectiveProduct() {
        return effectiveProduct;
    }

    @NonNull
    public PriceInfo getPriceInfo() {
        return effectiveProduct.getPriceInfo();
    }

    @NonNull
    public Availability getAvailability() {
        return availability;
    }

    @Nullable
    public ProductCustomisation getCustomisation() {
        return customisation;
    }

    @NonNull
    public ProductConfigurator newConfigurator() {
        return configuratorFactory.create();
    }

    /** A product that cannot be bought now can be subscribed to for when it is back in stock. */
    public boolean isBackInStockEnabledForProduct() {
        return !availability.isPurchaseAllowed();
    }
}
