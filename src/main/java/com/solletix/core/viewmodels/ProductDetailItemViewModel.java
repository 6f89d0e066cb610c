/*
 * Builds the state for one product detail item and binds it to its view. A product pair stream
 * produces a product configurator that goes into configuratorSubject. The gallery, product info,
 * description stack, buy and annotation view models all read their product data from that subject.
 * A small state machine (main or secondary) runs through stateSetter into stateSubject, and each
 * change also drives the bound view's transition. bind wires view inputs such as clicks, screen
 * positions and transition flags, and it handles buy events and configuration sheets.
 * navigationRequests, scrollRequests, notifyMePopup and configure return the outputs, and these
 * are only fully live while a bind is active.
 */
package com.solletix.core.viewmodels;

import android.os.Bundle;
import android.util.Log;

import com.solletix.core.fragments.FragmentResultHandler;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.library.util.Tuple3;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.ExternalConfigurationChangeProcessor;
import com.solletix.core.library.webviewadvancedextensions.GetProductConfigurationProvider;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ActionableVariableProduct;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.detail.BuyProductEvent;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.DetailedProductLoadingState;
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionInSlideOverRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.FullscreenGalleryNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreAvailabilityNavigationRequest;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import com.solletix.core.views.ProductDetailItemView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Also serves as the fragment result handler and the web view extension hooks, so external code
 * can read and change the current configuration and report cart additions.
 */
public class ProductDetailItemViewModel implements HasProductAnnotationViewModel, FragmentResultHandler, GetProductConfigurationProvider, ExternalConfigurationChangeProcessor, AddProductToCartAdvancedExtension.AddProductToCardListener {

    /**
     * State values carried by stateSubject; STATE_MAIN is the initial one, and STATE_SECONDARY is
     * entered from the more-info button and left by back press or a gallery click.
     */
    public static final int STATE_MAIN = 0;
    public static final int STATE_SECONDARY = 1;
    /**
     * Set by bind, cleared when the bind disposable is disposed, and read by navigationRequests to
     * attach a pointer bundle to content extension requests.
     */
    private Supplier<Bundle> detailFragmentPointerSupplier;
    /**
     * Assigned only inside bind and set back to null on disposal, so scrollRequests returns null
     * outside an active binding.
     */
    private Observable<Integer> sharedScrollRequests;

    private final Resources resources;
    private final StoreTheme theme;
    private final StoreConfiguration storeConfiguration;
    private final Observable<ProductPair> productPair;
    /**
     * Holds the current configurator. bind and onResult fill it, and every product-derived stream
     * in this class switches on it, so a new value redirects all of them.
     */
    public final BehaviorSubject<ProductConfigurator> configuratorSubject;
    private final CartCoordinator cartCoordinator;
    ProductPurchaseContext productPurchaseContext;
    private final UserWishListDataController userWishListDataController;
    /**
     * Created with STATE_MAIN as its default, so it holds a value from construction on;
     * stateSetter's subscription is the only writer.
     */
    private final BehaviorSubject<Integer> stateSubject;
    /**
     * Mirrors the view's transition-running flag from bind and is handed to the gallery view
     * model.
     */
    private final BehaviorSubject<Boolean> stateTransitionRunningSubject;
    /**
     * Emits products for which a notify-me popup should be shown, from buy events and from
     * completed configurations.
     */
    private final PublishSubject<ActionableProduct> notifyMePopupSubject;
    private final ConfigurationSheetViewModel.Factory configurationSheetViewModelFactory;
    private final Observable<ProductInfo> displayProduct;
    private final GalleryViewModel galleryViewModel;
    public final ProductInfoViewModel productInfoViewModel;
    public final ProductDescriptionStackViewModel descriptionStackViewModel;
    public final BuyProductViewModel buyProductViewModel;
    /**
     * Each emission closes the most recently published configuration sheet; emissions before any
     * sheet exists are dropped by withLatestFrom in bind.
     */
    private PublishSubject<Object> doCloseConfigurationSheet = PublishSubject.create();
    private ProductConfiguratorFactory productConfiguratorFactory;
    /**
     * Points at the bound view's updateViewState while bound, otherwise null; the stateSetter
     * pipeline calls it on every state change.
     */
    private Consumer<Change<Integer>> startTransitionAction;

