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
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.detail.BuyProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.views.StoreListItemsViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StoreAvailabilityViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class StoreAvailabilityViewModel_Dependencies_Factory implements Factory<StoreAvailabilityViewModel.Dependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider;

  private final Provider<StoreListItemsViewModel> storeListItemsFactoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private final Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider;

  private final Provider<StoreStockRepository> storeStockRepositoryProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreSearchViewModel.Dependencies> storeSearchViewModelDependenciesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<BuyProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider;

  private final Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;

  public StoreAvailabilityViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider,
      Provider<StoreListItemsViewModel> storeListItemsFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<StoreStockRepository> storeStockRepositoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreSearchViewModel.Dependencies> storeSearchViewModelDependenciesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<BuyProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider,
      Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.nativeCheckoutSessionControllerProvider = nativeCheckoutSessionControllerProvider;
    this.storeListItemsFactoryProvider = storeListItemsFactoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productConfiguratorFactoryProvider = productConfiguratorFactoryProvider;
    this.configurationSheetViewModelFactoryProvider = configurationSheetViewModelFactoryProvider;
    this.storeStockRepositoryProvider = storeStockRepositoryProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeSearchViewModelDependenciesProvider = storeSearchViewModelDependenciesProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.productConfigurationButtonViewModelFactoryProvider = productConfigurationButtonViewModelFactoryProvider;
    this.bookmarkedStoresManagerProvider = bookmarkedStoresManagerProvider;
  }

  @Override
  public StoreAvailabilityViewModel.Dependencies get() {
    return new StoreAvailabilityViewModel.Dependencies(contextProvider.get(), resourcesProvider.get(), nativeCheckoutSessionControllerProvider.get(), storeListItemsFactoryProvider.get(), productRepositoryProvider.get(), productConfiguratorFactoryProvider.get(), configurationSheetViewModelFactoryProvider.get(), storeStockRepositoryProvider.get(), cartCoordinatorFactoryProvider.get(), storefrontApiControllerProvider.get(), storeSearchViewModelDependenciesProvider.get(), preferencesProvider.get(), accountManagerProvider.get(), productConfigurationButtonViewModelFactoryProvider.get(), bookmarkedStoresManagerProvider.get());
  }

  public static StoreAvailabilityViewModel_Dependencies_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider,
      Provider<StoreListItemsViewModel> storeListItemsFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<StoreStockRepository> storeStockRepositoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<StoreSearchViewModel.Dependencies> storeSearchViewModelDependenciesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<BuyProductConfigurationButtonViewModel.Factory> productConfigurationButtonViewModelFactoryProvider,
      Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider) {
    return new StoreAvailabilityViewModel_Dependencies_Factory(contextProvider, resourcesProvider, nativeCheckoutSessionControllerProvider, storeListItemsFactoryProvider, productRepositoryProvider, productConfiguratorFactoryProvider, configurationSheetViewModelFactoryProvider, storeStockRepositoryProvider, cartCoordinatorFactoryProvider, storefrontApiControllerProvider, storeSearchViewModelDependenciesProvider, preferencesProvider, accountManagerProvider, productConfigurationButtonViewModelFactoryProvider, bookmarkedStoresManagerProvider);
  }
}
