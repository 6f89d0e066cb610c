package com.solletix.core.library.wishlist;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.UserWishListRepository;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new DefaultUserWishListDataController on every get() call; the component scopes it where it binds it. */
public final class DefaultUserWishListDataController_Factory implements Factory<DefaultUserWishListDataController> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<UserWishListRepository> userWishListRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public DefaultUserWishListDataController_Factory(Provider<AccountManager> accountManagerProvider, Provider<UserWishListRepository> userWishListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<Scheduler> mainThreadProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.userWishListRepositoryProvider = userWishListRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public DefaultUserWishListDataController get() {
    return new DefaultUserWishListDataController(accountManagerProvider.get(), userWishListRepositoryProvider.get(), productRepositoryProvider.get(), mainThreadProvider.get(), securePreferencesProvider.get(), analyticsTrackerProvider.get(), storeConfigurationProvider.get(), storefrontApiControllerProvider.get());
  }

  public static DefaultUserWishListDataController_Factory create(Provider<AccountManager> accountManagerProvider, Provider<UserWishListRepository> userWishListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<Scheduler> mainThreadProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new DefaultUserWishListDataController_Factory(accountManagerProvider, userWishListRepositoryProvider, productRepositoryProvider, mainThreadProvider, securePreferencesProvider, analyticsTrackerProvider, storeConfigurationProvider, storefrontApiControllerProvider);
  }
}
