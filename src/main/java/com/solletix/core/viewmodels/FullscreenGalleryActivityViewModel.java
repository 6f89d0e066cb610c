package com.solletix.core.viewmodels;

import android.app.Activity;
import android.content.Intent;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.base.ActivityViewModel;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

/**
 * View model of the full-screen gallery of a product: the gallery over the product's images,
 * starting at the image tapped, and the index of the last image seen, handed back as the
 * activity's result.
 */
public class FullscreenGalleryActivityViewModel implements ActivityViewModel {

    /** The result extra holding the index of the last image seen. */
    public static final String RESULT_LAST_VIEWED_INDEX = "result_last_viewed_index";

    @Inject
    GalleryViewModel.Factory galleryViewModelFactory;
    @Inject
    ProductRepository productRepository;
    @Inject
    CrashReporter crashReporter;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    ScreenOrientationManager screenOrientationManager;

    private GalleryViewModel galleryViewModel;

    public FullscreenGalleryActivityViewModel() {
        SolletixApplication.getComponent().inject(this);
    }

    /** The gallery of the product with the given id, starting at initialIndex. */
    public GalleryViewModel getGalleryViewModel(String productId, int initialIndex) {
        if (galleryViewModel == null) {
            final Observable<ProductInfo> product = RxJavaInterop.toV3Observable(productRepository.getDetailedProduct(new DetailedProduct.Identifier(productId)))
                    .map(p -> (ProductInfo) p)
                    .doOnError(crashReporter::reportNonFatal)
                    .onErrorResumeWith(Observable.never())
                    .replay(1)
                    .autoConnect();
            galleryViewModel = galleryViewModelFactory.create(product, Observable.just(ProductDetailItemViewModel.STATE_MAIN), Observable.just(false), initialIndex, GalleryViewModel.GalleryContext.FULLSCREEN);
        }
        return galleryViewModel;
    }

    public void setUpScreenOrientation(Activity activity) {
        screenOrientationManager.setUpScreenOrientation(activity);
    }

    /** The activity's result: the index of the page shown last. */
    public Intent resultData() {
        final Intent data = new Intent();
        if (galleryViewModel != null && galleryViewModel.getCurrentItem().getValue() != null) {
            data.putExtra(RESULT_LAST_VIEWED_INDEX, galleryViewModel.getCurrentItem().getValue().value);
        }
        return data;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
