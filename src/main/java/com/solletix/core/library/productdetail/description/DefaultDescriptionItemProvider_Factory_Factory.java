package com.solletix.core.library.productdetail.description;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDescriptionItemProvider_Factory_Factory implements Factory<DefaultDescriptionItemProvider.Factory> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductDescriptionGlanceItemViewModel.Factory> glanceItemViewModelFactoryProvider;

  private final Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;

  private final Provider<PDVKeyActionButtonsViewModel.Factory> keyActionButtonsViewModelFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DefaultDescriptionItemProvider_Factory_Factory(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProductDescriptionGlanceItemViewModel.Factory> glanceItemViewModelFactoryProvider,
      Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider,
      Provider<PDVKeyActionButtonsViewModel.Factory> keyActionButtonsViewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.glanceItemViewModelFactoryProvider = glanceItemViewModelFactoryProvider;
    this.productListFragmentViewModelProvider = productListFragmentViewModelProvider;
    this.keyActionButtonsViewModelFactoryProvider = keyActionButtonsViewModelFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DefaultDescriptionItemProvider.Factory get() {
    return newInstance(storeConfigurationProvider.get(), resourcesProvider.get(), glanceItemViewModelFactoryProvider.get(), productListFragmentViewModelProvider.get(), keyActionButtonsViewModelFactoryProvider.get(), analyticsTrackerProvider.get());
  }

  public static DefaultDescriptionItemProvider_Factory_Factory create(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ProductDescriptionGlanceItemViewModel.Factory> glanceItemViewModelFactoryProvider,
      Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider,
      Provider<PDVKeyActionButtonsViewModel.Factory> keyActionButtonsViewModelFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DefaultDescriptionItemProvider_Factory_Factory(storeConfigurationProvider, resourcesProvider, glanceItemViewModelFactoryProvider, productListFragmentViewModelProvider, keyActionButtonsViewModelFactoryProvider, analyticsTrackerProvider);
  }

  public static DefaultDescriptionItemProvider.Factory newInstance(StoreConfiguration storeConfiguration,
      Resources resources, ProductDescriptionGlanceItemViewModel.Factory glanceItemViewModelFactory,
      ProductListFragmentViewModel productListFragmentViewModel,
      PDVKeyActionButtonsViewModel.Factory keyActionButtonsViewModelFactory,
      AnalyticsTracker analyticsTracker) {
    return new DefaultDescriptionItemProvider.Factory(storeConfiguration, resources, glanceItemViewModelFactory, productListFragmentViewModel, keyActionButtonsViewModelFactory, analyticsTracker);
  }
}
