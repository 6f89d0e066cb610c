/*
 * Builds the application-wide objects for a Dagger graph from one SolletixApplication and one
 * Store that are passed to the constructor. Providers marked @Singleton are built once per
 * component. The others run again on every injection. Several store-derived objects (theme,
 * configuration, extension provider) are read straight from the Store. Most debug-versus-release
 * choices hinge on storeConfiguration.getBuildType().enableDebugOptions(). Some providers call
 * sibling methods such as providePreferences, provideApplicationContext or provideCrashReporter
 * directly rather than taking them as parameters, so those calls run the method body instead of
 * going through the graph.
 */
package com.solletix.core.library.injection;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.analytics.AnalyticsDebuggerIntegration;
import com.solletix.core.analytics.AnalyticsDebuggerIntegrationProvider;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntry;
import com.solletix.core.analytics.AnalyticsDebuggerSettingsEntryProvider;
import com.solletix.core.feedback.ExtraBuildTypeDependantLogging;
import com.solletix.core.interfaces.ActivityProvider;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AccessibilityFeaturesTracker;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.FirebasePerformanceTracker;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.PushNotificationTokenTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutAnalyticsAdapter;
import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import com.solletix.core.library.encryption.AndroidSecurePreferences;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.preferences.AndroidDeveloperPreferences;
import com.solletix.core.library.preferences.AndroidPreferences;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.DummyDeveloperPreferences;
import com.solletix.core.library.preferences.DummyUiTestPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.AppDatabase;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.ApiInterceptorProvider;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LocationProvider;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.util.BottomSheetSizeCalculator;
import com.solletix.core.util.ContentSizeCalculator;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.navigation.DefaultBottomTabProvider;
import com.newstore.debug.utils.screentracking.DummyScreenTrackerImpl;
import com.newstore.debug.utils.screentracking.ScreenTracker;
import com.newstore.debug.utils.screentracking.ScreenTrackerImpl;

import dagger.Provides;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@dagger.Module
public class ApplicationModule {

    /**
     * Byte cap for the OkHttp disk cache under cacheDir/urlcache: 40 * 1024 * 1024 = 41,943,040
     * bytes (40 MiB).
     */
    private static final int MAX_URL_CACHE_SIZE = 40 * 1024 * 1024;
    /**
     * The single application object doubles as Context, Application and ActivityProvider, and it
     * supplies the CrashReporter.
     */
    private final SolletixApplication application;
    /**
     * Source of the theme, the configuration and the extension provider; this module never
     * replaces it after construction.
     */
    private final Store store;

    public ApplicationModule(final SolletixApplication application, final Store store) {
        super();

        this.application = application;
        this.store = store;
    }

    @Provides @Named("packageName") String providesPackageName() {
        return this.application.getPackageName();
    }

    /**
     * A Callable is handed out instead of a number, so each call() reads the clock at that moment
     * rather than at injection time.
     */
    @Provides @Named("systemTime") Callable<Long> providesSystemTime() {
        return () -> System.currentTimeMillis();
    }

    /**
     * Each call() yields a new random UUID; the Callable itself holds no state.
     */
    @Provides @Named("random") Callable<UUID> providesUUID() {
        return () -> UUID.randomUUID();
    }

    @Provides @Named("packageVersionName") String providesPackageVersionName() {

        // The lookup uses flag 0, so only basic package info is fetched; versionName comes
        // straight from the manifest.
        try {
            return this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            // A missing package yields an empty string instead of an exception, so injection never
            // fails here.
            return "";
        }
    }

