package com.solletix.core.viewmodels.lookbooks;

import com.solletix.core.library.datasources.ProductDatasourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LookbookVideoProductDrawerViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class LookbookVideoProductDrawerViewModel_Factory_Factory implements Factory<LookbookVideoProductDrawerViewModel.Factory> {
  private final Provider<LookbookVideoProductItemViewModel.Factory> lookbookVideoProductItemViewModelFactoryProvider;

  private final Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  public LookbookVideoProductDrawerViewModel_Factory_Factory(Provider<LookbookVideoProductItemViewModel.Factory> lookbookVideoProductItemViewModelFactoryProvider,
      Provider<ProductDatasourceFactory> productDatasourceFactoryProvider) {
    this.lookbookVideoProductItemViewModelFactoryProvider = lookbookVideoProductItemViewModelFactoryProvider;
    this.productDatasourceFactoryProvider = productDatasourceFactoryProvider;
  }

  @Override
  public LookbookVideoProductDrawerViewModel.Factory get() {
    return new LookbookVideoProductDrawerViewModel.Factory(lookbookVideoProductItemViewModelFactoryProvider.get(), productDatasourceFactoryProvider.get());
  }

  public static LookbookVideoProductDrawerViewModel_Factory_Factory create(Provider<LookbookVideoProductItemViewModel.Factory> lookbookVideoProductItemViewModelFactoryProvider,
      Provider<ProductDatasourceFactory> productDatasourceFactoryProvider) {
    return new LookbookVideoProductDrawerViewModel_Factory_Factory(lookbookVideoProductItemViewModelFactoryProvider, productDatasourceFactoryProvider);
  }
}
