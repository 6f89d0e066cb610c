package com.solletix.core.viewmodels.detail;

import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.library.datasources.purchasecontext.ProductPurchaseContext;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.models.catalog.products.ActionableProduct;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.ProductConfigurator;
import com.solletix.core.viewmodels.configuration.ConfigurableItem;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of a product page's buy area: one button per configurable item and the buy button.
 * The buy button adds the configured product to the cart, opens the configuration sheet while
 * the product is not fully configured (continuing until it is), or asks to be told when an
 * unavailable product is back in stock. What the buy button shows (title, enabled) is the state
 * of highest priority that the extensions of the buy button's extension point propose.
 */
public class BuyProductViewModel implements BuyProductViewExtensionPoint {

    /** What the buy button does when tapped. */
    public enum BuyButtonState {
        ADD_TO_CART,
        CONFIGURE,
        NOTIFY_ME,
        UNAVAILABLE
    }

    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final BuyProductConfigurationButtonViewModel.Factory configurationButtonFactory;
    private final ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager;
    private final Observable<ProductPair> productPair;
    private final ProductPurchaseContext purchaseContext;
    private final Observable<ProductConfigurator> configurator;
    private final Observable<Integer> state;
    private final Observable<List<BuyProductConfigurationButtonViewModel>> configurationButtonViewModels;
    private final PublishSubject<Object> buyButtonClicks = PublishSubject.create();
    /** Told by the product page each time a product has been added to the cart. */
    public final PublishSubject<Object> productAddedToCartSubject = PublishSubject.create();

    public BuyProductViewModel(Resources resources, StoreConfiguration storeConfiguration, BuyProductConfigurationButtonViewModel.Factory configurationButtonFactory, ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager, Observable<ProductPair> productPair, ProductPurchaseContext purchaseContext, Observable<ProductConfigurator> configurator, Observable<Integer> state) {
        this.resources = resources;
        this.extensionManager = extensionManager;
        extensionManager.loadExtensions(this);
        this.storeConfiguration = storeConfiguration;
        this.configurationButtonFactory = configurationButtonFactory;
        this.productPair = productPair;
        this.purchaseContext = purchaseContext;
        this.configurator = configurator;
        this.state = state;
        // One list of buttons for the view that shows them and for buyProductEvents, which listens
        // to their taps: replay(1).refCount() hands both the same button view models.
        this.configurationButtonViewModels = configurationsLoaded().map(items -> {
            final List<BuyProductConfigurationButtonViewModel> list = new ArrayList<>(items.size());
            for (int i = 0; i < items.size(); i++) {
                list.add(configurationButtonFactory.create(items.get(i)));
            }
            return list;
        }).replay(1).refCount();
    }

    /** The configurable items of the product, once its configurator has listed them. */
    public Observable<List<ConfigurableItem>> configurationsLoaded() {
        return configurator.switchMap(ProductConfigurator::getConfigurableItems);
    }

    public Observable<List<BuyProductConfigurationButtonViewModel>> getConfigurationButtonViewModels() {
        return configurationButtonViewModels;
    }

    public Observable<BuyButtonState> getBuyButtonState() {
        return configurator.switchMap(c -> c.getActionableProduct().map(BuyProductViewModel.this::buyButtonState))
                .distinctUntilChanged();
    }

    /** What the buy button shows for the current configuration: the extensions' state of highest priority. */
    public Observable<BuyProductViewExtensionPoint.BuyButtonState> getBuyButtonExtensionState() {
        return configurator.switchMap(c -> Observable.combineLatest(c.getProductInfo(), c.getConfigurationCouldYieldBuyableProduct(),
                c.getConfigurationCouldYieldNotifiableProduct(), (info, buyable, notifiable) -> {
                    BuyProductViewExtensionPoint.BuyButtonState chosen = null;
                    for (BuyProductViewExtension extension : extensionManager.getExtensions()) {
                        BuyProductViewExtensionPoint.BuyButtonState proposed = extension.buyButtonState(info, buyable, storeConfiguration.isBackInStockEnabled() && notifiable);
                        if (proposed != null && (chosen == null || proposed.getPriority() > chosen.getPriority())) {
                            chosen = proposed;
                        }
                    }
                    return Optional.ofNullable(chosen);
                })).filter(Optional::isPresent).map(Optional::get);
    }

