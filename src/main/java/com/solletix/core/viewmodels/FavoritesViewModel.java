package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.repositories.WishListRepository;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of the favourites screen: the products of the user's wish list, as the list shows
 * them (a toggle not yet stored included); a tap opens the product.
 */
public class FavoritesViewModel implements FragmentViewModel {

    private final Resources resources;
    private final Scheduler mainThread;
    private final DefaultUserWishListDataController wishListDataController;
    private final TopLevelNavigationManager topLevelNavigationManager;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public FavoritesViewModel(Resources resources, Scheduler mainThread, DefaultUserWishListDataController wishListDataController, TopLevelNavigationManager topLevelNavigationManager) {
        this.resources = resources;
        this.mainThread = mainThread;
        this.wishListDataController = wishListDataController;
        this.topLevelNavigationManager = topLevelNavigationManager;
    }

    public DefaultUserWishListDataController getWishListDataController() {
        return wishListDataController;
    }

    public Observable<List<Product>> getProducts() {
        return wishListDataController.effectiveProducts().map(state -> {
            List<Product> products = new ArrayList<>();
            for (WishListRepository.WishListItem item : state.getSecond()) {
                if (state.getFirst().contains(item.getProductId())) {
                    products.add(item.getProduct());
                }
            }
            return products;
        });
    }

    public void productClicked(Product product) {
        navigationRequests.onNext(new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(product.getId()), 0));
    }

    public void close() {
        navigationRequests.onNext(BackRequest.INSTANCE);
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests.observeOn(mainThread);
    }

    public static class Factory {
        private final Resources resources;
        private final Scheduler mainThread;
        private final DefaultUserWishListDataController wishListDataController;
        private final TopLevelNavigationManager topLevelNavigationManager;

        @Inject
        public Factory(Resources resources, @Named("mainThread") Scheduler mainThread, DefaultUserWishListDataController wishListDataController, TopLevelNavigationManager topLevelNavigationManager) {
            this.resources = resources;
            this.mainThread = mainThread;
            this.wishListDataController = wishListDataController;
            this.topLevelNavigationManager = topLevelNavigationManager;
        }

        public FavoritesViewModel create() {
            return new FavoritesViewModel(resources, mainThread, wishListDataController, topLevelNavigationManager);
        }
    }
}
