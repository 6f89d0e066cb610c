package com.solletix.core.fragments.accounts;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of AccountsMainFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountsMainFragment_MembersInjector implements MembersInjector<AccountsMainFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AccountsMainViewModel> viewModelProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public AccountsMainFragment_MembersInjector(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AccountsMainViewModel> viewModelProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreTheme> storeThemeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<AccountsMainFragment> create(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AccountsMainViewModel> viewModelProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreTheme> storeThemeProvider) {
    return new AccountsMainFragment_MembersInjector(resourcesProvider, themingEngineProvider, viewModelProviderProvider, analyticsTrackerProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(AccountsMainFragment instance) {
    AccountsMainFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    AccountsMainFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    AccountsMainFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    AccountsMainFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    AccountsMainFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountsMainFragment.resources")
  public static void injectResources(AccountsMainFragment instance, Resources resources) {
    instance.resources = resources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountsMainFragment.themingEngine")
  public static void injectThemingEngine(AccountsMainFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountsMainFragment.viewModelProvider")
  public static void injectViewModelProvider(AccountsMainFragment instance, Provider<AccountsMainViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountsMainFragment.analyticsTracker")
  public static void injectAnalyticsTracker(AccountsMainFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.accounts.AccountsMainFragment.storeTheme")
  public static void injectStoreTheme(AccountsMainFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
