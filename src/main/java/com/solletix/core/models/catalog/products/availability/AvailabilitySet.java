package com.solletix.core.models.catalog.products.availability;

import androidx.annotation.NonNull;

import com.solletix.core.models.catalog.products.Product;

/**
 * The availabilities of a product and its variants.
 */
public interface AvailabilitySet {

    @NonNull
    Availability getAvailability(@NonNull Product product);
}
