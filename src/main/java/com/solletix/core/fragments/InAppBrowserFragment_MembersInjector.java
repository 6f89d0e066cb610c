package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Sets the injected fields of InAppBrowserFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppBrowserFragment_MembersInjector implements MembersInjector<InAppBrowserFragment> {
  private final Provider<InAppBrowserViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public InAppBrowserFragment_MembersInjector(Provider<InAppBrowserViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Scheduler> mainThreadProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  public static MembersInjector<InAppBrowserFragment> create(Provider<InAppBrowserViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Scheduler> mainThreadProvider) {
    return new InAppBrowserFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, storeConfigurationProvider, analyticsTrackerProvider, mainThreadProvider);
  }

  @Override
  public void injectMembers(InAppBrowserFragment instance) {
    InAppBrowserFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    InAppBrowserFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    InAppBrowserFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    InAppBrowserFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    InAppBrowserFragment_MembersInjector.injectMainThread(instance, mainThreadProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.InAppBrowserFragment.viewModelFactory")
  public static void injectViewModelFactory(InAppBrowserFragment instance, InAppBrowserViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.InAppBrowserFragment.storeTheme")
  public static void injectStoreTheme(InAppBrowserFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.InAppBrowserFragment.storeConfiguration")
  public static void injectStoreConfiguration(InAppBrowserFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.InAppBrowserFragment.analyticsTracker")
  public static void injectAnalyticsTracker(InAppBrowserFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.InAppBrowserFragment.mainThread")
  public static void injectMainThread(InAppBrowserFragment instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }
}
