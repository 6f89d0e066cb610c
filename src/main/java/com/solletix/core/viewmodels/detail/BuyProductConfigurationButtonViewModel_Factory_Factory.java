/*
 * Dagger factory that builds BuyProductConfigurationButtonViewModel.Factory from a Resources
 * provider.
 */
package com.solletix.core.viewmodels.detail;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyProductConfigurationButtonViewModel_Factory_Factory implements Factory<BuyProductConfigurationButtonViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  public BuyProductConfigurationButtonViewModel_Factory_Factory(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BuyProductConfigurationButtonViewModel.Factory get() {
    return new BuyProductConfigurationButtonViewModel.Factory(resourcesProvider);
  }

  public static Factory<BuyProductConfigurationButtonViewModel.Factory> create(Provider<Resources> resourcesProvider) {
    return new BuyProductConfigurationButtonViewModel_Factory_Factory(resourcesProvider);
  }
}
