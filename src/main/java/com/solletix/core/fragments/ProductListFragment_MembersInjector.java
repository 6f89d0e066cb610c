package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.SystemFontScale;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of ProductListFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListFragmentViewModel> viewModelProviderProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<SystemFontScale> systemFontScaleProvider;

  public ProductListFragment_MembersInjector(Provider<ProductListFragmentViewModel> viewModelProviderProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<SystemFontScale> systemFontScaleProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.systemFontScaleProvider = systemFontScaleProvider;
  }

  public static MembersInjector<ProductListFragment> create(Provider<ProductListFragmentViewModel> viewModelProviderProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<SystemFontScale> systemFontScaleProvider) {
    return new ProductListFragment_MembersInjector(viewModelProviderProvider, storeConfigurationProvider, systemFontScaleProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    ProductListFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    ProductListFragment_MembersInjector.injectStoreConfiguration(instance, storeConfigurationProvider.get());
    ProductListFragment_MembersInjector.injectSystemFontScale(instance, systemFontScaleProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductListFragment.viewModelProvider")
  public static void injectViewModelProvider(ProductListFragment instance, Provider<ProductListFragmentViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductListFragment.storeConfiguration")
  public static void injectStoreConfiguration(ProductListFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.ProductListFragment.systemFontScale")
  public static void injectSystemFontScale(ProductListFragment instance, SystemFontScale systemFontScale) {
    instance.systemFontScale = systemFontScale;
  }
}
