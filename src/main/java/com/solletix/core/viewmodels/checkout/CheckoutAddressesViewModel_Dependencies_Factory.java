package com.solletix.core.viewmodels.checkout;

import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CheckoutAddressesViewModel.Dependencies on every get() call.
 */
public final class CheckoutAddressesViewModel_Dependencies_Factory implements Factory<CheckoutAddressesViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;
  private final Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider;

  public CheckoutAddressesViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.extensionManagerProvider = extensionManagerProvider;
  }

  @Override
  public CheckoutAddressesViewModel.Dependencies get() {
    return new CheckoutAddressesViewModel.Dependencies(resourcesProvider.get(), sessionControllerProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get(), crashReporterProvider.get(), mainThreadProvider.get(), nativeCheckoutAnalyticsProvider.get(), extensionManagerProvider.get());
  }

  public static Factory<CheckoutAddressesViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider,
      Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider) {
    return new CheckoutAddressesViewModel_Dependencies_Factory(resourcesProvider, sessionControllerProvider, storeConfigurationProvider, accountManagerProvider, crashReporterProvider, mainThreadProvider, nativeCheckoutAnalyticsProvider, extensionManagerProvider);
  }
}
