package com.solletix.core.library.injection;

import android.content.Context;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.BarcodeScannerFragment_MembersInjector;
import com.solletix.core.fragments.ComponentFragment;
import com.solletix.core.fragments.ComponentFragment_Dependencies_MembersInjector;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountCreationFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountEditFragment;
import com.solletix.core.fragments.accounts.AccountEditFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment_MembersInjector;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.presentation.OverlayPresentationController_Transition_MembersInjector;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.ApplicationType;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.services.SolletixFirebaseMessagingService_MembersInjector;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.SpinnerItem_MembersInjector;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AccountsMainHeaderView_MembersInjector;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyInfoView_MembersInjector;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.OpeningTimesListView_MembersInjector;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointItemView_MembersInjector;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PickUpPointSelectionView_MembersInjector;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.PricePairView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component implementing ApplicationComponent. Each inject method fills the
 * injectable members of an instance that is already constructed, then returns that same instance
 * so callers can chain the call. Values that come from a Provider field are fetched through get()
 * at the moment of injection. Values built with new here are fresh for every call and are never
 * shared between injected objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<AnalyticsService> analyticsServiceProvider;
    private Provider<ApiService> apiServiceProvider;
    private ApplicationModule applicationModule;
    private Provider<ApplicationType> applicationTypeProvider;
    private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;
    private Provider<CatalogMenuController> catalogMenuControllerProvider;
    private Provider<CountriesApiController> countriesApiControllerProvider;
    private Provider<DataCore> dataCoreProvider;
    /**
     * These Dependencies providers are handed over as Provider objects rather than resolved
     * values. The receiving fragment therefore decides when, and how often, to build its view
     * model dependencies.
     */
    private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider13;
    private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider14;
    private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider15;
    private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider16;
    private Provider<AccountEditViewModel.Dependencies> dependenciesProvider17;
    private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider18;
    private Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;
    private Provider<CartCoordinator.Factory> factoryProvider6;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<ApplicationState> provideApplicationStateProvider;
    private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;
    private Provider<StoreConfiguration> provideStoreConfigurationProvider;
    private Provider<StoreTheme> provideStoreThemeProvider;
    private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;
    private Provider<Resources> providesResourcesProvider;
    private Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;
    private Provider<StorefrontApiController> storefrontApiControllerProvider;
    private Provider<SystemFontScale> systemFontScaleProvider;
    private Provider<ThemingEngine> themingEngineProvider;
    private Provider<UserProductListRepository> userProductListRepositoryProvider;

    /**
     * The view model is passed as a Provider, not an instance, so nothing is created until the
     * fragment asks for it. Resources, by contrast, are resolved right away from
     * providesResourcesProvider.
     */
    private BarcodeScannerFragment injectBarcodeScannerFragment(BarcodeScannerFragment instance) {
        BarcodeScannerFragment_MembersInjector.injectViewModelProvider(instance, this.barcodeScannerViewModelProvider);
        BarcodeScannerFragment_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    private AccountCreationFragment injectAccountCreationFragment(AccountCreationFragment instance) {
        // The FormComponentFragment.Dependencies bundle is built anew on each call from resources,
        // theming engine and main-thread scheduler. The scheduler comes straight from
        // applicationModule, not from a cached provider field. checkNotNull throws
        // NullPointerException with the given message if the module returns null, so a null
        // scheduler fails injection here and is never stored in the fragment.
        AccountCreationFragment_MembersInjector.injectFormComponentFragmentDeps(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        AccountCreationFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider13);
        // provideCrashReporter is called directly on the module for each injection. Whether the
        // result is the same object every time depends on the module, not on this class.
        AccountCreationFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        AccountCreationFragment_MembersInjector.injectAppState(instance, this.provideApplicationStateProvider.get());
        // The analytics tracker is derived by passing the current Analytics from analyticsProvider
        // into the module method. The same null check applies to the tracker that comes back.
        AccountCreationFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountCreationFragment_MembersInjector.injectApplicationType(instance, this.applicationTypeProvider.get());
        return instance;
    }

    private PricePairView injectPricePairView(PricePairView instance) {
        PricePairView_MembersInjector.injectThemingEngine(instance, this.themingEngineProvider.get());
        PricePairView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        PricePairView_MembersInjector.injectStoreConfiguration(instance, this.provideStoreConfigurationProvider.get());
        PricePairView_MembersInjector.injectFontScale(instance, this.systemFontScaleProvider.get());
        return instance;
    }

    /**
     * The member setters run in a different order here than in injectAccountCreationFragment. They
     * are independent assignments, so the order carries no meaning. This fragment does not receive
     * an ApplicationType.
     */
    private AccountLoginFragment injectAccountLoginFragment(AccountLoginFragment instance) {
        AccountLoginFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider14);
        AccountLoginFragment_MembersInjector.injectFormComponentFragmentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        AccountLoginFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        AccountLoginFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountLoginFragment_MembersInjector.injectAppState(instance, this.provideApplicationStateProvider.get());
        return instance;
    }

    /**
     * Password recovery receives only the dependencies provider, the analytics tracker and the
     * form bundle. It gets no crash reporter and no app state.
     */
    private AccountPasswordRecoveryFragment injectAccountPasswordRecoveryFragment(AccountPasswordRecoveryFragment instance) {
        AccountPasswordRecoveryFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider15);
        AccountPasswordRecoveryFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountPasswordRecoveryFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    private AccountActivationFragment injectAccountActivationFragment(AccountActivationFragment instance) {
        AccountActivationFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider16);
        AccountActivationFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountActivationFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
        AccountEditFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider17);
        AccountEditFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        AccountEditFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(this.providesResourcesProvider.get(), this.themingEngineProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    /**
     * Like the barcode scanner, this fragment receives the view model as a Provider so it can
     * create the view model lazily.
     */
    private AccountWebComponentFragment injectAccountWebComponentFragment(AccountWebComponentFragment instance) {
        AccountWebComponentFragment_MembersInjector.injectViewModelProvider(instance, this.accountWebComponentViewModelProvider);
        AccountWebComponentFragment_MembersInjector.injectStoreConfiguration(instance, this.provideStoreConfigurationProvider.get());
        AccountWebComponentFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * This method fills only the theming engine on a ComponentFragment.Dependencies instance the
     * caller has already created. It returns that same object.
     */
    private ComponentFragment.Dependencies injectDependencies(ComponentFragment.Dependencies instance) {
        ComponentFragment_Dependencies_MembersInjector.injectThemingEngine(instance, this.themingEngineProvider.get());
        return instance;
    }

    private OverlayPresentationController.Transition injectTransition(OverlayPresentationController.Transition instance) {
        OverlayPresentationController_Transition_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        return instance;
    }

    private AccountsMainHeaderView injectAccountsMainHeaderView(AccountsMainHeaderView instance) {
        AccountsMainHeaderView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(this.applicationModule.provideAnalyticsTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // This view receives a new AndroidResources built from the application context and store
        // theme. It does not get the shared value from providesResourcesProvider, so this view and
        // other injected objects may hold distinct Resources objects.
        AccountsMainHeaderView_MembersInjector.injectResources(instance, new AndroidResources(this.provideApplicationContextProvider.get(), this.provideStoreThemeProvider.get()));
        AccountsMainHeaderView_MembersInjector.injectFontScale(instance, this.systemFontScaleProvider.get());
        return instance;
    }

    /**
     * Every member of the messaging service is set here. provideCrashReporter is called twice in
     * this method: once for the service itself and once inside the new MiddlewareAnalytics. Each
     * call is null-checked separately.
     */
    private SolletixFirebaseMessagingService injectSolletixFirebaseMessagingService(SolletixFirebaseMessagingService instance) {
        SolletixFirebaseMessagingService_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectContext(instance, this.provideApplicationContextProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        SolletixFirebaseMessagingService_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        SolletixFirebaseMessagingService_MembersInjector.injectNotificationsApiController(instance, this.provideNotificationsApiControllerProvider.get());
        // A MiddlewareAnalytics is created for each service injection from the analytics service
        // and a crash reporter.
        SolletixFirebaseMessagingService_MembersInjector.injectMiddlewareAnalytics(instance, new MiddlewareAnalytics(this.analyticsServiceProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        // The push token tracker is derived from the current Analytics, the same way the analytics
        // tracker is derived elsewhere in this class.
        SolletixFirebaseMessagingService_MembersInjector.injectPushNotificationTokenTracker(instance, Preconditions.checkNotNull(this.applicationModule.providePushTokenTracker(this.analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        SolletixFirebaseMessagingService_MembersInjector.injectEmarsysExtensionManager(instance, this.emarsysExtensionManagerProvider.get());
        return instance;
    }

    private SpinnerItem injectSpinnerItem(SpinnerItem instance) {
        SpinnerItem_MembersInjector.injectEngine(instance, this.themingEngineProvider.get());
        SpinnerItem_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        SpinnerItem_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    private LoyaltyInfoView injectLoyaltyInfoView(LoyaltyInfoView instance) {
        LoyaltyInfoView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    private CheckoutPickupPointsFragment injectCheckoutPickupPointsFragment(CheckoutPickupPointsFragment instance) {
        // The pick-up points view model dependencies are passed as a Provider, following the same
        // pattern used for the account fragments.
        CheckoutPickupPointsFragment_MembersInjector.injectViewModelDependenciesProvider(instance, this.dependenciesProvider18);
        CheckoutPickupPointsFragment_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    private PickUpPointItemView injectPickUpPointItemView(PickUpPointItemView instance) {
        PickUpPointItemView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        PickUpPointItemView_MembersInjector.injectStoreTheme(instance, this.provideStoreThemeProvider.get());
        return instance;
    }

    private PickUpPointSelectionView injectPickUpPointSelectionView(PickUpPointSelectionView instance) {
        PickUpPointSelectionView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        return instance;
    }

    /**
     * This view model gets its API controllers through member injection on an instance created
     * elsewhere. The controllers are resolved at the moment this method runs.
     */
    private PickUpPointItemViewModel injectPickUpPointItemViewModel(PickUpPointItemViewModel instance) {
        PickUpPointItemViewModel_MembersInjector.injectCountriesApiController(instance, this.countriesApiControllerProvider.get());
        PickUpPointItemViewModel_MembersInjector.injectStorefrontApiController(instance, this.storefrontApiControllerProvider.get());
        return instance;
    }

    private OpeningTimesListView injectOpeningTimesListView(OpeningTimesListView instance) {
        OpeningTimesListView_MembersInjector.injectResources(instance, this.providesResourcesProvider.get());
        OpeningTimesListView_MembersInjector.injectStorefrontApiController(instance, this.storefrontApiControllerProvider.get());
        return instance;
    }

    private CatalogBrowseNavigationRequest injectCatalogBrowseNavigationRequest(CatalogBrowseNavigationRequest instance) {
        // A new LiveCatalogBrowseSpec.Factory is built for each navigation request from the menu
        // controller and store configuration. The factory is never shared between requests.
        CatalogBrowseNavigationRequest_MembersInjector.injectLiveSpecFactory(instance, new LiveCatalogBrowseSpec.Factory(this.catalogMenuControllerProvider.get(), this.provideStoreConfigurationProvider.get()));
        return instance;
    }

    private ProductDetailNavigationRequest injectProductDetailNavigationRequest(ProductDetailNavigationRequest instance) {
        // A new DetailedProductDatasourceFactory is created for each request. Its seven arguments
        // are passed by position, so their order must match that constructor: product selection
        // repository, product repository, crash reporter, cart coordinator factory, user product
        // list repository, related products repository, wish list controller. Any of these
        // providers that is not yet initialized would cause a NullPointerException here.
        ProductDetailNavigationRequest_MembersInjector.injectDatasourceFactory(instance, new DetailedProductDatasourceFactory(this.productSelectionRepositoryProvider.get(), this.productRepositoryProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"), this.factoryProvider6.get(), this.userProductListRepositoryProvider.get(), this.relatedProductsRepositoryProvider.get(), this.provideUserWishListDataControllerProvider.get()));
        return instance;
    }

    private LookbookNavigationRequest injectLookbookNavigationRequest(LookbookNavigationRequest instance) {
        // A new LookbookRepository is created for each navigation request. Its scheduler and crash
        // reporter are each null-checked as they are obtained from the module.
        LookbookNavigationRequest_MembersInjector.injectRepository(instance, new LookbookRepository(this.dataCoreProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), this.apiServiceProvider.get(), Preconditions.checkNotNull(this.applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }
}
