package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.views.StoreListItemsViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View model of the store availability screen of a product.
 */
public class StoreAvailabilityViewModel extends BackOnlyFragmentViewModel<StoreAvailabilityViewModel.Dependencies> {

    public StoreAvailabilityViewModel(@Nonnull final Dependencies dependencies, @Nonnull final Model model, @Nonnull final Bindings bindings, @Nonnull final Function1<? super Disposable, Unit> setDisposable) {
        super(dependencies, model, bindings);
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
