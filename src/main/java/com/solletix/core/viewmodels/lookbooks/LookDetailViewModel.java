package com.solletix.core.viewmodels.lookbooks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.lookbooks.Hotspot;
import com.solletix.core.models.lookbooks.Look;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * View model of a look's detail: the look with its hotspots, and the products shown in it; a tap
 * on a product opens it.
 */
public class LookDetailViewModel implements FragmentViewModel {

    private final Observable<Look> look;
    private final LookDetailItemLookViewModel.Factory lookViewModelFactory;
    private final ProductRepository productRepository;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public LookDetailViewModel(LookbookRepository lookbookRepository, ProductRepository productRepository, LookDetailItemLookViewModel.Factory lookViewModelFactory, int lookbookId, int lookId) {
        this.productRepository = productRepository;
        this.lookViewModelFactory = lookViewModelFactory;
        this.look = lookbookRepository.getLookbookDetail(lookbookId)
                .flatMap(detail -> {
                    for (Look candidate : detail.getLooks().getLooks()) {
                        if (candidate.getId() == lookId) {
                            return Observable.just(candidate);
                        }
                    }
                    return Observable.<Look>empty();
                })
                .replay(1)
                .autoConnect();
    }

    public Observable<LookDetailItemLookViewModel> getLookViewModel() {
        return look.map(lookViewModelFactory::create);
    }

    /** The ids of the products of all hotspots, each once, in hotspot order. */
    public Observable<List<String>> getProductIds() {
        return look.map(l -> {
            final Set<String> ids = new LinkedHashSet<>();
            for (Hotspot hotspot : l.getHotspots()) {
                ids.addAll(hotspot.getProductIds());
            }
            return new ArrayList<>(ids);
        });
    }

    /** The products of the look, in the order of {@link #getProductIds()}. */
    public Observable<List<DetailedProduct>> getProducts() {
        return getProductIds().switchMap(ids -> ids.isEmpty() ? Observable.just(new ArrayList<DetailedProduct>()) : Observable.zip(
                ids.stream().map(id -> RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(new DetailedProduct.Identifier(id))).take(1)).collect(Collectors.toList()),
                products -> {
                    List<DetailedProduct> list = new ArrayList<>();
                    for (Object product : products) {
                        list.add((DetailedProduct) product);
                    }
                    return list;
                }));
    }

    public void productClicked(String productId) {
        navigationRequests.onNext(new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(productId), 0));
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
        return navigationRequests;
    }

    public static class Factory {
        private final LookbookRepository lookbookRepository;
        private final ProductRepository productRepository;
        private final LookDetailItemLookViewModel.Factory lookDetailItemLookViewModelFactory;
        private final ProductItemViewModel.Factory productItemViewModelFactory;
        private final AnalyticsTracker analyticsTracker;
        private final Resources resources;
        private final ImageService imageService;

        @Inject
        public Factory(LookbookRepository lookbookRepository, ProductRepository productRepository, LookDetailItemLookViewModel.Factory lookDetailItemLookViewModelFactory, ProductItemViewModel.Factory productItemViewModelFactory, AnalyticsTracker analyticsTracker, Resources resources, ImageService imageService) {
            this.lookbookRepository = lookbookRepository;
            this.productRepository = productRepository;
            this.lookDetailItemLookViewModelFactory = lookDetailItemLookViewModelFactory;
            this.productItemViewModelFactory = productItemViewModelFactory;
            this.analyticsTracker = analyticsTracker;
            this.resources = resources;
            this.imageService = imageService;
        }

        public LookDetailViewModel create(int lookbookId, int lookId) {
            return new LookDetailViewModel(lookbookRepository, productRepository, lookDetailItemLookViewModelFactory, lookbookId, lookId);
        }
    }
}
