package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.screenorientation.ScreenOrientationManager;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the gallery factory, product repository, crash reporter,
 * analytics tracker and screen orientation manager fields after construction.
 */
public final class FullscreenGalleryActivityViewModel_MembersInjector implements MembersInjector<FullscreenGalleryActivityViewModel> {
  private final Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ScreenOrientationManager> screenOrientationManagerProvider;

  public FullscreenGalleryActivityViewModel_MembersInjector(
      Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ScreenOrientationManager> screenOrientationManagerProvider) {
    this.galleryViewModelFactoryProvider = galleryViewModelFactoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.screenOrientationManagerProvider = screenOrientationManagerProvider;
  }

  public static MembersInjector<FullscreenGalleryActivityViewModel> create(
      Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ScreenOrientationManager> screenOrientationManagerProvider) {
    return new FullscreenGalleryActivityViewModel_MembersInjector(galleryViewModelFactoryProvider, productRepositoryProvider, crashReporterProvider, analyticsTrackerProvider, screenOrientationManagerProvider);
  }

  @Override
  public void injectMembers(FullscreenGalleryActivityViewModel instance) {
    injectGalleryViewModelFactory(instance, galleryViewModelFactoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectScreenOrientationManager(instance, screenOrientationManagerProvider.get());
  }

  public static void injectGalleryViewModelFactory(FullscreenGalleryActivityViewModel instance,
      GalleryViewModel.Factory galleryViewModelFactory) {
    instance.galleryViewModelFactory = galleryViewModelFactory;
  }

  public static void injectProductRepository(FullscreenGalleryActivityViewModel instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectCrashReporter(FullscreenGalleryActivityViewModel instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectAnalyticsTracker(FullscreenGalleryActivityViewModel instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectScreenOrientationManager(FullscreenGalleryActivityViewModel instance,
      ScreenOrientationManager screenOrientationManager) {
    instance.screenOrientationManager = screenOrientationManager;
  }
}