    @Provides @Named("packageVersionCode") String providesPackageVersionCode() {

        try {
            // The int versionCode is turned into text, e.g. 42 becomes "42"; a lookup failure
            // again gives "".
            return String.valueOf(this.application.getPackageManager().getPackageInfo(this.application.getPackageName(), 0).versionCode);
        } catch (final PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Provides @Singleton Context provideApplicationContext() {
        return ApplicationModule.this.application;
    }

    @Provides @Singleton Application provideApplication(){
        return ApplicationModule.this.application;
    }

    /**
     * Compiles only because SolletixApplication implements ActivityProvider; the same instance is
     * returned as Context and Application above.
     */
    @Provides @Singleton ActivityProvider provideActivityProvider() {
        return this.application;
    }

    @Provides @Singleton ApplicationState provideApplicationState() {
        return new ApplicationState();
    }

    @Provides @Singleton protected OkHttpClient provideHttpClient(final DeveloperPreferences developerPreferences, final UiTestPreferences uiTestPreferences, final StoreConfiguration storeConfiguration, final Resources resources, ApiInterceptorProvider apiInterceptorProvider) {
        // Starts from the build-type-dependent builder, adds a 40 MiB disk cache and 60-second
        // connect, call, read and write timeouts. It then adds two network interceptors that run
        // in the order added, an application-level Sentry interceptor, and a logging event
        // listener.
        return new OkhttpProvider(developerPreferences).getBuildTypeDependentOkhttpBuilder(resources)
                .cache(new Cache(new File(this.application.getCacheDir(), "urlcache"), MAX_URL_CACHE_SIZE))
                .connectTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    // The flags are read on every request, so changing the developer setting
                    // affects the next call without rebuilding this singleton client.
                    if(developerPreferences.getBoolean(R.string.key_developer_disable_cache_network) || uiTestPreferences.isRunningTests()){
                        // Because this is a network interceptor, the added headers go to the
                        // server after OkHttp's own cache has already decided whether to answer
                        // from disk.
                        final Request newRequest = chain.request().newBuilder()
                                .addHeader("X-Bypass-Cache", "true")
                                .addHeader("Cache-Control", "no-cache")
                                .build();
                        return chain.proceed(newRequest);
                    }
                    // When neither flag is set, the request passes through untouched.
                    return chain.proceed(chain.request());
                })
                .addNetworkInterceptor(apiInterceptorProvider.getNetworkInterceptor(storeConfiguration.getEffectiveApiEndpoint()))
                .addInterceptor(new SentryOkHttpInterceptor())
                .eventListener(new ExtraBuildTypeDependantLogging())
                .build();
    }

    @Singleton @Provides
    protected Glide provideGlide(final Context context) {
        // Returns the Glide instance for the context; the @Singleton scope keeps one reference per
        // component.
        return GlideApp.get(context);
    }

    @Singleton @Provides
    protected PerformanceTracker providePerformanceTracker() {
        return new FirebasePerformanceTracker();
    }

    @Provides @Singleton
    com.google.android.exoplayer2.upstream.cache.Cache provideVideoCache(final Context context) {
        // NoOpCacheEvictor removes nothing, so cached video stays in videoCache until the cache is
        // cleared from outside.
        final NoOpCacheEvictor evictor = new NoOpCacheEvictor();
        // ExoPlayer's SimpleCache allows only one live instance per directory in a process; the
        // @Singleton scope keeps this to a single instance.
        return new SimpleCache(new File(context.getCacheDir(), "videoCache"), evictor);
    }

    @Provides
    ExoPlayerManager provideExoPlayerManager(final Context context, final com.google.android.exoplayer2.upstream.cache.Cache videoCache){
        // Unscoped, so each injection gets its own DefaultExoPlayerManager, while all of them
        // share the one video cache.
        return new DefaultExoPlayerManager(context, videoCache);
    }

    @Provides @Singleton Store provideStore() {
        return this.store;
    }

    @Provides @Singleton protected StoreTheme provideStoreTheme() {
        return this.store.getTheme();
    }

    @Provides @Singleton protected StoreConfiguration provideStoreConfiguration() {
        return this.store.getConfiguration();
    }

    /**
     * Resources binds the application to the store's theme, which comes through provideStoreTheme.
     */
    @Provides @Singleton Resources providesResources(final StoreTheme theme) {
        return new AndroidResources(this.application, theme);
    }

    @Provides @Singleton ExtensionProvider provideExtensionProvider() {
        // Returns the same configuration object as provideStoreConfiguration, so
        // StoreConfiguration must implement ExtensionProvider.
        return this.store.getConfiguration();
    }

