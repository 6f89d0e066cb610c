package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped CustomerCardViewModel on every get() call.
 */
public final class CustomerCardViewModel_Factory implements Factory<CustomerCardViewModel> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<StoreTheme> storeThemeProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<Scheduler> computationProvider;
  private final Provider<Scheduler> mainThreadProvider;

  public CustomerCardViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.computationProvider = computationProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CustomerCardViewModel get() {
    return new CustomerCardViewModel(resourcesProvider.get(), storeThemeProvider.get(), crashReporterProvider.get(), computationProvider.get(), mainThreadProvider.get());
  }

  public static Factory<CustomerCardViewModel> create(Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new CustomerCardViewModel_Factory(resourcesProvider, storeThemeProvider, crashReporterProvider, computationProvider, mainThreadProvider);
  }
}