    /**
     * Injectable creator that holds the shared dependencies and builds one item view model per
     * product pair stream and purchase context.
     */
    public static class Factory {

        private final Resources resources;
        private final GalleryViewModel.Factory galleryViewModelFactory;
        private final ProductInfoViewModel.Factory productInfoViewModelFactory;
        private final ProductDescriptionStackViewModel.Factory descriptionStackViewModelFactory;
        private final BuyProductViewModel.Factory buyProductViewModelFactory;
        private final ProductConfiguratorFactory productConfiguratorFactory;
        private final ConfigurationSheetViewModel.Factory configurationSheetViewModelFactory;
        private final DefaultDescriptionItemProvider.Factory defaultDescriptionItemProviderFactory;
        private final CartCoordinator cartCoordinator;
        private final UserProductListRepository userProductListRepository;
        private final StoreTheme theme;
        private final AnalyticsTracker analyticsTracker;
        private final StoreConfiguration storeConfiguration;
        private final DefaultUserWishListDataController userWishListDataController;

        @Inject
        public Factory(Resources resources,
                GalleryViewModel.Factory galleryViewModelFactory,
                ProductInfoViewModel.Factory productInfoViewModelFactory,
                ProductDescriptionStackViewModel.Factory descriptionStackViewModelFactory,
                BuyProductViewModel.Factory buyProductViewModelFactory,
                ProductConfiguratorFactory productConfiguratorFactory,
                ConfigurationSheetViewModel.Factory configurationSheetViewModelFactory,
                DefaultDescriptionItemProvider.Factory defaultDescriptionItemProviderFactory,
                CartCoordinator cartCoordinator,
                UserProductListRepository userProductListRepository,
                StoreTheme theme,
                AnalyticsTracker analyticsTracker,
                StoreConfiguration storeConfiguration,
                DefaultUserWishListDataController userWishListDataController,
                LastSelectedSizeStorage lastSelectedSizeStorage) {
            this.resources = resources;
            this.galleryViewModelFactory = galleryViewModelFactory;
            this.productInfoViewModelFactory = productInfoViewModelFactory;
            this.descriptionStackViewModelFactory = descriptionStackViewModelFactory;
            this.buyProductViewModelFactory = buyProductViewModelFactory;
            this.productConfiguratorFactory = productConfiguratorFactory;
            this.configurationSheetViewModelFactory = configurationSheetViewModelFactory;
            this.defaultDescriptionItemProviderFactory = defaultDescriptionItemProviderFactory;
            this.cartCoordinator = cartCoordinator;
            this.userProductListRepository = userProductListRepository;
            this.theme = theme;
            this.analyticsTracker = analyticsTracker;
            this.storeConfiguration = storeConfiguration;
            this.userWishListDataController = userWishListDataController;
        }

        /**
         * Passes the stored dependencies plus the per-item product pair and purchase context into
         * the constructor.
         */
        public ProductDetailItemViewModel create(
                Observable<ProductPair> productPair,
                ProductPurchaseContext productPurchaseContext) {
            return new ProductDetailItemViewModel(resources, galleryViewModelFactory, productInfoViewModelFactory, descriptionStackViewModelFactory, buyProductViewModelFactory, productConfiguratorFactory, configurationSheetViewModelFactory, defaultDescriptionItemProviderFactory, cartCoordinator, theme, productPurchaseContext, productPair, storeConfiguration, userWishListDataController);
        }
    }