    /**
     * These three are unscoped, but RxJava's Schedulers.computation(), Schedulers.io() and
     * AndroidSchedulers.mainThread() hand back shared scheduler instances.
     */
    @Provides @Named("computation") Scheduler provideComputationScheduler() {
        return Schedulers.computation();
    }

    @Provides @Named("io") Scheduler provideIOScheduler() {
        return Schedulers.io();
    }

    @Provides @Named("mainThread") Scheduler provideMainThreadScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides @Singleton protected Database providesRoom(Preferences preferences) {
        // Opens "consumer-app-database". allowMainThreadQueries stops Room from throwing when a
        // query runs on the UI thread. Only the 3→4 and 4→5 migrations are registered, so Room
        // fails on open when upgrading from any other version.
        AppDatabase db = Room.databaseBuilder(this.provideApplicationContext(),
                        AppDatabase.class, "consumer-app-database")
                .allowMainThreadQueries()
                .addMigrations(AppDatabase.Companion.getMIGRATION_3_4(), AppDatabase.Companion.getMIGRATION_4_5())
                .build();
        return db;
    }

    /**
     * A log method for adding SQL query debugger onto Room
     * @param sql Generated SQL
     * @param args The arguments
     */
    private static void logRoomQuery(final String sql, final List<Object> args) {
        Log.d("RoomDebug", "SQL Query: " + sql + "SQL Args: " + args);
    }

    @Provides CartCoordinator provideDefaultCartCoordinator(CartCoordinator.Factory factory) {
        // Unscoped, so every injection asks the factory for a new default coordinator.
        return factory.createDefault();
    }

    @Provides AnalyticsTracker provideAnalyticsTracker(Analytics analytics) {
        // These three trackers all come from the injected Analytics object; they are unscoped, so
        // Analytics is asked again on each injection.
        return analytics.tracker();
    }

    @Provides PushNotificationTokenTracker providePushTokenTracker(Analytics analytics) {
        return analytics.pushTokenTracker();
    }

    @Provides AccessibilityFeaturesTracker provideAccessibilityFeaturesTracker(Analytics analytics) {
        return analytics.accessibilityFeaturesTracker();
    }

    @Provides
    CrashReporter provideCrashReporter() {
        // Delegates to the application on each injection; no copy is held here.
        return this.application.getCrashReporter();
    }

    @Singleton
    @Provides
    Preferences providePreferences() {
        // Built from the application context and the package name, both obtained by direct calls
        // to sibling providers.
        return new AndroidPreferences(this.provideApplicationContext(), this.providesPackageName());
    }


    @Provides
    @Singleton
    protected DeveloperPreferences provideDeveloperPreferences(final StoreConfiguration storeConfiguration, final Resources resources) {
        // Debug-enabled builds get real preferences backed by a fresh providePreferences() result;
        // other builds get DummyDeveloperPreferences, which the HTTP client above also reads.
        if (storeConfiguration.getBuildType().enableDebugOptions()) {
            return new AndroidDeveloperPreferences(this.providePreferences(), resources);
        } else {
            return new DummyDeveloperPreferences();
        }
    }

    @Provides
    @Singleton
    protected ScreenTracker provideScreenTracker(StoreConfiguration storeConfiguration) {
        // Same build-type switch as developer preferences: real screen tracking only where debug
        // options are enabled.
        if (storeConfiguration.getBuildType().enableDebugOptions()) {
            return new ScreenTrackerImpl(provideApplicationContext());
        } else {
            return new DummyScreenTrackerImpl();
        }
    }


    @Provides
    @Singleton
    protected UiTestPreferences provideUiTestPreferences(Preferences preferences) {
        // Returns DummyUiTestPreferences in every build, so what the HTTP client's
        // isRunningTests() check sees comes from that class.
        return new DummyUiTestPreferences();
    }

    @Provides
    @Singleton
    SecurePreferences provideSecurePreferences() {
        // Context, package name and crash reporter come from direct calls, so the crash reporter
        // is whatever the application returns at that moment.
        return AndroidSecurePreferences.create(this.provideApplicationContext(), this.providesPackageName(), this.provideCrashReporter());
    }

