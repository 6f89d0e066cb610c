package com.solletix.core.viewmodels.configuration;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for ConfigurationSheetViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ConfigurationSheetViewModel_Factory_Factory implements Factory<ConfigurationSheetViewModel.Factory> {
  private final Provider<ConfigurationSheetPageViewModel.Factory> configurationSheetPageViewModelFactoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public ConfigurationSheetViewModel_Factory_Factory(Provider<ConfigurationSheetPageViewModel.Factory> configurationSheetPageViewModelFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.configurationSheetPageViewModelFactoryProvider = configurationSheetPageViewModelFactoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public ConfigurationSheetViewModel.Factory get() {
    return new ConfigurationSheetViewModel.Factory(configurationSheetPageViewModelFactoryProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static ConfigurationSheetViewModel_Factory_Factory create(Provider<ConfigurationSheetPageViewModel.Factory> configurationSheetPageViewModelFactoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    return new ConfigurationSheetViewModel_Factory_Factory(configurationSheetPageViewModelFactoryProvider, mainThreadSchedulerProvider);
  }
}
