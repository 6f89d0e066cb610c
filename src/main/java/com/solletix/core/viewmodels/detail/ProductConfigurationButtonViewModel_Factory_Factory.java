package com.solletix.core.viewmodels.detail;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductConfigurationButtonViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class ProductConfigurationButtonViewModel_Factory_Factory implements Factory<ProductConfigurationButtonViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  public ProductConfigurationButtonViewModel_Factory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProductConfigurationButtonViewModel.Factory get() {
    return new ProductConfigurationButtonViewModel.Factory(resourcesProvider.get());
  }

  public static ProductConfigurationButtonViewModel_Factory_Factory create(Provider<Resources> resourcesProvider) {
    return new ProductConfigurationButtonViewModel_Factory_Factory(resourcesProvider);
  }
}
