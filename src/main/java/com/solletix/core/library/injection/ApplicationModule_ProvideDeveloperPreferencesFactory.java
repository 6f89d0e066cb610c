/*
 * Creates DeveloperPreferences from the store configuration and resources by calling
 * ApplicationModule.provideDeveloperPreferences. Both providers stay unresolved until get(), which
 * fetches the store configuration first and the resources second, then fails with a
 * NullPointerException if the module returns null. The static proxy method is the unchecked route
 * for callers that already hold both values and returns the module's result as it is.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDeveloperPreferencesFactory implements Factory<DeveloperPreferences> {
  private final ApplicationModule module;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideDeveloperPreferencesFactory(ApplicationModule module,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeveloperPreferences get() {
    // Nothing is memoised here, so each get() resolves both providers again before the module
    // runs.
    return Preconditions.checkNotNull(module.provideDeveloperPreferences(storeConfigurationProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeveloperPreferences> create(ApplicationModule module,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideDeveloperPreferencesFactory(module, storeConfigurationProvider, resourcesProvider);
  }

  public static DeveloperPreferences proxyProvideDeveloperPreferences(ApplicationModule instance,
      StoreConfiguration storeConfiguration, Resources resources) {
    return instance.provideDeveloperPreferences(storeConfiguration, resources);
  }
}
