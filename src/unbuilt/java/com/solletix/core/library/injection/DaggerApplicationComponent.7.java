package com.solletix.core.library.injection;
import android.content.Context;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.fragments.CatalogBrowseFragment;
import com.solletix.core.fragments.CatalogBrowseFragment_MembersInjector;
import com.solletix.core.fragments.ContentExtensionFragment;
import com.solletix.core.fragments.ContentExtensionFragment_MembersInjector;
import com.solletix.core.fragments.FilterableProductListFragment;
import com.solletix.core.fragments.FilterableProductListFragment_MembersInjector;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.fragments.ProductDetailFragment_MembersInjector;
import com.solletix.core.fragments.ProductListFragment;
import com.solletix.core.fragments.ProductListFragment_MembersInjector;
import com.solletix.core.fragments.SettingsFragment;
import com.solletix.core.fragments.SettingsFragment_MembersInjector;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountContainerFragment;
import com.solletix.core.fragments.accounts.AccountContainerFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.fragments.accounts.AccountsMainFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment_MembersInjector;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel_MembersInjector;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel_MembersInjector;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.SettingsViewModel;
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that satisfies ApplicationComponent. Each inject* method fills one target's members in
 * a fixed order and returns the same instance it was given, so callers can chain on the result.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<ApplicationState> provideApplicationStateProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<ConsentManager> consentManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AccountsMainViewModel> accountsMainViewModelProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider3;

  private Provider<CartCoordinator.Factory> factoryProvider6;

  private Provider<ContentSizeCalculator> provideBottomSheetSizeCalculatorProvider;

  private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<ExtensionProvider> provideExtensionProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<FilterableProductListViewModel> filterableProductListViewModelProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;

  private Provider<AnalyticsDebuggerSettingsEntry> provideAnalyticsDebuggerSettingsEntryProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<SystemFontScale> systemFontScaleProvider;

  private Provider<SortingAndFilterListViewModel> sortingAndFilterListViewModelProvider;

  private Provider<GalleryItemViewModel.Factory> factoryProvider8;

  private Provider<ProductDetailViewModel> productDetailViewModelProvider;

  private Provider<OnboardingLoyaltyViewModel> onboardingLoyaltyViewModelProvider;

  /**
   * Only store configuration and resources are set here. Each comes from its provider at the
   * moment of injection, not when the view model is created.
   */
  private ProductInfoViewModel injectProductInfoViewModel(ProductInfoViewModel instance) {
    ProductInfoViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductInfoViewModel_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The gallery view model factory is built fresh on every call. It takes factoryProvider8 as a
   * Provider rather than an instance, so it can ask for gallery item factories later and as many
   * times as it needs.
   */
  private FullscreenGalleryActivityViewModel injectFullscreenGalleryActivityViewModel(
      FullscreenGalleryActivityViewModel instance) {
    FullscreenGalleryActivityViewModel_MembersInjector.injectGalleryViewModelFactory(
        instance,
        new GalleryViewModel.Factory(factoryProvider8, storefrontApiControllerProvider.get()));
    FullscreenGalleryActivityViewModel_MembersInjector.injectProductRepository(
        instance, productRepositoryProvider.get());
    // Preconditions.checkNotNull makes a null from the module fail here with a
    // NullPointerException carrying this message, rather than leaving the field null for later
    // use. Every checkNotNull in this class follows the same rule.
    FullscreenGalleryActivityViewModel_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // provideAnalyticsTracker is called again on each injection with the current Analytics from
    // its provider. Whether the tracker is shared therefore depends on the module, not on this
    // class.
    FullscreenGalleryActivityViewModel_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    // A new ScreenOrientationManager is constructed for each view model injected here. Two
    // injections never share one through this path.
    FullscreenGalleryActivityViewModel_MembersInjector.injectScreenOrientationManager(
        instance,
        new ScreenOrientationManager(
            provideActivityProvider.get(),
            provideStoreConfigurationProvider.get(),
            providePreferencesProvider.get()));
    return instance;
  }

  /**
   * The fragment gets productDetailViewModelProvider itself, not a view model. Creating the view
   * model is deferred until the fragment calls get().
   */
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectViewModelProvider(
        instance, productDetailViewModelProvider);
    ProductDetailFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    ProductDetailFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    ProductDetailFragment_MembersInjector.injectBottomSheetSizeCalculator(
        instance, provideBottomSheetSizeCalculatorProvider.get());
    // The dependencies bundle is assembled on each injection from the current provider values plus
    // the main-thread scheduler. The argument order must match the
    // AddProductToCartAdvancedExtension.Dependencies constructor.
    ProductDetailFragment_MembersInjector.injectAddProductToCartAdvancedExtensionDependencies(
        instance,
        new AddProductToCartAdvancedExtension.Dependencies(
            productRepositoryProvider.get(),
            factoryProvider6.get(),
            productConfiguratorFactoryProvider.get(),
            provideStoreConfigurationProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * As with the detail fragment, the view model dependencies are handed over as a Provider, so
   * they are resolved only when the fragment asks for them.
   */
  private CatalogBrowseFragment injectCatalogBrowseFragment(CatalogBrowseFragment instance) {
    CatalogBrowseFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider3);
    CatalogBrowseFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    CatalogBrowseFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * Two separate CssThemingSubject.Factory objects are created here: one inside the view model
   * factory and one injected as cssFactory. Code that expects them to be the same object would
   * break.
   */
  private ContentExtensionFragment injectContentExtensionFragment(
      ContentExtensionFragment instance) {
    // The view model factory captures the provider values current at injection time. Values that a
    // provider changes later do not reach an already injected fragment.
    ContentExtensionFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentExtensionViewModel.Factory(
            provideApplicationContextProvider.get(),
            providesResourcesProvider.get(),
            apiServiceProvider.get(),
            new CssThemingSubject.Factory(provideStoreThemeProvider.get()),
            themingEngineProvider.get(),
            provideExtensionProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method")));
    ContentExtensionFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    ContentExtensionFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ContentExtensionFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    ContentExtensionFragment_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    ContentExtensionFragment_MembersInjector.injectCssFactory(
        instance, new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
    // A LottieManager is built per fragment injection from the application context and resources.
    // It is not shared with other fragments by this class.
    ContentExtensionFragment_MembersInjector.injectLottieManager(
        instance, new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
    return instance;
  }

  /**
   * Store configuration is resolved now, while the view model is deferred through its Provider.
   */
  private FilterableProductListFragment injectFilterableProductListFragment(
      FilterableProductListFragment instance) {
    FilterableProductListFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    FilterableProductListFragment_MembersInjector.injectViewModelProvider(
        instance, filterableProductListViewModelProvider);
    return instance;
  }

  /**
   * Both the scheduler and the tracker are checked for null at injection time. A null from the
   * module stops injection before the view model provider is even used.
   */
  private SortingAndFilterListFragment injectSortingAndFilterListFragment(
      SortingAndFilterListFragment instance) {
    SortingAndFilterListFragment_MembersInjector.injectViewModelProvider(
        instance, sortingAndFilterListViewModelProvider);
    SortingAndFilterListFragment_MembersInjector.injectMainThreadScheduler(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SortingAndFilterListFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * The onboarding controller is built inline for this factory alone. providesSystemTime is called
   * twice, once for the controller and once for the factory, so the two receive whatever each call
   * returns.
   */
  private OnboardingContainerFragment injectOnboardingContainerFragment(
      OnboardingContainerFragment instance) {
    OnboardingContainerFragment_MembersInjector.injectViewModelFactory(
        instance,
        new OnboardingContainerViewModel.Factory(
            providesResourcesProvider.get(),
            providePreferencesProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            new OnboardingController(
                provideApplicationContextProvider.get(),
                providePreferencesProvider.get(),
                provideStoreConfigurationProvider.get(),
                accountManagerProvider.get(),
                provideNotificationsApiControllerProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.providesSystemTime(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            Preconditions.checkNotNull(
                applicationModule.providesSystemTime(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The tracker and preferences are resolved now, while the loyalty view model is deferred through
   * its Provider.
   */
  private OnboardingLoyaltyFragment injectOnboardingLoyaltyFragment(
      OnboardingLoyaltyFragment instance) {
    OnboardingLoyaltyFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    OnboardingLoyaltyFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    OnboardingLoyaltyFragment_MembersInjector.injectViewModelProvider(
        instance, onboardingLoyaltyViewModelProvider);
    return instance;
  }

  /**
   * Members declared by ContentItemContainerFragment are set first, then those of
   * ShopContainerFragment. The same order is used in the account and lookbook containers.
   */
  private ShopContainerFragment injectShopContainerFragment(ShopContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    ShopContainerFragment_MembersInjector.injectProductRepository(
        instance, productRepositoryProvider.get());
    // A new CategoryRepository is created per injection. Its CategoriesParser wraps the same
    // DataCore instance that the repository receives only if dataCoreProvider returns one shared
    // object for both get() calls.
    ShopContainerFragment_MembersInjector.injectCategoryRepository(
        instance,
        new CategoryRepository(
            apiServiceProvider.get(),
            dataCoreProvider.get(),
            new CategoriesParser(dataCoreProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            providePerformanceTrackerProvider.get()));
    ShopContainerFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * Shared container members come first, then the view model factory.
   */
  private AccountContainerFragment injectAccountContainerFragment(
      AccountContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    // The factory captures account manager, configuration, application state, tracker, scheduler
    // and crash reporter at injection time. The argument order must match the
    // AccountContainerViewModel.Factory constructor.
    AccountContainerFragment_MembersInjector.injectVmFactory(
        instance,
        new AccountContainerViewModel.Factory(
            accountManagerProvider.get(),
            provideStoreConfigurationProvider.get(),
            provideApplicationStateProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * The lookbook repository is constructed per injection. Its crash reporter and scheduler are
   * null-checked before the constructor runs.
   */
  private LookbookContainerFragment injectLookbookContainerFragment(
      LookbookContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    LookbookContainerFragment_MembersInjector.injectLookbookRepository(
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

  /**
   * The accounts view model is deferred through its Provider, while the other members are resolved
   * now.
   */
  private AccountsMainFragment injectAccountsMainFragment(AccountsMainFragment instance) {
    AccountsMainFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    AccountsMainFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    AccountsMainFragment_MembersInjector.injectViewModelProvider(
        instance, accountsMainViewModelProvider);
    AccountsMainFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountsMainFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * The braces limit injectedDependencies to the step that uses it.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    {
      // The bundle builds its own ScreenOrientationManager. The analytics debugger entry given to
      // the bundle and the one injected at the end each come from a separate get() call.
      SettingsViewModel.Dependencies injectedDependencies =
          new SettingsViewModel.Dependencies(
              providesResourcesProvider.get(),
              provideNotificationsApiControllerProvider.get(),
              storefrontApiControllerProvider.get(),
              providePreferencesProvider.get(),
              Preconditions.checkNotNull(
                  applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                  "Cannot return null from a non-@Nullable @Provides method"),
              provideStoreConfigurationProvider.get(),
              provideApplicationContextProvider.get(),
              consentManagerProvider.get(),
              Preconditions.checkNotNull(
                  applicationModule.provideMainThreadScheduler(),
                  "Cannot return null from a non-@Nullable @Provides method"),
              new ScreenOrientationManager(
                  provideActivityProvider.get(),
                  provideStoreConfigurationProvider.get(),
                  providePreferencesProvider.get()),
              provideAnalyticsDebuggerSettingsEntryProvider.get());
      // View model dependencies are injected before the theming engine, tracker, consent manager
      // and debugger entry.
      SettingsFragment_MembersInjector.injectViewModelDependencies(instance, injectedDependencies);
    }
    SettingsFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    SettingsFragment_MembersInjector.injectConsentManager(instance, consentManagerProvider.get());
    SettingsFragment_MembersInjector.injectAnalyticsDebuggerSettingsEntry(
        instance, provideAnalyticsDebuggerSettingsEntryProvider.get());
    return instance;
  }

  /**
   * The view model is deferred through its Provider, while configuration and system font scale are
   * resolved at injection time.
   */
  private ProductListFragment injectProductListFragment(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectViewModelProvider(
        instance, productListFragmentViewModelProvider);
    ProductListFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductListFragment_MembersInjector.injectSystemFontScale(
        instance, systemFontScaleProvider.get());
    return instance;
  }
}
