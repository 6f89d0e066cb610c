package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.solletix.core.analytics.AnalyticsDebuggerIntegration;
import com.solletix.core.analytics.AnalyticsDebuggerIntegrationProvider_Factory;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.DeeplinkingServiceProvider_Factory;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.extensions.EmarsysExtensionManager_Factory;
import com.solletix.core.extensions.EmarsysExtensionPoint;
import com.solletix.core.extensions.EmarsysSDKExtension;
import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.AccountManager_Factory;
import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.accounts.AccountStore_Factory;
import com.solletix.core.library.accounts.VisitorManager_Factory;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.Analytics_Factory;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.AppInstanceIdManager_Factory;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.analytics.ConsentManager_Factory;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics_Factory;
import com.solletix.core.library.analytics.SessionManager_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.analytics.middleware.AnalyticsService_Dependencies_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsService_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader_Factory;
import com.solletix.core.library.api.ApiResources;
import com.solletix.core.library.api.ApiResources_Factory;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiService_Factory;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.ApiUrlBuilder_Factory;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.api.Endpoints_Factory;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.GlobalScope_Factory;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.api.ImageService_Factory;
import com.solletix.core.library.api.SessionScope;
import com.solletix.core.library.api.SessionScope_Factory_Factory;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.api.StorefrontScope_Factory_Factory;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.appstatus.AppStatusController_Factory;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.cart.CartCoordinator_Factory_Factory;
import com.solletix.core.library.cart.CartServerOperation;
import com.solletix.core.library.cart.CartServerOperation_Factory_Factory;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.datacore.CacheController_Factory;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.DataCore_Factory;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.datacore.ProductParser_Factory;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.deeplinks.DeeplinkApiController_Factory;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionManager_Factory;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.launch.MainActivityState_Machine_Factory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.menu.CatalogMenuController_Factory;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.onboarding.OnboardingController_Factory;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.push.NotificationsApiController_Factory_Factory;
import com.solletix.core.library.reactive.RxOkHttpWrapper_Factory;
import com.solletix.core.library.stores.StorefrontApiController_Factory;
import com.solletix.core.library.theming.ThemingEngine_Factory;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.ApplicationType_Factory;
import com.solletix.core.library.util.Nzy5R5MIthIAV6bpAaM;
import com.solletix.core.library.util.Nzy5R5MIthIAV6bpAaM_Factory;
import com.solletix.core.library.util.SystemFontScale_Factory;
import com.solletix.core.library.util.TopLevelNavigationManager_Factory;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.ProductCartItem_Factory_Factory;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.models.cart.VoucherCartItem_Factory_Factory;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LiveStoreStockRepository_Factory;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.LocationRepository_Factory;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.LookbookRepository_Factory;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductRepository_Factory;
import com.solletix.core.repositories.RelatedProductsRepository_Factory;
import com.solletix.core.repositories.StoreRepository_Factory;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.util.BookmarkedStoresManager_Factory;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.GalleryViewModel_Factory_Factory;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel_Factory;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.PricePairViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory_Factory;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage_Factory;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.BuyProductViewModel_Factory_Factory;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel_Factory_Factory;

