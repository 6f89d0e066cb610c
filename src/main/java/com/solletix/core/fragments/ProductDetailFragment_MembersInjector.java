/*
 * Fills the five injected fields of ProductDetailFragment, which sit in the same package and are
 * not private, so they can be set directly. injectMembers hands over the view model provider
 * itself, so the fragment can build its view model later, while the other four values are fetched
 * with get() at injection time. create is a static factory that does the same as the constructor,
 * and each static inject method writes exactly one field, so a field can also be set alone.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.viewmodels.ProductDetailViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  // Stored as a provider and never resolved here, unlike the other four.
  private final Provider<ProductDetailViewModel> viewModelProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ContentSizeCalculator> bottomSheetSizeCalculatorProvider;

  private final Provider<AddProductToCartAdvancedExtension.Dependencies> addProductToCartAdvancedExtensionDependenciesProvider;

  public ProductDetailFragment_MembersInjector(Provider<ProductDetailViewModel> viewModelProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContentSizeCalculator> bottomSheetSizeCalculatorProvider,
      Provider<AddProductToCartAdvancedExtension.Dependencies> addProductToCartAdvancedExtensionDependenciesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.bottomSheetSizeCalculatorProvider = bottomSheetSizeCalculatorProvider;
    this.addProductToCartAdvancedExtensionDependenciesProvider = addProductToCartAdvancedExtensionDependenciesProvider;
  }

  public static MembersInjector<ProductDetailFragment> create(
      Provider<ProductDetailViewModel> viewModelProvider, Provider<StoreTheme> storeThemeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContentSizeCalculator> bottomSheetSizeCalculatorProvider,
      Provider<AddProductToCartAdvancedExtension.Dependencies> addProductToCartAdvancedExtensionDependenciesProvider) {
    return new ProductDetailFragment_MembersInjector(viewModelProvider, storeThemeProvider, analyticsTrackerProvider, bottomSheetSizeCalculatorProvider, addProductToCartAdvancedExtensionDependenciesProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // Passing the provider means no view model exists until the fragment's onCreate calls get().
    injectViewModelProvider(instance, viewModelProvider);
    // Each injectMembers call fetches these four values afresh from their providers.
    injectStoreTheme(instance, storeThemeProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectBottomSheetSizeCalculator(instance, bottomSheetSizeCalculatorProvider.get());
    injectAddProductToCartAdvancedExtensionDependencies(instance, addProductToCartAdvancedExtensionDependenciesProvider.get());
  }

  // Records which fragment field this method writes.
  @InjectedFieldSignature("com.solletix.core.fragments.ProductDetailFragment.viewModelProvider")
  public static void injectViewModelProvider(ProductDetailFragment instance,
      Provider<ProductDetailViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductDetailFragment.storeTheme")
  public static void injectStoreTheme(ProductDetailFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductDetailFragment.analyticsTracker")
  public static void injectAnalyticsTracker(ProductDetailFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductDetailFragment.bottomSheetSizeCalculator")
  public static void injectBottomSheetSizeCalculator(ProductDetailFragment instance,
      ContentSizeCalculator bottomSheetSizeCalculator) {
    instance.bottomSheetSizeCalculator = bottomSheetSizeCalculator;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductDetailFragment.addProductToCartAdvancedExtensionDependencies")
  public static void injectAddProductToCartAdvancedExtensionDependencies(
      ProductDetailFragment instance,
      AddProductToCartAdvancedExtension.Dependencies addProductToCartAdvancedExtensionDependencies) {
    instance.addProductToCartAdvancedExtensionDependencies = addProductToCartAdvancedExtensionDependencies;
  }
}
