package com.solletix.core.viewmodels.checkout;

import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CheckoutOverviewViewModel.Dependencies on every get() call.
 */
public final class CheckoutOverviewViewModel_Dependencies_Factory implements Factory<CheckoutOverviewViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<ImageService> imageServiceProvider;
  private final Provider<CheckoutCouponsViewModel.Dependencies> couponsDependenciesProvider;
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;
  private final Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressExtensionManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<IStoreRepository> storeRepositoryProvider;
  private final Provider<Database> databaseProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoExtensionManagerProvider;

  public CheckoutOverviewViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<CheckoutCouponsViewModel.Dependencies> couponsDependenciesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider,
      Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressExtensionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<Database> databaseProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoExtensionManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.couponsDependenciesProvider = couponsDependenciesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.checkoutCompletionPreferencesProvider = checkoutCompletionPreferencesProvider;
    this.addressExtensionManagerProvider = addressExtensionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.ssoExtensionManagerProvider = ssoExtensionManagerProvider;
  }

  @Override
  public CheckoutOverviewViewModel.Dependencies get() {
    return new CheckoutOverviewViewModel.Dependencies(resourcesProvider.get(), nativeCheckoutAnalyticsProvider.get(), storeConfigurationProvider.get(), apiServiceProvider.get(), imageServiceProvider.get(), couponsDependenciesProvider.get(), sessionControllerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), checkoutCompletionPreferencesProvider.get(), addressExtensionManagerProvider.get(), accountManagerProvider.get(), storeRepositoryProvider.get(), databaseProvider.get(), storefrontApiControllerProvider.get(), ssoExtensionManagerProvider.get());
  }

  public static Factory<CheckoutOverviewViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<CheckoutCouponsViewModel.Dependencies> couponsDependenciesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider,
      Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressExtensionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<Database> databaseProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoExtensionManagerProvider) {
    return new CheckoutOverviewViewModel_Dependencies_Factory(resourcesProvider, nativeCheckoutAnalyticsProvider, storeConfigurationProvider, apiServiceProvider, imageServiceProvider, couponsDependenciesProvider, sessionControllerProvider, mainThreadProvider, crashReporterProvider, checkoutCompletionPreferencesProvider, addressExtensionManagerProvider, accountManagerProvider, storeRepositoryProvider, databaseProvider, storefrontApiControllerProvider, ssoExtensionManagerProvider);
  }
}
