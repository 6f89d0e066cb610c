package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.viewmodels.CollectionFetchControllerViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * View model of the product drawer of a lookbook video: cards for the products of the look shown.
 */
public class LookbookVideoProductDrawerViewModel extends CollectionFetchControllerViewModel<DetailedProduct, LookbookVideoProductItemViewModel> {

    private final LookbookVideoProductItemViewModel.Factory itemFactory;
    private final ProductDatasourceFactory productDatasourceFactory;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();

    public LookbookVideoProductDrawerViewModel(LookbookVideoProductItemViewModel.Factory itemFactory, ProductDatasourceFactory productDatasourceFactory) {
        this.itemFactory = itemFactory;
        this.productDatasourceFactory = productDatasourceFactory;
    }

    /** Shows the products of spec, e.g. those of the look now playing. */
    public void setProducts(ProductDatasourceFactory.Spec spec) {
        setFetchControllerWithDatasource(productDatasourceFactory.create(spec));
    }

    @Override
    protected LookbookVideoProductItemViewModel newViewModel(Observable<DetailedProduct> product) {
        LookbookVideoProductItemViewModel item = itemFactory.create(product);
        item.navigationRequests().subscribe(navigationRequests::onNext);
        return item;
    }

    /** A tap on a card opens its product. */
    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public static class Factory {
        private final LookbookVideoProductItemViewModel.Factory lookbookVideoProductItemViewModelFactory;
        private final ProductDatasourceFactory productDatasourceFactory;

        @Inject
        public Factory(LookbookVideoProductItemViewModel.Factory lookbookVideoProductItemViewModelFactory, ProductDatasourceFactory productDatasourceFactory) {
            this.lookbookVideoProductItemViewModelFactory = lookbookVideoProductItemViewModelFactory;
            this.productDatasourceFactory = productDatasourceFactory;
        }

        public LookbookVideoProductDrawerViewModel create() {
            return new LookbookVideoProductDrawerViewModel(lookbookVideoProductItemViewModelFactory, productDatasourceFactory);
        }
    }
}
