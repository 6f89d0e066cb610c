package com.solletix.core.viewmodels;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.Media;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.helpers.CatalogProductLoadingState;
import com.solletix.core.viewmodels.helpers.ProductImageDrawableChange;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

/**
 * View model of a product tile in a product list: the product's first image, its info, and
 * whether it is a favourite.
 */
public class ProductItemViewModel implements HasProductAnnotationViewModel {

    private final Resources resources;
    private final ImageService imageService;
    private final AnalyticsTracker analyticsTracker;
    private final UserWishListDataController userWishListDataController;
    private final Observable<DetailedProduct> product;
    @Nullable
    private final ProductPurchaseContext productPurchaseContext;
    private final BehaviorSubject<Boolean> imageLoaded = BehaviorSubject.createDefault(false);
    private final ProductAnnotationViewModel productAnnotationViewModel;
    private final Observable<ProductImageDrawableChange> image;
    public final ProductInfoViewModel productInfoViewModel;

    public ProductItemViewModel(Resources resources, StoreConfiguration storeConfiguration, ImageService imageService, ProductInfoViewModel.Factory productInfoViewModelFactory, AnalyticsTracker analyticsTracker, UserWishListDataController userWishListDataController, Observable<DetailedProduct> product, @Nullable ProductPurchaseContext productPurchaseContext) {
        this.resources = resources;
        this.imageService = imageService;
        this.analyticsTracker = analyticsTracker;
        this.userWishListDataController = userWishListDataController;
        this.product = product.replay(1).autoConnect();
        this.productPurchaseContext = productPurchaseContext;
        this.productInfoViewModel = productInfoViewModelFactory.create(
                this.product.map(p -> (ProductInfo) p),
                this.product.map(Availability::defaultAvailabilityForProduct),
                null);
        this.productAnnotationViewModel = new ProductAnnotationViewModel(this.product.map(p -> (ProductInfo) p), storeConfiguration, resources);
        this.image = this.product
                .map(ProductItemViewModel::firstImageUrl)
                .distinctUntilChanged()
                .switchMap(url -> {
                    if (url.isEmpty()) {
                        return Observable.just(new ProductImageDrawableChange(ProductImageDrawableChange.ProductImageDrawable.failed(null), false));
                    }
                    return RxJavaInterop.toV3Observable(imageService.simpleBitmap(url))
                            .map(bitmap -> new ProductImageDrawableChange(ProductImageDrawableChange.ProductImageDrawable.loaded(new BitmapDrawable(null, bitmap)), true))
                            .doOnNext(change -> imageLoaded.onNext(true))
                            .onErrorReturnItem(new ProductImageDrawableChange(ProductImageDrawableChange.ProductImageDrawable.failed(null), true))
                            .startWithItem(new ProductImageDrawableChange(ProductImageDrawableChange.ProductImageDrawable.loading(null), false));
                })
                .replay(1)
                .refCount();
    }

    @Override
    public ProductAnnotationViewModel getProductAnnotationViewModel() {
        return productAnnotationViewModel;
    }

    @Nullable
    public ProductPurchaseContext getProductPurchaseContext() {
        return productPurchaseContext;
    }

    public Observable<Product> getProduct() {
        return product.map(p -> (Product) p);
    }

    public Observable<String> getEntityId() {
        return product.map(ProductInfo::getId).distinctUntilChanged();
    }

    /**
     * The product's first image: a loading placeholder first, then the loaded image, or a failed
     * placeholder when it cannot be loaded or the product has none. Subscribers at the same time
     * share one load, a later one gets the latest change first.
     */
    public Observable<ProductImageDrawableChange> getImage() {
        return image;
    }

    /** The image URL a product tile shows: the product's image, else its first media, else "". */
    public static String firstImageUrl(ProductInfo product) {
        final String imagePath = product.getImagePath();
        if (imagePath != null && !imagePath.isEmpty()) {
            return imagePath;
        }
        final List<Media> mediaList = product.getMediaList();
        return mediaList.isEmpty() ? "" : mediaList.get(0).getUrl();
    }

    /** Loads the image so its loading is traced even when no view shows it. */
    public Observable<ProductImageDrawableChange> trackImage() {
        return getImage();
    }

    public Observable<CatalogProductLoadingState> isCatalogProductFullyLoaded() {
        return Observable.combineLatest(
                product.map(p -> true).startWithItem(false),
                imageLoaded,
                CatalogProductLoadingState::new);
    }

    public Observable<Boolean> isFavorite() {
        return Observable.combineLatest(userWishListDataController.effectiveProducts(),
                        getEntityId(), (products, id) -> products.getFirst().contains(id))
                .distinctUntilChanged();
    }

    public void toggleFavorite(Product product) {
        userWishListDataController.toggleState(product);
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final StoreConfiguration configuration;
        private final ImageService imageService;
        private final Resources resources;
        private final ProductInfoViewModel.Factory productInfoViewModelFactory;
        private final UserProductListRepository userProductListRepository;
        private final StorefrontApiController storefrontApiController;
        private final Context context;
        private final AnalyticsTracker analyticsTracker;
        private final UserWishListDataController userWishListDataController;

        @Inject
        public Factory(StoreConfiguration configuration, ImageService imageService, Resources resources, ProductInfoViewModel.Factory productInfoViewModelFactory, UserProductListRepository userProductListRepository, StorefrontApiController storefrontApiController, Context context, AnalyticsTracker analyticsTracker, UserWishListDataController userWishListDataController) {
            this.configuration = configuration;
            this.imageService = imageService;
            this.resources = resources;
            this.productInfoViewModelFactory = productInfoViewModelFactory;
            this.userProductListRepository = userProductListRepository;
            this.storefrontApiController = storefrontApiController;
            this.context = context;
            this.analyticsTracker = analyticsTracker;
            this.userWishListDataController = userWishListDataController;
        }

        public ProductItemViewModel create(Observable<DetailedProduct> product, @Nullable ProductPurchaseContext productPurchaseContext) {
            return new ProductItemViewModel(resources, configuration, imageService, productInfoViewModelFactory, analyticsTracker, userWishListDataController, product, productPurchaseContext);
        }
    }
}