    @Provides
    @Singleton
    NotificationsApiController provideNotificationsApiController(NotificationsApiController.Factory factory) {
        // Uses the same SystemUtilProvider.ANDROID constant that provideSystemUtilProvider
        // returns.
        return factory.create(SystemUtilProvider.ANDROID);
    }

    @Provides
    @Singleton
    SystemUtilProvider provideSystemUtilProvider() {
        return SystemUtilProvider.ANDROID;
    }

    @Provides
    @Singleton
    BottomTabProvider provideBottomTabProvider(Resources resources, AccountManager accountManager, StoreConfiguration storeConfiguration, TopLevelNavigationManager topLevelNavigationManager) {
        return new DefaultBottomTabProvider(resources, accountManager, storeConfiguration, topLevelNavigationManager);
    }

    @Provides
    @Singleton
    NativeCheckoutAnalytics provideNativeCheckoutAnalytics(Analytics analytics) {
        return new NativeCheckoutAnalyticsAdapter(analytics);
    }

    @Provides
    @Singleton
    ProfileImageManager provideProfileImageManager(Context context) {
        return new ProfileImageManager(context);
    }

    @Provides
    @Singleton
    LocationProvider provideLocationProvider(Context context) {
        // The fused location client is fetched once per component and captured by the anonymous
        // provider below.
        final FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        return new LocationProvider() {
            @Override
            public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
                // Passes priority and cancellation token unchanged and returns the client's Task,
                // which completes asynchronously.
                return fusedLocationProviderClient.getCurrentLocation(priority, cancellationToken);
            }

            @Override
            public boolean isLocationPermissionGranted() {
                // True if either permission is granted, e.g. coarse granted and fine denied still
                // gives true; both denied gives false.
                return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            }
        };
    }

    @Provides
    @Singleton
    AnalyticsDebuggerIntegration provideAnalyticsDebuggerIntegration(AnalyticsDebuggerIntegrationProvider provider) {
        // The scoped result of provider.get() is cached, so the provider is consulted once per
        // component.
        return provider.get();
    }

    @Provides
    @Singleton
    AnalyticsDebuggerSettingsEntry provideAnalyticsDebuggerSettingsEntry(AnalyticsDebuggerSettingsEntryProvider provider) {
        return provider.get();
    }

    @Provides
    @Singleton
    ContentSizeCalculator provideBottomSheetSizeCalculator(BottomSheetSizeCalculator bottomSheetSizeCalculator) {
        // Binds the ContentSizeCalculator interface to the BottomSheetSizeCalculator instance that
        // the graph builds; the methods below bind other interfaces to concrete classes the same
        // way.
        return bottomSheetSizeCalculator;
    }

    @Provides
    @Singleton
    StoreStockRepository provideLiveStoreStockRepository(LiveStoreStockRepository liveStoreStockRepository) {
        return liveStoreStockRepository;
    }

    @Provides
    @Singleton
    ILocationRepository provideLocationRepository(LocationRepository locationRepository) {
        return locationRepository;
    }

    @Provides
    NativeCheckoutInitiatorI.FactoryI provideNativeCheckoutInitiatorFactory(NativeCheckoutInitiator.Factory factory) {
        // Unscoped pass-through that exposes the concrete factory under its interface type.
        return factory;
    }

    @Provides
    @Singleton
    IOrderRepository provideOrderRepository(OrderRepository orderRepository) {
        return orderRepository;
    }

    @Provides
    @Singleton
    IStoreRepository provideStoreRepository(StoreRepository storeRepository) {
        return storeRepository;
    }

    @Provides
    @Singleton
    UserWishListDataController provideUserWishListDataController(DefaultUserWishListDataController defaultUserWishListDataController) {
        return defaultUserWishListDataController;
    }

    @Provides
    @Singleton
    IVoucherRepository provideVoucherRepository(HSVoucherRepository hsVoucherRepository) {
        return hsVoucherRepository;
    }
}
