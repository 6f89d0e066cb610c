/*
 * Copies one dependency into each of the application's injected fields. An instance keeps one
 * Provider per field; injectMembers asks every provider for a value and writes it through the
 * matching static setter, in the order the fields are declared. The static setters can also be
 * called alone to set a single field, and create is a factory taking the same arguments as the
 * constructor.
 */
package com.solletix.core;

import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.UiTestPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.util.CrashReporter;
import com.newstore.debug.utils.screentracking.ScreenTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills SolletixApplication's package-private injected fields, which is why it lives in the same
 * package.
 */
public final class SolletixApplication_MembersInjector implements MembersInjector<SolletixApplication> {
  /**
   * Each provider is asked once per injectMembers call; whether it returns a shared or a new
   * object depends on the binding behind it.
   */
  private final Provider<CatalogMenuController> menuControllerProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<UiTestPreferences> uiTestPreferencesProvider;

  private final Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ScreenTracker> screenTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers, so a null provider fails
   * there with a NullPointerException rather than here.
   */
  public SolletixApplication_MembersInjector(
      Provider<CatalogMenuController> menuControllerProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CategoryRepository> categoryRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<UiTestPreferences> uiTestPreferencesProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<ScreenTracker> screenTrackerProvider) {
    this.menuControllerProvider = menuControllerProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.uiTestPreferencesProvider = uiTestPreferencesProvider;
    this.topLevelNavigationManagerProvider = topLevelNavigationManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<SolletixApplication> create(
      Provider<CatalogMenuController> menuControllerProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CategoryRepository> categoryRepositoryProvider, Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<UiTestPreferences> uiTestPreferencesProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<ScreenTracker> screenTrackerProvider) {
    return new SolletixApplication_MembersInjector(menuControllerProvider, themingEngineProvider, categoryRepositoryProvider, resourcesProvider, storefrontApiControllerProvider, developerPreferencesProvider, uiTestPreferencesProvider, topLevelNavigationManagerProvider, httpClientProvider, crashReporterProvider, screenTrackerProvider);
  }

  /**
   * Providers are queried and fields written one at a time; if a get call throws, the fields
   * before it are already set and the ones after keep their old values, so a failure in the http
   * client provider leaves crashReporter and screenTracker untouched.
   */
  @Override
  public void injectMembers(SolletixApplication instance) {
    injectMenuController(instance, menuControllerProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    injectCategoryRepository(instance, categoryRepositoryProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectUiTestPreferences(instance, uiTestPreferencesProvider.get());
    injectTopLevelNavigationManager(instance, topLevelNavigationManagerProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectScreenTracker(instance, screenTrackerProvider.get());
  }

  /**
   * Each setter overwrites its field with no null check, so passing null clears an earlier
   * injection.
   */
  public static void injectMenuController(SolletixApplication instance,
      CatalogMenuController menuController) {
    instance.menuController = menuController;
  }

  public static void injectThemingEngine(SolletixApplication instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectCategoryRepository(SolletixApplication instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  /**
   * Resources here is the project's own type from the library.resources package, not the Android
   * one.
   */
  public static void injectResources(SolletixApplication instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorefrontApiController(SolletixApplication instance,
      StorefrontApiController storefrontApiController) {
    // The application registers this controller's componentCallbacks, and its Sentry hook asks it
    // for the current storefront, so both use the instance set here.
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectDeveloperPreferences(SolletixApplication instance,
      DeveloperPreferences developerPreferences) {
    // onCreate then hands this same preferences object to the store configuration and to the
    // ObjectWatcher.
    instance.developerPreferences = developerPreferences;
  }

  public static void injectUiTestPreferences(SolletixApplication instance,
      UiTestPreferences uiTestPreferences) {
    instance.uiTestPreferences = uiTestPreferences;
  }

  public static void injectTopLevelNavigationManager(SolletixApplication instance,
      TopLevelNavigationManager topLevelNavigationManager) {
    instance.topLevelNavigationManager = topLevelNavigationManager;
  }

  /**
   * This is the client returned by SolletixApplication.getHttpClient(). It stays null until
   * injection has run.
   */
  public static void injectHttpClient(SolletixApplication instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * The value set here is the one the application's RxJava error handler reports non-fatal errors
   * to.
   */
  public static void injectCrashReporter(SolletixApplication instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectScreenTracker(SolletixApplication instance,
      ScreenTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }
}
