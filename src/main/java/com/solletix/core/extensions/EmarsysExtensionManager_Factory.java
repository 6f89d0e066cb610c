package com.solletix.core.extensions;

import android.app.Application;

import com.solletix.core.library.analytics.ConsentManager;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.internal.Factory;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new EmarsysExtensionManager on every get() call; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class EmarsysExtensionManager_Factory implements Factory<EmarsysExtensionManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension>> extensionManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ConsentManager> consentManagerProvider;

  private final Provider<Callable<UUID>> uuidGeneratorProvider;

  public EmarsysExtensionManager_Factory(Provider<Application> applicationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension>> extensionManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<ConsentManager> consentManagerProvider,
      Provider<Callable<UUID>> uuidGeneratorProvider) {
    this.applicationProvider = applicationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
  }

  @Override
  public EmarsysExtensionManager get() {
    return new EmarsysExtensionManager(applicationProvider.get(),
        storefrontApiControllerProvider.get(), extensionManagerProvider.get(),
        preferencesProvider.get(), consentManagerProvider.get(), uuidGeneratorProvider.get());
  }

  public static Factory<EmarsysExtensionManager> create(Provider<Application> applicationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<EmarsysExtensionPoint, EmarsysSDKExtension>> extensionManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<ConsentManager> consentManagerProvider,
      Provider<Callable<UUID>> uuidGeneratorProvider) {
    return new EmarsysExtensionManager_Factory(applicationProvider, storefrontApiControllerProvider,
        extensionManagerProvider, preferencesProvider, consentManagerProvider,
        uuidGeneratorProvider);
  }
}
