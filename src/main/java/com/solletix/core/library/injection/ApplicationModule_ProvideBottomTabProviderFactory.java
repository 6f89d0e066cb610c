/*
 * Builds a BottomTabProvider for the dependency graph by handing resources, the account manager,
 * the store configuration and the top-level navigation manager to
 * ApplicationModule.provideBottomTabProvider. The constructor and create() only store the module
 * and the four providers, so nothing is resolved until get() runs. get() asks each provider for
 * its value in parameter order, calls the module and turns a null result into a
 * NullPointerException carrying the message shown. The static proxy method calls the same module
 * method with values the caller already holds and returns whatever it gives, null included.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBottomTabProviderFactory implements Factory<BottomTabProvider> {
  private final ApplicationModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  public ApplicationModule_ProvideBottomTabProviderFactory(ApplicationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.topLevelNavigationManagerProvider = topLevelNavigationManagerProvider;
  }

  @Override
  public BottomTabProvider get() {
    // Nothing is cached here: every call asks all four providers again and calls the module again,
    // so any sharing of one tab provider has to come from how this factory is scoped by its
    // callers.
    return Preconditions.checkNotNull(module.provideBottomTabProvider(resourcesProvider.get(), accountManagerProvider.get(), storeConfigurationProvider.get(), topLevelNavigationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomTabProvider> create(ApplicationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider) {
    return new ApplicationModule_ProvideBottomTabProviderFactory(module, resourcesProvider, accountManagerProvider, storeConfigurationProvider, topLevelNavigationManagerProvider);
  }

  public static BottomTabProvider proxyProvideBottomTabProvider(ApplicationModule instance,
      Resources resources, AccountManager accountManager,
      StoreConfiguration storeConfiguration,
      TopLevelNavigationManager topLevelNavigationManager) {
    return instance.provideBottomTabProvider(resources, accountManager, storeConfiguration, topLevelNavigationManager);
  }
}
