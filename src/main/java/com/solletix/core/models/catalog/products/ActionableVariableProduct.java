package com.solletix.core.models.catalog.products;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.models.catalog.products.availability.Availability;

/**
 * A variant of a variable product as it can be acted on, with the configuration that selects it
 * and the product's default configuration.
 */
public class ActionableVariableProduct extends ActionableProduct {

    @NonNull public final VariableProductConfiguration defaultConfiguration;
    @NonNull public final VariableProductConfiguration configuration;

    public ActionableVariableProduct(@NonNull VariableProduct product, @NonNull DetailedProduct variant,
                                     @NonNull VariableProductConfiguration defaultConfiguration,
                                     @NonNull VariableProductConfiguration configuration, @NonNull Availability availability,
                                     @Nullable ProductCustomisation customisation, @NonNull ConfiguratorFactory configuratorFactory) {
        super(product, variant, availability, customisation, configuratorFactory);
        this.defaultConfiguration = defaultConfiguration;
        this.configuration = configuration;
    }

    @NonNull
    @Override
    public VariableProduct getProduct() {
        return (VariableProduct) super.getProduct();
    }
}
