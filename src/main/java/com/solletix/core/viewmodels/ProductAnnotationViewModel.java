package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.entities.cart.ProductLabel;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The annotations shown over a product's image: its labels, following the product shown.
 */
public class ProductAnnotationViewModel {

    private final Observable<ProductInfo> productInfoObservable;
    private final StoreConfiguration storeConfiguration;
    private final Resources resources;

    public ProductAnnotationViewModel(Observable<ProductInfo> productInfoObservable, StoreConfiguration storeConfiguration, Resources resources) {
        this.productInfoObservable = productInfoObservable;
        this.storeConfiguration = storeConfiguration;
        this.resources = resources;
    }

    public Observable<ProductInfo> getProductInfoObservable() {
        return productInfoObservable;
    }

    public Observable<List<ProductLabel>> getLabels() {
        return productInfoObservable.map(ProductInfo::getLabels).distinctUntilChanged();
    }

    public StoreConfiguration getStoreConfiguration() {
        return storeConfiguration;
    }

    public Resources getResources() {
        return resources;
    }
}
