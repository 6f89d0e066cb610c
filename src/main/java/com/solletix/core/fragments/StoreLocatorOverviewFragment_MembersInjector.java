package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StoreLocatorOverviewFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreLocatorOverviewFragment_MembersInjector implements MembersInjector<StoreLocatorOverviewFragment> {
  private final Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public StoreLocatorOverviewFragment_MembersInjector(Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<StoreTheme> storeThemeProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<StoreLocatorOverviewFragment> create(Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<StoreTheme> storeThemeProvider) {
    return new StoreLocatorOverviewFragment_MembersInjector(viewModelDependenciesProviderProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(StoreLocatorOverviewFragment instance) {
    StoreLocatorOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    StoreLocatorOverviewFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreLocatorOverviewFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(StoreLocatorOverviewFragment instance, Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreLocatorOverviewFragment.storeTheme")
  public static void injectStoreTheme(StoreLocatorOverviewFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
