package com.solletix.core.library.injection;
import com.solletix.core.SolletixApplication;
import com.solletix.core.SolletixApplication_MembersInjector;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.activities.MainActivity_MembersInjector;
import com.solletix.core.activities.MembershipInstantAppActivity;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.library.theming.HierarchyListener_MembersInjector;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.QABManager;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.ProductPromotionLabelView;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.workers.AnalyticsEventUploadWork;
import com.newstore.debug.utils.screentracking.ScreenTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements ApplicationComponent by routing each inject(...) overload to a private helper that
 * assigns that target's fields from the providers held below. The fields are only ever read here,
 * so they must be assigned before any inject call; otherwise get() would throw a
 * NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Supplies values that are not held as providers, such as the main thread scheduler and crash
   * reporter. Each use calls the module method again rather than reusing a stored result.
   */
  private ApplicationModule applicationModule;

  /**
   * Each Provider is asked for a value at injection time. Whether get() returns one shared
   * instance or a fresh one depends on how the provider was built, not on the calling code here.
   */
  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<CatalogMenuController> catalogMenuControllerProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<DeveloperPreferences> provideDeveloperPreferencesProvider;

  private Provider<UiTestPreferences> provideUiTestPreferencesProvider;

  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private Provider<ScreenTracker> provideScreenTrackerProvider;

  /**
   * Stored so MainActivity can receive the provider itself and create its view model when it needs
   * one, instead of at injection time.
   */
  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<SystemFontScale> systemFontScaleProvider;

  /**
   * Each overload exists so callers can inject by static type. The overload is picked at compile
   * time, so a subclass passed as its parent type only gets the parent's fields.
   */
  @Override
  public void inject(SolletixFirebaseMessagingService solletixFirebaseMessagingService) {
    injectSolletixFirebaseMessagingService(solletixFirebaseMessagingService);
  }

  @Override
  public void inject(SpinnerItem spinnerItem) {
    injectSpinnerItem(spinnerItem);
  }

  @Override
  public void inject(LoyaltyInfoView loyaltyInfoView) {
    injectLoyaltyInfoView(loyaltyInfoView);
  }

  @Override
  public void inject(CheckoutPickupPointsFragment checkoutPickupPointsFragment) {
    injectCheckoutPickupPointsFragment(checkoutPickupPointsFragment);
  }

  @Override
  public void inject(PickUpPointItemView pickUpPointItemView) {
    injectPickUpPointItemView(pickUpPointItemView);
  }

  @Override
  public void inject(PickUpPointSelectionView pickUpPointSelectionView) {
    injectPickUpPointSelectionView(pickUpPointSelectionView);
  }

  @Override
  public void inject(PickUpPointItemViewModel pickUpPointItemViewModel) {
    injectPickUpPointItemViewModel(pickUpPointItemViewModel);
  }

  @Override
  public void inject(OpeningTimesListView openingTimesListView) {
    injectOpeningTimesListView(openingTimesListView);
  }

  @Override
  public void inject(CatalogBrowseNavigationRequest catalogBrowseNavigationRequest) {
    injectCatalogBrowseNavigationRequest(catalogBrowseNavigationRequest);
  }

  @Override
  public void inject(ProductDetailNavigationRequest productDetailNavigationRequest) {
    injectProductDetailNavigationRequest(productDetailNavigationRequest);
  }

  @Override
  public void inject(LookbookNavigationRequest lookbookNavigationRequest) {
    injectLookbookNavigationRequest(lookbookNavigationRequest);
  }

  @Override
  public void inject(StorefrontPickerFragment storefrontPickerFragment) {
    injectStorefrontPickerFragment(storefrontPickerFragment);
  }

  @Override
  public void inject(StorefrontItemView storefrontItemView) {
    injectStorefrontItemView(storefrontItemView);
  }

  @Override
  public void inject(SortingSelectionView sortingSelectionView) {
    injectSortingSelectionView(sortingSelectionView);
  }

  @Override
  public void inject(HorizontalProductListView horizontalProductListView) {
    injectHorizontalProductListView(horizontalProductListView);
  }

  @Override
  public void inject(ProductListFragmentViewModel productListFragmentViewModel) {
    injectProductListFragmentViewModel(productListFragmentViewModel);
  }

  @Override
  public void inject(ProductLoadingErrorView productLoadingErrorView) {
    injectProductLoadingErrorView(productLoadingErrorView);
  }

  @Override
  public void inject(AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(CartPromotionPopoverFragment cartPromotionPopoverFragment) {
    injectCartPromotionPopoverFragment(cartPromotionPopoverFragment);
  }

  @Override
  public void inject(ContentItemContainerFragment contentItemContainerFragment) {
    injectContentItemContainerFragment(contentItemContainerFragment);
  }

  @Override
  public void inject(PopoverView popoverView) {
    injectPopoverView(popoverView);
  }

  /**
   * The parameter is named popoverView, but this overload takes NotifyMePopoverView and routes to
   * its own helper, not the PopoverView one.
   */
  @Override
  public void inject(NotifyMePopoverView popoverView) {
    injectNotifyMePopoverView(popoverView);
  }

  @Override
  public void inject(CartPromotionsDrawerView cartPromotionsDrawerView) {
    injectCartPromotionsDrawerView(cartPromotionsDrawerView);
  }

  @Override
  public void inject(HomeWallProductListTileView homeWallProductListTileView) {
    injectHomeWallProductListTileView(homeWallProductListTileView);
  }

  @Override
  public void inject(AutoResizeTextView autoSizeTextView) {
    injectAutoResizeTextView(autoSizeTextView);
  }

  @Override
  public void inject(ProductAnnotationLayout productAnnotationLayout) {
    injectProductAnnotationLayout(productAnnotationLayout);
  }

  @Override
  public void inject(AnalyticsEventUploadWork analyticsEventUploadWork) {
    injectAnalyticsEventUploadWork(analyticsEventUploadWork);
  }

  @Override
  public void inject(CategoryRecommendationsListView categoryRecommendationsListView) {
    injectCategoryRecommendationsListView(categoryRecommendationsListView);
  }

  @Override
  public void inject(PersonalRecommendations personalRecommendations) {
    injectPersonalRecommendations(personalRecommendations);
  }

  @Override
  public void inject(CatalogBrowsePageViewModel catalogBrowsePageViewModel) {
    injectCatalogBrowsePageViewModel(catalogBrowsePageViewModel);
  }

  @Override
  public void inject(StoreLocatorOverviewFragment storeLocatorOverviewFragment) {
    injectStoreLocatorOverviewFragment(storeLocatorOverviewFragment);
  }

  /**
   * Takes StoreListItemViewModel. The StoreAvailabilityItemViewModel overload below reuses the
   * parameter name storeItemViewModel but is a separate type with a separate helper.
   */
  @Override
  public void inject(StoreListItemViewModel storeItemViewModel) {
    injectStoreListItemViewModel(storeItemViewModel);
  }

  @Override
  public void inject(StoreLocatorDetailFragment storeLocatorDetailFragment) {
    injectStoreLocatorDetailFragment(storeLocatorDetailFragment);
  }

  @Override
  public void inject(StoreListItemsViewModel storeListItemsViewModel) {
    injectStoreListItemsViewModel(storeListItemsViewModel);
  }

  @Override
  public void inject(OrderHistoryOverviewFragment orderHistoryOverviewFragment) {
    injectOrderHistoryOverviewFragment(orderHistoryOverviewFragment);
  }

  @Override
  public void inject(OrderHistoryDetailFragment orderHistoryDetailFragment) {
    injectOrderHistoryDetailFragment(orderHistoryDetailFragment);
  }

  @Override
  public void inject(FilterButton filterButton) {
    injectFilterButton(filterButton);
  }

  @Override
  public void inject(BonusProductPopoverView bonusProductPopoverView) {
    injectBonusProductPopoverView(bonusProductPopoverView);
  }

  @Override
  public void inject(LookbookVideoNavigationRequest lookbookVideoNavigationRequest) {
    injectLookbookVideoNavigationRequest(lookbookVideoNavigationRequest);
  }

  @Override
  public void inject(LookbookVideoView lookbookVideoView) {
    injectLookbookVideoView(lookbookVideoView);
  }

  @Override
  public void inject(LookbookVideoFragment lookbookVideoFragment) {
    injectLookbookVideoFragment(lookbookVideoFragment);
  }

  @Override
  public void inject(LookbookVideoProductItemView lookbookVideoProductItemView) {
    injectLookbookVideoProductItemView(lookbookVideoProductItemView);
  }

  @Override
  public void inject(StoreHubFragment storeHubFragment) {
    injectStoreHubFragment(storeHubFragment);
  }

  @Override
  public void inject(StoreHubQrCodeFragment storeHubQrCodeFragment) {
    injectStoreHubQrCodeFragment(storeHubQrCodeFragment);
  }

  @Override
  public void inject(VideoActionsView videoActionsView) {
    injectVideoActionsView(videoActionsView);
  }

  @Override
  public void inject(
      LookbookNavigationRequestDelegate lookbookNavigationRequestDelegate) {
    injectLookbookNavigationRequestDelegate(lookbookNavigationRequestDelegate);
  }

  @Override
  public void inject(
      StoreLocatorSwitchNavigationView storeLocatorSwitchNavigationView) {
    injectStoreLocatorSwitchNavigationView(storeLocatorSwitchNavigationView);
  }

  @Override
  public void inject(MultiTagSelector multiTagSelector) {
    injectMultiTagSelector(multiTagSelector);
  }

  @Override
  public void inject(BackButton backButton) {
    injectBackButton(backButton);
  }

  @Override
  public void inject(CloseButton closeButton) {
    injectCloseButton(closeButton);
  }

  @Override
  public void inject(StoreAvailabilityFragment storeAvailabilityFragment) {
    injectStoreAvailabilityFragment(storeAvailabilityFragment);
  }

  @Override
  public void inject(OnboardingAccountFragment onboardingAccountFragment) {
    injectOnboardingAccountFragment(onboardingAccountFragment);
  }

  @Override
  public void inject(BrandStoryFragment brandStoryFragment) {
    injectBrandStoryFragment(brandStoryFragment);
  }

  @Override
  public void inject(BrandStoryPageView brandStoryPageView) {
    injectBrandStoryPageView(brandStoryPageView);
  }

  @Override
  public void inject(
      OnboardingPushNotificationsFragment onboardingPushNotificationsFragment) {
    injectOnboardingPushNotificationsFragment(onboardingPushNotificationsFragment);
  }

  @Override
  public void inject(
      CategoryNavigationTreeListItemView categoryNavigationTreeListItemView) {
    injectCategoryNavigationTreeListItemView(categoryNavigationTreeListItemView);
  }

  @Override
  public void inject(
      CartTotalsApproachingPromotionViewModel cartTotalsApproachingPromotionViewModel) {
    injectCartTotalsApproachingPromotionViewModel(cartTotalsApproachingPromotionViewModel);
  }

  @Override
  public void inject(WebViewJavascriptInterface webViewJavascriptInterface) {
    injectWebViewJavascriptInterface(webViewJavascriptInterface);
  }

  @Override
  public void inject(BottomCategoryNavigationBar bottomCategoryNavigationBar) {
    injectBottomCategoryNavigationBar(bottomCategoryNavigationBar);
  }

  @Override
  public void inject(MembershipUSPFragment membershipUSPFragment) {
    injectMembershipUSPFragment(membershipUSPFragment);
  }

  @Override
  public void inject(MembershipSuccessFragment membershipSuccessFragment) {
    injectMembershipSuccessFragment(membershipSuccessFragment);
  }

  @Override
  public void inject(MembershipInstantAppActivity membershipInstantAppActivity) {
    injectMembershipInstantAppActivity(membershipInstantAppActivity);
  }

  @Override
  public void inject(StoreAvailabilityItemViewModel storeItemViewModel) {
    injectStoreAvailabilityItemViewModel(storeItemViewModel);
  }

  @Override
  public void inject(ProductPromotionLabelView productPromotionLabelView) {
    injectProductPromotionLabelView(productPromotionLabelView);
  }

  @Override
  public void inject(Button button) {
    injectButton(button);
  }

  private HierarchyListener injectHierarchyListener(HierarchyListener instance) {
    HierarchyListener_MembersInjector.injectEngine(instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * Fields are assigned in a fixed sequence, one get() per field. If a provider throws, the fields
   * assigned before it stay set and the later ones stay unset.
   */
  private SolletixApplication injectSolletixApplication(SolletixApplication instance) {
    SolletixApplication_MembersInjector.injectMenuController(
        instance, catalogMenuControllerProvider.get());
    SolletixApplication_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    // A new CategoryRepository is built on every call to this helper, so two injections of the
    // application never share one repository.
    SolletixApplication_MembersInjector.injectCategoryRepository(
        instance,
        new CategoryRepository(
            apiServiceProvider.get(),
            dataCoreProvider.get(),
            new CategoriesParser(dataCoreProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            providePerformanceTrackerProvider.get()));
    SolletixApplication_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    SolletixApplication_MembersInjector.injectStorefrontApiController(
        instance, storefrontApiControllerProvider.get());
    SolletixApplication_MembersInjector.injectDeveloperPreferences(
        instance, provideDeveloperPreferencesProvider.get());
    SolletixApplication_MembersInjector.injectUiTestPreferences(
        instance, provideUiTestPreferencesProvider.get());
    SolletixApplication_MembersInjector.injectTopLevelNavigationManager(
        instance, topLevelNavigationManagerProvider.get());
    SolletixApplication_MembersInjector.injectHttpClient(
        instance, provideHttpClientProvider.get());
    // provideCrashReporter() is called here and again inside injectMainActivity. Those are two
    // separate module calls, so the results are the same object only if the module returns one.
    SolletixApplication_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SolletixApplication_MembersInjector.injectScreenTracker(
        instance, provideScreenTrackerProvider.get());
    return instance;
  }

  /**
   * Unlike the other fields, the view model is passed as a Provider rather than a value, so no
   * MainActivityViewModel is created during injection.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelProvider(instance, mainActivityViewModelProvider);
    MainActivity_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    // The analytics tracker and the accessibility features tracker are each built from their own
    // analyticsProvider.get() call, with the module method wrapping the Analytics value.
    MainActivity_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    MainActivity_MembersInjector.injectAccessibilityFeaturesTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAccessibilityFeaturesTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    MainActivity_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    MainActivity_MembersInjector.injectNotificationsApiController(
        instance, provideNotificationsApiControllerProvider.get());
    // A new QABManager is built for every MainActivity injection. It gets the storefront API
    // controller and a freshly requested crash reporter; a null reporter fails in checkNotNull
    // before the manager is built.
    MainActivity_MembersInjector.injectQABManager(
        instance,
        new QABManager(
            storefrontApiControllerProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    // A new ScreenOrientationManager is built per MainActivity injection. It takes whatever
    // activity provideActivityProvider returns at this moment, so the order of injection relative
    // to that provider's state matters.
    MainActivity_MembersInjector.injectScreenOrientationManager(
        instance,
        new ScreenOrientationManager(
            provideActivityProvider.get(),
            provideStoreConfigurationProvider.get(),
            providePreferencesProvider.get()));
    MainActivity_MembersInjector.injectSystemFontScale(instance, systemFontScaleProvider.get());
    return instance;
  }
}
