package com.solletix.core.viewmodels.overlay;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FullscreenOverlayViewModel on every get; scoping is decided by whoever
 * wraps this factory.
 */
public final class FullscreenOverlayViewModel_Factory implements Factory<FullscreenOverlayViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<String> packageNameProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<BrandedMediaManager> brandedMediaManagerProvider;

  public FullscreenOverlayViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<String> packageNameProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<BrandedMediaManager> brandedMediaManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.packageNameProvider = packageNameProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.brandedMediaManagerProvider = brandedMediaManagerProvider;
  }

  @Override
  public FullscreenOverlayViewModel get() {
    return new FullscreenOverlayViewModel(resourcesProvider.get(), packageNameProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get(), accountManagerProvider.get(), crashReporterProvider.get(), storeThemeProvider.get(), brandedMediaManagerProvider.get());
  }

  public static FullscreenOverlayViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<String> packageNameProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<BrandedMediaManager> brandedMediaManagerProvider) {
    return new FullscreenOverlayViewModel_Factory(resourcesProvider, packageNameProvider, computationSchedulerProvider, mainThreadSchedulerProvider, accountManagerProvider, crashReporterProvider, storeThemeProvider, brandedMediaManagerProvider);
  }
}
