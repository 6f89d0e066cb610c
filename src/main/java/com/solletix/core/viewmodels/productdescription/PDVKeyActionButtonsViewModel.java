package com.solletix.core.viewmodels.productdescription;

import com.solletix.core.R;
import com.solletix.core.extensions.PDVKeyActionButtonExtensionPoint;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.productdetail.description.PDVKeyActionButtons;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreAvailabilityNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * View model of the key action buttons of a product page (e.g. size guide, store stock): each
 * button opens its item's navigation request when tapped.
 */
public class PDVKeyActionButtonsViewModel {

    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final Observable<List<PDVKeyActionButtons.Item>> items;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public PDVKeyActionButtonsViewModel(Resources resources, StoreConfiguration storeConfiguration, Observable<List<PDVKeyActionButtons.Item>> items) {
        this.resources = resources;
        this.storeConfiguration = storeConfiguration;
        this.items = items;
    }

    public Observable<List<PDVKeyActionButtons.Item>> getItems() {
        return items;
    }

    public void onItemClicked(PDVKeyActionButtons.Item item) {
        navigationRequests.onNext(item.getNavigationRequest());
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final StoreConfiguration storeConfiguration;
        private final Resources resources;
        private final ExtensionProvider extensionProvider;
        private final BookmarkedStoresManager bookmarkedStoresManager;
        private final ApiService apiService;
        private final ILocationRepository locationRepository;
        private final Scheduler mainThreadScheduler;
        private final Scheduler ioScheduler;

        @Inject
        public Factory(StoreConfiguration storeConfiguration, Resources resources, ExtensionProvider extensionProvider, BookmarkedStoresManager bookmarkedStoresManager, ApiService apiService, ILocationRepository locationRepository, @Named("mainThread") Scheduler mainThreadScheduler, @Named("io") Scheduler ioScheduler) {
            this.storeConfiguration = storeConfiguration;
            this.resources = resources;
            this.extensionProvider = extensionProvider;
            this.bookmarkedStoresManager = bookmarkedStoresManager;
            this.apiService = apiService;
            this.locationRepository = locationRepository;
            this.mainThreadScheduler = mainThreadScheduler;
            this.ioScheduler = ioScheduler;
        }

        /**
         * The buttons of a product: those the extensions add, then the product's store
         * availability where the storefront and the product offer it.
         */
        public Observable<List<PDVKeyActionButtons.Item>> items(Observable<ProductInfo> productInfo) {
            return productInfo.map(info -> {
                List<PDVKeyActionButtons.Item> items = new ArrayList<>();
                new ExtensionManager<PDVKeyActionButtonExtensionPoint, com.solletix.core.library.extensions.Extension<PDVKeyActionButtonExtensionPoint>>(extensionProvider)
                        .loadExtensions(new PDVKeyActionButtonExtensionPoint() {
                            @Override
                            public Resources getResources() {
                                return resources;
                            }

                            @Override
                            public ProductInfo getProductInfo() {
                                return info;
                            }

                            @Override
                            public void addItem(PDVKeyActionButtons.Item item) {
                                items.add(item);
                            }
                        });
                if (storeConfiguration.isStoreStockEnabled() && info instanceof Product && ((Product) info).isStoreAvailabilityEnabled()) {
                    String title = resources.getString(R.string.store_availability_title);
                    items.add(new PDVKeyActionButtons.Item("key_action_store_availability", items.size(), title, null, title,
                            new StoreAvailabilityNavigationRequest.IncompleteStoreAvailabilityNavigationRequest()));
                }
                return items;
            });
        }

        public PDVKeyActionButtonsViewModel create(Observable<List<PDVKeyActionButtons.Item>> items) {
            return new PDVKeyActionButtonsViewModel(resources, storeConfiguration, items.observeOn(mainThreadScheduler));
        }
    }
}