import dagger.internal.DoubleCheck;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated dependency injection component for the application.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Every Provider field is assigned exactly once, in initialize(), and is only read after that
     * call. A field wrapped in DoubleCheck returns one shared instance per component. A field
     * holding a bare factory returns a new instance on every get().
     */
    private Provider<AccountManager> accountManagerProvider;
    private Provider<AccountStore> accountStoreProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<AnalyticsStorage> analyticsStorageProvider;
    private Provider<AnalyticsUploader> analyticsUploaderProvider;
    private Provider<ApiResources> apiResourcesProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<ApiUrlBuilder> apiUrlBuilderProvider;
    private Provider<AppInstanceIdManager> appInstanceIdManagerProvider;
    private Provider<AppStatusController> appStatusControllerProvider;
    /**
     * This is the same module instance the builder holds. Generated factories receive it directly
     * from the builder, so this field is only needed by code that calls the module outside a
     * provider.
     */
    private ApplicationModule applicationModule;
    private Provider<ApplicationType> applicationTypeProvider;
    private Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;
    private Provider<CacheController> cacheControllerProvider;
    private Provider<CatalogMenuController> catalogMenuControllerProvider;
    private Provider<ConsentManager> consentManagerProvider;
    private Provider<DataCore> dataCoreProvider;
    private Provider<DeeplinkApiController> deeplinkApiControllerProvider;
    private Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;
    private Provider<AnalyticsService.Dependencies> dependenciesProvider;
    private Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;
    private Provider<Endpoints> endpointsProvider;
    /**
     * The four ExtensionManager providers below differ only in their type arguments. Each one is
     * an unscoped factory over the same ExtensionProvider, so every injection site gets its own
     * manager.
     */
    private Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;
    private Provider<ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension>> extensionManagerProvider2;
    private Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider3;
    private Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider4;
    /**
     * The factoryProviderN suffixes follow the order in which initialize() creates them, not any
     * meaning. Always match them by their declared type, never by number.
     */
    private Provider<StorefrontScope.Factory> factoryProvider;
    private Provider<PricePairViewModel.Factory> factoryProvider10;
    private Provider<ProductCoreInfoViewModel.Factory> factoryProvider11;
    private Provider<ProductInfoViewModel.Factory> factoryProvider12;
    private Provider<ProductDescriptionStackViewModel.Factory> factoryProvider13;
    private Provider<ProductConfigurationButtonViewModel.Factory> factoryProvider14;
    private Provider<PDVKeyActionButtonsViewModel.Factory> factoryProvider15;
    private Provider<BuyProductViewModel.Factory> factoryProvider16;
    private Provider<SessionScope.Factory> factoryProvider2;
    private Provider<ProductCartItem.Factory> factoryProvider3;
    private Provider<VoucherCartItem.Factory> factoryProvider4;
    private Provider<CartServerOperation.Factory> factoryProvider5;
    private Provider<CartCoordinator.Factory> factoryProvider6;
    private Provider<NotificationsApiController.Factory> factoryProvider7;
    private Provider<GalleryItemViewModel.Factory> factoryProvider8;
    private Provider<GalleryViewModel.Factory> factoryProvider9;
    private Provider<GlobalScope> globalScopeProvider;
    private Provider<ImageService> imageServiceProvider;
    private Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;
    private Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<LookbookRepository> lookbookRepositoryProvider;
    private Provider<MainActivityState.Machine> machineProvider;
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;
    private Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;
    private Provider<Nzy5R5MIthIAV6bpAaM> nzy5R5MIthIAV6bpAaMProvider;
    private Provider<OnboardingController> onboardingControllerProvider;
    private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;
    private Provider<ProductParser> productParserProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<ActivityProvider> provideActivityProvider;
    private Provider<AnalyticsDebuggerIntegration> provideAnalyticsDebuggerIntegrationProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<Application> provideApplicationProvider;
    private Provider<Scheduler> provideComputationSchedulerProvider;
    private Provider<CrashReporter> provideCrashReporterProvider;
    private Provider<DeveloperPreferences> provideDeveloperPreferencesProvider;
    private Provider<ExtensionProvider> provideExtensionProvider;
    private Provider<Glide> provideGlideProvider;
    private Provider<OkHttpClient> provideHttpClientProvider;

    /**
     * Creates the providers of the application's object graph from the builder's module.
     */
    private void initialize(final DaggerApplicationComponent.Builder builder) {
        // Statement order matters here. Each factory's create() stores the Provider references it
        // is given. A field that has not yet been assigned would be captured as null and fail when
        // that factory is first asked for a value. Any new binding must therefore come after every
        // provider it consumes.
        this.themingEngineProvider = DoubleCheck.provider(ThemingEngine_Factory.create());
        this.dataCoreProvider = DoubleCheck.provider(DataCore_Factory.create());
        // The main-thread scheduler is unscoped, so the module method runs on every get(). Nearly
        // every later binding takes this provider.
        this.provideMainThreadSchedulerProvider = ApplicationModule_ProvideMainThreadSchedulerFactory.create(builder.applicationModule);
        // DoubleCheck.provider memoizes the first result with double-checked locking. All
        // injections of CatalogMenuController then share one instance for the component's
        // lifetime, whichever thread asks first.
        this.catalogMenuControllerProvider = DoubleCheck.provider(CatalogMenuController_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider));
        this.provideStoreConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreConfigurationFactory.create(builder.applicationModule));
        this.provideStoreThemeProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreThemeFactory.create(builder.applicationModule));
        // Resources depend on the store theme. The theme provider must therefore exist first, and
        // its single instance is what the resources are built from.
        this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(builder.applicationModule, this.provideStoreThemeProvider));
        // Developer preferences are built from both the store configuration and the resources.
        // These are the same scoped instances that later bindings receive.
        this.provideDeveloperPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeveloperPreferencesFactory.create(builder.applicationModule, this.provideStoreConfigurationProvider, this.providesResourcesProvider));
        this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule));
        this.provideUiTestPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideUiTestPreferencesFactory.create(builder.applicationModule, this.providePreferencesProvider));
        // The UUID binding is unscoped, so each get() may yield a different value. Any consumer
        // that needs a stable identifier has to keep the first value itself.
        this.providesUUIDProvider = ApplicationModule_ProvidesUUIDFactory.create(builder.applicationModule);
        this.nzy5R5MIthIAV6bpAaMProvider = DoubleCheck.provider(Nzy5R5MIthIAV6bpAaM_Factory.create(this.providePreferencesProvider, this.providesUUIDProvider));
        // The single shared OkHttpClient is assembled from developer and UI-test preferences,
        // store configuration, resources and the Nzy5R5MIthIAV6bpAaM instance. All HTTP users
        // below get this one client, either directly or through GlobalScope and RxOkHttpWrapper.
        this.provideHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, this.provideDeveloperPreferencesProvider, this.provideUiTestPreferencesProvider, this.provideStoreConfigurationProvider, this.providesResourcesProvider, this.nzy5R5MIthIAV6bpAaMProvider));
        this.apiUrlBuilderProvider = DoubleCheck.provider(ApiUrlBuilder_Factory.create(this.provideStoreConfigurationProvider));
        this.endpointsProvider = DoubleCheck.provider(Endpoints_Factory.create());
        this.apiResourcesProvider = DoubleCheck.provider(ApiResources_Factory.create(this.apiUrlBuilderProvider, this.endpointsProvider));
        // The crash reporter is unscoped. Each consumer receives whatever the module returns on
        // each call.
        this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(builder.applicationModule);
        this.providePerformanceTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvidePerformanceTrackerFactory.create(builder.applicationModule));
        // GlobalScope must be created before StorefrontApiController, AccountManager and
        // ApiService, because all three capture this provider.
        this.globalScopeProvider = DoubleCheck.provider(GlobalScope_Factory.create(this.provideHttpClientProvider, this.apiResourcesProvider, this.provideStoreConfigurationProvider, this.provideDeveloperPreferencesProvider, this.provideCrashReporterProvider, this.providePerformanceTrackerProvider));
        this.storefrontApiControllerProvider = DoubleCheck.provider(StorefrontApiController_Factory.create(this.globalScopeProvider, this.providesResourcesProvider, this.provideMainThreadSchedulerProvider, this.provideDeveloperPreferencesProvider, this.provideUiTestPreferencesProvider, this.provideCrashReporterProvider, this.providePreferencesProvider));
        // StorefrontScope.Factory and SessionScope.Factory are unscoped factory bindings. They are
        // consumed by AccountManager and ApiService rather than exposed as scoped objects.
        this.factoryProvider = StorefrontScope_Factory_Factory.create(this.apiResourcesProvider, this.storefrontApiControllerProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.providePerformanceTrackerProvider);
        this.providesRoomProvider = DoubleCheck.provider(ApplicationModule_ProvidesRoomFactory.create(builder.applicationModule, this.providePreferencesProvider));
        this.provideSecurePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSecurePreferencesFactory.create(builder.applicationModule));
        // The account store combines the Room database and the secure preferences. Both are
        // scoped, so every account-related class shares the same storage instances.
        this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create(this.providesRoomProvider, this.provideSecurePreferencesProvider));
        this.provideSystemUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideSystemUtilProviderFactory.create(builder.applicationModule));
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
        this.provideProfileImageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideProfileImageManagerFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        // AccountManager takes the StorefrontScope factory, but SessionScope.Factory is built from
        // AccountManager just below. That is why the session factory cannot be created earlier.
        this.accountManagerProvider = DoubleCheck.provider(AccountManager_Factory.create(this.accountStoreProvider, this.globalScopeProvider, this.factoryProvider, this.storefrontApiControllerProvider, this.provideStoreConfigurationProvider, this.provideMainThreadSchedulerProvider, this.provideSecurePreferencesProvider, this.provideSystemUtilProvider, this.provideCrashReporterProvider, this.providePreferencesProvider, this.provideProfileImageManagerProvider));
        this.factoryProvider2 = SessionScope_Factory_Factory.create(this.accountManagerProvider, this.apiResourcesProvider, this.provideMainThreadSchedulerProvider, this.provideCrashReporterProvider, this.providePerformanceTrackerProvider);
        // ApiService needs GlobalScope plus both scope factories. It is the last of the API core
        // bindings, and all repositories below depend on it.
        this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(this.globalScopeProvider, this.factoryProvider, this.factoryProvider2));
        // The field is copied here, but earlier statements already read builder.applicationModule
        // directly. Moving this assignment does not change how those providers are built.
        this.applicationModule = builder.applicationModule;
        // LookbookRepository is unscoped, so each consumer, including the
        // TopLevelNavigationManager singleton, gets a fresh repository.
        this.lookbookRepositoryProvider = LookbookRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider);
        this.topLevelNavigationManagerProvider = DoubleCheck.provider(TopLevelNavigationManager_Factory.create(this.storefrontApiControllerProvider, this.lookbookRepositoryProvider, this.provideStoreConfigurationProvider));
        this.provideScreenTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenTrackerFactory.create(builder.applicationModule, this.provideStoreConfigurationProvider));
        // RxOkHttpWrapper is unscoped but wraps the shared HTTP client. Only the wrapper objects
        // are new on each get().
        this.rxOkHttpWrapperProvider = RxOkHttpWrapper_Factory.create(this.provideHttpClientProvider);
        this.provideComputationSchedulerProvider = ApplicationModule_ProvideComputationSchedulerFactory.create(builder.applicationModule);
        this.appStatusControllerProvider = DoubleCheck.provider(AppStatusController_Factory.create(this.rxOkHttpWrapperProvider, this.provideStoreConfigurationProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.provideApplicationContextProvider, this.accountManagerProvider, this.storefrontApiControllerProvider, this.provideDeveloperPreferencesProvider));
        this.deeplinkApiControllerProvider = DoubleCheck.provider(DeeplinkApiController_Factory.create(this.apiServiceProvider));
        // ProductParser is unscoped. ProductRepository and RelatedProductsRepository each obtain
        // their own parser through this provider.
        this.productParserProvider = ProductParser_Factory.create(this.providesResourcesProvider, this.provideCrashReporterProvider);
        this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(this.apiServiceProvider, this.dataCoreProvider, this.productParserProvider, this.provideComputationSchedulerProvider, this.provideMainThreadSchedulerProvider, this.providePerformanceTrackerProvider, this.provideCrashReporterProvider, this.accountManagerProvider));
        // LastSelectedSizeStorage is unscoped. The singleton ProductConfiguratorFactory captures
        // the provider, so it may get a new storage object on every get() call it makes.
        this.lastSelectedSizeStorageProvider = LastSelectedSizeStorage_Factory.create(this.providePreferencesProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider, this.provideCrashReporterProvider);
        this.productConfiguratorFactoryProvider = DoubleCheck.provider(ProductConfiguratorFactory_Factory.create(this.productRepositoryProvider, this.provideStoreConfigurationProvider, this.lastSelectedSizeStorageProvider, this.storefrontApiControllerProvider, this.provideCrashReporterProvider));
        // The cart item and server operation factories are unscoped. The only place they are
        // combined is the scoped CartCoordinator.Factory below.
        this.factoryProvider3 = ProductCartItem_Factory_Factory.create(this.providesRoomProvider, this.productRepositoryProvider, this.productConfiguratorFactoryProvider, this.provideMainThreadSchedulerProvider);
        this.factoryProvider4 = VoucherCartItem_Factory_Factory.create(this.providesRoomProvider, this.provideMainThreadSchedulerProvider);
        this.factoryProvider5 = CartServerOperation_Factory_Factory.create(this.apiServiceProvider, this.providesRoomProvider, this.provideMainThreadSchedulerProvider);
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
        this.provideExtensionProvider = DoubleCheck.provider(ApplicationModule_ProvideExtensionProviderFactory.create(builder.applicationModule));
        // This is the analytics extension manager, passed only to Analytics.
        this.extensionManagerProvider = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.visitorManagerProvider = DoubleCheck.provider(VisitorManager_Factory.create(this.accountManagerProvider, this.accountStoreProvider, this.apiServiceProvider, this.provideMainThreadSchedulerProvider));
        this.providesPackageVersionNameProvider = ApplicationModule_ProvidesPackageVersionNameFactory.create(builder.applicationModule);
        this.providesPackageNameProvider = ApplicationModule_ProvidesPackageNameFactory.create(builder.applicationModule);
        this.providesPackageVersionCodeProvider = ApplicationModule_ProvidesPackageVersionCodeFactory.create(builder.applicationModule);
        this.providesSystemTimeProvider = ApplicationModule_ProvidesSystemTimeFactory.create(builder.applicationModule);
        // SessionManager is scoped and reads preferences plus the unscoped system-time provider.
        // The time is therefore re-read on each get(), not fixed at construction.
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(this.providePreferencesProvider, this.providesSystemTimeProvider));
        this.appInstanceIdManagerProvider = DoubleCheck.provider(AppInstanceIdManager_Factory.create(this.providePreferencesProvider));
        this.applicationTypeProvider = DoubleCheck.provider(ApplicationType_Factory.create(this.provideApplicationProvider, this.provideCrashReporterProvider));
        // The Dependencies bundle is unscoped. AnalyticsUploader, AnalyticsStorage and
        // AnalyticsService each receive a separate Dependencies object, although the scoped
        // providers inside it are shared.
        this.dependenciesProvider = AnalyticsService_Dependencies_Factory.create(this.provideApplicationContextProvider, this.provideMainThreadSchedulerProvider, this.provideStoreConfigurationProvider, this.apiServiceProvider, this.providePreferencesProvider, this.providesPackageVersionNameProvider, this.providesPackageNameProvider, this.providesPackageVersionCodeProvider, this.sessionManagerProvider, this.appInstanceIdManagerProvider, this.applicationTypeProvider);
        // The debugger integration takes a factory directly rather than a component field. Its one
        // scoped result is shared by the uploader and the service.
        this.provideAnalyticsDebuggerIntegrationProvider = DoubleCheck.provider(ApplicationModule_ProvideAnalyticsDebuggerIntegrationFactory.create(builder.applicationModule, AnalyticsDebuggerIntegrationProvider_Factory.create()));
        this.analyticsUploaderProvider = DoubleCheck.provider(AnalyticsUploader_Factory.create(this.dependenciesProvider, this.provideAnalyticsDebuggerIntegrationProvider));
        this.analyticsStorageProvider = DoubleCheck.provider(AnalyticsStorage_Factory.create(this.dependenciesProvider));
        this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsService_Factory.create(this.dependenciesProvider, this.analyticsUploaderProvider, this.analyticsStorageProvider, this.provideAnalyticsDebuggerIntegrationProvider));
        // MiddlewareAnalytics is unscoped but wraps the single AnalyticsService.
        this.middlewareAnalyticsProvider = MiddlewareAnalytics_Factory.create(this.analyticsServiceProvider, this.provideCrashReporterProvider);
        this.consentManagerProvider = DoubleCheck.provider(ConsentManager_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider, this.provideCrashReporterProvider, this.provideStoreConfigurationProvider));
        // This is the Emarsys extension manager. It is a separate unscoped instance from the
        // analytics one, built over the same ExtensionProvider.
        this.extensionManagerProvider2 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        // EmarsysExtensionManager must exist before Analytics, NotificationsApiController, the
        // main activity state machine and MainActivityViewModel, because all of them capture it.
        this.emarsysExtensionManagerProvider = DoubleCheck.provider(EmarsysExtensionManager_Factory.create(this.provideApplicationProvider, this.storefrontApiControllerProvider, this.extensionManagerProvider2, this.providePreferencesProvider, this.consentManagerProvider, this.providesUUIDProvider));
        // Analytics is created late because it depends on the account, visitor, middleware,
        // consent and Emarsys bindings.
        this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(this.provideApplicationProvider, this.provideStoreConfigurationProvider, this.storefrontApiControllerProvider, this.extensionManagerProvider, this.accountManagerProvider, this.visitorManagerProvider, this.middlewareAnalyticsProvider, this.providePerformanceTrackerProvider, this.providePreferencesProvider, this.analyticsServiceProvider, this.consentManagerProvider, this.provideCrashReporterProvider, this.emarsysExtensionManagerProvider));
        // The tracker binding is unscoped. The module method is called with the Analytics provider
        // on each get(), but the Analytics object underneath is the one scoped instance.
        this.provideAnalyticsTrackerProvider = ApplicationModule_ProvideAnalyticsTrackerFactory.create(builder.applicationModule, this.analyticsProvider);
        // The CartCoordinator factory itself is scoped, so one factory object is shared. It needs
        // the tracker, and the tracker needs Analytics, which is why it is placed after line 289.
        this.factoryProvider6 = DoubleCheck.provider(CartCoordinator_Factory_Factory.create(this.providesRoomProvider, this.provideMainThreadSchedulerProvider, this.factoryProvider3, this.factoryProvider4, this.factoryProvider5, this.accountManagerProvider, this.provideAnalyticsTrackerProvider, this.provideCrashReporterProvider));
        // The cache controller holds the data core, the catalog menu controller, the cart
        // coordinator factory and the HTTP client. Whatever state it manages spans all of these.
        this.cacheControllerProvider = DoubleCheck.provider(CacheController_Factory.create(this.dataCoreProvider, this.catalogMenuControllerProvider, this.factoryProvider6, this.provideHttpClientProvider, this.provideCrashReporterProvider));
        this.deeplinkingServiceProvider = DeeplinkingServiceProvider_Factory.create(this.provideApplicationContextProvider, this.provideMainThreadSchedulerProvider, this.provideExtensionProvider);
        this.storeRepositoryProvider = StoreRepository_Factory.create(this.dataCoreProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.provideMainThreadSchedulerProvider);
        // The store repository is unscoped, but the module's provide method is scoped. One
        // module-produced repository is built from the first repository instance and then reused.
        this.provideStoreRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreRepositoryFactory.create(builder.applicationModule, this.storeRepositoryProvider));
        this.liveStoreStockRepositoryProvider = LiveStoreStockRepository_Factory.create(this.dataCoreProvider, this.apiServiceProvider);
        // The live store stock repository follows the same pattern: an unscoped inner repository
        // behind a scoped module binding.
        this.provideLiveStoreStockRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLiveStoreStockRepositoryFactory.create(builder.applicationModule, this.liveStoreStockRepositoryProvider));
        this.provideLocationProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationProviderFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        // LocationRepository is built from the scoped store, stock and location providers. The
        // module then scopes the result at line 299.
        this.locationRepositoryProvider = LocationRepository_Factory.create(this.provideStoreRepositoryProvider, this.provideLiveStoreStockRepositoryProvider, this.provideLocationProvider);
        this.provideLocationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationRepositoryFactory.create(builder.applicationModule, this.locationRepositoryProvider));
        // The NotificationsApiController factory is scoped. The module turns it into one scoped
        // controller on the next line, and onboarding and the main activity depend on that
        // controller.
        this.factoryProvider7 = DoubleCheck.provider(NotificationsApiController_Factory_Factory.create(this.apiServiceProvider, this.provideMainThreadSchedulerProvider, this.storefrontApiControllerProvider, this.accountManagerProvider, this.provideApplicationContextProvider, this.providesResourcesProvider, this.providePreferencesProvider, this.provideAnalyticsTrackerProvider, this.emarsysExtensionManagerProvider, this.provideCrashReporterProvider));
        this.provideNotificationsApiControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationsApiControllerFactory.create(builder.applicationModule, this.factoryProvider7));
        // OnboardingController is unscoped. Each main activity state machine gets a new one.
        this.onboardingControllerProvider = OnboardingController_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider, this.provideStoreConfigurationProvider, this.accountManagerProvider, this.provideNotificationsApiControllerProvider, this.providesSystemTimeProvider);
        // The state machine and MainActivityViewModel are unscoped. Each request builds a new
        // machine, and each view model gets its own machine, while every scoped collaborator is
        // shared.
        this.machineProvider = MainActivityState_Machine_Factory.create(this.provideApplicationContextProvider, this.providePreferencesProvider, this.providesResourcesProvider, this.provideStoreConfigurationProvider, this.appStatusControllerProvider, this.storefrontApiControllerProvider, this.deeplinkApiControllerProvider, this.provideMainThreadSchedulerProvider, this.cacheControllerProvider, this.provideCrashReporterProvider, this.provideAnalyticsTrackerProvider, this.provideDeveloperPreferencesProvider, this.accountManagerProvider, this.providesSystemTimeProvider, this.deeplinkingServiceProvider, this.provideLocationRepositoryProvider, this.onboardingControllerProvider, this.emarsysExtensionManagerProvider);
        this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(this.machineProvider, this.providePreferencesProvider, this.accountManagerProvider, this.visitorManagerProvider, this.provideNotificationsApiControllerProvider, this.provideAnalyticsTrackerProvider, this.provideDeveloperPreferencesProvider, this.provideCrashReporterProvider, this.provideProfileImageManagerProvider, this.storefrontApiControllerProvider, this.cacheControllerProvider, this.provideStoreConfigurationProvider, this.consentManagerProvider, this.emarsysExtensionManagerProvider, this.provideMainThreadSchedulerProvider);
        this.provideActivityProvider = DoubleCheck.provider(ApplicationModule_ProvideActivityProviderFactory.create(builder.applicationModule));
        this.systemFontScaleProvider = DoubleCheck.provider(SystemFontScale_Factory.create(this.provideApplicationContextProvider, this.provideStoreConfigurationProvider));
        this.provideGlideProvider = DoubleCheck.provider(ApplicationModule_ProvideGlideFactory.create(builder.applicationModule, this.provideApplicationContextProvider));
        this.imageServiceProvider = DoubleCheck.provider(ImageService_Factory.create(this.provideGlideProvider, this.providesResourcesProvider, this.provideStoreConfigurationProvider, this.provideCrashReporterProvider));
        // The gallery, price and product info view-model factories are unscoped, lightweight
        // factory objects. Line 313 composes the price-pair and core-info factories into the
        // product info factory.
        this.factoryProvider8 = GalleryItemViewModel_Factory_Factory.create(this.provideApplicationContextProvider, this.imageServiceProvider, this.providesResourcesProvider, this.providePerformanceTrackerProvider);
        this.factoryProvider9 = GalleryViewModel_Factory_Factory.create(this.factoryProvider8, this.storefrontApiControllerProvider);
        this.factoryProvider10 = PricePairViewModel_Factory_Factory.create(this.providesResourcesProvider, this.provideStoreConfigurationProvider);
        this.factoryProvider11 = ProductCoreInfoViewModel_Factory_Factory.create(this.provideStoreConfigurationProvider);
        this.factoryProvider12 = ProductInfoViewModel_Factory_Factory.create(this.factoryProvider10, this.factoryProvider11);
        // This is the product description extension manager. It is an unscoped instance separate
        // from the others.
        this.extensionManagerProvider3 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.relatedProductsRepositoryProvider = DoubleCheck.provider(RelatedProductsRepository_Factory.create(this.dataCoreProvider, this.provideMainThreadSchedulerProvider, this.apiServiceProvider, this.provideCrashReporterProvider, this.productParserProvider, this.accountManagerProvider));
        this.factoryProvider13 = ProductDescriptionStackViewModel_Factory_Factory.create(this.providesResourcesProvider, this.extensionManagerProvider3, this.storefrontApiControllerProvider, this.relatedProductsRepositoryProvider);
        this.factoryProvider14 = ProductConfigurationButtonViewModel_Factory_Factory.create(this.providesResourcesProvider);
        // This is the buy product view extension manager. It must be assigned before the
        // BuyProductViewModel factory at line 322 captures it.
        this.extensionManagerProvider4 = ExtensionManager_Factory.create(this.provideExtensionProvider);
        this.bookmarkedStoresManagerProvider = DoubleCheck.provider(BookmarkedStoresManager_Factory.create(this.accountManagerProvider, this.providePreferencesProvider, this.storefrontApiControllerProvider));
        // The IO scheduler is unscoped and used only by the key action buttons factory.
        this.provideIOSchedulerProvider = ApplicationModule_ProvideIOSchedulerFactory.create(builder.applicationModule);
        this.factoryProvider15 = PDVKeyActionButtonsViewModel_Factory_Factory.create(this.provideStoreConfigurationProvider, this.providesResourcesProvider, this.provideExtensionProvider, this.bookmarkedStoresManagerProvider, this.apiServiceProvider, this.provideLocationRepositoryProvider, this.provideMainThreadSchedulerProvider, this.provideIOSchedulerProvider);
        // This is the last binding. It depends on the configuration button factory (line 317), the
        // buy-view extension manager (line 318) and the key action buttons factory (line 321), so
        // it must stay after all three.
        this.factoryProvider16 = BuyProductViewModel_Factory_Factory.create(this.providesResourcesProvider, this.storefrontApiControllerProvider, this.factoryProvider14, this.extensionManagerProvider4, this.provideStoreConfigurationProvider, this.factoryProvider15);
    }
}