    /**
     * Only wires streams here; no product data flows until a configurator reaches
     * configuratorSubject, which happens in bind or onResult.
     */
    public ProductDetailItemViewModel(
            Resources resources,
            GalleryViewModel.Factory galleryViewModelFactory,
            ProductInfoViewModel.Factory productInfoViewModelFactory,
            ProductDescriptionStackViewModel.Factory descriptionStackViewModelFactory,
            BuyProductViewModel.Factory buyProductViewModelFactory,
            ProductConfiguratorFactory productConfiguratorFactory,
            ConfigurationSheetViewModel.Factory configurationSheetViewModelFactory,
            DefaultDescriptionItemProvider.Factory defaultDescriptionItemProviderFactory,
            CartCoordinator cartCoordinator,
            StoreTheme theme,
            ProductPurchaseContext productPurchaseContext,
            Observable<ProductPair> productPair,
            StoreConfiguration storeConfiguration,
            UserWishListDataController userWishListDataController
            ) {
        this.resources = resources;
        this.theme = theme;
        this.storeConfiguration = storeConfiguration;
        this.productPair = productPair;
        this.configuratorSubject = BehaviorSubject.create();
        this.cartCoordinator = cartCoordinator;
        this.productPurchaseContext = productPurchaseContext;
        this.userWishListDataController = userWishListDataController;
        // The field is declared further down but assigned here; its subscription to stateSubject
        // is set up below, once the child view models exist.
        stateSetter = PublishSubject.create();
        stateSubject = BehaviorSubject.createDefault(STATE_MAIN);
        stateTransitionRunningSubject = BehaviorSubject.create();
        notifyMePopupSubject = PublishSubject.create();

        this.configurationSheetViewModelFactory = configurationSheetViewModelFactory;

        // Variant id of the current actionable product; switchMap drops the old configurator's
        // stream when a new configurator arrives, and a missing product or a null id gives an
        // empty Optional.
        Observable<Optional<String>> variantId = configuratorSubject
                .switchMap(ProductConfigurator::getActionableProduct)
                .map(actionableProduct -> {
                    if (actionableProduct.isPresent()) {
                        return Optional.ofNullable(actionableProduct.get().getEffectiveProduct().getId());
                    }
                    return Optional.empty();
                });

        displayProduct = configuratorSubject
                .switchMap(ProductConfigurator::getProductInfo);
        // The gallery receives the state and transition subjects, so it can react to
        // main/secondary changes and to running transitions.
        galleryViewModel = galleryViewModelFactory.create(
                displayProduct,
                stateSubject,
                stateTransitionRunningSubject,
                null,
                GalleryViewModel.GalleryContext.PDV);
        productInfoViewModel = productInfoViewModelFactory.create(
                getProductInfoViewModelInput(),
                null);
        // The same variantId stream feeds both the description item provider and the description
        // stack itself.
        descriptionStackViewModel = descriptionStackViewModelFactory.create(
                defaultDescriptionItemProviderFactory.create(variantId),
                configuratorSubject.switchMap(ProductConfigurator::getProductInfo),
                productPurchaseContext,
                variantId);
        buyProductViewModel = buyProductViewModelFactory.create(
                this.productPair,
                productPurchaseContext,
                configuratorSubject,
                stateSubject);

        ((PublishSubject<Change<Integer>>) stateSetter)
                .doOnNext(change -> {
                    // doOnNext runs before the value reaches stateSubject, so the description
                    // stack gets onWillAppear and the view starts its transition before state
                    // subscribers see STATE_SECONDARY.
                    if (change.value == STATE_SECONDARY) {
                        descriptionStackViewModel.onWillAppear();
                    }
                    // Read once into a local so the null check and the call use the same reference
                    // even if disposal clears the field in between.
                    Consumer<Change<Integer>> transitionAction = startTransitionAction;
                    if (transitionAction != null) {
                        transitionAction.accept(change);
                    }
                })
                .map(change -> change.value)
                .subscribe(stateSubject)
        ;

        this.productConfiguratorFactory = productConfiguratorFactory;

        // Starts at Integer.MAX_VALUE until bind forwards the first real screen position from the
        // view.
        productInfoViewScreenYSubject = BehaviorSubject.createDefault(Integer.MAX_VALUE);
        configurationSheetViewModelSubject = PublishSubject.create();
        navigationRequestSubject = PublishSubject.create();
        // Annotation data follows the product info of whichever configurator is current.
        this.productAnnotationViewModel = new ProductAnnotationViewModel(configuratorSubject
                .switchMap(ProductConfigurator::getProductInfo), storeConfiguration, resources);
    }

    public GalleryViewModel getGalleryViewModel() {
        return galleryViewModel;
    }

    public ProductDescriptionStackViewModel getDescriptionStackViewModel() {
        return descriptionStackViewModel;
    }

    /**
     * stateSetter is the only path for state changes; pushing a Change here runs the transition
     * side effects and then updates stateSubject.
     */
    private final Observer<Change<Integer>> stateSetter;
    private final BehaviorSubject<Integer> productInfoViewScreenYSubject;
    private final PublishSubject<ConfigurationSheetViewModel> configurationSheetViewModelSubject;
    private final PublishSubject<NavigationRequest> navigationRequestSubject;
    private final ProductAnnotationViewModel productAnnotationViewModel;

