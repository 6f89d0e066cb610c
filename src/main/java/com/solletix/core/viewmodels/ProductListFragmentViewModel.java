package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * View model of a product list screen (a category, search results): product tiles over the
 * datasource its pages ask it to load. Tapping a tile opens that product.
 */
public class ProductListFragmentViewModel extends CollectionFetchControllerViewModel<DetailedProduct, ProductItemViewModel> implements FragmentViewModel, ProductListViewModel {

    private final ProductItemViewModel.Factory productItemViewModelFactory;
    private final ProductDatasourceFactory productDatasourceFactory;
    private final AnalyticsTracker analyticsTracker;
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private final BehaviorSubject<CategoryRecommendationsListViewModel> recommendations = BehaviorSubject.create();
    private ProductDatasourceFactory.Spec currentSpec;

    /** Builds the recommendations shown with the list; set by injection. */
    CategoryRecommendationsListViewModel.Factory recommendedListViewModelFactory;

    @Inject
    public ProductListFragmentViewModel(ProductItemViewModel.Factory productItemViewModelFactory, ProductDatasourceFactory productDatasourceFactory, AnalyticsTracker analyticsTracker, CategoryRecommendationsListViewModel.Factory recommendedListViewModelFactory) {
        this.productItemViewModelFactory = productItemViewModelFactory;
        this.productDatasourceFactory = productDatasourceFactory;
        this.analyticsTracker = analyticsTracker;
        this.recommendedListViewModelFactory = recommendedListViewModelFactory;
    }

    /** Loads spec, unless it is already the one loaded and no refresh is asked for. */
    public void load(ProductDatasourceFactory.Spec spec, boolean refresh) {
        if (!refresh && spec.equals(currentSpec)) {
            return;
        }
        currentSpec = spec;
        setFetchControllerWithDatasource(productDatasourceFactory.create(spec));
    }

    public CategoryRecommendationsListViewModel createRecommendations(ProductDatasourceFactory.Spec recommendationsSpec) {
        CategoryRecommendationsListViewModel recommendationsListViewModel = recommendedListViewModelFactory.create(recommendationsSpec);
        recommendations.onNext(recommendationsListViewModel);
        return recommendationsListViewModel;
    }

    @Override
    protected ProductItemViewModel newViewModel(Observable<DetailedProduct> product) {
        return productItemViewModelFactory.create(product, null);
    }

    /** Called by the adapter when the tile at index is tapped. */
    public void itemClicked(int index) {
        if (getFetchController() == null || index >= getObjectCount()) {
            return;
        }
        getFetchController().getObject(index).take(1).subscribe(product ->
                navigationRequests.onNext(new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(product.getId()), 0)));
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
        // A tapped product of the recommendations opens as one of the list does.
        return Observable.merge(navigationRequests, recommendations.switchMap(list -> list.getHorizontalProductListViewModel().navigationRequests()));
    }
}
