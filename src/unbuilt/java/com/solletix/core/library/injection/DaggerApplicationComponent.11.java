package com.solletix.core.library.injection;
import android.content.Context;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment_MembersInjector;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.StorefrontPickerFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment_MembersInjector;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.recommendations.PersonalRecommendations_MembersInjector;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.AutoResizeTextView_MembersInjector;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.FilterButton_MembersInjector;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel_MembersInjector;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_MembersInjector;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.AvatarView_MembersInjector;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BonusProductPopoverView_MembersInjector;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartPromotionsDrawerView_MembersInjector;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CategoryRecommendationsListView_MembersInjector;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HomeWallProductListTileView_MembersInjector;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.HorizontalProductListView_MembersInjector;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.NotifyMePopoverView_MembersInjector;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.PopoverView_MembersInjector;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductAnnotationLayout_MembersInjector;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.ProductLoadingErrorView_MembersInjector;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreListItemsViewModel_MembersInjector;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.StorefrontItemView_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.lookbooks.LookbookVideoView_MembersInjector;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.views.sorting.SortingSelectionView_MembersInjector;
import com.solletix.core.workers.AnalyticsEventUploadWork;
import com.solletix.core.workers.AnalyticsEventUploadWork_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fills fields on objects it does not construct, such as fragments, views, view models and
 * workers, from one shared set of providers. Each inject method sets fields one after another and
 * returns the same instance it was given. If a provider throws partway through, the earlier fields
 * stay set and the later ones stay unset.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  /**
   * Held as a plain module rather than a provider, so its methods run again on every injection
   * that calls them. Whatever they return is used directly, with no caching in this class.
   */
  private ApplicationModule applicationModule;

  private Provider<ApiService> apiServiceProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<SystemFontScale> systemFontScaleProvider;

  private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  private Provider<VisitorManager> visitorManagerProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  /**
   * Handed to fragments as a Provider rather than a resolved value. The fragment decides when, and
   * how often, the dependencies get built.
   */
  private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider20;

  private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider21;

  private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider22;

  private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider23;

  private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider24;

  /**
   * Every field is resolved at injection time. A later change in what a provider would return does
   * not reach this fragment unless it is injected again.
   */
  private StorefrontPickerFragment injectStorefrontPickerFragment(StorefrontPickerFragment instance) {
    StorefrontPickerFragment_MembersInjector.injectStoreFrontController(instance, storefrontApiControllerProvider.get());
    StorefrontPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    StorefrontPickerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAndroidPreferences(instance, providePreferencesProvider.get());
    StorefrontPickerFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // Builds the tracker from the current Analytics on each call. A null result throws
    // NullPointerException with the given message instead of leaving the field null. The same
    // wrapping appears at every module call below.
    StorefrontPickerFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }
  
  private StorefrontItemView injectStorefrontItemView(StorefrontItemView instance) {
    StorefrontItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    StorefrontItemView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    return instance;
  }
  
  private SortingSelectionView injectSortingSelectionView(SortingSelectionView instance) {
    SortingSelectionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  private HorizontalProductListView injectHorizontalProductListView(HorizontalProductListView instance) {
    HorizontalProductListView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    HorizontalProductListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    HorizontalProductListView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    // Creates a new factory for every injected view. The factory's four dependencies are resolved
    // once here, so later provider changes do not reach an existing view.
    HorizontalProductListView_MembersInjector.injectVmFactory(instance, new ProductCardItemViewModel.Factory(providesResourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), themingEngineProvider.get()));
    HorizontalProductListView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    HorizontalProductListView_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }
  
  private ProductListFragmentViewModel injectProductListFragmentViewModel(ProductListFragmentViewModel instance) {
    // Passes the provider itself, not one view model. The factory can then ask for a separate
    // HorizontalProductListViewModel each time it needs one.
    ProductListFragmentViewModel_MembersInjector.injectRecommendedListViewModelFactory(instance, new CategoryRecommendationsListViewModel.Factory(horizontalProductListViewModelProvider));
    return instance;
  }
  
  private ProductLoadingErrorView injectProductLoadingErrorView(ProductLoadingErrorView instance) {
    ProductLoadingErrorView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ProductLoadingErrorView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  private AvatarView injectAvatarView(AvatarView instance) {
    AvatarView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    return instance;
  }
  
  private CartPromotionPopoverFragment injectCartPromotionPopoverFragment(CartPromotionPopoverFragment instance) {
    // Builds a two-level factory chain on every injection. The main-thread scheduler comes from
    // the module each time and must not be null.
    CartPromotionPopoverFragment_MembersInjector.injectViewModelFactory(instance, new CartPromotionPopoverViewModel.Factory(new CartPromotionsDrawerItemViewModel.Factory(providesResourcesProvider.get(), Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(), 
            "Cannot return null from a non-@Nullable @Provides method"), imageServiceProvider.get())));
    // The theme is resolved once per injection, like every other .get() in this class.
    CartPromotionPopoverFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    CartPromotionPopoverFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }
  
  private ContentItemContainerFragment injectContentItemContainerFragment(ContentItemContainerFragment instance) {
    // The crash reporter is injected first. It still comes straight from the module on each call,
    // so it is only shared if the module returns a shared instance.
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(
        applicationModule.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  private PopoverView injectPopoverView(PopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }
  
  /**
   * NotifyMePopoverView is passed to PopoverView's injector, so it must be assignable to
   * PopoverView. The base fields are filled first, then the subclass's own controller. The same
   * pattern holds for BonusProductPopoverView below.
   */
  private NotifyMePopoverView injectNotifyMePopoverView(NotifyMePopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    // Same null check as elsewhere: a null tracker aborts injection after resources are already
    // set.
    PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    NotifyMePopoverView_MembersInjector.injectNotificationsApiController(instance, provideNotificationsApiControllerProvider.get());
    return instance;
  }
  
  private CartPromotionsDrawerView injectCartPromotionsDrawerView(CartPromotionsDrawerView instance) {
    CartPromotionsDrawerView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }
  
  private HomeWallProductListTileView injectHomeWallProductListTileView(HomeWallProductListTileView instance) {
    HomeWallProductListTileView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    return instance;
  }
  
  private AutoResizeTextView injectAutoResizeTextView(AutoResizeTextView instance) {
    AutoResizeTextView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(
        applicationModule.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }
  
  private ProductAnnotationLayout injectProductAnnotationLayout(ProductAnnotationLayout instance) {
    ProductAnnotationLayout_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }
  
  /**
   * Only the analytics service is set here. The worker gets nothing else from this component.
   */
  private AnalyticsEventUploadWork injectAnalyticsEventUploadWork(AnalyticsEventUploadWork instance) {
    AnalyticsEventUploadWork_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }
  
  private CategoryRecommendationsListView injectCategoryRecommendationsListView(CategoryRecommendationsListView instance) {
    CategoryRecommendationsListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  /**
   * Both fields are resolved at injection time. A configuration swapped later is not picked up by
   * an instance that was already injected.
   */
  private PersonalRecommendations injectPersonalRecommendations(PersonalRecommendations instance) {
    PersonalRecommendations_MembersInjector.injectVisitorManager(instance, visitorManagerProvider.get());
    PersonalRecommendations_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }
  
  private CatalogBrowsePageViewModel injectCatalogBrowsePageViewModel(CatalogBrowsePageViewModel instance) {
    CatalogBrowsePageViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }
  
  private StoreLocatorOverviewFragment injectStoreLocatorOverviewFragment(StoreLocatorOverviewFragment instance) {
    // The fragment receives the dependencies provider and resolves it itself, while the theme is
    // fixed now. The two can therefore be resolved at different times.
    StoreLocatorOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider20);
    StoreLocatorOverviewFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }
  
  private StoreListItemViewModel injectStoreListItemViewModel(StoreListItemViewModel instance) {
    StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    StoreListItemViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    // This is the application context from the provider, not the context of any screen. That keeps
    // a long-lived view model from holding onto an activity.
    StoreListItemViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    StoreListItemViewModel_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }
  
  private StoreLocatorDetailFragment injectStoreLocatorDetailFragment(StoreLocatorDetailFragment instance) {
    // The detail fragment gets its own dependencies provider, separate from the overview
    // fragment's.
    StoreLocatorDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider21);
    StoreLocatorDetailFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(
        applicationModule.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    StoreLocatorDetailFragment_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }
  
  private StoreListItemsViewModel injectStoreListItemsViewModel(StoreListItemsViewModel instance) {
    StoreListItemsViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  private OrderHistoryOverviewFragment injectOrderHistoryOverviewFragment(OrderHistoryOverviewFragment instance) {
    OrderHistoryOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider22);
    OrderHistoryOverviewFragment_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    return instance;
  }
  
  private OrderHistoryDetailFragment injectOrderHistoryDetailFragment(OrderHistoryDetailFragment instance) {
    OrderHistoryDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider23);
    return instance;
  }
  
  private FilterButton injectFilterButton(FilterButton instance) {
    FilterButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  private BonusProductPopoverView injectBonusProductPopoverView(BonusProductPopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(
        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method"));
    // A provider rather than one instance, so the popover can create as many list view models as
    // it needs.
    BonusProductPopoverView_MembersInjector.injectProductListViewModelProvider(instance, horizontalProductListViewModelProvider);
    BonusProductPopoverView_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }
  
  private LookbookVideoNavigationRequest injectLookbookVideoNavigationRequest(LookbookVideoNavigationRequest instance) {
    // Creates a new LookbookRepository for every navigation request, so repositories are not
    // shared between requests. Its scheduler and crash reporter must both be non-null, or
    // injection throws before the field is set.
    LookbookVideoNavigationRequest_MembersInjector.injectRepository(instance, new LookbookRepository(dataCoreProvider.get(), Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(), 
            "Cannot return null from a non-@Nullable @Provides method"), apiServiceProvider.get(), Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(), 
            "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }
  
  private LookbookVideoView injectLookbookVideoView(LookbookVideoView instance) {
    LookbookVideoView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
  
  private LookbookVideoFragment injectLookbookVideoFragment(LookbookVideoFragment instance) {
    // Like the other fragments above, this one resolves its view model dependencies lazily through
    // the provider it is given.
    LookbookVideoFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider24);
    return instance;
  }
  
  private LookbookVideoProductItemView injectLookbookVideoProductItemView(LookbookVideoProductItemView instance) {
    LookbookVideoProductItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    LookbookVideoProductItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
}
