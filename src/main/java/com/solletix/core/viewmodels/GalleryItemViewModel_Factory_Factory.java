package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GalleryItemViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class GalleryItemViewModel_Factory_Factory implements Factory<GalleryItemViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public GalleryItemViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.contextProvider = contextProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GalleryItemViewModel.Factory get() {
    return new GalleryItemViewModel.Factory(contextProvider.get(), imageServiceProvider.get(), resourcesProvider.get(), performanceTrackerProvider.get());
  }

  public static GalleryItemViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new GalleryItemViewModel_Factory_Factory(contextProvider, imageServiceProvider, resourcesProvider, performanceTrackerProvider);
  }
}
