package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StoreAvailabilityFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreAvailabilityFragment_MembersInjector implements MembersInjector<StoreAvailabilityFragment> {
  private final Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<Resources> resourcesProvider;

  public StoreAvailabilityFragment_MembersInjector(Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<StoreAvailabilityFragment> create(Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider) {
    return new StoreAvailabilityFragment_MembersInjector(viewModelDependenciesProviderProvider, storeThemeProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(StoreAvailabilityFragment instance) {
    StoreAvailabilityFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    StoreAvailabilityFragment_MembersInjector.injectStoreTheme(instance, storeThemeProvider.get());
    StoreAvailabilityFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreAvailabilityFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(StoreAvailabilityFragment instance, Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreAvailabilityFragment.storeTheme")
  public static void injectStoreTheme(StoreAvailabilityFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.StoreAvailabilityFragment.resources")
  public static void injectResources(StoreAvailabilityFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
