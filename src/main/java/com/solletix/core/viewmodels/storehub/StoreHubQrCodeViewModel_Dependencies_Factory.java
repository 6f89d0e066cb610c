package com.solletix.core.viewmodels.storehub;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for StoreHubQrCodeViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class StoreHubQrCodeViewModel_Dependencies_Factory implements Factory<StoreHubQrCodeViewModel.Dependencies> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public StoreHubQrCodeViewModel_Dependencies_Factory(Provider<ImageService> imageServiceProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public StoreHubQrCodeViewModel.Dependencies get() {
    return new StoreHubQrCodeViewModel.Dependencies(imageServiceProvider.get(), crashReporterProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static StoreHubQrCodeViewModel_Dependencies_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new StoreHubQrCodeViewModel_Dependencies_Factory(imageServiceProvider, crashReporterProvider, mainThreadSchedulerProvider);
  }
}
