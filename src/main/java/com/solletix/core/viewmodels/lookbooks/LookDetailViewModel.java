package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.lookbooks.Hotspot;
import com.solletix.core.models.lookbooks.Look;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.viewmodels.ProductItemViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * View model of a look's detail: the look with its hotspots, and the ids of the products shown in
 * it.
 */
public class LookDetailViewModel {

    private final Observable<Look> look;
    private final LookDetailItemLookViewModel.Factory lookViewModelFactory;

    public LookDetailViewModel(LookbookRepository lookbookRepository, LookDetailItemLookViewModel.Factory lookViewModelFactory, int lookbookId, int lookId) {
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
            return new LookDetailViewModel(lookbookRepository, lookDetailItemLookViewModelFactory, lookbookId, lookId);
        }
    }
}
