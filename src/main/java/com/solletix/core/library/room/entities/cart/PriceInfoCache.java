package com.solletix.core.library.room.entities.cart;

import com.solletix.core.models.catalog.products.PriceInfo;

/**
 * Cache for getPriceInfo
 */
public class PriceInfoCache {
    private Double effectivePrice;
    private Double originalPrice;

    public Double getEffectivePrice() {
        return effectivePrice;
    }

    public void setEffectivePrice(Double effectivePrice) {
        this.effectivePrice = effectivePrice;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Only the two prices are copied, so the free-of-charge flag is not kept.
     */
    public static PriceInfoCache create(PriceInfo priceInfo) {
        PriceInfoCache cache = new PriceInfoCache();
        cache.setEffectivePrice(priceInfo.getEffectivePrice());
        cache.setOriginalPrice(priceInfo.getOriginalPrice());

        return cache;
    }

    /**
     * Exposes a stored cache as a PriceInfo. It reads through to the cache on each call, so
     * the cache must stay valid for as long as the adapter is used.
     */
    public static class Adapter implements PriceInfo {
        private final PriceInfoCache cache;

        public Adapter(PriceInfoCache cache) {
            this.cache = cache;
        }

        @Override
        public Double getEffectivePrice() {
            return cache.getEffectivePrice();
        }

        @Override
        public Double getOriginalPrice() {
            return cache.getOriginalPrice();
        }

        @Override
        public boolean isFreeOfCharge() {
            // Always false, because the cache stores no free-of-charge flag.
            return false;
        }
    }


}
