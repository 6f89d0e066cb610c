package com.solletix.core.library.injection;

import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.activities.MembershipInstantAppActivity;
import com.solletix.core.activities.MembershipInstantAppActivity_MembersInjector;
import com.solletix.core.adapters.ProductCardListAdapter;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.BrandStoryFragment_MembersInjector;
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.StoreAvailabilityFragment_MembersInjector;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipSuccessFragment_MembersInjector;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment;
import com.solletix.core.fragments.instantapps.membership.MembershipUSPFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment_MembersInjector;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment_MembersInjector;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment_MembersInjector;
import com.solletix.core.library.analytics.AccessibilityPropertiesProvider;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface_MembersInjector;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.Button_MembersInjector;
import com.solletix.core.ui.TextInputLayout;
import com.solletix.core.util.BookmarkedStoresManager;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.MembershipInstantAppActivityViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductListViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel_MembersInjector;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate_MembersInjector;
import com.solletix.core.viewmodels.instantapps.membership.MembershipSuccessViewModel;
import com.solletix.core.viewmodels.instantapps.membership.MembershipUSPViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BackButton_MembersInjector;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BottomCategoryNavigationBar_MembersInjector;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.BrandStoryPageView_MembersInjector;
import com.solletix.core.views.BuyProductView;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryNavigationTreeListItemView_MembersInjector;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.CloseButton_MembersInjector;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.MultiTagSelector_MembersInjector;
import com.solletix.core.views.ProductCardItemView;
import com.solletix.core.views.ProductPromotionLabelView;
import com.solletix.core.views.ProductPromotionLabelView_MembersInjector;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StoreLocatorSwitchNavigationView_MembersInjector;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.VideoActionsView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers and the module; every inject method below reads them directly. Any provider
 * still null when an inject method runs causes a NullPointerException on its first get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * The only source for crash reporter, schedulers, ExoPlayerManager and analytics tracker; those
   * are never cached in this class.
   */
  private ApplicationModule applicationModule;

  private Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;

  private Provider<DataCore> dataCoreProvider;

  /**
   * The numeric suffixes are names only; each provider matches one view model's Dependencies type,
   * and swapping them fails at compile time because the generic types differ.
   */
  private Provider<StoreHubViewModel.Dependencies> dependenciesProvider25;

  private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider26;

  private Provider<StoreAvailabilityViewModel.Dependencies>
      dependenciesProvider27;

  private Provider<OnboardingAccountViewModel.Dependencies>
      dependenciesProvider28;

  private Provider<BrandStoryFragmentViewModel.Dependencies>
      dependenciesProvider29;

  private Provider<OnboardingPushNotificationsViewModel.Dependencies>
      dependenciesProvider30;

  private Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider33;

  private Provider<MembershipSuccessViewModel.Dependencies>
      dependenciesProvider34;

  private Provider<MembershipInstantAppActivityViewModel.Dependencies>
      dependenciesProvider35;

  private Provider<CartCoordinator.Factory> factoryProvider6;

  private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<LocalStorageAdvancedExtension> localStorageAdvancedExtensionProvider;

  private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<Cache> provideVideoCacheProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<SystemFontScale> systemFontScaleProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  /**
   * Passes the dependencies provider itself, not a resolved value, so the fragment decides when to
   * build its view model's dependencies. The other members are resolved once, at injection time.
   */
  private StoreHubFragment injectStoreHubFragment(StoreHubFragment instance) {
    StoreHubFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider25);
    StoreHubFragment_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreHubFragment_MembersInjector.injectHsResources(instance, providesResourcesProvider.get());
    StoreHubFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    // provideCrashReporter() is called again at every use in this class, including twice during
    // this one injection. Whether those calls share one instance depends only on the module. A
    // null return throws NullPointerException with the given message instead of injecting null.
    StoreHubFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    StoreHubFragment_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    // A new CustomerCardViewModel is built on every injection, so two StoreHubFragment instances
    // never share one. Its resources and theme come from the same providers used for the
    // fragment's own fields just above.
    StoreHubFragment_MembersInjector.injectCustomerCardViewModel(
        instance,
        new CustomerCardViewModel(
            providesResourcesProvider.get(),
            provideStoreThemeProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideComputationScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Like the store hub fragment, the QR code fragment receives a provider for lazy view model
   * creation, plus resources resolved now.
   */
  private StoreHubQrCodeFragment injectStoreHubQrCodeFragment(StoreHubQrCodeFragment instance) {
    StoreHubQrCodeFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider26);
    StoreHubQrCodeFragment_MembersInjector.injectHsResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private VideoActionsView injectVideoActionsView(VideoActionsView instance) {
    VideoActionsView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Every delegate gets its own LookbookRepository, built from the current DataCore, main-thread
   * scheduler, ApiService and crash reporter. Repository state does not carry over between
   * delegates.
   */
  private LookbookNavigationRequestDelegate injectLookbookNavigationRequestDelegate(
      LookbookNavigationRequestDelegate instance) {
    LookbookNavigationRequestDelegate_MembersInjector.injectRepository(
        instance,
        new LookbookRepository(
            dataCoreProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            apiServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private StoreLocatorSwitchNavigationView injectStoreLocatorSwitchNavigationView(
      StoreLocatorSwitchNavigationView instance) {
    StoreLocatorSwitchNavigationView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    StoreLocatorSwitchNavigationView_MembersInjector.injectFontScale(
        instance, systemFontScaleProvider.get());
    return instance;
  }

  private MultiTagSelector injectMultiTagSelector(MultiTagSelector instance) {
    MultiTagSelector_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  private BackButton injectBackButton(BackButton instance) {
    BackButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private CloseButton injectCloseButton(CloseButton instance) {
    CloseButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The view model dependencies stay lazy; theme and resources are resolved at injection time.
   */
  private StoreAvailabilityFragment injectStoreAvailabilityFragment(
      StoreAvailabilityFragment instance) {
    StoreAvailabilityFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider27);
    StoreAvailabilityFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    StoreAvailabilityFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private OnboardingAccountFragment injectOnboardingAccountFragment(
      OnboardingAccountFragment instance) {
    OnboardingAccountFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider28);
    return instance;
  }

  private BrandStoryFragment injectBrandStoryFragment(BrandStoryFragment instance) {
    BrandStoryFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider29);
    // The ExoPlayerManager comes from a direct module call taking the application context and the
    // video cache, so each fragment injection asks the module again. Sharing a player across
    // fragments depends only on what provideExoPlayerManager returns.
    BrandStoryFragment_MembersInjector.injectExoPlayerManager(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideExoPlayerManager(
                provideApplicationContextProvider.get(), provideVideoCacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    BrandStoryFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private BrandStoryPageView injectBrandStoryPageView(BrandStoryPageView instance) {
    BrandStoryPageView_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    // The tracker is derived from the Analytics instance by the module on each injection. The view
    // only ever sees the tracker, never Analytics itself.
    BrandStoryPageView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private OnboardingPushNotificationsFragment injectOnboardingPushNotificationsFragment(
      OnboardingPushNotificationsFragment instance) {
    OnboardingPushNotificationsFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider30);
    return instance;
  }

  private CategoryNavigationTreeListItemView injectCategoryNavigationTreeListItemView(
      CategoryNavigationTreeListItemView instance) {
    CategoryNavigationTreeListItemView_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * The view model is injected after construction, so its store configuration and resources are
   * unset until this method runs.
   */
  private CartTotalsApproachingPromotionViewModel injectCartTotalsApproachingPromotionViewModel(
      CartTotalsApproachingPromotionViewModel instance) {
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Builds a fresh extension controller builder for every JavaScript interface. The favorites and
   * local storage extensions come from providers; the add-to-cart dependencies are assembled here
   * in constructor order. Reordering the arguments breaks compilation only where the types differ.
   */
  private WebViewJavascriptInterface injectWebViewJavascriptInterface(
      WebViewJavascriptInterface instance) {
    WebViewJavascriptInterface_MembersInjector.injectExtensionControllerBuilder(
        instance,
        new WebViewAdvancedExtensionController.Builder(
            new WebViewAdvancedExtensionController.DefaultExtensionsProvider(
                favoritesAdvancedExtensionProvider.get(),
                localStorageAdvancedExtensionProvider.get(),
                new AddProductToCartAdvancedExtension.Dependencies(
                    productRepositoryProvider.get(),
                    factoryProvider6.get(),
                    productConfiguratorFactoryProvider.get(),
                    provideStoreConfigurationProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(),
                        "Cannot return null from a non-@Nullable @Provides method")))));
    return instance;
  }

  private BottomCategoryNavigationBar injectBottomCategoryNavigationBar(
      BottomCategoryNavigationBar instance) {
    BottomCategoryNavigationBar_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  private MembershipUSPFragment injectMembershipUSPFragment(MembershipUSPFragment instance) {
    MembershipUSPFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider33);
    return instance;
  }

  private MembershipSuccessFragment injectMembershipSuccessFragment(
      MembershipSuccessFragment instance) {
    MembershipSuccessFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider34);
    return instance;
  }

  private MembershipInstantAppActivity injectMembershipInstantAppActivity(
      MembershipInstantAppActivity instance) {
    MembershipInstantAppActivity_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider35);
    return instance;
  }

  /**
   * Superclass members of StoreListItemViewModel are injected first, then the
   * availability-specific bookmarked stores manager. Both sets are written on the same instance
   * before it is returned.
   */
  private StoreAvailabilityItemViewModel injectStoreAvailabilityItemViewModel(
      StoreAvailabilityItemViewModel instance) {
    StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    StoreListItemViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    // Injects the application context rather than an activity context, so the view model holds no
    // reference that would keep an activity alive.
    StoreListItemViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
    StoreListItemViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    StoreListItemViewModel_MembersInjector.injectFontScale(instance, systemFontScaleProvider.get());
    StoreAvailabilityItemViewModel_MembersInjector.injectBookmarkedStoresManager(
        instance, bookmarkedStoresManagerProvider.get());
    return instance;
  }

  private ProductPromotionLabelView injectProductPromotionLabelView(
      ProductPromotionLabelView instance) {
    ProductPromotionLabelView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private Button injectButton(Button instance) {
    Button_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * The inject methods from here on accept the instance and assign nothing. Calling them is
   * allowed but leaves every injectable field as it was.
   */
  @Override
  public void inject(AccessibilityPropertiesProvider accessibilityPropertiesProvider) {}

  @Override
  public void inject(MiddlewareAnalytics middlewareAnalytics) {}

  @Override
  public void inject(ValidationError validationError) {}

  @Override
  public void inject(CheckoutCompletionPreferences checkoutCompletionPreferences) {}

  @Override
  public void inject(OverlayPresentationController overlayPresentationController) {}

  @Override
  public void inject(CategoryProductSelection categoryProductSelection) {}

  @Override
  public void inject(TextInputLayout textInputLayout) {}

  @Override
  public void inject(ProductCardListAdapter.ProductCardViewHolder productCardViewHolder) {}

  @Override
  public void inject(CategoryRecommendationsListViewModel categoryRecommendationsListViewModel) {}

  @Override
  public void inject(PricePairViewModel pricePairViewModel) {}

  @Override
  public void inject(ProductDetailViewModel productDetailViewModel) {}

  @Override
  public void inject(ProductItemViewModel productItemViewModel) {}

  @Override
  public void inject(ProductListViewModel productListViewModel) {}

  @Override
  public void inject(BuyProductView buyProductView) {}

  @Override
  public void inject(ProductCardItemView productCardItemView) {}

  /**
   * Requires an ApplicationModule before build; there is no default.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Fails fast with IllegalStateException naming the module class when build is called without
      // applicationModule.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null right away with NullPointerException, so a null module is caught at the
      // setter rather than in build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      // Returns the same builder so the calls can be chained.
      return this;
    }
  }
}
