package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.helpers.ProductImageDrawableChange;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Unit;

/**
 * View model of a product card in the product drawer of a lookbook video: the product's image and
 * info; a tap opens the product, the heart toggles it as a favourite.
 */
public class LookbookVideoProductItemViewModel {

    private final Context context;
    private final ImageService imageService;
    private final Scheduler mainThread;
    private final UserWishListDataController userWishListDataController;
    private final Observable<DetailedProduct> product;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    public final ProductInfoViewModel productInfoViewModel;

    public LookbookVideoProductItemViewModel(Context context, ImageService imageService, Scheduler mainThread, ProductInfoViewModel.Factory productInfoViewModelFactory, UserWishListDataController userWishListDataController, Observable<DetailedProduct> product) {
        this.context = context;
        this.imageService = imageService;
        this.mainThread = mainThread;
        this.userWishListDataController = userWishListDataController;
        this.product = product.replay(1).autoConnect();
        this.productInfoViewModel = productInfoViewModelFactory.create(
                this.product.map(p -> (ProductInfo) p),
                this.product.map(Availability::defaultAvailabilityForProduct),
                null);
    }

    /** The product's first image: loading first, then loaded, or failed. */
    public Observable<ProductImageDrawableChange.ProductImageDrawable> getImage() {
        return product.map(ProductItemViewModel::firstImageUrl)
                .distinctUntilChanged()
                .switchMap(url -> url.isEmpty()
                        ? Observable.just(ProductImageDrawableChange.ProductImageDrawable.failed(null))
                        : RxJavaInterop.toV3Observable(imageService.simpleBitmap(url))
                                .map(bitmap -> ProductImageDrawableChange.ProductImageDrawable.loaded(new BitmapDrawable(context.getResources(), bitmap)))
                                .onErrorReturnItem(ProductImageDrawableChange.ProductImageDrawable.failed(null))
                                .startWithItem(ProductImageDrawableChange.ProductImageDrawable.loading(null)))
                .observeOn(mainThread);
    }

    /** Taps open the product; heart taps toggle it as a favourite. */
    public Disposable bindView(Observable<Unit> clicks, Observable<Unit> favoriteButtonClicks) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(clicks.withLatestFrom(product, (click, p) -> p)
                .subscribe(p -> navigationRequests.onNext(new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(p.getId()), 0))));
        disposable.add(favoriteButtonClicks.withLatestFrom(product, (click, p) -> p)
                .subscribe(userWishListDataController::toggleState));
        return disposable;
    }

    public Observable<Boolean> isFavorite() {
        return Observable.combineLatest(userWishListDataController.effectiveProducts(),
                        product.map(ProductInfo::getId), (products, id) -> products.getFirst().contains(id))
                .distinctUntilChanged();
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public static class Factory {
        private final ImageService imageService;
        private final Resources resources;
        private final Context context;
        private final StorefrontApiController storefrontApiController;
        private final Scheduler mainThreadScheduler;
        private final ProductInfoViewModel.Factory productInfoViewModelFactory;
        private final UserWishListDataController userWishListDataController;

        @Inject
        public Factory(ImageService imageService, Resources resources, Context context, StorefrontApiController storefrontApiController, @Named("mainThread") Scheduler mainThreadScheduler, ProductInfoViewModel.Factory productInfoViewModelFactory, UserWishListDataController userWishListDataController) {
            this.imageService = imageService;
            this.resources = resources;
            this.context = context;
            this.storefrontApiController = storefrontApiController;
            this.mainThreadScheduler = mainThreadScheduler;
            this.productInfoViewModelFactory = productInfoViewModelFactory;
            this.userWishListDataController = userWishListDataController;
        }

        public LookbookVideoProductItemViewModel create(Observable<DetailedProduct> product) {
            return new LookbookVideoProductItemViewModel(context, imageService, mainThreadScheduler, productInfoViewModelFactory, userWishListDataController, product);
        }
    }
}
