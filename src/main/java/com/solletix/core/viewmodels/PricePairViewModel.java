package com.solletix.core.viewmodels;

import androidx.annotation.Nullable;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * The two prices a product shows: what it costs now and, when discounted, what it cost before,
 * both formatted in the store's currency and multiplied by the quantity when one is given.
 */
public class PricePairViewModel {

    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final Observable<ProductInfo> productInfo;
    private final Observable<Integer> quantity;

    public PricePairViewModel(Resources resources, StoreConfiguration storeConfiguration, Observable<ProductInfo> productInfo, @Nullable Observable<Integer> quantity) {
        this.resources = resources;
        this.storeConfiguration = storeConfiguration;
        this.productInfo = productInfo;
        this.quantity = quantity == null ? Observable.just(1) : quantity;
    }

    /** The current price, formatted; empty when the product has no price. */
    public Observable<Optional<String>> getEffectivePrice() {
        return Observable.combineLatest(productInfo, quantity, (info, count) -> format(info.getPriceInfo() == null ? null : info.getPriceInfo().getEffectivePrice(), count));
    }

    /**
     * The price before a discount, formatted; empty when there is none or it is not higher than
     * the current price.
     */
    public Observable<Optional<String>> getOriginalPrice() {
        return Observable.combineLatest(productInfo, quantity, (info, count) -> {
            final PriceInfo priceInfo = info.getPriceInfo();
            if (priceInfo == null || !isDiscounted(priceInfo)) {
                return Optional.<String>empty();
            }
            return format(priceInfo.getOriginalPrice(), count);
        });
    }

    public Observable<Boolean> isDiscounted() {
        return productInfo.map(info -> info.getPriceInfo() != null && isDiscounted(info.getPriceInfo()));
    }

    static boolean isDiscounted(PriceInfo priceInfo) {
        final Double original = priceInfo.getOriginalPrice();
        final Double effective = priceInfo.getEffectivePrice();
        return original != null && effective != null && original > effective;
    }

    private Optional<String> format(@Nullable Double price, int count) {
        if (price == null) {
            return Optional.empty();
        }
        return Optional.of(storeConfiguration.getCurrencyFormat().format(price * count));
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final Resources resources;
        private final StoreConfiguration storeConfiguration;

        @Inject
        public Factory(Resources resources, StoreConfiguration storeConfiguration) {
            this.resources = resources;
            this.storeConfiguration = storeConfiguration;
        }

        public PricePairViewModel create(Observable<ProductInfo> productInfo, @Nullable Observable<Integer> quantity) {
            return new PricePairViewModel(resources, storeConfiguration, productInfo, quantity);
        }
    }
}
