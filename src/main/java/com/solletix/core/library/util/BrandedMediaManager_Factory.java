package com.solletix.core.library.util;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.preferences.Preferences;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new BrandedMediaManager on every get() call.
 */
public final class BrandedMediaManager_Factory implements Factory<BrandedMediaManager> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public BrandedMediaManager_Factory(Provider<ApiService> apiServiceProvider, Provider<Preferences> preferencesProvider, Provider<ImageService> imageServiceProvider, Provider<FileManager> fileManagerProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public BrandedMediaManager get() {
    return new BrandedMediaManager(apiServiceProvider.get(), preferencesProvider.get(), imageServiceProvider.get(), fileManagerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static Factory<BrandedMediaManager> create(Provider<ApiService> apiServiceProvider, Provider<Preferences> preferencesProvider, Provider<ImageService> imageServiceProvider, Provider<FileManager> fileManagerProvider, Provider<Scheduler> mainThreadSchedulerProvider) {
    return new BrandedMediaManager_Factory(apiServiceProvider, preferencesProvider, imageServiceProvider, fileManagerProvider, mainThreadSchedulerProvider);
  }
}
