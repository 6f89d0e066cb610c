package com.solletix.core.activities;

import com.solletix.core.library.analytics.AccessibilityFeaturesTracker;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.ui.QABManager;
import com.solletix.core.viewmodels.MainActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainActivity's package-private injected fields. The view model is handed over as its
 * provider, so the activity decides when one is built.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<MainActivityViewModel> viewModelProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ScreenOrientationManager> screenOrientationManagerProvider;

  private final Provider<QABManager> QABManagerProvider;

  private final Provider<SystemFontScale> systemFontScaleProvider;

  private final Provider<AccessibilityFeaturesTracker> accessibilityFeaturesTrackerProvider;

  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  public MainActivity_MembersInjector(Provider<StoreTheme> storeThemeProvider,
      Provider<MainActivityViewModel> viewModelProvider, Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ScreenOrientationManager> screenOrientationManagerProvider,
      Provider<QABManager> QABManagerProvider, Provider<SystemFontScale> systemFontScaleProvider,
      Provider<AccessibilityFeaturesTracker> accessibilityFeaturesTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider) {
    this.storeThemeProvider = storeThemeProvider;
    this.viewModelProvider = viewModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.screenOrientationManagerProvider = screenOrientationManagerProvider;
    this.QABManagerProvider = QABManagerProvider;
    this.systemFontScaleProvider = systemFontScaleProvider;
    this.accessibilityFeaturesTrackerProvider = accessibilityFeaturesTrackerProvider;
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<StoreTheme> storeThemeProvider,
      Provider<MainActivityViewModel> viewModelProvider, Provider<Resources> resourcesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ScreenOrientationManager> screenOrientationManagerProvider,
      Provider<QABManager> QABManagerProvider, Provider<SystemFontScale> systemFontScaleProvider,
      Provider<AccessibilityFeaturesTracker> accessibilityFeaturesTrackerProvider,
      Provider<NotificationsApiController> notificationsApiControllerProvider) {
    return new MainActivity_MembersInjector(storeThemeProvider, viewModelProvider, resourcesProvider, analyticsTrackerProvider, screenOrientationManagerProvider, QABManagerProvider, systemFontScaleProvider, accessibilityFeaturesTrackerProvider, notificationsApiControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectStoreTheme(instance, storeThemeProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
    injectResources(instance, resourcesProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectScreenOrientationManager(instance, screenOrientationManagerProvider.get());
    injectQABManager(instance, QABManagerProvider.get());
    injectSystemFontScale(instance, systemFontScaleProvider.get());
    injectAccessibilityFeaturesTracker(instance, accessibilityFeaturesTrackerProvider.get());
    injectNotificationsApiController(instance, notificationsApiControllerProvider.get());
  }

  public static void injectStoreTheme(MainActivity instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectViewModelProvider(MainActivity instance,
      Provider<MainActivityViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectResources(MainActivity instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectAnalyticsTracker(MainActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectScreenOrientationManager(MainActivity instance,
      ScreenOrientationManager screenOrientationManager) {
    instance.screenOrientationManager = screenOrientationManager;
  }

  public static void injectQABManager(MainActivity instance, QABManager QABManager) {
    instance.QABManager = QABManager;
  }

  public static void injectSystemFontScale(MainActivity instance,
      SystemFontScale systemFontScale) {
    instance.systemFontScale = systemFontScale;
  }

  public static void injectAccessibilityFeaturesTracker(MainActivity instance,
      AccessibilityFeaturesTracker accessibilityFeaturesTracker) {
    instance.accessibilityFeaturesTracker = accessibilityFeaturesTracker;
  }

  public static void injectNotificationsApiController(MainActivity instance,
      NotificationsApiController notificationsApiController) {
    instance.notificationsApiController = notificationsApiController;
  }
}
