package com.solletix.core.viewmodels;

import androidx.annotation.Nullable;

import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.catalog.products.Media;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.helpers.Change;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View model of a product's image gallery: one item view model per media of the shown product,
 * the current page, and the clicks on items. The items are rebuilt whenever the product's media
 * change.
 */
public class GalleryViewModel implements CollectionViewModel<GalleryItemViewModel> {

    /**
     * Where the gallery is shown: inline on the product page, or full screen.
     */
    public enum GalleryContext {
        PDV,
        FULLSCREEN
    }

    private final GalleryItemViewModel.Factory itemFactory;
    private final GalleryContext galleryContext;
    private final Observable<Integer> state;
    private final Observable<Boolean> transitionRunning;
    private final BehaviorSubject<List<GalleryItemViewModel>> items = BehaviorSubject.createDefault(Collections.emptyList());
    private final PublishSubject<CollectionChangeEvent> changes = PublishSubject.create();
    private final PublishSubject<Integer> itemClicks = PublishSubject.create();
    private final BehaviorSubject<Change<Integer>> currentItem;

    public GalleryViewModel(GalleryItemViewModel.Factory itemFactory, Observable<ProductInfo> product, Observable<Integer> state, Observable<Boolean> transitionRunning, @Nullable Integer initialIndex, GalleryContext galleryContext) {
        this.itemFactory = itemFactory;
        this.galleryContext = galleryContext;
        this.state = state;
        this.transitionRunning = transitionRunning;
        this.currentItem = BehaviorSubject.createDefault(new Change<>(initialIndex == null ? 0 : initialIndex, false));
        product.map(ProductInfo::getMediaList)
                .distinctUntilChanged()
                .map(this::createItems)
                .subscribe(list -> {
                    items.onNext(list);
                    changes.onNext(SomethingChangedEvent.INSTANCE);
                });
    }

    private List<GalleryItemViewModel> createItems(List<Media> mediaList) {
        final List<GalleryItemViewModel> list = new ArrayList<>(mediaList.size());
        for (int i = 0; i < mediaList.size(); i++) {
            list.add(itemFactory.create(mediaList.get(i), i));
        }
        return list;
    }

    public GalleryContext getGalleryContext() {
        return galleryContext;
    }

    @Override
    public int getObjectCount() {
        return items.getValue().size();
    }

    @Override
    public GalleryItemViewModel getObject(int index) {
        return items.getValue().get(index);
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return changes;
    }

    /** Called by the view when the item at index is tapped. */
    public void itemClicked(int index) {
        itemClicks.onNext(index);
    }

    public Observable<Integer> getItemClicks() {
        return itemClicks;
    }

    /** The page shown; the view follows it and reports page changes into it. */
    public BehaviorSubject<Change<Integer>> getCurrentItem() {
        return currentItem;
    }

    public Observable<Integer> getState() {
        return state;
    }

    public Observable<Boolean> getTransitionRunning() {
        return transitionRunning;
    }

    /** True once the first item's image has loaded; false while there is no item. */
    public Observable<Boolean> isFirstImageInGalleryLoaded() {
        return items.switchMap(list -> list.isEmpty() ? Observable.just(false) : list.get(0).isImageLoaded())
                .filter(loaded -> loaded);
    }

    public static class Factory {
        private final Provider<GalleryItemViewModel.Factory> galleryItemViewModelFactory;
        private final StorefrontApiController storefrontApiController;

        @Inject
        public Factory(Provider<GalleryItemViewModel.Factory> galleryItemViewModelFactory, StorefrontApiController storefrontApiController) {
            this.galleryItemViewModelFactory = galleryItemViewModelFactory;
            this.storefrontApiController = storefrontApiController;
        }

        public GalleryViewModel create(Observable<ProductInfo> product, Observable<Integer> state, Observable<Boolean> transitionRunning, @Nullable Integer initialIndex, GalleryContext galleryContext) {
            return new GalleryViewModel(galleryItemViewModelFactory.get(), product, state, transitionRunning, initialIndex, galleryContext);
        }
    }
}
