package com.solletix.core.models.catalog.products.availability;

import androidx.annotation.NonNull;

import com.solletix.core.models.catalog.products.Product;

/**
 * The availabilities the products themselves state, used until stock information arrives.
 */
public final class DefaultAvailabilitySet implements AvailabilitySet {

    public static final DefaultAvailabilitySet INSTANCE = new DefaultAvailabilitySet();

    private DefaultAvailabilitySet() {
    }

    @NonNull
    @Override
    public Availability getAvailability(@NonNull Product product) {
        return Availability.defaultAvailabilityForProduct(product);
    }
}
