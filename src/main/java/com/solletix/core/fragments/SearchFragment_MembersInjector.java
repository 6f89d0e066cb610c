package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.search.SearchViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of SearchFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchViewModel> viewModelProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public SearchFragment_MembersInjector(Provider<SearchViewModel> viewModelProviderProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchViewModel> viewModelProviderProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider) {
    return new SearchFragment_MembersInjector(viewModelProviderProvider, resourcesProvider, analyticsTrackerProvider, storeConfigurationProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    SearchFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    SearchFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    SearchFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    SearchFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    SearchFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SearchFragment.viewModelProvider")
  public static void injectViewModelProvider(SearchFragment instance, Provider<SearchViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SearchFragment.resources")
  public static void injectResources(SearchFragment instance, Resources resources) {
    instance.resources = resources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SearchFragment.analyticsTracker")
  public static void injectAnalyticsTracker(SearchFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SearchFragment.storeConfiguration")
  public static void injectStoreConfiguration(SearchFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.SearchFragment.storeTheme")
  public static void injectStoreTheme(SearchFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
