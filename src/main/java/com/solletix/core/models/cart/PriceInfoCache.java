package com.solletix.core.models.cart;

import com.solletix.core.library.realm.Database;
import com.solletix.core.models.catalog.products.PriceInfo;

import io.realm.RealmObject;

/**
 * Cache for getPriceInfo
 */
public class PriceInfoCache extends RealmObject {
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
     * Must run inside a write transaction; only the two prices are copied, so the free-of-charge
     * flag is not kept.
     */
    public static PriceInfoCache create(Database database, PriceInfo priceInfo) {
        database.assertTransaction();

        PriceInfoCache cache = database.createObject(PriceInfoCache.class);
        cache.setEffectivePrice(priceInfo.getEffectivePrice());
        cache.setOriginalPrice(priceInfo.getOriginalPrice());

        return cache;
    }

    /**
     * Exposes a stored cache as a PriceInfo. It reads through to the Realm object on each call, so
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
