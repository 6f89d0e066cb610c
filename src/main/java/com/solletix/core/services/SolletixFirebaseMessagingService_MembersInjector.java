/*
 * Dagger MembersInjector that fills the eight @Inject fields of SolletixFirebaseMessagingService
 * from Providers. It holds one Provider per field and calls each one on every injectMembers call,
 * so whether a service instance gets a shared or a fresh object depends on how the component
 * scopes that binding. The static injectX methods assign the package-private fields directly,
 * which works because both classes sit in the same package; renaming or making those fields
 * private would break these assignments. The service's constructor reaches this code through the
 * application component's inject call.
 */
package com.solletix.core.services;

import android.content.Context;

import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.PushNotificationTokenTracker;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolletixFirebaseMessagingService_MembersInjector implements MembersInjector<SolletixFirebaseMessagingService> {
  /**
   * Providers are stored rather than resolved values, so nothing is obtained until injectMembers
   * runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  private final Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  private final Provider<PushNotificationTokenTracker> pushNotificationTokenTrackerProvider;

  private final Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider;

  /**
   * Parameter order must match create and the component wiring, because every argument is a
   * Provider and a mismatch between two of them would only fail on type if their element types
   * differ.
   */
  public SolletixFirebaseMessagingService_MembersInjector(
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<MiddlewareAnalytics> middlewareAnalyticsProvider,
      Provider<PushNotificationTokenTracker> pushNotificationTokenTrackerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
    this.middlewareAnalyticsProvider = middlewareAnalyticsProvider;
    this.pushNotificationTokenTrackerProvider = pushNotificationTokenTrackerProvider;
    this.emarsysExtensionManagerProvider = emarsysExtensionManagerProvider;
  }

  /**
   * Static factory used by the component; it only forwards to the constructor without validating
   * the providers.
   */
  public static MembersInjector<SolletixFirebaseMessagingService> create(
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider,
      Provider<MiddlewareAnalytics> middlewareAnalyticsProvider,
      Provider<PushNotificationTokenTracker> pushNotificationTokenTrackerProvider,
      Provider<EmarsysExtensionManager> emarsysExtensionManagerProvider) {
    return new SolletixFirebaseMessagingService_MembersInjector(resourcesProvider, contextProvider, storeThemeProvider, crashReporterProvider, notificationsApiControllerProvider, middlewareAnalyticsProvider, pushNotificationTokenTrackerProvider, emarsysExtensionManagerProvider);
  }

  /**
   * Each field is set from a fresh Provider.get call in a fixed order; after this returns, every
   * injected field of the service is assigned, which the service's constructor depends on before
   * it creates its channel.
   */
  @Override
  public void injectMembers(SolletixFirebaseMessagingService instance) {
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectNotificationsApiController(instance, notificationsApiControllerProvider.get());
    injectMiddlewareAnalytics(instance, middlewareAnalyticsProvider.get());
    injectPushNotificationTokenTracker(instance, pushNotificationTokenTrackerProvider.get());
    injectEmarsysExtensionManager(instance, emarsysExtensionManagerProvider.get());
  }

  /**
   * The static setters can also be called on their own, for example to inject a single field
   * without building the full injector.
   */
  public static void injectResources(SolletixFirebaseMessagingService instance,
      Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(SolletixFirebaseMessagingService instance, Context context) {
    instance.context = context;
  }

  public static void injectStoreTheme(SolletixFirebaseMessagingService instance,
      StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectCrashReporter(SolletixFirebaseMessagingService instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectNotificationsApiController(SolletixFirebaseMessagingService instance,
      NotificationsApiController notificationsApiController) {
    instance.notificationsApiController = notificationsApiController;
  }

  public static void injectMiddlewareAnalytics(SolletixFirebaseMessagingService instance,
      MiddlewareAnalytics middlewareAnalytics) {
    instance.middlewareAnalytics = middlewareAnalytics;
  }

  public static void injectPushNotificationTokenTracker(
      SolletixFirebaseMessagingService instance,
      PushNotificationTokenTracker pushNotificationTokenTracker) {
    instance.pushNotificationTokenTracker = pushNotificationTokenTracker;
  }

  public static void injectEmarsysExtensionManager(SolletixFirebaseMessagingService instance,
      EmarsysExtensionManager emarsysExtensionManager) {
    instance.emarsysExtensionManager = emarsysExtensionManager;
  }
}