    BuyButtonState buyButtonState(Optional<ActionableProduct> product) {
        if (!product.isPresent()) {
            return BuyButtonState.CONFIGURE;
        }
        if (product.get().getAvailability().isPurchaseAllowed()) {
            return BuyButtonState.ADD_TO_CART;
        }
        if (storeConfiguration.isBackInStockEnabled() && product.get().isBackInStockEnabledForProduct()) {
            return BuyButtonState.NOTIFY_ME;
        }
        return BuyButtonState.UNAVAILABLE;
    }

    public void onBuyButtonClicked() {
        buyButtonClicks.onNext(Boolean.TRUE);
    }

    /** Emits after each addition to the cart, e.g. to play the button's confirmation. */
    public Observable<Object> productAddedToCart() {
        return productAddedToCartSubject;
    }

    /**
     * What the taps on the buy area ask for: buy-button taps become the event of the button's
     * state, configuration-button taps open the sheet at their item.
     */
    public Observable<BuyProductEvent> buyProductEvents() {
        final Observable<BuyProductEvent> buyEvents = buyButtonClicks
                .withLatestFrom(configurator.switchMap(ProductConfigurator::getActionableProduct), (click, product) -> product)
                .flatMap(product -> {
                    switch (buyButtonState(product)) {
                        case ADD_TO_CART:
                            return Observable.just((BuyProductEvent) new BuyProductEvent.AddProductToCartEvent(product.get(), purchaseContext, null));
                        case CONFIGURE:
                            return Observable.just((BuyProductEvent) new BuyProductEvent.OpenConfigurationSheetEvent(0, true));
                        case NOTIFY_ME:
                            return Observable.just((BuyProductEvent) new BuyProductEvent.NotifyWhenBackInStockEvent(product.get(), null));
                        default:
                            return Observable.<BuyProductEvent>empty();
                    }
                });
        final Observable<BuyProductEvent> configurationEvents = configurationButtonViewModels
                .switchMap(buttons -> {
                    final List<Observable<BuyProductEvent>> events = new ArrayList<>(buttons.size());
                    for (int i = 0; i < buttons.size(); i++) {
                        final int index = i;
                        events.add(buttons.get(i).clickEvents().map(click -> new BuyProductEvent.OpenConfigurationSheetEvent(index, false)));
                    }
                    return Observable.merge(events);
                });
        return Observable.merge(buyEvents, configurationEvents);
    }

    public Observable<Integer> getState() {
        return state;
    }

    public Resources getResources() {
        return resources;
    }

    public static class Factory {
        private final Resources resources;
        private final StorefrontApiController storefrontApiController;
        private final BuyProductConfigurationButtonViewModel.Factory productConfigurationButtonViewModelFactory;
        private final ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager;
        private final StoreConfiguration storeConfiguration;
        private final PDVKeyActionButtonsViewModel.Factory pDVKeyActionButtonsViewModelFactory;

        @Inject
        public Factory(Resources resources, StorefrontApiController storefrontApiController, BuyProductConfigurationButtonViewModel.Factory productConfigurationButtonViewModelFactory, ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension> extensionManager, StoreConfiguration storeConfiguration, PDVKeyActionButtonsViewModel.Factory pDVKeyActionButtonsViewModelFactory) {
            this.resources = resources;
            this.storefrontApiController = storefrontApiController;
            this.productConfigurationButtonViewModelFactory = productConfigurationButtonViewModelFactory;
            this.extensionManager = extensionManager;
            this.storeConfiguration = storeConfiguration;
            this.pDVKeyActionButtonsViewModelFactory = pDVKeyActionButtonsViewModelFactory;
        }

        public BuyProductViewModel create(Observable<ProductPair> productPair, ProductPurchaseContext purchaseContext, Observable<ProductConfigurator> configurator, Observable<Integer> state) {
            return new BuyProductViewModel(resources, storeConfiguration, productConfigurationButtonViewModelFactory, extensionManager, productPair, purchaseContext, configurator, state);
        }
    }
}
