package com.solletix.core.viewmodels.productdescription;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.util.BookmarkedStoresManager;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for PDVKeyActionButtonsViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class PDVKeyActionButtonsViewModel_Factory_Factory implements Factory<PDVKeyActionButtonsViewModel.Factory> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PDVKeyActionButtonsViewModel_Factory_Factory(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.bookmarkedStoresManagerProvider = bookmarkedStoresManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public PDVKeyActionButtonsViewModel.Factory get() {
    return new PDVKeyActionButtonsViewModel.Factory(storeConfigurationProvider.get(), resourcesProvider.get(), extensionProviderProvider.get(), bookmarkedStoresManagerProvider.get(), apiServiceProvider.get(), locationRepositoryProvider.get(), mainThreadSchedulerProvider.get(), ioSchedulerProvider.get());
  }

  public static PDVKeyActionButtonsViewModel_Factory_Factory create(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<BookmarkedStoresManager> bookmarkedStoresManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PDVKeyActionButtonsViewModel_Factory_Factory(storeConfigurationProvider, resourcesProvider, extensionProviderProvider, bookmarkedStoresManagerProvider, apiServiceProvider, locationRepositoryProvider, mainThreadSchedulerProvider, ioSchedulerProvider);
  }
}
