package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CartPromotionPopoverFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartPromotionPopoverFragment_MembersInjector implements MembersInjector<CartPromotionPopoverFragment> {
  private final Provider<CartPromotionPopoverViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CartPromotionPopoverFragment_MembersInjector(Provider<CartPromotionPopoverViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<CartPromotionPopoverFragment> create(Provider<CartPromotionPopoverViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CartPromotionPopoverFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(CartPromotionPopoverFragment instance) {
    CartPromotionPopoverFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    CartPromotionPopoverFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    CartPromotionPopoverFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartPromotionPopoverFragment.viewModelFactory")
  public static void injectViewModelFactory(CartPromotionPopoverFragment instance, CartPromotionPopoverViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartPromotionPopoverFragment.storeTheme")
  public static void injectStoreTheme(CartPromotionPopoverFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.CartPromotionPopoverFragment.analyticsTracker")
  public static void injectAnalyticsTracker(CartPromotionPopoverFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
