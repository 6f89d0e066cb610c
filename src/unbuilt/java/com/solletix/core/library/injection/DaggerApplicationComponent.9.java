package com.solletix.core.library.injection;
import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.fragments.CartQuantityDialogFragment;
import com.solletix.core.fragments.CartQuantityDialogFragment_MembersInjector;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment_MembersInjector;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment_MembersInjector;
import com.solletix.core.fragments.HomeWallFragment;
import com.solletix.core.fragments.HomeWallFragment_MembersInjector;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.InAppBrowserFragment_MembersInjector;
import com.solletix.core.fragments.SearchFragment;
import com.solletix.core.fragments.SearchFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment_MembersInjector;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment_MembersInjector;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.WebCheckoutInitiator;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.InAppReviewManager;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.DateInputText_MembersInjector;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.Spinner_MembersInjector;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.TextViewWithImages_MembersInjector;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.ui.Toolbar_MembersInjector;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import com.solletix.core.viewmodels.checkout.WebCheckoutToolbarViewModel;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.lookbooks.LookDetailItemLookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.LoyaltyPromoBannerView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the object graph and fills injectable fields on fragments and
 * views. Each inject method takes an instance created elsewhere, sets its members and returns the
 * same instance, so it can be chained after construction.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The Provider fields are read by the inject methods but never assigned in this class; every
   * method here assumes they were set first, or the first get() throws a NullPointerException.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<SecurePreferences> provideSecurePreferencesProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<Cache> provideVideoCacheProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<HomeWallViewModel> homeWallViewModelProvider;

  private Provider<FullscreenOverlayViewModel> fullscreenOverlayViewModelProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  /**
   * Provider of CartCoordinator.Factory, the factory applicationModule turns into the default cart
   * coordinator and that the checkout view models take directly.
   */
  private Provider<CartCoordinator.Factory> factoryProvider6;

  private Provider<ContentPagesApiController> contentPagesApiControllerProvider;

  private Provider<InAppReviewManager> inAppReviewManagerProvider;

  /**
   * Module whose provide methods are called directly on each injection rather than through a
   * Provider, so their results are not cached here; each call may yield a new object unless the
   * module itself reuses one.
   */
  private ApplicationModule applicationModule;

  /**
   * Only the Resources field is injected; get() is called per injection, so whether views share
   * one Resources depends on that provider's scope.
   */
  private TextViewWithImages injectTextViewWithImages(TextViewWithImages instance) {
    TextViewWithImages_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private Spinner injectSpinner(Spinner instance) {
    Spinner_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Resources is set before the store theme; the two calls are independent, so this order carries
   * no dependency.
   */
  private DateInputText injectDateInputText(DateInputText instance) {
    DateInputText_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    DateInputText_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  private LoyaltyPromoBannerView injectLoyaltyPromoBannerView(LoyaltyPromoBannerView instance) {
    LoyaltyPromoBannerView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private Toolbar injectToolbar(Toolbar instance) {
    Toolbar_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The cart coordinator comes from applicationModule applied to the factory; a null result fails
   * fast with the Preconditions message instead of reaching the view model factory.
   */
  private CartQuantityDialogFragment injectCartQuantityDialogFragment(
      CartQuantityDialogFragment instance) {
    CartQuantityDialogFragment_MembersInjector.injectViewModelFactory(
        instance,
        new CartQuantityDialogViewModel
            .Factory(
                Preconditions.checkNotNull(
                    applicationModule.provideDefaultCartCoordinator(
                        factoryProvider6.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"), 
                providesResourcesProvider.get()));
    return instance;
  }

  /**
   * A new ContentPagesListViewModel is built for every fragment injection, so two fragments never
   * share one list view model through this path.
   */
  private ContentPagesTocFragment injectContentPagesTocFragment(
      ContentPagesTocFragment instance) {
    ContentPagesTocFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentPagesTocViewModel
            .Dependencies(
                new ContentPagesListViewModel(
                    contentPagesApiControllerProvider.get(),
                    accountManagerProvider.get(),
                    providesResourcesProvider.get()), 
                provideApplicationContextProvider.get()));
    // The analytics tracker is wrapped by applicationModule around the Analytics instance on every
    // call; a null return throws at injection time.
    ContentPagesTocFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Builds the whole checkout object tree anew on each injection. The initiator gets
   * externalWebCheckoutStrategyProvider itself rather than a value, so the strategy is fetched
   * only when the initiator asks for it and can be skipped if unused.
   */
  private WebCheckoutFragment injectWebCheckoutFragment(WebCheckoutFragment instance) {
    // CheckoutCompletionPreferences is built twice over the same SecurePreferences, once for the
    // initiator and once for the view model factory; the two objects hold no shared state of their
    // own beyond that backing store.
    WebCheckoutFragment_MembersInjector.injectViewModelFactory(
        instance,
        new WebCheckoutViewModel
            .Factory(
                new WebCheckoutInitiator
                    .Factory(
                        apiServiceProvider.get(),
                        provideStoreConfigurationProvider.get(),
                        externalWebCheckoutStrategyProvider,
                        Preconditions.checkNotNull(
                            applicationModule.provideMainThreadScheduler(), 
                            "Cannot return null from a non-@Nullable @Provides method"),
                        accountManagerProvider.get(),
                        new MiddlewareAnalytics(
                            analyticsServiceProvider.get(),
                            Preconditions.checkNotNull(
                                applicationModule.provideCrashReporter(), 
                                "Cannot return null from a non-@Nullable @Provides method")),
                        new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get()),
                        analyticsProvider.get(),
                        provideStoreConfigurationProvider.get(),
                        new ProductCartItemViewModel
                            .Factory(
                                providesResourcesProvider.get(),
                                new ProductInfoViewModel
                                    .Factory(
                                        new PricePairViewModel
                                            .Factory(
                                                providesResourcesProvider.get(), 
                                                provideStoreConfigurationProvider.get()),
                                        new ProductCoreInfoViewModel
                                            .Factory(provideStoreConfigurationProvider.get())),
                                imageServiceProvider.get()),
                        sessionManagerProvider.get()), 
                factoryProvider6.get(),
                new WebCheckoutToolbarViewModel.Factory(providesResourcesProvider.get()),
                providesResourcesProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(
                    applicationModule.provideCrashReporter(), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideStoreConfigurationProvider.get(),
                new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get())));
    // Theme and configuration are set after the view model factory, but each is an independent
    // field assignment, so reordering these calls changes nothing observable.
    WebCheckoutFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    WebCheckoutFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * The package name from applicationModule must be non-null; a null value throws here with the
   * Preconditions message before the factory exists.
   */
  private CheckoutCompletionFragment injectCheckoutCompletionFragment(
      CheckoutCompletionFragment instance) {
    CheckoutCompletionFragment_MembersInjector.injectViewModelFactory(
        instance,
        new CheckoutCompletionViewModel
            .Factory(
                providesResourcesProvider.get(),
                accountManagerProvider.get(),
                provideStoreConfigurationProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.providesPackageName(), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get()),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                factoryProvider6.get(),
                inAppReviewManagerProvider.get()));
    return instance;
  }

  /**
   * The main thread scheduler is requested from applicationModule on every injection and must not
   * be null.
   */
  private InAppBrowserFragment injectInAppBrowserFragment(InAppBrowserFragment instance) {
    InAppBrowserFragment_MembersInjector.injectViewModelFactory(
        instance, new InAppBrowserViewModel.Factory(providesResourcesProvider.get()));
    InAppBrowserFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    InAppBrowserFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    InAppBrowserFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method"));
    InAppBrowserFragment_MembersInjector.injectMainThread(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(), 
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Injects a ready view model rather than a factory, so each dialog instance gets its own
   * ConfirmationDialogViewModel built from the current Resources.
   */
  private ConfirmationDialogFragment injectConfirmationDialogFragment(
      ConfirmationDialogFragment instance) {
    ConfirmationDialogFragment_MembersInjector.injectViewModel(
        instance, new ConfirmationDialogViewModel(providesResourcesProvider.get()));
    return instance;
  }

  /**
   * The fragment receives the Provider itself, not a view model, so it decides when and how many
   * HomeWallViewModel instances to obtain.
   */
  private HomeWallFragment injectHomeWallFragment(HomeWallFragment instance) {
    HomeWallFragment_MembersInjector.injectViewModelProvider(instance, homeWallViewModelProvider);
    // The video cache is taken via get() at injection time; lookbooks injection reads the same
    // provider, so both fragments share a Cache only if that provider returns one instance.
    HomeWallFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    HomeWallFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Each lookbook fragment gets its own LookbookRepository, built from the shared data core, API
   * service, main thread scheduler and crash reporter; repositories are not reused across these
   * three fragment types through this code.
   */
  private LookbooksFragment injectLookbooksFragment(LookbooksFragment instance) {
    LookbooksFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    LookbooksFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookbooksViewModel
            .Factory(
                new LookbookRepository(
                    dataCoreProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    apiServiceProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideCrashReporter(), 
                        "Cannot return null from a non-@Nullable @Provides method")), 
                providesResourcesProvider.get(),
                new LookbooksItemViewModel.Factory(
                    provideApplicationContextProvider.get(),
                    imageServiceProvider.get(),
                    providesResourcesProvider.get()),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method")));
    LookbooksFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    return instance;
  }

  /**
   * Resources is injected after the factory here but before it in the lookbooks fragment; the
   * calls are independent field sets, so either order works.
   */
  private LookbookFragment injectLookbookFragment(LookbookFragment instance) {
    LookbookFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookbookViewModel
            .Factory(
                new LookbookRepository(
                    dataCoreProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    apiServiceProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideCrashReporter(), 
                        "Cannot return null from a non-@Nullable @Provides method")),
                new LookItemViewModel.Factory(
                    imageServiceProvider.get(),
                    providesResourcesProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method")),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"), 
                providesResourcesProvider.get()));
    LookbookFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The analytics tracker is produced twice in this graph, once for ProductItemViewModel.Factory
   * and once for LookDetailViewModel.Factory, by two separate calls to applicationModule.
   */
  private LookDetailFragment injectLookDetailFragment(LookDetailFragment instance) {
    LookDetailFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookDetailViewModel
            .Factory(
                new LookbookRepository(
                    dataCoreProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideMainThreadScheduler(), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    apiServiceProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideCrashReporter(), 
                        "Cannot return null from a non-@Nullable @Provides method")), 
                productRepositoryProvider.get(),
                new LookDetailItemLookViewModel.Factory(
                    imageServiceProvider.get(), providesResourcesProvider.get()),
                new ProductItemViewModel.Factory(
                    provideStoreConfigurationProvider.get(),
                    imageServiceProvider.get(),
                    providesResourcesProvider.get(),
                    new ProductInfoViewModel
                        .Factory(
                            new PricePairViewModel.Factory(
                                providesResourcesProvider.get(), 
                                provideStoreConfigurationProvider.get()),
                            new ProductCoreInfoViewModel.Factory(provideStoreConfigurationProvider.get())),
                    userProductListRepositoryProvider.get(),
                    storefrontApiControllerProvider.get(),
                    provideApplicationContextProvider.get(),
                    Preconditions.checkNotNull(
                        applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                        "Cannot return null from a non-@Nullable @Provides method"),
                    provideUserWishListDataControllerProvider.get()),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
                    "Cannot return null from a non-@Nullable @Provides method"),
                providesResourcesProvider.get(), 
                imageServiceProvider.get()));
    LookDetailFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Like the home wall, search gets the Provider so the fragment controls view model creation; the
   * remaining fields are plain values fixed at injection time.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectViewModelProvider(instance, searchViewModelProvider);
    SearchFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    SearchFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()), 
            "Cannot return null from a non-@Nullable @Provides method"));
    SearchFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    SearchFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * Only the view model Provider is injected; this fragment receives no Resources, theme or
   * tracker from this component.
   */
  private FullscreenOverlayFragment injectFullscreenOverlayFragment(
      FullscreenOverlayFragment instance) {
    FullscreenOverlayFragment_MembersInjector.injectViewModelProvider(
        instance, fullscreenOverlayViewModelProvider);
    return instance;
  }
}
