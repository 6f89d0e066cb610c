package com.solletix.core.views;

import com.solletix.core.extensions.CartTotalsExtension;
import com.solletix.core.extensions.CartTotalsExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CartTotalsView_MembersInjector implements MembersInjector<CartTotalsView> {
  private final Provider<ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>> extensionManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public CartTotalsView_MembersInjector(Provider<ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>> extensionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.extensionManagerProvider = extensionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<CartTotalsView> create(Provider<ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>> extensionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new CartTotalsView_MembersInjector(extensionManagerProvider, resourcesProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(CartTotalsView instance) {
    injectExtensionManager(instance, extensionManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectExtensionManager(CartTotalsView instance, ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension> extensionManager) {
    instance.extensionManager = extensionManager;
  }

  public static void injectResources(CartTotalsView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreConfiguration(CartTotalsView instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
