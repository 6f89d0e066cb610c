/*
 * Dagger MembersInjector that fills the four @Inject fields of ProductDetailItemView from their
 * Providers. The constructor only stores the providers, and injectMembers calls get on each one at
 * injection time, in a fixed order: theming engine, extension provider, Lottie manager,
 * performance tracker. The static inject methods write the fields directly, which works because
 * the fields are package-visible and this class shares their package.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailItemView_MembersInjector implements MembersInjector<ProductDetailItemView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionProvider> extensionProvider;

  private final Provider<LottieManager> lottieManagerProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * Nothing is resolved here, so each injection gets whatever the providers return at the time
   * injectMembers runs.
   */
  public ProductDetailItemView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<ExtensionProvider> extensionProvider,
      Provider<LottieManager> lottieManagerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.extensionProvider = extensionProvider;
    this.lottieManagerProvider = lottieManagerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static MembersInjector<ProductDetailItemView> create(
      Provider<ThemingEngine> themingEngineProvider,
      Provider<ExtensionProvider> extensionProvider,
      Provider<LottieManager> lottieManagerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    // Same as calling the constructor.
    return new ProductDetailItemView_MembersInjector(themingEngineProvider, extensionProvider, lottieManagerProvider, performanceTrackerProvider);
  }

  @Override
  public void injectMembers(ProductDetailItemView instance) {
    // Overwrites any values already in the fields; once this returns, code that reads the injected
    // fields can run.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionProvider(instance, extensionProvider.get());
    injectLottieManager(instance, lottieManagerProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
  }

  public static void injectThemingEngine(ProductDetailItemView instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionProvider(ProductDetailItemView instance,
      ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectLottieManager(ProductDetailItemView instance,
      LottieManager lottieManager) {
    instance.lottieManager = lottieManager;
  }

  public static void injectPerformanceTracker(ProductDetailItemView instance,
      PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }
}
