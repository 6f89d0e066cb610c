package com.solletix.core.viewmodels.search;

import android.content.Context;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped BarcodeScannerViewModel on every get() call.
 */
public final class BarcodeScannerViewModel_Factory implements Factory<BarcodeScannerViewModel> {
  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Context> contextProvider;
  private final Provider<String> packageNameProvider;
  private final Provider<Scheduler> mainThreadProvider;
  private final Provider<CameraWrapper> cameraWrapperProvider;
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public BarcodeScannerViewModel_Factory(Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<String> packageNameProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CameraWrapper> cameraWrapperProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.packageNameProvider = packageNameProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cameraWrapperProvider = cameraWrapperProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public BarcodeScannerViewModel get() {
    return new BarcodeScannerViewModel(productSelectionRepositoryProvider.get(), crashReporterProvider.get(), resourcesProvider.get(), contextProvider.get(), packageNameProvider.get(), mainThreadProvider.get(), cameraWrapperProvider.get(), storefrontApiControllerProvider.get());
  }

  public static Factory<BarcodeScannerViewModel> create(Provider<ProductSelectionRepository> productSelectionRepositoryProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<String> packageNameProvider,
      Provider<Scheduler> mainThreadProvider,
      Provider<CameraWrapper> cameraWrapperProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new BarcodeScannerViewModel_Factory(productSelectionRepositoryProvider, crashReporterProvider, resourcesProvider, contextProvider, packageNameProvider, mainThreadProvider, cameraWrapperProvider, storefrontApiControllerProvider);
  }
}
