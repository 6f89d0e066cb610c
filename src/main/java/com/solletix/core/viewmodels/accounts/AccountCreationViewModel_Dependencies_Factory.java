package com.solletix.core.viewmodels.accounts;

import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped AccountCreationViewModel.Dependencies on every get() call.
 */
public final class AccountCreationViewModel_Dependencies_Factory implements Factory<AccountCreationViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<AccountCreationFormExtensionPoint> extensionPointProvider;
  private final Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider;
  private final Provider<SocialLoginViewModel.Dependencies> socialDependenciesProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<ApplicationType> applicationTypeProvider;
  private final Provider<SystemFontScale> fontScaleProvider;

  public AccountCreationViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountCreationFormExtensionPoint> extensionPointProvider,
      Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider,
      Provider<SocialLoginViewModel.Dependencies> socialDependenciesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ApplicationType> applicationTypeProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.extensionPointProvider = extensionPointProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.socialDependenciesProvider = socialDependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.applicationTypeProvider = applicationTypeProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  @Override
  public AccountCreationViewModel.Dependencies get() {
    return new AccountCreationViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), storeConfigurationProvider.get(), analyticsTrackerProvider.get(), extensionPointProvider.get(), extensionManagerProvider.get(), socialDependenciesProvider.get(), crashReporterProvider.get(), applicationTypeProvider.get(), fontScaleProvider.get());
  }

  public static Factory<AccountCreationViewModel.Dependencies> create(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AccountCreationFormExtensionPoint> extensionPointProvider,
      Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider,
      Provider<SocialLoginViewModel.Dependencies> socialDependenciesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ApplicationType> applicationTypeProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new AccountCreationViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, storeConfigurationProvider, analyticsTrackerProvider, extensionPointProvider, extensionManagerProvider, socialDependenciesProvider, crashReporterProvider, applicationTypeProvider, fontScaleProvider);
  }
}
