package com.solletix.core.viewmodels;

import androidx.annotation.Nullable;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.availability.Availability;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * View model of a product info view (name, prices, availability). Extensions of the view read the
 * store configuration and resources set by injection.
 */
public class ProductInfoViewModel {

    /**
     * The streams a product info view model is built from.
     */
    public static class ProductInfoViewModelInput {
        public final Observable<ProductInfo> productInfoObservable;
        public final Observable<Availability> availabilityObservable;

        public ProductInfoViewModelInput(Observable<ProductInfo> productInfoObservable, Observable<Availability> availabilityObservable) {
            this.productInfoObservable = productInfoObservable;
            this.availabilityObservable = availabilityObservable;
        }
    }

    public StoreConfiguration storeConfiguration;
    @Nullable
    public Resources resources;

    public final ProductCoreInfoViewModel productCoreInfoViewModel;
    public final PricePairViewModel pricePairViewModel;

    public ProductInfoViewModel(ProductCoreInfoViewModel productCoreInfoViewModel, PricePairViewModel pricePairViewModel, StoreConfiguration storeConfiguration, Resources resources) {
        this.productCoreInfoViewModel = productCoreInfoViewModel;
        this.pricePairViewModel = pricePairViewModel;
        this.storeConfiguration = storeConfiguration;
        this.resources = resources;
    }

    public StoreConfiguration getStoreConfiguration() {
        return storeConfiguration;
    }

    @Nullable
    public Resources getResources() {
        return resources;
    }

    public ProductCoreInfoViewModel getProductCoreInfoViewModel() {
        return productCoreInfoViewModel;
    }

    public PricePairViewModel getPricePairViewModel() {
        return pricePairViewModel;
    }

    public static class Factory {
        private final PricePairViewModel.Factory pricePairViewModelFactory;
        private final ProductCoreInfoViewModel.Factory productCoreInfoViewModelFactory;

        @Inject
        public Factory(PricePairViewModel.Factory pricePairViewModelFactory, ProductCoreInfoViewModel.Factory productCoreInfoViewModelFactory) {
            this.pricePairViewModelFactory = pricePairViewModelFactory;
            this.productCoreInfoViewModelFactory = productCoreInfoViewModelFactory;
        }

        /** quantity multiplies the prices shown (a cart line); null shows the unit price. */
        public ProductInfoViewModel create(ProductInfoViewModelInput input, @Nullable Observable<Integer> quantity) {
            return create(input.productInfoObservable, input.availabilityObservable, quantity);
        }

        public ProductInfoViewModel create(Observable<ProductInfo> productInfo, Observable<Availability> availability, @Nullable Observable<Integer> quantity) {
            final PricePairViewModel pricePair = pricePairViewModelFactory.create(productInfo, quantity);
            final ProductCoreInfoViewModel coreInfo = productCoreInfoViewModelFactory.create(productInfo, availability);
            return new ProductInfoViewModel(coreInfo, pricePair, coreInfo.getStoreConfiguration(), pricePair.getResources());
        }
    }
}
