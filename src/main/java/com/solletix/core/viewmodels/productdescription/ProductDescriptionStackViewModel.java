package com.solletix.core.viewmodels.productdescription;

import com.solletix.core.R;
import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.productdetail.description.PDVDescriptionProductListItem;
import com.solletix.core.library.productdetail.description.ProductDescriptionItemImpl;
import com.solletix.core.library.productdetail.description.relatedproducts.RelatedProductGroup;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.DescriptionProductListFragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of the stack of description items below a product (glance, key actions, related
 * products, ...), whose items come from its item provider. It passes on the items' navigation
 * requests and the scroll offsets the items ask for.
 */
public class ProductDescriptionStackViewModel {

    /** Related products come after the other items. */
    static final int RELATED_PRODUCTS_SORT_HINT = 4000;

    private final Resources resources;
    private final RelatedProductsRepository relatedProductsRepository;
    private final DefaultDescriptionItemProvider itemProvider;
    private final Observable<ProductInfo> productInfo;
    private final ProductPurchaseContext purchaseContext;
    private final Observable<Optional<String>> variantId;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private final PublishSubject<Integer> scrollRequests = PublishSubject.create();
    private final BehaviorSubject<Boolean> appeared = BehaviorSubject.createDefault(false);

    public ProductDescriptionStackViewModel(Resources resources, RelatedProductsRepository relatedProductsRepository, DefaultDescriptionItemProvider itemProvider, Observable<ProductInfo> productInfo, ProductPurchaseContext purchaseContext, Observable<Optional<String>> variantId) {
        this.resources = resources;
        this.relatedProductsRepository = relatedProductsRepository;
        this.itemProvider = itemProvider;
        this.productInfo = productInfo;
        this.purchaseContext = purchaseContext;
        this.variantId = variantId;
    }

    public DefaultDescriptionItemProvider getItemProvider() {
        return itemProvider;
    }

    public Observable<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public ProductPurchaseContext getPurchaseContext() {
        return purchaseContext;
    }

    public Observable<Optional<String>> getVariantId() {
        return variantId;
    }

    /**
     * One product list item per group of products related to the product; their taps are the
     * stack's navigation requests.
     */
    public Observable<List<ProductDescriptionItemImpl>> getRelatedProductItems() {
        return productInfo.take(1)
                .switchMap(info -> relatedProductsRepository.getRelatedProductGroups(info.getId()).onErrorResumeNext(error -> Observable.empty()))
                .map(groups -> {
                    List<ProductDescriptionItemImpl> items = new ArrayList<>();
                    for (RelatedProductGroup group : groups.getGroups()) {
                        DescriptionProductListFragmentViewModel list = new DescriptionProductListFragmentViewModel(group.getProducts());
                        list.navigationRequests().subscribe(navigationRequests::onNext);
                        items.add(new PDVDescriptionProductListItem(group.getType(), RELATED_PRODUCTS_SORT_HINT, resources.getString(R.string.PDV_related_products), list));
                    }
                    return items;
                });
    }

    /** Called when the description page is about to be shown. */
    public void onWillAppear() {
        appeared.onNext(true);
    }

    /** True once the description page has been shown. */
    public Observable<Boolean> hasAppeared() {
        return appeared.distinctUntilChanged();
    }

    /** Called by an item that wants the page scrolled to the given offset within the stack. */
    public void requestScroll(int offset) {
        scrollRequests.onNext(offset);
    }

    public Observable<Integer> scrollRequests() {
        return scrollRequests;
    }

    public void navigate(NavigationRequest request) {
        navigationRequests.onNext(request);
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final Resources resources;
        private final ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension> extensionManager;
        private final StorefrontApiController storefrontApiController;
        private final RelatedProductsRepository relatedProductsRepository;

        @Inject
        public Factory(Resources resources, ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension> extensionManager, StorefrontApiController storefrontApiController, RelatedProductsRepository relatedProductsRepository) {
            this.resources = resources;
            this.extensionManager = extensionManager;
            this.storefrontApiController = storefrontApiController;
            this.relatedProductsRepository = relatedProductsRepository;
        }

        public ProductDescriptionStackViewModel create(DefaultDescriptionItemProvider itemProvider, Observable<ProductInfo> productInfo, ProductPurchaseContext purchaseContext, Observable<Optional<String>> variantId) {
            return new ProductDescriptionStackViewModel(resources, relatedProductsRepository, itemProvider, productInfo, purchaseContext, variantId);
        }
    }
}
