package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HorizontalProductListView_MembersInjector implements MembersInjector<HorizontalProductListView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ProductCardItemViewModel.Factory> vmFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SystemFontScale> fontScaleProvider;

  public HorizontalProductListView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ProductCardItemViewModel.Factory> vmFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.fontScaleProvider = fontScaleProvider;
  }

  public static MembersInjector<HorizontalProductListView> create(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ProductCardItemViewModel.Factory> vmFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SystemFontScale> fontScaleProvider) {
    return new HorizontalProductListView_MembersInjector(themingEngineProvider, resourcesProvider, storefrontApiControllerProvider, vmFactoryProvider, analyticsTrackerProvider, fontScaleProvider);
  }

  @Override
  public void injectMembers(HorizontalProductListView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectFontScale(instance, fontScaleProvider.get());
  }

  public static void injectThemingEngine(HorizontalProductListView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(HorizontalProductListView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorefrontApiController(HorizontalProductListView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectVmFactory(HorizontalProductListView instance, ProductCardItemViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalyticsTracker(HorizontalProductListView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFontScale(HorizontalProductListView instance, SystemFontScale fontScale) {
    instance.fontScale = fontScale;
  }
}
