package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of FilterableProductListFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterableProductListFragment_MembersInjector implements MembersInjector<FilterableProductListFragment> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<FilterableProductListViewModel> viewModelProviderProvider;

  public FilterableProductListFragment_MembersInjector(Provider<StoreConfiguration> storeConfigurationProvider, Provider<FilterableProductListViewModel> viewModelProviderProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  public static MembersInjector<FilterableProductListFragment> create(Provider<StoreConfiguration> storeConfigurationProvider, Provider<FilterableProductListViewModel> viewModelProviderProvider) {
    return new FilterableProductListFragment_MembersInjector(storeConfigurationProvider, viewModelProviderProvider);
  }

  @Override
  public void injectMembers(FilterableProductListFragment instance) {
    FilterableProductListFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    FilterableProductListFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.FilterableProductListFragment.storeConfiguration")
  public static void injectStoreConfiguration(FilterableProductListFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.FilterableProductListFragment.viewModelProvider")
  public static void injectViewModelProvider(FilterableProductListFragment instance, Provider<FilterableProductListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
