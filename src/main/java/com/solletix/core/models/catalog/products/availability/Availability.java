package com.solletix.core.models.catalog.products.availability;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.Product;

import java.util.Objects;

/**
 * Whether a product can be bought now, and in which quantities: at least
 * {@link #getMinimumSaleQuantity()}, in steps of {@link #getQuantityIncrement()}. An availability
 * can carry the price it is sold at (e.g. a variant's price); without one its prices are unknown.
 */
public class Availability implements PriceInfo {

    public static final Availability NOT_SALABLE = new Availability(false, 1, 1);
    public static final Availability SALABLE = new Availability(true, 1, 1);

    private final boolean purchaseAllowed;
    private final int minimumSaleQuantity;
    private final int quantityIncrement;
    @Nullable private final Double effectivePrice;
    @Nullable private final Double originalPrice;

    public Availability(boolean purchaseAllowed, int minimumSaleQuantity, int quantityIncrement) {
        this(purchaseAllowed, minimumSaleQuantity, quantityIncrement, null, null);
    }

    public Availability(boolean purchaseAllowed, int minimumSaleQuantity, int quantityIncrement,
                        @Nullable Double effectivePrice, @Nullable Double originalPrice) {
        this.purchaseAllowed = purchaseAllowed;
        this.minimumSaleQuantity = minimumSaleQuantity;
        this.quantityIncrement = quantityIncrement;
        this.effectivePrice = effectivePrice;
        this.originalPrice = originalPrice;
    }

    /**
     * What the product itself says, before stock is known: salable one by one when available.
     */
    @NonNull
    public static Availability defaultAvailabilityForProduct(@NonNull Product product) {
        return product.isAvailable() ? SALABLE : NOT_SALABLE;
    }

    public boolean isPurchaseAllowed() {
        return purchaseAllowed;
    }

    public int getMinimumSaleQuantity() {
        return minimumSaleQuantity;
    }

    public int getQuantityIncrement() {
        return quantityIncrement;
    }

    @Nullable
    @Override
    public Double getEffectivePrice() {
        return effectivePrice;
    }

    @Nullable
    @Override
    public Double getOriginalPrice() {
        return originalPrice;
    }

    /** Free of charge only when the availability's price is known to be 0. */
    @Override
    public boolean isFreeOfCharge() {
        return effectivePrice != null && effectivePrice == 0.0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Availability that = (Availability) o;
        return purchaseAllowed == that.purchaseAllowed && minimumSaleQuantity == that.minimumSaleQuantity
                && quantityIncrement == that.quantityIncrement
                && Objects.equals(effectivePrice, that.effectivePrice) && Objects.equals(originalPrice, that.originalPrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseAllowed, minimumSaleQuantity, quantityIncrement, effectivePrice, originalPrice);
    }
}
