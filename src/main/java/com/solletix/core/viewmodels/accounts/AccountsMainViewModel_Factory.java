package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.AvatarViewModel;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped AccountsMainViewModel on every get() call.
 */
public final class AccountsMainViewModel_Factory implements Factory<AccountsMainViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Scheduler> computationProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;
  private final Provider<StoreConfiguration> storeConfigurationProvider;
  private final Provider<StoreTheme> storeThemeProvider;
  private final Provider<CountriesApiController> countriesApiControllerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<AvatarViewModel.Factory> avatarFactoryProvider;
  private final Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;
  private final Provider<BrandedMediaManager> brandedMediaManagerProvider;
  private final Provider<SystemFontScale> fontScaleProvider;

  public AccountsMainViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ContentPagesListViewModel> contentPagesListViewModelProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AvatarViewModel.Factory> avatarFactoryProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider,
      Provider<BrandedMediaManager> brandedMediaManagerProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.computationProvider = computationProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.contentPagesListViewModelProvider = contentPagesListViewModelProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.avatarFactoryProvider = avatarFactoryProvider;
    this.topLevelNavigationManagerProvider = topLevelNavigationManagerProvider;
    this.brandedMediaManagerProvider = brandedMediaManagerProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  @Override
  public AccountsMainViewModel get() {
    return new AccountsMainViewModel(resourcesProvider.get(), accountManagerProvider.get(), computationProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), contentPagesListViewModelProvider.get(), storeConfigurationProvider.get(), storeThemeProvider.get(), countriesApiControllerProvider.get(), analyticsTrackerProvider.get(), avatarFactoryProvider.get(), topLevelNavigationManagerProvider.get(), brandedMediaManagerProvider.get(), fontScaleProvider.get());
  }

  public static Factory<AccountsMainViewModel> create(Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ContentPagesListViewModel> contentPagesListViewModelProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AvatarViewModel.Factory> avatarFactoryProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider,
      Provider<BrandedMediaManager> brandedMediaManagerProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new AccountsMainViewModel_Factory(resourcesProvider, accountManagerProvider, computationProvider, mainThreadProvider, crashReporterProvider, contentPagesListViewModelProvider, storeConfigurationProvider, storeThemeProvider, countriesApiControllerProvider, analyticsTrackerProvider, avatarFactoryProvider, topLevelNavigationManagerProvider, brandedMediaManagerProvider, fontScaleProvider);
  }
}
