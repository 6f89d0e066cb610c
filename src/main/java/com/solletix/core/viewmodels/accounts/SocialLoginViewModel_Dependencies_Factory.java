package com.solletix.core.viewmodels.accounts;

import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped SocialLoginViewModel.Dependencies on every get() call.
 */
public final class SocialLoginViewModel_Dependencies_Factory implements Factory<SocialLoginViewModel.Dependencies> {
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider;

  public SocialLoginViewModel_Dependencies_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.extensionManagerProvider = extensionManagerProvider;
  }

  @Override
  public SocialLoginViewModel.Dependencies get() {
    return new SocialLoginViewModel.Dependencies(accountManagerProvider.get(), storefrontApiControllerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), extensionManagerProvider.get());
  }

  public static Factory<SocialLoginViewModel.Dependencies> create(Provider<AccountManager> accountManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider) {
    return new SocialLoginViewModel_Dependencies_Factory(accountManagerProvider, storefrontApiControllerProvider, mainThreadProvider, crashReporterProvider, extensionManagerProvider);
  }
}
