/*
 * Supplies ProductDetailItemViewModel.Factory objects for dependency injection. Each call to get
 * asks each of fifteen providers for one value and passes all of them, in the constructor's
 * parameter order, to a new ProductDetailItemViewModel.Factory. Several of these inputs are
 * themselves factories for other view models, such as the gallery, product info, description
 * stack, buy product and configuration sheet types, plus a product configurator factory and a
 * description item provider factory. Unlike the main activity factory, no member-injection step
 * follows construction. Every value reaches the nested factory through its constructor.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The doubled name reflects two levels. This class is the injection factory, and the object it
 * returns is the view model's own nested Factory type.
 */
public final class ProductDetailItemViewModel_Factory_Factory implements Factory<ProductDetailItemViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  /**
   * This provider yields a GalleryViewModel.Factory rather than a view model, so what get hands
   * over is a way to build galleries, not a built gallery. The four view-model factory fields that
   * follow work the same way.
   */
  private final Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  private final Provider<ProductDescriptionStackViewModel.Factory> descriptionStackViewModelFactoryProvider;

  private final Provider<BuyProductViewModel.Factory> buyProductViewModelFactoryProvider;

  private final Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private final Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider;

  private final Provider<DefaultDescriptionItemProvider.Factory> defaultDescriptionItemProviderFactoryProvider;

  private final Provider<CartCoordinator> cartCoordinatorProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  /**
   * The field is named after its role rather than its type StoreTheme; it fills the eleventh
   * constructor argument in get.
   */
  private final Provider<StoreTheme> themeProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<DefaultUserWishListDataController> userWishListDataControllerProvider;

  /**
   * This is the last of the fifteen providers and maps to the final constructor argument. Adding a
   * dependency means extending the fields, both parameter lists and the argument list in get
   * consistently.
   */
  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  /**
   * Only stores references and calls no provider, so creating this factory never triggers
   * construction of any dependency.
   */
  public ProductDetailItemViewModel_Factory_Factory(
      Provider<Resources> resourcesProvider,
      Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<ProductDescriptionStackViewModel.Factory> descriptionStackViewModelFactoryProvider,
      Provider<BuyProductViewModel.Factory> buyProductViewModelFactoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<DefaultDescriptionItemProvider.Factory> defaultDescriptionItemProviderFactoryProvider,
      Provider<CartCoordinator> cartCoordinatorProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StoreTheme> themeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<DefaultUserWishListDataController> userWishListDataControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    // A null provider is accepted here and only fails later, when get calls it.
    this.resourcesProvider = resourcesProvider;
    this.galleryViewModelFactoryProvider = galleryViewModelFactoryProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.descriptionStackViewModelFactoryProvider = descriptionStackViewModelFactoryProvider;
    this.buyProductViewModelFactoryProvider = buyProductViewModelFactoryProvider;
    this.productConfiguratorFactoryProvider = productConfiguratorFactoryProvider;
    this.configurationSheetViewModelFactoryProvider = configurationSheetViewModelFactoryProvider;
    this.defaultDescriptionItemProviderFactoryProvider = defaultDescriptionItemProviderFactoryProvider;
    this.cartCoordinatorProvider = cartCoordinatorProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.themeProvider = themeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.userWishListDataControllerProvider = userWishListDataControllerProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
  }

  /**
   * Calls new on each invocation, so two calls return two distinct
   * ProductDetailItemViewModel.Factory objects. They share a dependency only if that dependency's
   * provider returns a shared instance.
   */
  @Override
  public ProductDetailItemViewModel.Factory get() {
    // Arguments are evaluated left to right, one provider call each. The order must match the
    // nested Factory's constructor, because several parameters share supertypes only by name, for
    // example theme and storeConfiguration. If a provider throws, the later ones are not queried.
    return new ProductDetailItemViewModel.Factory(resourcesProvider.get(), galleryViewModelFactoryProvider.get(), productInfoViewModelFactoryProvider.get(), descriptionStackViewModelFactoryProvider.get(), buyProductViewModelFactoryProvider.get(), productConfiguratorFactoryProvider.get(), configurationSheetViewModelFactoryProvider.get(), defaultDescriptionItemProviderFactoryProvider.get(), cartCoordinatorProvider.get(), userProductListRepositoryProvider.get(), themeProvider.get(), analyticsTrackerProvider.get(), storeConfigurationProvider.get(), userWishListDataControllerProvider.get(), lastSelectedSizeStorageProvider.get());
  }

  /**
   * Static entry point that wraps the fifteen providers in a new instance of this class without
   * resolving any of them. The parameter order matches the constructor exactly.
   */
  public static Factory<ProductDetailItemViewModel.Factory> create(
      Provider<Resources> resourcesProvider,
      Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<ProductDescriptionStackViewModel.Factory> descriptionStackViewModelFactoryProvider,
      Provider<BuyProductViewModel.Factory> buyProductViewModelFactoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<DefaultDescriptionItemProvider.Factory> defaultDescriptionItemProviderFactoryProvider,
      Provider<CartCoordinator> cartCoordinatorProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StoreTheme> themeProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<DefaultUserWishListDataController> userWishListDataControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    // Forwards every parameter unchanged and in the same position.
    return new ProductDetailItemViewModel_Factory_Factory(resourcesProvider, galleryViewModelFactoryProvider, productInfoViewModelFactoryProvider, descriptionStackViewModelFactoryProvider, buyProductViewModelFactoryProvider, productConfiguratorFactoryProvider, configurationSheetViewModelFactoryProvider, defaultDescriptionItemProviderFactoryProvider, cartCoordinatorProvider, userProductListRepositoryProvider, themeProvider, analyticsTrackerProvider, storeConfigurationProvider, userWishListDataControllerProvider, lastSelectedSizeStorageProvider);
  }
}
