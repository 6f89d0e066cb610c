package com.solletix.core.library.injection;

import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntryProvider_Factory;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.barcodescanner.CameraWrapper_Factory;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec_Factory_Factory;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy_Factory;
import com.solletix.core.library.checkout.NativeCheckoutInitiator_Factory_Factory;
import com.solletix.core.library.checkout.NativeCheckoutSessionController_Factory;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.contentpages.ContentPagesApiController_Factory;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.CategoriesParser_Factory;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.ProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.VouchersDatasource_Factory;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionManager_Factory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences_Factory;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider_Factory_Factory;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.CountriesApiController_Factory;
import com.solletix.core.library.theming.subjects.CssThemingSubject_Factory_Factory;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.BrandedMediaManager_Factory;
import com.solletix.core.library.util.FileManager_Factory;
import com.solletix.core.library.util.InAppReviewManager_Factory;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController_Factory;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.BrandStoryRepository_Factory;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.CategoryRepository_Factory;
import com.solletix.core.repositories.HSVoucherRepository_Factory;
import com.solletix.core.repositories.HomeWallRepository_Factory;
import com.solletix.core.repositories.LinkedResourcePreloadingManager_Factory;
import com.solletix.core.repositories.LocalWishListRepository_Factory;
import com.solletix.core.repositories.OrderRepository_Factory;
import com.solletix.core.repositories.ProductSelectionRepository_Factory;
import com.solletix.core.repositories.RemoteWishListRepository_Factory;
import com.solletix.core.repositories.UserProductListRepository_Factory;
import com.solletix.core.repositories.UserWishListRepository_Factory;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.util.BottomSheetSizeCalculator_Factory;
import com.solletix.core.viewmodels.AvatarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.CatalogBrowseViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel_Factory_Factory;
import com.solletix.core.viewmodels.HorizontalProductListViewModel_Factory;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailViewModel_Factory;
import com.solletix.core.viewmodels.ProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_Factory;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.StoreDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel_Factory;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel_Factory;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel_Factory;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager_Factory;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel_Factory_Factory;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel_Factory;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel_Factory;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel_Factory_Factory;
import com.solletix.core.viewmodels.home.HomeWallViewModel_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.navigation.ContentViewModel_Factory_Factory;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel_Factory;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel_Factory;
import com.solletix.core.viewmodels.search.SearchBarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.SearchViewModel_Factory;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel_Dependencies_Factory;
import com.solletix.core.views.StoreListItemsViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger component for the application graph. Each field holds either a DoubleCheck provider,
 * which builds its object lazily on the first get() and returns that same object on every later
 * call, or a plain factory, which builds a new object on every get(). Which of the two wraps a
 * binding decides whether callers share state.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AccountCreationFormExtensionPoint> accountCreationFormExtensionPointProvider;
    private Provider<AccountEditFormExtensionPoint> accountEditFormExtensionPointProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;
    private Provider<AccountsMainViewModel> accountsMainViewModelProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<ApiUrlBuilder> apiUrlBuilderProvider;
    private Provider<AppStatusController> appStatusControllerProvider;
    private ApplicationModule applicationModule;
    private Provider<ApplicationType> applicationTypeProvider;
    private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;
    private Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;
    private Provider<BrandStoryRepository> brandStoryRepositoryProvider;
    private Provider<BrandedMediaManager> brandedMediaManagerProvider;
    private Provider<CameraWrapper> cameraWrapperProvider;
    private Provider<CatalogMenuController> catalogMenuControllerProvider;
    private Provider<CategoriesParser> categoriesParserProvider;
    private Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;
    private Provider<ContentPagesApiController> contentPagesApiControllerProvider;
    private Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;
    private Provider<CountriesApiController> countriesApiControllerProvider;
    private Provider<DataCore> dataCoreProvider;
    private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;
    private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;
    private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider10;
    private Provider<SocialLoginViewModel.Dependencies> dependenciesProvider12;
    private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider13;
    private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider14;
    private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider15;
    private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider16;
    private Provider<AccountEditViewModel.Dependencies> dependenciesProvider17;
    private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider18;
    private Provider<StoreSearchViewModel.Dependencies> dependenciesProvider19;
    private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider20;
    private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider21;
    private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider22;
    private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider23;
    private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider24;
    private Provider<StoreHubViewModel.Dependencies> dependenciesProvider25;
    private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider26;
    private Provider<StoreAvailabilityViewModel.Dependencies> dependenciesProvider27;
    private Provider<OnboardingAccountViewModel.Dependencies> dependenciesProvider28;
    private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider3;
    private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider5;
    private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider6;
    private Provider<CheckoutCouponsViewModel.Dependencies> dependenciesProvider8;
    private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider9;
    private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;
    private Provider<Endpoints> endpointsProvider;
    private Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider10;
    private Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider11;
    private Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider5;
    private Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider6;
    private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;
    private Provider<PricePairViewModel.Factory> factoryProvider10;

    // Wires the wish list, product detail, catalog, checkout, account, store, order and voucher providers.
    private void initialize2(final Builder builder) {
        // The nested assignments run left to right as Java evaluates the arguments, so
        // factoryProvider17 and then factoryProvider18 are set before
        // ConfigurationSheetViewModel_Factory_Factory.create receives them. The finished
        // factoryProvider19 is used again later by the product detail and store availability
        // factories.
        this.factoryProvider19 = ConfigurationSheetViewModel_Factory_Factory.create(this.factoryProvider18 = ConfigurationSheetPageViewModel_Factory_Factory.create(this.factoryProvider17 = ConfigurableItemOptionViewModel_Factory_Factory.create(this.provideApplicationContextProvider, this.providesResourcesProvider, this.imageServiceProvider, this.provideStoreConfigurationProvider, this.factoryProvider10, this.storefrontApiControllerProvider, this.lastSelectedSizeStorageProvider), this.providesResourcesProvider, this.storefrontApiControllerProvider, this.lastSelectedSizeStorageProvider, this.systemFontScaleProvider), this.provideMainThreadSchedulerProvider);
        // Unscoped, so every get() returns a new CssThemingSubject factory.
        Factory cssThemingSubjectFactory = CssThemingSubject_Factory_Factory.create(this.provideStoreThemeProvider);
        this.factoryProvider20 = cssThemingSubjectFactory;
        this.factoryProvider21 = ProductDescriptionGlanceItemViewModel_Factory_Factory.create(this.provideApplicationContextProvider, this.themingEngineProvider, this.provideStoreConfigurationProvider, this.providesResourcesProvider, cssThemingSubjectFactory, this.provideExtensionProvider, this.provideAnalyticsTrackerProvider, this.provideCrashReporterProvider);
        // The wish list repositories below are wired innermost first: user product list, then
        // local and remote, then the combined user wish list repository. Each create call stores
        // the provider it is given, so a provider must already hold its value when the next line
        // reads it. If a later one were created first, it would capture null and fail when get()
        // is called.
        Provider userProductListRepository = DoubleCheck.provider(UserProductListRepository_Factory.create(this.providesRoomProvider, this.productRepositoryProvider));
        this.userProductListRepositoryProvider = userProductListRepository;
        Provider localWishListRepository = DoubleCheck.provider(LocalWishListRepository_Factory.create(userProductListRepository, this.productRepositoryProvider));
        this.localWishListRepositoryProvider = localWishListRepository;
        Provider remoteWishListRepository = DoubleCheck.provider(RemoteWishListRepository_Factory.create(this.apiServiceProvider, this.productParserProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider));
        this.remoteWishListRepositoryProvider = remoteWishListRepository;
        // Local and remote repositories come in as DoubleCheck providers, so this repository and
        // every other consumer share one instance of each.
        Provider userWishListRepository = DoubleCheck.provider(UserWishListRepository_Factory.create(localWishListRepository, remoteWishListRepository, this.provideStoreConfigurationProvider, this.provideCrashReporterProvider));
        this.userWishListRepositoryProvider = userWishListRepository;
        // Scoped, so the module binding below and the direct users of
        // defaultUserWishListDataControllerProvider, product detail items among them, work on the
        // same controller.
        this.defaultUserWishListDataControllerProvider = DoubleCheck.provider(DefaultUserWishListDataController_Factory.create(this.accountManagerProvider, userWishListRepository, this.productRepositoryProvider, this.provideMainThreadSchedulerProvider, this.provideSecurePreferencesProvider, this.provideAnalyticsTrackerProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider));
        // The module binding is also wrapped in DoubleCheck, so the module method runs at most
        // once and every consumer of the interface binding gets the object from that single call.
        Provider userWishListDataController = DoubleCheck.provider(ApplicationModule_ProvideUserWishListDataControllerFactory.create(builder.applicationModule, this.defaultUserWishListDataControllerProvider));
        this.provideUserWishListDataControllerProvider = userWishListDataController;
        // Needs factoryProvider12, which is set in an earlier initialize step. It also needs the
        // wish list binding assigned just above.
        this.factoryProvider22 = ProductItemViewModel_Factory_Factory.create(this.provideStoreConfigurationProvider, this.imageServiceProvider, this.providesResourcesProvider, this.factoryProvider12, this.userProductListRepositoryProvider, this.storefrontApiControllerProvider, this.provideApplicationContextProvider, this.provideAnalyticsTrackerProvider, userWishListDataController);
        // Scoped. Filtering, sorting, barcode scanning, preloading and the datasource factories
        // all read one shared selection repository.
        Provider productSelectionRepository = DoubleCheck.provider(ProductSelectionRepository_Factory.create(this.apiServiceProvider, this.dataCoreProvider, this.productParserProvider, this.provideMainThreadSchedulerProvider, this.providePerformanceTrackerProvider, this.accountManagerProvider));
        this.productSelectionRepositoryProvider = productSelectionRepository;
        // This reads provideUserWishListDataControllerProvider, so it has to stay below the line
        // that assigns it. The factory is unscoped, so each consumer gets its own
        // DetailedProductDatasourceFactory.
        Factory<DetailedProductDatasourceFactory> detailedProductDatasourceFactory = DetailedProductDatasourceFactory_Factory.create(productSelectionRepository, this.productRepositoryProvider, this.provideCrashReporterProvider, this.factoryProvider6, this.userProductListRepositoryProvider, this.relatedProductsRepositoryProvider, this.provideUserWishListDataControllerProvider);
        this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactory;
        // The unscoped detailed datasource factory is passed in, so every product datasource
        // factory built here holds a separate detailed factory.
        this.productDatasourceFactoryProvider = ProductDatasourceFactory_Factory.create(this.productSelectionRepositoryProvider, detailedProductDatasourceFactory);
        Factory productCardItemFactory = ProductCardItemViewModel_Factory_Factory.create(this.providesResourcesProvider, this.userProductListRepositoryProvider, this.storefrontApiControllerProvider, this.themingEngineProvider);
        this.factoryProvider23 = productCardItemFactory;
        // horizontalProductListViewModelProvider is assigned inside the argument list, before
        // CategoryRecommendationsListViewModel_Factory_Factory.create runs. Home wall tiles and
        // search read this field later, so the assignment must stay ahead of them.
        this.factoryProvider24 = CategoryRecommendationsListViewModel_Factory_Factory.create(this.horizontalProductListViewModelProvider = HorizontalProductListViewModel_Factory.create(this.factoryProvider22, productCardItemFactory, this.productDatasourceFactoryProvider, this.userProductListRepositoryProvider, this.providesResourcesProvider, this.provideAnalyticsTrackerProvider));
        // factoryProvider24 has to be set first. The fragment view model uses it to build category
        // recommendations.
        this.productListFragmentViewModelProvider = ProductListFragmentViewModel_Factory.create(this.factoryProvider22, this.productDatasourceFactoryProvider, this.provideAnalyticsTrackerProvider, this.factoryProvider24);
        // Depends on productListFragmentViewModelProvider and factoryProvider21 from above, and on
        // factoryProvider15 from an earlier step.
        this.factoryProvider25 = DefaultDescriptionItemProvider_Factory_Factory.create(this.provideStoreConfigurationProvider, this.providesResourcesProvider, this.factoryProvider21, this.productListFragmentViewModelProvider, this.factoryProvider15, this.provideAnalyticsTrackerProvider);
        // Unscoped, so every get() calls the module method again with factoryProvider6.
        Factory defaultCartCoordinator = ApplicationModule_ProvideDefaultCartCoordinatorFactory.create(builder.applicationModule, this.factoryProvider6);
        this.provideDefaultCartCoordinatorProvider = defaultCartCoordinator;
        // The product detail item factory takes both defaultUserWishListDataControllerProvider
        // and, indirectly through factoryProvider25, the recommendations chain. Both must exist
        // before this line.
        this.factoryProvider26 = ProductDetailItemViewModel_Factory_Factory.create(this.providesResourcesProvider, this.factoryProvider9, this.factoryProvider12, this.factoryProvider13, this.factoryProvider16, this.productConfiguratorFactoryProvider, this.factoryProvider19, this.factoryProvider25, defaultCartCoordinator, this.userProductListRepositoryProvider, this.provideStoreThemeProvider, this.provideAnalyticsTrackerProvider, this.provideStoreConfigurationProvider, this.defaultUserWishListDataControllerProvider, this.lastSelectedSizeStorageProvider);
        // Each product detail view model gets new item view models from factoryProvider26. It
        // shares the scoped repositories those items use.
        this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(this.providesResourcesProvider, this.factoryProvider26, this.factoryProvider12, this.detailedProductDatasourceFactoryProvider, this.provideAnalyticsTrackerProvider, this.userProductListRepositoryProvider);
        // The calculator factory makes a new object on each call, but DoubleCheck keeps only the
        // first result. The module binding therefore yields one calculator for the whole
        // component.
        this.provideBottomSheetSizeCalculatorProvider = DoubleCheck.provider(ApplicationModule_ProvideBottomSheetSizeCalculatorFactory.create(builder.applicationModule, BottomSheetSizeCalculator_Factory.create()));
        Factory catalogBrowseSpecFactory = LiveCatalogBrowseSpec_Factory_Factory.create(this.catalogMenuControllerProvider, this.provideStoreConfigurationProvider);
        this.factoryProvider27 = catalogBrowseSpecFactory;
        // Takes the LiveCatalogBrowseSpec factory, so each catalog browse dependency set builds
        // new specs from the shared catalog menu controller.
        this.dependenciesProvider3 = CatalogBrowseViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.catalogMenuControllerProvider, this.provideAnalyticsTrackerProvider, catalogBrowseSpecFactory, this.provideStoreThemeProvider, this.provideStoreConfigurationProvider);
        this.filterableProductListViewModelProvider = FilterableProductListViewModel_Factory.create(this.productSelectionRepositoryProvider, this.providesResourcesProvider, this.provideMainThreadSchedulerProvider);
        this.sortingAndFilterListViewModelProvider = SortingAndFilterListViewModel_Factory.create(this.providesResourcesProvider, this.themingEngineProvider, this.provideStoreConfigurationProvider, this.productSelectionRepositoryProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider, this.provideAnalyticsTrackerProvider, this.systemFontScaleProvider);
        this.onboardingLoyaltyViewModelProvider = OnboardingLoyaltyViewModel_Factory.create(this.providesResourcesProvider, this.provideStoreConfigurationProvider, this.provideAnalyticsTrackerProvider);
        // The module method runs at most once, so all consumers share one application state
        // object.
        this.provideApplicationStateProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationStateFactory.create(builder.applicationModule));
        // Scoped. ContentPagesListViewModel and any other consumer share one controller and
        // whatever it has loaded.
        Provider<ContentPagesApiController> contentPagesApiController = DoubleCheck.provider(ContentPagesApiController_Factory.create(this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.dataCoreProvider, this.appStatusControllerProvider));
        this.contentPagesApiControllerProvider = contentPagesApiController;
        // Unscoped, so every accounts main view model built below gets a new content pages list
        // view model.
        this.contentPagesListViewModelProvider = ContentPagesListViewModel_Factory.create(contentPagesApiController, this.accountManagerProvider, this.providesResourcesProvider);
        // Scoped. Accounts, account edit, order detail and native checkout all read one countries
        // controller.
        this.countriesApiControllerProvider = DoubleCheck.provider(CountriesApiController_Factory.create(this.apiServiceProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider));
        this.factoryProvider31 = AvatarViewModel_Factory_Factory.create(this.imageServiceProvider, this.provideProfileImageManagerProvider);
        // FileManager is scoped and is handed to BrandedMediaManager, which is also scoped. Both
        // exist at most once per component.
        Provider fileManager = DoubleCheck.provider(FileManager_Factory.create(this.provideApplicationContextProvider));
        this.fileManagerProvider = fileManager;
        this.brandedMediaManagerProvider = DoubleCheck.provider(BrandedMediaManager_Factory.create(this.apiServiceProvider, this.providePreferencesProvider, this.imageServiceProvider, fileManager, this.provideMainThreadSchedulerProvider));
        // Takes contentPagesListViewModelProvider, countriesApiControllerProvider,
        // factoryProvider31 and brandedMediaManagerProvider. All of them must be assigned above
        // this line.
        this.accountsMainViewModelProvider = AccountsMainViewModel_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.contentPagesListViewModelProvider, this.provideStoreConfigurationProvider, this.provideStoreThemeProvider, this.countriesApiControllerProvider, this.provideAnalyticsTrackerProvider, this.factoryProvider31, this.topLevelNavigationManagerProvider, this.brandedMediaManagerProvider, this.systemFontScaleProvider);
        // As with the bottom sheet calculator, the scoped module binding keeps the first entry
        // provider it receives and returns it to every caller.
        this.provideAnalyticsDebuggerSettingsEntryProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsDebuggerSettingsEntryFactory.create(builder.applicationModule, AnalyticsDebuggerSettingsEntryProvider_Factory.create()));
        Provider bottomTabProvider = DoubleCheck.provider(ApplicationModule_ProvideBottomTabProviderFactory.create(builder.applicationModule, this.providesResourcesProvider, this.accountManagerProvider, this.provideStoreConfigurationProvider, this.topLevelNavigationManagerProvider));
        this.provideBottomTabProvider = bottomTabProvider;
        // The ContentViewModel factory itself is wrapped in DoubleCheck, so all callers share one
        // factory and, through it, the one bottom tab provider.
        this.factoryProvider37 = DoubleCheck.provider(ContentViewModel_Factory_Factory.create(this.providesResourcesProvider, bottomTabProvider));
        Factory productCartItemFactory = ProductCartItemViewModel_Factory_Factory.create(this.providesResourcesProvider, this.factoryProvider12, this.imageServiceProvider);
        this.factoryProvider33 = productCartItemFactory;
        // Gets the unscoped product cart item factory, so each native checkout initiator factory
        // builds its own cart item view models.
        Factory nativeCheckoutInitiatorFactory = NativeCheckoutInitiator_Factory_Factory.create(this.providesRoomProvider, this.apiServiceProvider, this.provideMainThreadSchedulerProvider, this.accountManagerProvider, this.countriesApiControllerProvider, this.analyticsProvider, productCartItemFactory, this.sessionManagerProvider);
        this.factoryProvider38 = nativeCheckoutInitiatorFactory;
        // provideNativeCheckoutInitiatorFactoryProvider is assigned inside the argument list,
        // before the session controller is created. The session controller is scoped, so every
        // checkout screen whose dependencies are built below shares one session.
        this.nativeCheckoutSessionControllerProvider = DoubleCheck.provider(NativeCheckoutSessionController_Factory.create(this.provideNativeCheckoutInitiatorFactoryProvider = ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory.create(builder.applicationModule, nativeCheckoutInitiatorFactory), this.factoryProvider6, this.accountManagerProvider));
        // Scoped. All checkout dependency sets below report through one analytics adapter.
        Provider nativeCheckoutAnalytics = DoubleCheck.provider(ApplicationModule_ProvideNativeCheckoutAnalyticsFactory.create(builder.applicationModule, this.analyticsProvider));
        this.provideNativeCheckoutAnalyticsProvider = nativeCheckoutAnalytics;
        // The checkout container, addresses, coupons, overview, select method, pick up points and
        // store availability dependencies all read nativeCheckoutSessionControllerProvider. That
        // field must be assigned before them.
        this.dependenciesProvider5 = CheckoutContainerViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.nativeCheckoutSessionControllerProvider, this.factoryProvider6, nativeCheckoutAnalytics, this.storefrontApiControllerProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider);
        // Each ExtensionManager binding in this method is a separate unscoped factory over the
        // same provideExtensionProvider. The type arguments choose which extension point and
        // extension type it serves, and every get() returns a new manager.
        Factory<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressFormExtensionManager = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.extensionManagerProvider5 = addressFormExtensionManager;
        this.dependenciesProvider6 = CheckoutAddressesViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.nativeCheckoutSessionControllerProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider, this.provideNativeCheckoutAnalyticsProvider, addressFormExtensionManager);
        this.dependenciesProvider8 = CheckoutCouponsViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideMainThreadSchedulerProvider, this.nativeCheckoutSessionControllerProvider, this.provideNativeCheckoutAnalyticsProvider, this.storefrontApiControllerProvider);
        // Unscoped. Each overview dependency set gets a new preferences wrapper over the shared
        // secure preferences provider.
        this.checkoutCompletionPreferencesProvider = CheckoutCompletionPreferences_Factory.create(this.provideSecurePreferencesProvider);
        Factory<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoMethodExtensionManager = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.extensionManagerProvider6 = ssoMethodExtensionManager;
        // Uses dependenciesProvider8, so the coupons dependency factory must be built first. The
        // SSO extension manager passed here is the same factory object as the one used for social
        // login below.
        this.dependenciesProvider9 = CheckoutOverviewViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideNativeCheckoutAnalyticsProvider, this.provideStoreConfigurationProvider, this.apiServiceProvider, this.imageServiceProvider, this.dependenciesProvider8, this.nativeCheckoutSessionControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.checkoutCompletionPreferencesProvider, this.extensionManagerProvider5, this.accountManagerProvider, this.provideStoreRepositoryProvider, this.providesRoomProvider, this.storefrontApiControllerProvider, ssoMethodExtensionManager);
        this.dependenciesProvider10 = CheckoutSelectMethodViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideAnalyticsTrackerProvider, this.provideStoreConfigurationProvider, this.imageServiceProvider, this.nativeCheckoutSessionControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.provideNativeCheckoutAnalyticsProvider);
        // Unscoped, so each caller gets a new external web checkout strategy.
        this.externalWebCheckoutStrategyProvider = ExternalWebCheckoutStrategy_Factory.create(this.apiServiceProvider, this.endpointsProvider, this.apiUrlBuilderProvider, this.providesResourcesProvider, this.analyticsProvider, this.provideCrashReporterProvider);
        this.inAppReviewManagerProvider = DoubleCheck.provider(InAppReviewManager_Factory.create(this.provideApplicationContextProvider));
        // Unscoped, so each home wall view model built from homeWallViewModelProvider gets its own
        // HomeWallRepository.
        this.homeWallRepositoryProvider = HomeWallRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.accountManagerProvider);
        // Reads horizontalProductListViewModelProvider and factoryProvider31. Both must be
        // assigned above this line.
        this.factoryProvider45 = HomeWallTileViewModel_Factory_Factory.create(this.imageServiceProvider, this.providePreferencesProvider, this.provideApplicationContextProvider, this.storefrontApiControllerProvider, this.providesResourcesProvider, this.horizontalProductListViewModelProvider, this.visitorManagerProvider, this.themingEngineProvider, this.accountManagerProvider, this.factoryProvider31);
        // Scoped. Home wall, lookbook video and the ExoPlayer manager share one video cache.
        this.provideVideoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoCacheFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        // The categories parser is unscoped and its factory is passed into
        // CategoryRepository_Factory, which is also unscoped. Every category repository therefore
        // gets a new parser.
        Factory<CategoriesParser> categoriesParser = CategoriesParser_Factory.create(this.dataCoreProvider);
        this.categoriesParserProvider = categoriesParser;
        this.categoryRepositoryProvider = CategoryRepository_Factory.create(this.apiServiceProvider, this.dataCoreProvider, categoriesParser, this.provideMainThreadSchedulerProvider, this.providePerformanceTrackerProvider);
        this.brandStoryRepositoryProvider = BrandStoryRepository_Factory.create(this.dataCoreProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider);
        // Scoped. The preloading manager keeps the category and brand story repositories it is
        // first given, even though those bindings are unscoped.
        this.linkedResourcePreloadingManagerProvider = DoubleCheck.provider(LinkedResourcePreloadingManager_Factory.create(this.categoryRepositoryProvider, this.lookbookRepositoryProvider, this.productSelectionRepositoryProvider, this.productRepositoryProvider, this.detailedProductDatasourceFactoryProvider, this.brandStoryRepositoryProvider));
        this.homeWallViewModelProvider = HomeWallViewModel_Factory.create(this.homeWallRepositoryProvider, this.factoryProvider45, this.provideVideoCacheProvider, this.provideAnalyticsTrackerProvider, this.providesResourcesProvider, this.userProductListRepositoryProvider, this.storefrontApiControllerProvider, this.linkedResourcePreloadingManagerProvider, this.visitorManagerProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider);
        Factory searchBarFactory = SearchBarViewModel_Factory_Factory.create(this.providesResourcesProvider, this.provideStoreConfigurationProvider);
        this.factoryProvider52 = searchBarFactory;
        this.categoryNavigationTreeViewModelProvider = CategoryNavigationTreeViewModel_Factory.create(this.catalogMenuControllerProvider, this.provideAnalyticsTrackerProvider, this.providesResourcesProvider);
        // Reads searchBarFactory, categoryNavigationTreeViewModelProvider and
        // horizontalProductListViewModelProvider. All are assigned above this line.
        this.searchViewModelProvider = SearchViewModel_Factory.create(this.providesResourcesProvider, searchBarFactory, this.provideAnalyticsTrackerProvider, this.categoryNavigationTreeViewModelProvider, this.horizontalProductListViewModelProvider, this.userProductListRepositoryProvider);
        this.fullscreenOverlayViewModelProvider = FullscreenOverlayViewModel_Factory.create(this.providesResourcesProvider, this.providesPackageNameProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.accountManagerProvider, this.provideCrashReporterProvider, this.provideStoreThemeProvider, this.brandedMediaManagerProvider);
        // Scoped. Every barcode scanner view model shares one CameraWrapper.
        Provider<CameraWrapper> cameraWrapper = DoubleCheck.provider(CameraWrapper_Factory.create());
        this.cameraWrapperProvider = cameraWrapper;
        this.barcodeScannerViewModelProvider = BarcodeScannerViewModel_Factory.create(this.productSelectionRepositoryProvider, this.provideCrashReporterProvider, this.providesResourcesProvider, this.provideApplicationContextProvider, this.providesPackageNameProvider, this.provideMainThreadSchedulerProvider, cameraWrapper, this.storefrontApiControllerProvider);
        this.accountCreationFormExtensionPointProvider = AccountCreationFormExtensionPoint_Factory.create(this.providesResourcesProvider, this.storefrontApiControllerProvider, this.provideCrashReporterProvider, this.provideStoreConfigurationProvider);
        this.extensionManagerProvider10 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        // Account creation and account login both consume this one social login dependency
        // factory. Each get() still builds a new dependency object.
        Factory<SocialLoginViewModel.Dependencies> socialLoginDependencies = SocialLoginViewModel_Dependencies_Factory.create(this.accountManagerProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.extensionManagerProvider6);
        this.dependenciesProvider12 = socialLoginDependencies;
        // Needs the creation form extension point and extensionManagerProvider10 from the two
        // lines above, and the social login dependencies.
        this.dependenciesProvider13 = AccountCreationViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideStoreConfigurationProvider, this.provideAnalyticsTrackerProvider, this.accountCreationFormExtensionPointProvider, this.extensionManagerProvider10, socialLoginDependencies, this.provideCrashReporterProvider, this.applicationTypeProvider, this.systemFontScaleProvider);
        this.dependenciesProvider14 = AccountLoginViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideAnalyticsTrackerProvider, this.dependenciesProvider12, this.provideMainThreadSchedulerProvider, this.systemFontScaleProvider);
        this.dependenciesProvider15 = AccountPasswordRecoveryViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.provideAnalyticsTrackerProvider);
        this.dependenciesProvider16 = AccountActivationViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.provideAnalyticsTrackerProvider, this.provideCrashReporterProvider);
        this.accountEditFormExtensionPointProvider = AccountEditFormExtensionPoint_Factory.create(this.providesResourcesProvider, this.provideCrashReporterProvider, this.provideStoreConfigurationProvider);
        Factory<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> accountEditExtensionManager = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.extensionManagerProvider11 = accountEditExtensionManager;
        // The edit form extension point and its extension manager must be assigned first.
        this.dependenciesProvider17 = AccountEditViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.provideMainThreadSchedulerProvider, this.countriesApiControllerProvider, this.storefrontApiControllerProvider, this.accountEditFormExtensionPointProvider, accountEditExtensionManager, this.provideAnalyticsTrackerProvider);
        this.accountWebComponentViewModelProvider = AccountWebComponentViewModel_Factory.create(this.providesResourcesProvider, this.accountManagerProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.provideCrashReporterProvider);
        this.dependenciesProvider18 = PickUpPointsViewModel_Dependencies_Factory.create(this.nativeCheckoutSessionControllerProvider, this.provideMainThreadSchedulerProvider);
        // Also passed to store availability, so store locator and availability each build their
        // own search dependencies.
        Factory<StoreSearchViewModel.Dependencies> storeSearchDependencies = StoreSearchViewModel_Dependencies_Factory.create(this.providesResourcesProvider);
        this.dependenciesProvider19 = storeSearchDependencies;
        this.dependenciesProvider20 = StoreLocatorViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, storeSearchDependencies, this.provideStoreRepositoryProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider, this.providePreferencesProvider, this.providesResourcesProvider, this.provideStoreThemeProvider, this.provideCrashReporterProvider);
        // Takes storeRepositoryProvider, while the locator and store hub use
        // provideStoreRepositoryProvider.
        this.dependenciesProvider21 = StoreDetailViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, this.storeRepositoryProvider, this.provideStoreConfigurationProvider, this.imageServiceProvider, this.providesResourcesProvider, this.provideStoreThemeProvider, this.themingEngineProvider, this.provideCrashReporterProvider);
        // Scoped. The overview uses this provider directly, and the detail reads it back through
        // orderRepositoryProvider, so both share one repository.
        Provider orderRepository = DoubleCheck.provider(OrderRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider));
        this.orderRepositoryProvider = orderRepository;
        this.dependenciesProvider22 = OrderHistoryOverviewViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.provideApplicationContextProvider, orderRepository, this.imageServiceProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.provideMainThreadSchedulerProvider);
        this.dependenciesProvider23 = OrderHistoryDetailViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, this.providesResourcesProvider, this.orderRepositoryProvider, this.productRepositoryProvider, this.imageServiceProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider, this.countriesApiControllerProvider, this.provideMainThreadSchedulerProvider);
        Factory lookbookVideoProductItemFactory = LookbookVideoProductItemViewModel_Factory_Factory.create(this.imageServiceProvider, this.providesResourcesProvider, this.provideApplicationContextProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider, this.factoryProvider12, this.provideUserWishListDataControllerProvider);
        this.factoryProvider54 = lookbookVideoProductItemFactory;
        // The drawer factory takes the unscoped item factory, so each drawer makes new product
        // items.
        this.factoryProvider55 = LookbookVideoProductDrawerViewModel_Factory_Factory.create(lookbookVideoProductItemFactory, this.productDatasourceFactoryProvider);
        this.dependenciesProvider24 = LookbookVideoViewModel_Dependencies_Factory.create(this.lookbookRepositoryProvider, this.provideMainThreadSchedulerProvider, this.provideComputationSchedulerProvider, this.provideVideoCacheProvider, this.provideApplicationContextProvider, this.factoryProvider55);
        // vouchersDatasourceProvider is assigned inside the argument list. The datasource and
        // HSVoucherRepository are both unscoped.
        Factory voucherRepository = HSVoucherRepository_Factory.create(this.vouchersDatasourceProvider = VouchersDatasource_Factory.create(this.apiServiceProvider, this.provideSystemUtilProvider));
        this.hSVoucherRepositoryProvider = voucherRepository;
        // The module binding is scoped. Consumers of provideVoucherRepositoryProvider share one
        // repository, while each hSVoucherRepositoryProvider.get() builds a new one.
        this.provideVoucherRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVoucherRepositoryFactory.create(builder.applicationModule, voucherRepository));
        // Wraps the already scoped order repository in a scoped module binding. The module method
        // runs at most once, on the repository it is given.
        Provider providedOrderRepository = DoubleCheck.provider(ApplicationModule_ProvideOrderRepositoryFactory.create(builder.applicationModule, this.orderRepositoryProvider));
        this.provideOrderRepositoryProvider = providedOrderRepository;
        this.dependenciesProvider25 = StoreHubViewModel_Dependencies_Factory.create(this.accountManagerProvider, this.provideVoucherRepositoryProvider, providedOrderRepository, this.provideStoreRepositoryProvider, this.provideStoreConfigurationProvider, this.imageServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider, this.provideComputationSchedulerProvider);
        this.dependenciesProvider26 = StoreHubQrCodeViewModel_Dependencies_Factory.create(this.imageServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider);
        Factory storeListItemsFactory = StoreListItemsViewModel_Factory.create(this.providesResourcesProvider);
        this.storeListItemsViewModelProvider = storeListItemsFactory;
        // Store availability reads many bindings from this and earlier steps, among them
        // factoryProvider19, dependenciesProvider19 and the session controller. All of them must
        // be assigned before this line.
        this.dependenciesProvider27 = StoreAvailabilityViewModel_Dependencies_Factory.create(this.provideApplicationContextProvider, this.providesResourcesProvider, this.nativeCheckoutSessionControllerProvider, storeListItemsFactory, this.productRepositoryProvider, this.productConfiguratorFactoryProvider, this.factoryProvider19, this.provideLiveStoreStockRepositoryProvider, this.factoryProvider6, this.storefrontApiControllerProvider, this.dependenciesProvider19, this.providePreferencesProvider, this.accountManagerProvider, this.factoryProvider14, this.bookmarkedStoresManagerProvider);
        this.dependenciesProvider28 = OnboardingAccountViewModel_Dependencies_Factory.create(this.providesResourcesProvider, this.providePreferencesProvider, this.provideAnalyticsTrackerProvider);
        // Unscoped. Each get() makes a new player manager, and all of them share the one scoped
        // video cache.
        this.defaultExoPlayerManagerProvider = DefaultExoPlayerManager_Factory.create(this.provideApplicationContextProvider, this.provideVideoCacheProvider);
    }
}
