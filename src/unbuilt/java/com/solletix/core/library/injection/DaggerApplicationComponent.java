package com.solletix.core.library.injection;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.extensions.EmarsysExtensionPoint;
import com.solletix.core.extensions.EmarsysSDKExtension;
import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader;
import com.solletix.core.library.api.ApiResources;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.api.SessionScope;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.cart.CartServerOperation;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.FileManager;
import com.solletix.core.library.util.InAppReviewManager;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LocalWishListRepository;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductDetailItemViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;
import com.solletix.core.viewmodels.search.SearchBarViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;

import javax.inject.Provider;

/**
 * The application's dependency injection component, which wires providers for view models,
 * repositories, services and extension managers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each field holds a javax.inject Provider rather than the object itself, so nothing is built
     * until get() is called. Whether get() returns one shared instance or a new one depends on how
     * that type is bound, not on this field.
     */
    private Provider<AccountCreationFormExtensionPoint> accountCreationFormExtensionPointProvider;
    private Provider<AccountEditFormExtensionPoint> accountEditFormExtensionPointProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<AccountStore> accountStoreProvider;
    private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;
    private Provider<AccountsMainViewModel> accountsMainViewModelProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<AnalyticsStorage> analyticsStorageProvider;
    private Provider<AnalyticsUploader> analyticsUploaderProvider;
    private Provider<AndroidResources> androidResourcesProvider;
    private Provider<ApiResources> apiResourcesProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<ApiUrlBuilder> apiUrlBuilderProvider;
    private Provider<AppInstanceIdManager> appInstanceIdManagerProvider;
    private Provider<AppStatusController> appStatusControllerProvider;
    /**
     * This field holds the module object directly, not a Provider. The bindings that come from
     * this module are reached through this instance.
     */
    private ApplicationModule applicationModule;
    private Provider<ApplicationType> applicationTypeProvider;
    private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;
    private Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;
    private Provider<BrandStoryRepository> brandStoryRepositoryProvider;
    private Provider<BrandedMediaManager> brandedMediaManagerProvider;
    private Provider<CacheController> cacheControllerProvider;
    private Provider<CameraWrapper> cameraWrapperProvider;
    private Provider<CatalogMenuController> catalogMenuControllerProvider;
    private Provider<CategoriesParser> categoriesParserProvider;
    private Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;
    private Provider<ConsentManager> consentManagerProvider;
    private Provider<ContentPagesApiController> contentPagesApiControllerProvider;
    private Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;
    private Provider<CountriesApiController> countriesApiControllerProvider;
    private Provider<CustomerCardViewModel> customerCardViewModelProvider;
    private Provider<DataCore> dataCoreProvider;
    private Provider<DeeplinkApiController> deeplinkApiControllerProvider;
    private Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;
    private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;
    private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

    /**
     * Each dependenciesProvider field differs from the others only by its numeric suffix and its
     * nested Dependencies type. The suffix just keeps the field names distinct, so renumbering one
     * field means updating every place that uses it.
     */
    private Provider<AnalyticsService.Dependencies> dependenciesProvider;
    /**
     * Each Dependencies type is nested inside the view model it belongs to.
     * AnalyticsService.Dependencies and CheckoutSelectMethodViewModel.Dependencies are unrelated
     * types, even though their fields share a name pattern.
     */
    private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider10;

    // Account VM Dependencies
    private Provider<SocialLoginViewModel.Dependencies> dependenciesProvider12;
    /**
     * The account creation, login, password recovery, activation and edit view models each have
     * their own Dependencies provider. Changing what one of them needs does not affect the others.
     */
    private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider13;
    private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider14;
    private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider15;
    private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider16;
    private Provider<AccountEditViewModel.Dependencies> dependenciesProvider17;

    // StoreLocator VM Dependencies
    private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider18;
    /**
     * PickUpPointsViewModel belongs to the checkout package but is grouped here with the store
     * search, locator and detail providers.
     */
    private Provider<StoreSearchViewModel.Dependencies> dependenciesProvider19;
    private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider20;
    private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider21;

    // OrderHistory VM Dependencies
    private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider22;
    private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider23;

    // Video VM Dependencies
    private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider24;

    // StoreHub VM dependencies
    private Provider<StoreHubViewModel.Dependencies> dependenciesProvider25;
    private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider26;

    // StoreAvailability VM dependencies
    private Provider<StoreAvailabilityViewModel.Dependencies> dependenciesProvider27;

    /**
     * The onboarding and brand story Dependencies providers sit outside the commented groups. They
     * are kept in name order with dependenciesProvider3 between them, so a field's position does
     * not show its feature area.
     */
    private Provider<OnboardingAccountViewModel.Dependencies> dependenciesProvider28;
    private Provider<BrandStoryFragmentViewModel.Dependencies> dependenciesProvider29;
    private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider3;
    private Provider<OnboardingPushNotificationsViewModel.Dependencies> dependenciesProvider30;

    // WebviewAdvancedExtensions dependencies
    private Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider31;
    private Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider32;

    // IA ViewModel dependencies
    private Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider33;
    private Provider<MembershipSuccessViewModel.Dependencies> dependenciesProvider34;
    private Provider<MembershipInstantAppActivityViewModel.Dependencies> dependenciesProvider35;

    // Checkout ViewModel dependencies
    private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider5;
    private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider6;
    private Provider<CheckoutCouponsViewModel.Dependencies> dependenciesProvider8;
    private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider9;

    private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;
    private Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;
    private Provider<Endpoints> endpointsProvider;
    /**
     * One ExtensionManager field exists for each pairing of an extension point type with its
     * extension type. Because of type erasure, these pairings cannot be told apart at runtime, so
     * each needs its own field with the exact generic arguments spelled out.
     */
    private Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;
    /**
     * Account creation and account edit forms use separate extension point and extension types. As
     * a result, they are managed by separate managers even though both are account forms.
     */
    private Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider10;
    private Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider11;
    private Provider<ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension>> extensionManagerProvider2;
    private Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider3;
    private Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider4;
    /**
     * The native checkout address form has its own extension manager, apart from the account form
     * managers above.
     */
    private Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider5;
    private Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider6;
    private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;
    /**
     * The factoryProvider fields supply Factory objects, not the products of those factories. The
     * Factory is obtained from the Provider, and instances are then made through that Factory.
     */
    private Provider<StorefrontScope.Factory> factoryProvider;
    private Provider<PricePairViewModel.Factory> factoryProvider10;
    private Provider<ProductCoreInfoViewModel.Factory> factoryProvider11;
    private Provider<ProductInfoViewModel.Factory> factoryProvider12;
    private Provider<ProductDescriptionStackViewModel.Factory> factoryProvider13;
    private Provider<ProductConfigurationButtonViewModel.Factory> factoryProvider14;
    private Provider<PDVKeyActionButtonsViewModel.Factory> factoryProvider15;
    private Provider<BuyProductViewModel.Factory> factoryProvider16;
    private Provider<ConfigurableItemOptionViewModel.Factory> factoryProvider17;
    private Provider<ConfigurationSheetPageViewModel.Factory> factoryProvider18;
    private Provider<ConfigurationSheetViewModel.Factory> factoryProvider19;
    /**
     * SessionScope.Factory and StorefrontScope.Factory sit next to the view model factories. They
     * can be told apart only by their nested type, not by the numbered field name.
     */
    private Provider<SessionScope.Factory> factoryProvider2;
    private Provider<CssThemingSubject.Factory> factoryProvider20;
    private Provider<ProductDescriptionGlanceItemViewModel.Factory> factoryProvider21;
    private Provider<ProductItemViewModel.Factory> factoryProvider22;
    private Provider<ProductCardItemViewModel.Factory> factoryProvider23;
    private Provider<CategoryRecommendationsListViewModel.Factory> factoryProvider24;
    private Provider<DefaultDescriptionItemProvider.Factory> factoryProvider25;
    private Provider<ProductDetailItemViewModel.Factory> factoryProvider26;
    private Provider<LiveCatalogBrowseSpec.Factory> factoryProvider27;
    /**
     * ProductCartItem and VoucherCartItem are model types, not view models, yet they are handed
     * out through Factory providers in the same way as the view model factories.
     */
    private Provider<ProductCartItem.Factory> factoryProvider3;
    /**
     * The factoryProvider numbers are not consecutive. A suffix only keeps the field name unique
     * and does not show position or count.
     */
    private Provider<AvatarViewModel.Factory> factoryProvider31;
    private Provider<ProductCartItemViewModel.Factory> factoryProvider33;
    private Provider<ContentViewModel.Factory> factoryProvider37;
    private Provider<NativeCheckoutInitiator.Factory> factoryProvider38;
    private Provider<VoucherCartItem.Factory> factoryProvider4;
    private Provider<HomeWallTileViewModel.Factory> factoryProvider45;
    private Provider<CartServerOperation.Factory> factoryProvider5;
    private Provider<SearchBarViewModel.Factory> factoryProvider52;
    private Provider<LookbookVideoProductItemViewModel.Factory> factoryProvider54;
    private Provider<LookbookVideoProductDrawerViewModel.Factory> factoryProvider55;
    private Provider<CartCoordinator.Factory> factoryProvider6;
    private Provider<NotificationsApiController.Factory> factoryProvider7;
    private Provider<GalleryItemViewModel.Factory> factoryProvider8;
    private Provider<GalleryViewModel.Factory> factoryProvider9;
    /**
     * FavoritesAdvancedExtension and LocalStorageAdvancedExtension each have two providers: one
     * for the extension itself and one for its Dependencies, as dependenciesProvider31 and
     * dependenciesProvider32.
     */
    private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;
    private Provider<FileManager> fileManagerProvider;
    private Provider<FilterableProductListViewModel> filterableProductListViewModelProvider;
    private Provider<FullscreenOverlayViewModel> fullscreenOverlayViewModelProvider;
    /**
     * GlobalScope is held as a plain Provider. SessionScope and StorefrontScope, by contrast, are
     * reached through Factory providers.
     */
    private Provider<GlobalScope> globalScopeProvider;
    private Provider<HSVoucherRepository> hSVoucherRepositoryProvider;
    private Provider<HomeWallRepository> homeWallRepositoryProvider;
    private Provider<HomeWallViewModel> homeWallViewModelProvider;
    private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;
    private Provider<ImageService> imageServiceProvider;
    private Provider<InAppReviewManager> inAppReviewManagerProvider;
    private Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;
    private Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;
    private Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider;
    private Provider<LocalStorageAdvancedExtension> localStorageAdvancedExtensionProvider;
    private Provider<LocalWishListRepository> localWishListRepositoryProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<LookbookRepository> lookbookRepositoryProvider;
    /**
     * MainActivityState.Machine is the nested Machine type of MainActivityState. It is supplied
     * here alongside MainActivityViewModel.
     */
    private Provider<MainActivityState.Machine> machineProvider;
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

}
