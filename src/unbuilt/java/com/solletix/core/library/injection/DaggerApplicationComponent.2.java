package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.analytics.AnalyticsDebuggerIntegration;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.VouchersDatasource;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.Nzy5R5MIthIAV6bpAaM;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.repositories.LocationProvider;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.RemoteWishListRepository;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.repositories.UserWishListRepository;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.views.StoreListItemsViewModel;
import com.newstore.debug.utils.screentracking.ScreenTracker;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Application component implementation. Holds the providers that the
 * initialize steps wire up when the component is built.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Fields are not final because they are assigned in the initialize steps, not at declaration.
   * Each one must be set exactly once during construction.
   */
  private Provider<ApplicationState> provideApplicationStateProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  /**
   * Three fields share the type Provider<Scheduler>: this one, provideMainThreadSchedulerProvider
   * and provideComputationSchedulerProvider. The type cannot tell them apart, so only the field
   * name keeps the IO, main-thread and computation schedulers from being swapped.
   */
  private Provider<Scheduler> provideIOSchedulerProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<VisitorManager> visitorManagerProvider;

  private Provider<UserWishListRepository> userWishListRepositoryProvider;

  private Provider<SystemUtilProvider> provideSystemUtilProvider;

  private Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Database> providesRoomProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<Nzy5R5MIthIAV6bpAaM> nzy5R5MIthIAV6bpAaMProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  private Provider<ActivityProvider> provideActivityProvider;

  private Provider<DeveloperPreferences> provideDeveloperPreferencesProvider;

  /**
   * The package name, version code and version name all come from Provider<String> fields. As with
   * the schedulers, a mix-up among them would compile without error, so take care to use the right
   * field.
   */
  private Provider<String> providesPackageNameProvider;

  private Provider<String> providesPackageVersionCodeProvider;

  private Provider<String> providesPackageVersionNameProvider;

  private Provider<OnboardingController> onboardingControllerProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<RemoteWishListRepository> remoteWishListRepositoryProvider;

  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  private Provider<Cache> provideVideoCacheProvider;

  private Provider<CrashReporter> provideCrashReporterProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<CartCoordinator> provideDefaultCartCoordinatorProvider;

  private Provider<VouchersDatasource> vouchersDatasourceProvider;

  private Provider<Scheduler> provideComputationSchedulerProvider;

  /**
   * The concrete StoreRepository and the IStoreRepository interface each have their own provider.
   * Whether both yield the same instance depends on how the initialize steps wire them. The same
   * holds for OrderRepository and IOrderRepository below.
   */
  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<IStoreRepository> provideStoreRepositoryProvider;

  private Provider<IOrderRepository> provideOrderRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ExtensionProvider> provideExtensionProvider;

  private Provider<ProfileImageManager> provideProfileImageManagerProvider;

  private Provider<NativeCheckoutAnalytics> provideNativeCheckoutAnalyticsProvider;

  private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  private Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<LocationProvider> provideLocationProvider;

  private Provider<ILocationRepository> provideLocationRepositoryProvider;

  private Provider<StoreStockRepository> provideLiveStoreStockRepositoryProvider;

  private Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<ContentSizeCalculator> provideBottomSheetSizeCalculatorProvider;

  private Provider<ScreenTracker> provideScreenTrackerProvider;

  private Provider<Glide> provideGlideProvider;

  private Provider<NativeCheckoutInitiatorI.FactoryI> provideNativeCheckoutInitiatorFactoryProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<IVoucherRepository> provideVoucherRepositoryProvider;

  private Provider<AnalyticsDebuggerIntegration> provideAnalyticsDebuggerIntegrationProvider;

  private Provider<AnalyticsDebuggerSettingsEntry> provideAnalyticsDebuggerSettingsEntryProvider;

  private Provider<SecurePreferences> provideSecurePreferencesProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<BottomTabProvider> provideBottomTabProvider;

  private Provider<SortingAndFilterListViewModel> sortingAndFilterListViewModelProvider;

  private Provider<StoreListItemsViewModel> storeListItemsViewModelProvider;

  private Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;

  private Provider<ProductDetailViewModel> productDetailViewModelProvider;

  private Provider<OnboardingLoyaltyViewModel> onboardingLoyaltyViewModelProvider;

  private Provider<UiTestPreferences> provideUiTestPreferencesProvider;

  /**
   * Time and UUIDs are supplied as Callable providers rather than read directly. This lets a
   * consumer call for a fresh value each time, and lets the supplying code be replaced in one
   * place.
   */
  private Provider<Callable<Long>> providesSystemTimeProvider;

  private Provider<Callable<UUID>> providesUUIDProvider;

  private Provider<ProductParser> productParserProvider;

  private Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private Provider<SystemFontScale> systemFontScaleProvider;

  /**
   * The constructor is private, so instances come only through builder(). Every provider field is
   * null until the initialize steps below have run, which means no field may be read before
   * construction finishes.
   */
  private DaggerApplicationComponent(Builder builder) {
    // The three initialize steps must run in this order. A provider created in a later step can be
    // wired from providers a step before it has already assigned, but not the other way round.
    // Moving an assignment into an earlier step, or reordering these calls, can leave a dependency
    // read while it is still null.
    initialize(builder);
    initialize2(builder);
    initialize3(builder);
  }

  /**
   * This is the only way to obtain a component. The builder carries whatever the initialize steps
   * read from it.
   */
  public static Builder builder() {
    return new Builder();
  }

}
