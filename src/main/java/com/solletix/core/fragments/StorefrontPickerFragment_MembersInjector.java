package com.solletix.core.fragments;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StorefrontPickerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorefrontPickerFragment_MembersInjector implements MembersInjector<StorefrontPickerFragment> {
  private final Provider<StorefrontApiController> storeFrontControllerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preferences> androidPreferencesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public StorefrontPickerFragment_MembersInjector(Provider<StorefrontApiController> storeFrontControllerProvider, Provider<ApiService> apiServiceProvider, Provider<Resources> resourcesProvider, Provider<Preferences> androidPreferencesProvider, Provider<AccountManager> accountManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.storeFrontControllerProvider = storeFrontControllerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.androidPreferencesProvider = androidPreferencesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<StorefrontPickerFragment> create(Provider<StorefrontApiController> storeFrontControllerProvider, Provider<ApiService> apiServiceProvider, Provider<Resources> resourcesProvider, Provider<Preferences> androidPreferencesProvider, Provider<AccountManager> accountManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new StorefrontPickerFragment_MembersInjector(storeFrontControllerProvider, apiServiceProvider, resourcesProvider, androidPreferencesProvider, accountManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(StorefrontPickerFragment instance) {
    StorefrontPickerFragment_MembersInjector.injectStoreFrontController(instance, storeFrontControllerProvider.get());
    StorefrontPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    StorefrontPickerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAndroidPreferences(instance, androidPreferencesProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StorefrontPickerFragment.storeFrontController")
  public static void injectStoreFrontController(StorefrontPickerFragment instance, StorefrontApiController storeFrontController) {
    instance.storeFrontController = storeFrontController;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StorefrontPickerFragment.apiService")
  public static void injectApiService(StorefrontPickerFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StorefrontPickerFragment.resources")
  public static void injectResources(StorefrontPickerFragment instance, Resources resources) {
    instance.resources = resources;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StorefrontPickerFragment.androidPreferences")
  public static void injectAndroidPreferences(StorefrontPickerFragment instance, Preferences androidPreferences) {
    instance.androidPreferences = androidPreferences;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StorefrontPickerFragment.accountManager")
  public static void injectAccountManager(StorefrontPickerFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StorefrontPickerFragment.analyticsTracker")
  public static void injectAnalyticsTracker(StorefrontPickerFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
