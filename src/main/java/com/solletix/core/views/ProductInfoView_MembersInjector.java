package com.solletix.core.views;

import com.solletix.core.extensions.ProductInfoViewExtension;
import com.solletix.core.extensions.ProductInfoViewExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductInfoView_MembersInjector implements MembersInjector<ProductInfoView> {
  private final Provider<ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>> extensionManagerProvider;

  public ProductInfoView_MembersInjector(Provider<ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>> extensionManagerProvider) {
    this.extensionManagerProvider = extensionManagerProvider;
  }

  public static MembersInjector<ProductInfoView> create(Provider<ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>> extensionManagerProvider) {
    return new ProductInfoView_MembersInjector(extensionManagerProvider);
  }

  @Override
  public void injectMembers(ProductInfoView instance) {
    injectExtensionManager(instance, extensionManagerProvider.get());
  }

  public static void injectExtensionManager(ProductInfoView instance, ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension> extensionManager) {
    instance.extensionManager = extensionManager;
  }
}
