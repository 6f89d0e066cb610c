package com.solletix.core.viewmodels;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.SingleDetailedProductDatasource;
import com.solletix.core.library.datasources.WrapperDatasource;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.views.HorizontalProductListView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

/**
 * View model of a horizontal product list (recently viewed, recommendations, a category): product
 * cards over a product datasource. Tapping a card opens that product and is tracked with the
 * list's analytics context.
 */
public class HorizontalProductListViewModel extends CollectionFetchControllerViewModel<DetailedProduct, ProductCardItemViewModel> {

    /** Which list is shown and its title. */
    public static class ProductListSpec {
        public final String identifier;
        public final String title;
        private final Resources resources;

        public ProductListSpec(String identifier, String title, Resources resources) {
            this.identifier = identifier;
            this.title = title;
            this.resources = resources;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A list as analytics reports it: which list, and where it is shown (e.g. "search_no_result"). */
    public static class ProductListAnalyticsContext {
        public final ProductListSpec productListSpec;
        public final String location;

        public ProductListAnalyticsContext(ProductListSpec productListSpec, String location) {
            this.productListSpec = productListSpec;
            this.location = location;
        }

        public ProductListSpec getProductListSpec() {
            return productListSpec;
        }

        public String getLocation() {
            return location;
        }
    }

    /** The view's inputs. */
    public static class Bindings {
        public final View viewAllButton;

        public Bindings(View viewAllButton) {
            this.viewAllButton = viewAllButton;
        }
    }

    private final ProductItemViewModel.Factory productItemViewModelFactory;
    private final ProductCardItemViewModel.Factory productCardItemViewModelFactory;
    private final ProductDatasourceFactory productDatasourceFactory;
    private final UserProductListRepository userProductListRepository;
    private final Resources resources;
    private final AnalyticsTracker analyticsTracker;
    private final PublishSubject<Integer> itemClicks = PublishSubject.create();
    private final PublishSubject<NavigationRequest> navigationRequests = PublishSubject.create();
    private ProductListSpec productListSpec;

    @Inject
    public HorizontalProductListViewModel(ProductItemViewModel.Factory productItemViewModelFactory, ProductCardItemViewModel.Factory productCardItemViewModelFactory, ProductDatasourceFactory productDatasourceFactory, UserProductListRepository userProductListRepository, Resources resources, AnalyticsTracker analyticsTracker) {
        this.productItemViewModelFactory = productItemViewModelFactory;
        this.productCardItemViewModelFactory = productCardItemViewModelFactory;
        this.productDatasourceFactory = productDatasourceFactory;
        this.userProductListRepository = userProductListRepository;
        this.resources = resources;
        this.analyticsTracker = analyticsTracker;
    }

    public void initDatasource(ProductDatasourceFactory.Spec spec) {
        setFetchControllerWithDatasource(productDatasourceFactory.create(spec));
    }

    @Override
    protected ProductCardItemViewModel newViewModel(Observable<DetailedProduct> product, int index) {
        return productCardItemViewModelFactory.create(productItemViewModelFactory.create(product, null), index);
    }

    /** A card whose position is not known (-1). */
    @Override
    protected ProductCardItemViewModel newViewModel(Observable<DetailedProduct> product) {
        return newViewModel(product, -1);
    }

    public String getTitle() {
        return productListSpec == null ? "" : productListSpec.title;
    }

    /** Called by the adapter when the card at index is tapped. */
    public void itemClicked(int index) {
        itemClicks.onNext(index);
    }

    /**
     * Follows the list's visible range to fetch its products, and turns card taps into requests to
     * open the product, tracked with the analytics context.
     */
    public Disposable bind(Bindings bindings, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, LinearLayoutManager layoutManager, ProductListAnalyticsContext analyticsContext, ProductListSpec productListSpec) {
        this.productListSpec = productListSpec;
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(bind(com.jakewharton.rxbinding4.recyclerview.RxRecyclerView.scrollEvents(recyclerView)
                .map(event -> visibleRange(layoutManager))
                .startWithItem(initialFetchRange)));
        disposable.add(itemClicks
                .filter(index -> getFetchController() != null && index < getObjectCount())
                .flatMap(index -> getFetchController().getObject(index).take(1))
                .subscribe(product -> {
                    analyticsTracker.eventProductListProductTapped(product, analyticsContext);
                    navigationRequests.onNext(new ProductDetailNavigationRequest(new SingleDetailedProductDatasource.Spec(product.getId()), 0));
                }));
        // The recently viewed list shows the products as they are viewed.
        if (HorizontalProductListView.RECENTLY_VIEWED.equals(productListSpec.identifier)) {
            disposable.add(userProductListRepository.productIds(UserProductListRepository.LIST_RECENTLY_VIEWED)
                    .subscribe(ids -> initDatasource(WrapperDatasource.Spec.RECENTLY_VIEWED_INSTANCE)));
        }
        return disposable;
    }

    static Range visibleRange(LinearLayoutManager layoutManager) {
        final int first = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
        final int last = Math.max(layoutManager.findLastVisibleItemPosition(), first);
        return new Range(first, last - first + 1);
    }

    public Observable<NavigationRequest> navigationRequests() {
        return navigationRequests;
    }

    public Resources getResources() {
        return resources;
    }
}
