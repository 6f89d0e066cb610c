/*
 * Hosts a swipeable set of product detail pages, one ProductDetailItemViewModel per ProductPair,
 * on top of a fetch controller built from the datasource spec in the fragment arguments.
 * initializeIfNeeded must run before anything else: it reads what bundle() wrote and installs the
 * datasource. bind() then wires the fragment's streams, and the pager index drives
 * currentItemViewModel. That subject routes navigation requests, the notify-me popup, back
 * handling and the top bar's product info to whichever page is current. Some fields exist only
 * while bind's Disposable is live: topBarBottomScreenY, infoViewScrollCondition and
 * scrollIdleCondition are set by bind and cleared again on disposal.
 */
package com.solletix.core.viewmodels;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.BonusDetailedProductsDatasource;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.reactive3.helpers.WithIndex;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.base.ProductDatasourceViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.views.CartButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public class ProductDetailViewModel extends CollectionFetchControllerViewModel<ProductPair, ProductDetailItemViewModel>
        implements FragmentViewModel, ProductDatasourceViewModel {

    private static final String INITIAL_INDEX = "initial_index";
    private static final String OPENED_FROM_RECENTLY_VIEWED = "opened_from_recently_viewed";
    private static final String NOTIFY_ME_ERROR_DIALOG = "notify_me_error_dialog";

    /**
     * Builds the fragment arguments that initializeIfNeeded reads back, under the same three keys.
     */
    public static Bundle bundle(DetailedProductDatasourceFactory.Spec datasourceSpec, int initialIndex, boolean openedFromRecentlyViewed) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("product_datasource_spec_identifier", datasourceSpec);
        bundle.putInt(INITIAL_INDEX, initialIndex);
        bundle.putBoolean(OPENED_FROM_RECENTLY_VIEWED, openedFromRecentlyViewed);
        return bundle;
    }

    private final Resources resources;
    private final ProductDetailItemViewModel.Factory productDetailItemViewModelFactory;
    private final DetailedProductDatasourceFactory datasourceFactory;
    private final AnalyticsTracker analyticsTracker;
    private final UserProductListRepository userProductListRepository;
    private final PublishSubject<NavigationRequest> navigationRequests;

    public final ProductInfoViewModel topBarProductInfoViewModel;
    /**
     * Empty until bind pushes the item at the pager's current index; it holds only Optional.of
     * values, so the absent branches below run only before then.
     */
    private final BehaviorSubject<Optional<ProductDetailItemViewModel>> currentItemViewModel;
    private final BehaviorSubject<ProductInfoViewModel.ProductInfoViewModelInput> infoViewInputSubject;

    private boolean initialized = false;
    private int initialIndex;
    private boolean openedFromRecentlyViewed;
    private ProductPurchaseContext productPurchaseContext;
    private Observable<Integer> topBarBottomScreenY;

    private Observable<Boolean> infoViewScrollCondition;
    private ConnectableObservable<Boolean> scrollIdleCondition;

    @Inject
    public ProductDetailViewModel(
            Resources resources,
            ProductDetailItemViewModel.Factory productDetailItemViewModelFactory,
            ProductInfoViewModel.Factory productInfoViewFactory,
            DetailedProductDatasourceFactory datasourceFactory,
            AnalyticsTracker analyticsTracker,
            UserProductListRepository userProductListRepository
    ) {
        this.resources = resources;
        this.productDetailItemViewModelFactory = productDetailItemViewModelFactory;
        this.datasourceFactory = datasourceFactory;
        this.analyticsTracker = analyticsTracker;
        this.userProductListRepository = userProductListRepository;
        // Assigns the inherited initial fetch range, here Range(0, 1).
        initialFetchRange = new Range(0, 1);
        navigationRequests = PublishSubject.create();
        currentItemViewModel = BehaviorSubject.create();
        infoViewInputSubject = BehaviorSubject.create();
        // The inputs are switchMapped over infoViewInputSubject, so this single top bar view model
        // always follows the last pushed item and drops the previous item's streams.
        topBarProductInfoViewModel = productInfoViewFactory.create(
                infoViewInputSubject.switchMap(i -> i.productInfoObservable),
                infoViewInputSubject.switchMap(i -> i.availabilityObservable),
                null
        );
    }

    /**
     * The flag keeps a later onCreate from replacing the fetch controller and re-reading
     * arguments. The first call needs non-null args carrying a spec, index and flag as written by
     * bundle().
     */
    public void initializeIfNeeded(Bundle args) {
        if (initialized) {
            return;
        }
        final DetailedProductDatasourceFactory.Spec spec = args.getParcelable("product_datasource_spec_identifier");
        // Only bonus datasources carry a purchase context; for any other spec it stays null and
        // null is handed to every item view model.
        if (spec instanceof BonusDetailedProductsDatasource.Spec) {
            productPurchaseContext = ((BonusDetailedProductsDatasource.Spec) spec).getPromotionContext();
        }
        initialIndex = args.getInt(INITIAL_INDEX);
        openedFromRecentlyViewed = args.getBoolean(OPENED_FROM_RECENTLY_VIEWED);
        // The purchase context is assigned before the datasource is installed, so any item that
        // newViewModel creates from here on gets it.
        setFetchControllerWithDatasource(datasourceFactory.create(spec));
        initialized = true;
    }

    @Override
    public void onCreate(final Fragment fragment, final Bundle savedInstanceState) {
        initializeIfNeeded(fragment.getArguments());
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    protected ProductDetailItemViewModel newViewModel(Observable<ProductPair> productPair) {
        return productDetailItemViewModelFactory.create(productPair, this.productPurchaseContext);
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        return super.collectionChanges();
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        // switchMap keeps only the current item's requests; when the page changes, the old item's
        // stream is dropped. Requests pushed on this view model's own subject are merged in
        // unchanged.
        return Observable.merge(
                navigationRequests,
                currentItemViewModel.switchMap(o -> {
                    if (o.isPresent()) {
                        return o.get().navigationRequests();
                    }
                    return Observable.empty();
                })
        );
    }

    /**
     * Returns null before bind has pushed any item.
     */
    public ProductDetailItemViewModel getCurrentItemViewModel() {
        if (currentItemViewModel.hasValue()) {
            return currentItemViewModel.getValue().getValueOrNull();
        }
        return null;
    }

    public Observable<ActionableProduct> notifyMePopup() {
        return currentItemViewModel.switchMap(o -> {
            if (o.isPresent()) {
                return o.get().notifyMePopup();
            }
            return Observable.empty();
        });
    }

    /**
     * The dialog request goes through the view model's own subject, so it reaches observers of
     * navigationRequests().
     */
    public void showNotifyMeErrorDialog() {
        navigationRequests.onNext(new ConfirmationDialogRequest(new ConfirmationDialogViewModel.Settings(
                NOTIFY_ME_ERROR_DIALOG,
                R.string.notify_me_popover_error_title,
                R.string.notify_me_popover_error_description,
                -1,
                R.string.confirmation_dialog_ok,
                false,
                false
        )));
    }

    /**
     * Null before bind and again once bind's Disposable has been disposed.
     */
    public Observable<Integer> getTopBarBottomScreenY() {
        return this.topBarBottomScreenY;
    }

    /**
     * Each call reassigns the bind-scoped fields. getTopBarVisibility combines two of them, so it
     * must be called after bind and before its Disposable is disposed.
     */
    public Disposable bind(
            ProductDetailFragment productDetailFragment,
            CartButton cartButton,
            Observable<Range> visibleRange,
            Observable<Unit> navigationItemClicks,
            Observable<Integer> viewPagerCurrentItemIndex,
            Observable<Integer> viewPagerScrollState,
            Observable<Integer> topBarProductInfoViewScreenY,
            Observable<Integer> topBarBottomScreenY
    ) {
        this.topBarBottomScreenY = topBarBottomScreenY;
        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(bind(visibleRange));
        // When the current item consumes back itself, the click is swallowed, with no analytics
        // and no BackRequest.
        disposable.add(navigationItemClicks
                .filter(e -> !onInterceptBackPressed())
                .doOnNext(e -> analyticsTracker.eventNavigationBarBackButtonTapped())
                .map(e -> BackRequest.INSTANCE)
                .subscribe(navigationRequests::onNext)
        );

        float topBarInfoViewHeight = resources.getDimension(R.dimen.twentyfive);
        // The replayed index stream lets both subscriptions below share one upstream subscription;
        // one that subscribes later is replayed the indices already emitted.
        Observable<Integer> currentItemIndex = viewPagerCurrentItemIndex.replay().refCount();

        disposable.add(
                currentItemIndex
                        .map(i -> this.getObject(i))
                        .subscribe(o -> currentItemViewModel.onNext(Optional.of(o)))
        );

        // Takes the first product of the page's pair, then waits 2000 ms of quiet on the main
        // thread. Swiping from page 3 to 4 to 5 within two seconds therefore logs only page 5's
        // product. distinctUntilChanged skips a product equal to the last one logged.
        disposable.add(
                currentItemIndex
                        .switchMap(i -> this.getFetchController().getObject(i))
                        .switchMap(o -> o.product.take(1))
                        .debounce(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe(p -> {
                            analyticsTracker.viewProduct(p);
                            // Pages opened from the recently viewed list are not added to it
                            // again.
                            if (!openedFromRecentlyViewed) {
                                userProductListRepository.recentlyViewed(p.getId());
                            }
                        })
        );

        // Emits only when the current item reports its info view's screen Y; never() keeps it
        // silent while no item is present. With a top bar Y of 100 and a dimension of 25, an item
        // Y of 125 gives true and 126 gives false.
        this.infoViewScrollCondition = currentItemViewModel
                .switchMap(o -> {
                    if (o.isPresent()) {
                        return o.get().productInfoViewScreenY();
                    }
                    return Observable.never();
                })
                .withLatestFrom(
                        topBarProductInfoViewScreenY.startWithItem(0),
                        (productInfoViewScreenY, topInfoViewBottomScreenY) -> productInfoViewScreenY <= topInfoViewBottomScreenY + topBarInfoViewHeight
                );

        // scroll state 0 means the pager is idle
        this.scrollIdleCondition = viewPagerScrollState
                .map(state -> state == 0)
                .replay(1);

        // Each present item's info input goes to infoViewInputSubject, which drives
        // topBarProductInfoViewModel.
        disposable.add(O.mapPresent(currentItemViewModel, ProductDetailItemViewModel::getProductInfoViewModelInput).subscribe(infoViewInputSubject::onNext));

        disposable.add(
                O.switchMapPresent(currentItemViewModel, ProductDetailItemViewModel::configure)
                        .subscribe(productDetailFragment::showConfigurationSheet)
        );
        disposable.add(
                cartButton.navigationRequests()
                        .doOnNext(nr -> analyticsTracker.eventNavigationBarCartButtonTapped())
                        .subscribe(navigationRequests::onNext)
        );

        // Each time the current page changes, a variable product's configurator refreshes its
        // preselection.
        disposable.add(
                currentItemViewModel.share().subscribe(item -> {
                    if (item.isPresent()) {
                        ProductConfigurator configurator = item.get().configuratorSubject.getValue();
                        if (configurator instanceof VariableProductConfigurator) {
                            ((VariableProductConfigurator) configurator).forceUpdatePreselection();
                        }
                    }
                })
        );

        // Runs on disposal and clears the bind-scoped fields, so nothing outlives the binding.
        disposable.add(Disposable.fromAction(() -> {
            this.topBarBottomScreenY = null;
            this.infoViewScrollCondition = null;
            this.scrollIdleCondition = null;
        }));
        // Connecting last means every stream above is wired before idle states flow. Disposing the
        // composite disconnects it.
        disposable.add(scrollIdleCondition.connect());

        return disposable;
    }

    public Resources getResources() {
        return resources;
    }

    public int getInitialIndex() {
        return initialIndex;
    }

    public ProductPurchaseContext getProductPurchaseContext() {
        return this.productPurchaseContext;
    }

    /**
     * Visible only when the info view has scrolled up to the top bar and the pager is idle: (true,
     * false) gives false, then idle turning true gives true. Each Change also carries whether
     * WithIndex's first field is nonzero. distinctUntilChanged keys only on value, so a repeated
     * visibility is dropped even if that flag differs.
     */
    public Observable<Change<Boolean>> getTopBarVisibility() {
        return Observable
                .combineLatest(
                        infoViewScrollCondition,
                        scrollIdleCondition,
                        (positionCondition, idleCondition) -> positionCondition && idleCondition
                )
                .lift(new WithIndex<>())
                .map(t -> new Change<>(t.second, t.first != 0))
                .distinctUntilChanged(c -> c.value);
    }

    /**
     * False while no item is present; otherwise the current item decides.
     */
    public boolean onInterceptBackPressed() {
        return currentItemViewModel.getValue() != null && currentItemViewModel.getValue().isPresent() && currentItemViewModel.getValue().get().onInterceptBackPressed();
    }
}
