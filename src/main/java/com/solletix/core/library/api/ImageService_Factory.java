package com.solletix.core.library.api;

import com.bumptech.glide.Glide;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ImageService; argument order follows its constructor.
 */
public final class ImageService_Factory implements Factory<ImageService> {
  private final Provider<Glide> glideProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ImageService_Factory(
      Provider<Glide> glideProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.glideProvider = glideProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ImageService get() {
    return new ImageService(glideProvider.get(), resourcesProvider.get(), storeConfigurationProvider.get(),
        crashReporterProvider.get());
  }

  public static Factory<ImageService> create(
      Provider<Glide> glideProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ImageService_Factory(glideProvider, resourcesProvider, storeConfigurationProvider, crashReporterProvider);
  }
}