    /**
     * Connects the view to this view model. The caller must dispose the returned disposable;
     * disposal ends all subscriptions made here and clears the view-bound references used by
     * scrollRequests, navigationRequests and the state pipeline.
     */
    public Disposable bind(
            ProductDetailItemView view,
            Observable<Integer> productInfoViewScreenY,
            Observable<Unit> moreInfoButtonClicks,
            Observable<Unit> favoriteButtonClicks,
            Observable<Boolean> transitionRunning,
            Observable<Integer> topBarBottomScreenY,
            Supplier<Bundle> detailFragmentPointerSupplier
    ) {
        this.detailFragmentPointerSupplier = detailFragmentPointerSupplier;

        CompositeDisposable disposable = new CompositeDisposable();
        // Each detailed product is paired with its product pair, and a configurator is built only
        // when the detailed product's class differs from the previous one. Two detailed products
        // of the same class in a row therefore keep the first configurator, while a change from
        // one class to another builds a second.
        disposable.add(productPair
                .switchMap(productPair -> productPair.detailedProduct.map(product -> new Tuple<>(productPair, product)))
                .distinctUntilChanged(tuple -> tuple.second.getClass()) // rebuild the configurator only when the product type changes
                .map(tuple -> tuple.second.createConfigurator(
                        productConfiguratorFactory,
                        tuple.first,
                        storeConfiguration.shouldReserveSpaceForConfiguration())
                )
                .subscribe(configuratorSubject::onNext)
        );
        // View screen positions are copied into the subject so that productInfoViewScreenY can
        // return them without a direct view reference.
        disposable.add(productInfoViewScreenY.subscribe(productInfoViewScreenYSubject::onNext));
        // A more-info click asks for STATE_SECONDARY through stateSetter, so onWillAppear and the
        // view transition run.
        disposable.add(moreInfoButtonClicks.map(unit -> new Change<>(STATE_SECONDARY, true)).subscribe(stateSetter::onNext));
        // Toggles wish list state for the latest product of the latest pair; clicks that arrive
        // before any product has been emitted are dropped by withLatestFrom.
        disposable.add(favoriteButtonClicks
                .withLatestFrom(this.productPair
                        .switchMap(pair -> pair.product), (unit, product) -> {
                    userWishListDataController.toggleState(product);
                    return Observable.just(true);
                }).subscribe());
        // Shared so the fullscreen gallery branch and the return-to-main branch below use one
        // upstream subscription to the gallery's clicks.
        final Observable<Integer> itemClicks = galleryViewModel.getItemClicks().share();
        // A click opens the fullscreen gallery only in STATE_MAIN; in STATE_SECONDARY it gives an
        // empty Optional. displayProduct and stateSubject must both have emitted before clicks are
        // matched.
        final Observable<FullscreenGalleryNavigationRequest> galleryRequests = O.filterPresent(itemClicks
                .withLatestFrom(
                        Observable.combineLatest(displayProduct, stateSubject, (i, j) -> Tuple.create(i, j)),
                        (index, tuple) -> {
                            if (tuple.second == STATE_MAIN) {
                                return Optional.of(new FullscreenGalleryNavigationRequest(tuple.first, index, (requestCode, resultCode, data) -> {
                                    // When the gallery returns data, the last viewed index from
                                    // its extras is pushed back as the gallery's current item with
                                    // the flag false; with null data the current item is left
                                    // unchanged.
                                    if (data != null) {
                                        final int lastViewedIndex = data.getExtras().getInt("result_last_viewed_index");
                                        galleryViewModel.getCurrentItem().onNext(new Change<>(lastViewedIndex, false));
                                    }
                                    return null;
                                }));
                            } else {
                                return Optional.empty();
                            }
                        }));
        disposable.add(galleryRequests.subscribe(navigationRequestSubject::onNext));
        // In STATE_SECONDARY, a gallery click returns to STATE_MAIN; in main state switchMap moves
        // to Observable.never(), so clicks there only drive the fullscreen branch.
        disposable.add(stateSubject.switchMap(state -> {
            if (state == STATE_SECONDARY) {
                return itemClicks;
            } else {
                return Observable.never();
            }
        }).map(i -> new Change<>(STATE_MAIN, true)).subscribe(stateSetter::onNext));

        disposable.add(transitionRunning.subscribe(stateTransitionRunningSubject::onNext));

        // The view is brought in line with the current state at once by calling the action with
        // the flag false, instead of waiting for the next change.
        startTransitionAction = view::updateViewState;
        if (stateSubject.hasValue()) {
            // An exception from the view is printed and not rethrown, so the remaining bind wiring
            // still runs.
            try {
                startTransitionAction.accept(new Change<>(stateSubject.getValue(), false));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Each buy event is paired with the current configurator, and the composite is passed on
        // so that subscriptions made while handling it end with this binding.
        disposable.add(buyProductViewModel
                .buyProductEvents()
                .withLatestFrom(configuratorSubject, Tuple::create)
                .subscribe(tuple -> handleBuyProductEvent(tuple.second, tuple.first, disposable)));
        // Converts a scroll offset inside the description stack into a scroll target measured from
        // the top bar. For example, window y 400, stack offset 300, top bar bottom at 100 and
        // dsvScrollY 50 give max(0, -100 + 700 + 50) = 650, and negative results clamp to 0.
        // Requests that arrive before topBarBottomScreenY has emitted are dropped.
        sharedScrollRequests = getDescriptionStackViewModel()
                .scrollRequests()
                .withLatestFrom(topBarBottomScreenY, (dsvScrollY, topBarScreenY) -> {
                    int[] viewLocation = new int[2];
                    view.getLocationInWindow(viewLocation);
                    final int descItemRecyclerViewOffset = view.getDescriptionStackViewOffset();
                    final int descItemRecyclerViewScreenY = viewLocation[1] + descItemRecyclerViewOffset;
                    return Math.max(0, -topBarScreenY + descItemRecyclerViewScreenY + dsvScrollY);
                })
                .share();
        // Only the navigation requests of the most recently published sheet are forwarded, because
        // switchMap drops earlier sheets.
        Observable<NavigationRequest> configurationSheetRequests = configurationSheetViewModelSubject
                .switchMap(ConfigurationSheetViewModel::navigationRequests);
        disposable.add(configurationSheetRequests.subscribe(navigationRequestSubject::onNext));
        // A sheet whose latest flags are both false (not appearance-affecting and not closed
        // during the buy flow) counts as a completed configuration. It is handed on with the
        // current actionable product, and both flag streams must emit before anything passes.
        disposable.add(configurationSheetViewModelSubject
                .switchMap(configurationSheetViewModel -> {
                    return Observable.combineLatest(
                            configurationSheetViewModel.isAppearanceAffecting(),
                            configurationSheetViewModel.onCloseDuringBuyFlow(),
                            Tuple::create)
                            .map(changeRequest -> changeRequest.first || changeRequest.second);
                })
                .filter(appearanceAffectingOrContinuousBuy -> !appearanceAffectingOrContinuousBuy)
                .withLatestFrom(configuratorSubject.switchMap(ProductConfigurator::getActionableProduct),(appearanceAffectingOrContinuousBuy, actionableProduct ) -> actionableProduct)
                .subscribe(this::handleCompletedConfiguration));

        disposable.add(doCloseConfigurationSheet
                .withLatestFrom(configurationSheetViewModelSubject, (s, configurationSheetViewModel) -> configurationSheetViewModel)
                .subscribe(ConfigurationSheetViewModel::closeSheet));
        // Runs on disposal and drops the references tied to the view, so that later state changes
        // and navigation requests do not touch it.
        disposable.add(Disposable.fromAction(() -> {
            startTransitionAction = null;
            sharedScrollRequests = null;
            this.detailFragmentPointerSupplier = null;
        }));
        return disposable;
    }

    /**
     * Consecutive equal positions are filtered out; before any bind, subscribers see the initial
     * Integer.MAX_VALUE.
     */
    public Observable<Integer> productInfoViewScreenY() {
        return productInfoViewScreenYSubject.distinctUntilChanged();
    }

    public Observable<ActionableProduct> notifyMePopup() {
        return notifyMePopupSubject;
    }

    /**
     * Call only after bind; otherwise the result is null.
     */
    public Observable<Integer> scrollRequests() {
        return sharedScrollRequests;
    }

    /**
     * Builds a new input on each call, with product info and availability taken from whichever
     * configurator is current.
     */
    public ProductInfoViewModel.ProductInfoViewModelInput getProductInfoViewModelInput() {
        return new ProductInfoViewModel.ProductInfoViewModelInput(
                configuratorSubject.switchMap(ProductConfigurator::getProductInfo),
                configuratorSubject.switchMap(ProductConfigurator::getAvailability)
        );
    }

    /**
     * Merges three sources: incomplete store availability requests from the description stack,
     * completed here with the product id, name and variable configuration; all other description
     * stack requests unchanged; and requests raised by this class. The description stream is
     * shared so that one upstream subscription serves both filters of a call.
     */
    public Observable<NavigationRequest> navigationRequests() {
        Observable<NavigationRequest> descriptionStackRequest = this.descriptionStackViewModel
                .navigationRequests()
                .share();
        return Observable.merge(
                descriptionStackRequest
                        .filter(navigationRequest -> navigationRequest instanceof StoreAvailabilityNavigationRequest.IncompleteStoreAvailabilityNavigationRequest)
                        .withLatestFrom(displayProduct, configuratorSubject
                                        .switchMap(configurator -> {
                                            // Non-variable configurators give an empty Optional
                                            // right away, so withLatestFrom has a third value and
                                            // the request carries a null configuration.
                                            if (configurator instanceof VariableProductConfigurator) {
                                                return ((VariableProductConfigurator) configurator).getConfiguration().map(Optional::of);
                                            }
                                            return Observable.just(Optional.<VariableProductConfiguration>ofNullable(null));
                                        }),
                                Tuple3::new)
                        .map(tuple -> (NavigationRequest) new AnnotatedNavigationRequest<>(
                                MainActivityViewModel.NavigationRequestOrigin.SELF,
                                new StoreAvailabilityNavigationRequest(
                                        tuple.second.getId(),
                                        tuple.second.getName(),
                                        tuple.third.getValueOrNull(),
                                        ProductDetailItemViewModel.this
                                )
                        )),
                descriptionStackRequest
                        .filter(navigationRequest -> !(navigationRequest instanceof StoreAvailabilityNavigationRequest.IncompleteStoreAvailabilityNavigationRequest)),
                navigationRequestSubject
        ).map(navigationRequest -> {
            // Read once per request; while unbound the supplier is null and content extension
            // requests pass through without a pointer.
            Supplier<Bundle> pointerSupplier = this.detailFragmentPointerSupplier;
            if (pointerSupplier != null) {
                if (navigationRequest instanceof ContentExtensionRequest) {
                    ((ContentExtensionRequest) navigationRequest).setAdvancedExtensionsClientFragmentPointer(pointerSupplier.get());
                } else if (navigationRequest instanceof ContentExtensionInSlideOverRequest) {
                    ((ContentExtensionInSlideOverRequest) navigationRequest).setAdvancedExtensionsClientFragmentPointer(pointerSupplier.get());
                }
            }
            return navigationRequest;
        });
    }

    /**
     * Publishes sheets made for open-configuration-sheet events; as a PublishSubject it gives
     * subscribers only sheets created after they subscribe.
     */
    public Observable<ConfigurationSheetViewModel> configure() {
        return configurationSheetViewModelSubject;
    }

    /**
     * Set to true by the first add-to-cart event and not reset in this class; after that, newly
     * opened sheets skip the automatic continuation to cart or notify-me.
     */
    private boolean addedProductToCart;

    /**
     * Dispatches on the event type; an event of any other type does nothing.
     */
    public void handleBuyProductEvent(ProductConfigurator productConfigurator, BuyProductEvent buyProductEvent, CompositeDisposable disposable) {
        if (buyProductEvent instanceof BuyProductEvent.OpenConfigurationSheetEvent) {
            BuyProductEvent.OpenConfigurationSheetEvent castBuyProductEvent = (BuyProductEvent.OpenConfigurationSheetEvent) buyProductEvent;
            ConfigurationSheetViewModel configurationSheetViewModel = configurationSheetViewModelFactory.create(productConfigurator, castBuyProductEvent, productPurchaseContext, true);
            // When the sheet should continue until fully configured, the first close during the
            // buy flow re-checks the current actionable product. A purchasable product goes on as
            // an add-to-cart event. A product that is not purchasable, with back-in-stock enabled
            // for both store and product, becomes a notify-me event. An empty product, or any
            // other case, does nothing.
            if (!addedProductToCart && castBuyProductEvent.getContinueUntilFullyConfigured()) {
                disposable.add(configurationSheetViewModel
                        .onCloseDuringBuyFlow()
                        .take(1)
                        .withLatestFrom(productConfigurator.getActionableProduct(), (s, actionableProduct) -> actionableProduct)
                        .subscribe(actionableProduct -> {
                            actionableProduct.ifPresent(actionableProduct1 -> {
                                if (actionableProduct1.getAvailability().isPurchaseAllowed()) {
                                    handleBuyProductEvent(productConfigurator, new BuyProductEvent.AddProductToCartEvent(actionableProduct1, this.productPurchaseContext, null), disposable);
                                } else if (storeConfiguration.isBackInStockEnabled() && actionableProduct1.isBackInStockEnabledForProduct()) {
                                    handleBuyProductEvent(productConfigurator, new BuyProductEvent.NotifyWhenBackInStockEvent(actionableProduct1, null), disposable);
                                }
                            });
                        })
                );
            }
            // The follow-up subscription is registered before the sheet is published to
            // configure() subscribers.
            configurationSheetViewModelSubject.onNext(configurationSheetViewModel);
        } else if (buyProductEvent instanceof BuyProductEvent.AddProductToCartEvent) {
            // The flag is set before the cart call, so it is raised even if that call throws.
            addedProductToCart = true;
            BuyProductEvent.AddProductToCartEvent castBuyProductEvent = (BuyProductEvent.AddProductToCartEvent) buyProductEvent;
            cartCoordinator.addProduct(castBuyProductEvent.getProduct(), productPurchaseContext);
            // Lets the buy view model react to the completed addition.
            buyProductViewModel.productAddedToCartSubject.onNext(new Object());
            // The callback receives true, and any exception it throws is printed and not rethrown.
            if (castBuyProductEvent.getCallback() != null) {
                try {
                    castBuyProductEvent.getCallback().accept(true);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // With a purchase context present, a completed addition also asks for back navigation.
            if (productPurchaseContext != null) {
                navigationRequestSubject.onNext(BackRequest.INSTANCE);
            }
        } else if(buyProductEvent instanceof BuyProductEvent.NotifyWhenBackInStockEvent) {
            notifyMePopupSubject.onNext(((BuyProductEvent.NotifyWhenBackInStockEvent) buyProductEvent).getProduct());
        }else if(buyProductEvent instanceof BuyProductEvent.KeyActionButtonNavigationRequestEvent){
            navigationRequestSubject.onNext(((BuyProductEvent.KeyActionButtonNavigationRequestEvent) buyProductEvent).getNavRequest());
        }
    }

    /**
     * Shows the notify-me popup only for a product that cannot be purchased and has back-in-stock
     * enabled for both store and product; a purchasable or empty product leads to nothing, and
     * exceptions are printed.
     */
    public void handleCompletedConfiguration(Optional<ActionableProduct> actionableProductOptional) {
        try {
            actionableProductOptional.ifPresent(actionableProduct -> {
                if (!actionableProduct.getAvailability().isPurchaseAllowed()) {
                    // proposing notify me
                    if (storeConfiguration.isBackInStockEnabled() && actionableProduct.isBackInStockEnabledForProduct()) {
                        notifyMePopupSubject.onNext(actionableProduct);
                    }
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns true and goes back to STATE_MAIN when the item is in STATE_SECONDARY, so that back
     * press is consumed; otherwise returns false so the caller handles it.
     */
    public boolean onInterceptBackPressed() {
        if (stateSubject.hasValue()) {
            if (stateSubject.getValue() == STATE_SECONDARY) {
                stateSetter.onNext(new Change<>(STATE_MAIN, true));
                return true;
            }
        }
        return false;
    }

    public int getProductInfoViewReservedHeight() {
        return theme.getProductInfoViewReservedHeight();
    }

    public Resources getResources() {
        return resources;
    }

    @Override
    public ProductAnnotationViewModel getProductAnnotationViewModel() {
        return productAnnotationViewModel;
    }

    /**
     * Emits only when the membership result flips, for example false, true, true, false becomes
     * false, true, false.
     */
    public Observable<Boolean> isFavorite() {
        // Membership is re-checked each time the wish list or the entity id emits.
        return Observable.combineLatest(userWishListDataController.effectiveProducts(), getEntityId(), Tuple::create)
                .switchMap(tuple -> Observable.just(
                        tuple.first
                                .getFirst()
                                .contains(tuple.second))
                )
                .distinctUntilChanged();
    }

    public ProductPurchaseContext getProductPurchaseContext() {
        return productPurchaseContext;
    }

    /**
     * Id of the product in the latest pair; consecutive equal ids are merged, and a new pair
     * replaces the old pair's stream.
     */
    public Observable<String> getEntityId() {
        return productPair.switchMap(pair -> pair.product.map(ProductInfo::getId).distinctUntilChanged());
    }

    /**
     * Each input starts as false. Buy button state, display product and configuration loading turn
     * to true on their first emission, while the gallery passes its own value. Only combined
     * states that DetailedProductLoadingState reports as fully loaded get through, so nothing is
     * emitted until each input has emitted at least once.
     */
    public Observable<DetailedProductLoadingState> isProductFullyLoaded() {
        return Observable.combineLatest(
                buyProductViewModel.getBuyButtonState().map(buyButtonState -> true)
                        .startWith(Observable.just(false)),
                displayProduct.map(productInfo -> true)
                        .startWith(Observable.just(false)),
                buyProductViewModel.configurationsLoaded().map(isLoaded -> true)
                        .startWith(Observable.just(false)),
                galleryViewModel.isFirstImageInGalleryLoaded()
                        .startWith(Observable.just(false)),
                DetailedProductLoadingState::new
        ).filter(DetailedProductLoadingState::isFullyLoaded);
    }

    /**
     * Returns null when no configurator exists yet or when a variable configurator has no current
     * configuration; a non-variable configurator yields the map of the empty configuration.
     */
    @Override
    public Map<String, String> getCurrentProductConfiguration() {
        if (configuratorSubject.hasValue()) {
            ProductConfigurator productConfigurator = configuratorSubject.getValue();
            VariableProductConfiguration variableProductConfiguration;
            if (productConfigurator instanceof VariableProductConfigurator) {
                variableProductConfiguration = ((VariableProductConfigurator) productConfigurator).getCurrentConfiguration();
                if (variableProductConfiguration == null) {
                    return null;
                }
            } else {
                variableProductConfiguration = VariableProductConfiguration.emptyConfiguration();
            }

            return variableProductConfiguration.toMap();
        } else {
            return null;
        }
    }

    /**
     * Applies the change to the current configurator and then closes the latest sheet; without a
     * configurator it only logs.
     */
    @Override
    public void onExternalConfigurationChange(Map<String, String> changedConfiguration) {
        if (configuratorSubject.hasValue()) {
            ProductConfigurator productConfigurator = configuratorSubject.getValue();
            productConfigurator.processExternalConfigurationChange(changedConfiguration);
            doCloseConfigurationSheet.onNext(Unit.INSTANCE);
        } else {
            Log.d("onExternalConfigurationChange", "Cannot process external configuration change without a configurator");
        }
    }

    /**
     * Copies the added product's configuration into the configurator only when both are variable,
     * then closes the latest sheet in either case.
     */
    @Override
    public void onProductAddedToCart(ActionableProduct actionableProduct) {
        if (configuratorSubject.hasValue()) {
            ProductConfigurator productConfigurator = configuratorSubject.getValue();
            if (actionableProduct instanceof ActionableVariableProduct && productConfigurator instanceof VariableProductConfigurator) {
                ((VariableProductConfigurator) productConfigurator).updateConfiguration(((ActionableVariableProduct) actionableProduct).configuration);
            }

            doCloseConfigurationSheet.onNext(Unit.INSTANCE);
        } else {
            Log.d("onProductAddedToCart", "Cannot process external configuration change without a configurator");
        }
    }

    /**
     * Only configurator results are used; pushing one replaces the current configurator for every
     * derived stream, while other result types are ignored.
     */
    @Override
    public void onResult(Object result) {
        if (result instanceof ProductConfigurator) {
            configuratorSubject.onNext((ProductConfigurator) result);
        }
    }
}
