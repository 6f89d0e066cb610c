package com.solletix.core.models.catalog.products.availability;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.Product;

import java.util.Objects;

/**
 * Whether a product can be bought now, and in which quantities: at least
 * {@link #getMinimumSaleQuantity()}, in steps of {@link #getQuantityIncrement()}. As a
 * {@link PriceInfo} its prices are unknown (null).
 */
public class Availability implements PriceInfo {

    public static final Availability NOT_SALABLE = new Availability(false, 1, 1);
    public static final Availability SALABLE = new Availability(true, 1, 1);

    private final boolean purchaseAllowed;
    private final int minimumSaleQuantity;
    private final int quantityIncrement;

    public Availability(boolean purchaseAllowed, int minimumSaleQuantity, int quantityIncrement) {
        this.purchaseAllowed = purchaseAllowed;
        this.minimumSaleQuantity = minimumSaleQuantity;
        this.quantityIncrement = quantityIncrement;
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
        return null;
    }

    @Nullable
    @Override
    public Double getOriginalPrice() {
        return null;
    }

    /** Never known to be free: the availability has no price. */
    @Override
    public boolean isFreeOfCharge() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Availability that = (Availability) o;
        return purchaseAllowed == that.purchaseAllowed && minimumSaleQuantity == that.minimumSaleQuantity
                && quantityIncrement == that.quantityIncrement;
    }

    @Override
    public int hashCode() {
        return Objects.hash(purchaseAllowed, minimumSaleQuantity, quantityIncrement);
    }
}
