package com.solletix.core.library.datacore;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds a new CacheController on every get() call; the component wraps it in
 * DoubleCheck so one instance is shared.
 */
public final class CacheController_Factory implements Factory<CacheController> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<CatalogMenuController> catalogMenuControllerProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public CacheController_Factory(Provider<DataCore> dataCoreProvider,
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CacheController get() {
    // Argument order matches the CacheController constructor.
    return new CacheController(dataCoreProvider.get(), catalogMenuControllerProvider.get(),
        cartCoordinatorFactoryProvider.get(), httpClientProvider.get(), crashReporterProvider.get());
  }

  public static Factory<CacheController> create(Provider<DataCore> dataCoreProvider,
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<CrashReporter> crashReporterProvider) {
    return new CacheController_Factory(dataCoreProvider, catalogMenuControllerProvider,
        cartCoordinatorFactoryProvider, httpClientProvider, crashReporterProvider);
  }
}
