package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.availability.Availability;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * The core facts of a product an info view shows: the product itself (name, caption, labels) and
 * its availability.
 */
public class ProductCoreInfoViewModel {

    private final StoreConfiguration storeConfiguration;
    private final Observable<ProductInfo> productInfo;
    private final Observable<Availability> availability;

    public ProductCoreInfoViewModel(StoreConfiguration storeConfiguration, Observable<ProductInfo> productInfo, Observable<Availability> availability) {
        this.storeConfiguration = storeConfiguration;
        this.productInfo = productInfo;
        this.availability = availability;
    }

    public Observable<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public Observable<Availability> getAvailability() {
        return availability;
    }

    public Observable<String> getName() {
        return productInfo.map(ProductInfo::getName).distinctUntilChanged();
    }

    public Observable<Boolean> isPurchaseAllowed() {
        return availability.map(Availability::isPurchaseAllowed).distinctUntilChanged();
    }

    public StoreConfiguration getStoreConfiguration() {
        return storeConfiguration;
    }

    public static class Factory {
        private final StoreConfiguration storeConfiguration;

        @Inject
        public Factory(StoreConfiguration storeConfiguration) {
            this.storeConfiguration = storeConfiguration;
        }

        public ProductCoreInfoViewModel create(Observable<ProductInfo> productInfo, Observable<Availability> availability) {
            return new ProductCoreInfoViewModel(storeConfiguration, productInfo, availability);
        }
    }
}
