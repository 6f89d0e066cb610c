package com.solletix.core.viewmodels;

import android.content.Context;

import androidx.annotation.Nullable;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.datasources.purchasecontext.StoreAvailabilityPurchaseContext;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.models.catalog.products.DetailedProduct;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.catalog.products.ProductPair;
import com.solletix.core.models.catalog.products.VariableProductConfiguration;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.detail.BuyProductEvent;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.views.StoreListItemsViewModel;

import hu.akarnokd.rxjava3.interop.RxJavaInterop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store availability screen of a product: the product's configurator, its
 * configuration buttons while the product is not fully configured, and the stock of the
 * configured product in each store.
 */
public class StoreAvailabilityViewModel extends BackOnlyFragmentViewModel<StoreAvailabilityViewModel.Dependencies> {

    public StoreAvailabilityViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
    }

    /** The product's configurator, starting from the configuration chosen so far. */
    public Observable<ProductConfigurator> configurator(String productId, @Nullable VariableProductConfiguration configuration) {
        return RxJavaInterop.toV3Observable(getDependencies().productRepository.getDetailedProduct(new DetailedProduct.Identifier(productId)))
                .take(1)
                .map(product -> {
                    Observable<DetailedProduct> detailed = Observable.just(product);
                    return product.createConfigurator(getDependencies().productConfiguratorFactory,
                            new ProductPair(detailed.cast(Product.class), detailed, configuration), false);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** One button per configurable item (e.g. size); a tap asks for the configuration sheet at it. */
    public Observable<List<BuyProductConfigurationButtonViewModel>> configurationButtons(ProductConfigurator configurator) {
        return configurator.getConfigurableItems().take(1).map(items -> {
            List<BuyProductConfigurationButtonViewModel> buttons = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                buttons.add(getDependencies().productConfigurationButtonViewModelFactory.create(items.get(i)));
            }
            return buttons;
        });
    }

    public ConfigurationSheetViewModel configurationSheet(ProductConfigurator configurator, BuyProductEvent.OpenConfigurationSheetEvent event, String productId) {
        return getDependencies().configurationSheetViewModelFactory.create(configurator, event, new StoreAvailabilityPurchaseContext(productId), false);
    }

    /** Whether the configuration names one product, whose stock can be asked. */
    public Observable<Boolean> isConfigured(ProductConfigurator configurator) {
        return configurator.getActionableProduct().map(Optional::isPresent).distinctUntilChanged();
    }

    /**
     * The stock of the configured product in each store; nothing until it is configured, no stores
     * when it can't be loaded.
     */
    public Observable<List<StoreAvailabilityItemViewModel>> storeAvailability(ProductConfigurator configurator) {
        return configurator.getActionableProduct()
                .filter(Optional::isPresent)
                .map(product -> product.get().getEffectiveProduct().getId())
                .distinctUntilChanged()
                .switchMap(id -> getDependencies().storeStockRepository.getStoreAvailability(
                        new StoreStockRepository.StoreAvailabilityRequestParams(id, null, null, null))
                        .onErrorReturnItem(Collections.emptyList()))
                .map(list -> F.map(list, StoreAvailabilityItemViewModel::new))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static class Dependencies {
        public final Context context;
        public final Resources resources;
        public final NativeCheckoutSessionController nativeCheckoutSessionController;
        public final StoreListItemsViewModel storeListItemsFactory;
        public final ProductRepository productRepository;
        public final ProductConfiguratorFactory productConfiguratorFactory;
        public final ConfigurationSheetViewModel.Factory configurationSheetViewModelFactory;
        public final StoreStockRepository storeStockRepository;
        public final CartCoordinator.Factory cartCoordinatorFactory;
        public final StorefrontApiController storefrontApiController;
        public final StoreSearchViewModel.Dependencies storeSearchViewModelDependencies;
        public final Preferences preferences;
        public final AccountManager accountManager;
        public final BuyProductConfigurationButtonViewModel.Factory productConfigurationButtonViewModelFactory;
        public final BookmarkedStoresManager bookmarkedStoresManager;

        @Inject
        public Dependencies(Context context,
                Resources resources,
                NativeCheckoutSessionController nativeCheckoutSessionController,
                StoreListItemsViewModel storeListItemsFactory,
                ProductRepository productRepository,
                ProductConfiguratorFactory productConfiguratorFactory,
                ConfigurationSheetViewModel.Factory configurationSheetViewModelFactory,
                StoreStockRepository storeStockRepository,
                CartCoordinator.Factory cartCoordinatorFactory,
                StorefrontApiController storefrontApiController,
                StoreSearchViewModel.Dependencies storeSearchViewModelDependencies,
                Preferences preferences,
                AccountManager accountManager,
                BuyProductConfigurationButtonViewModel.Factory productConfigurationButtonViewModelFactory,
                BookmarkedStoresManager bookmarkedStoresManager) {
            this.context = context;
            this.resources = resources;
            this.nativeCheckoutSessionController = nativeCheckoutSessionController;
            this.storeListItemsFactory = storeListItemsFactory;
            this.productRepository = productRepository;
            this.productConfiguratorFactory = productConfiguratorFactory;
            this.configurationSheetViewModelFactory = configurationSheetViewModelFactory;
            this.storeStockRepository = storeStockRepository;
            this.cartCoordinatorFactory = cartCoordinatorFactory;
            this.storefrontApiController = storefrontApiController;
            this.storeSearchViewModelDependencies = storeSearchViewModelDependencies;
            this.preferences = preferences;
            this.accountManager = accountManager;
            this.productConfigurationButtonViewModelFactory = productConfigurationButtonViewModelFactory;
            this.bookmarkedStoresManager = bookmarkedStoresManager;
        }
    }
}
