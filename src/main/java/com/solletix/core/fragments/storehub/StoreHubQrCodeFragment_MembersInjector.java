package com.solletix.core.fragments.storehub;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of StoreHubQrCodeFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreHubQrCodeFragment_MembersInjector implements MembersInjector<StoreHubQrCodeFragment> {
  private final Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<Resources> hsResourcesProvider;

  public StoreHubQrCodeFragment_MembersInjector(Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<Resources> hsResourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.hsResourcesProvider = hsResourcesProvider;
  }

  public static MembersInjector<StoreHubQrCodeFragment> create(Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<Resources> hsResourcesProvider) {
    return new StoreHubQrCodeFragment_MembersInjector(viewModelDependenciesProviderProvider, hsResourcesProvider);
  }

  @Override
  public void injectMembers(StoreHubQrCodeFragment instance) {
    StoreHubQrCodeFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    StoreHubQrCodeFragment_MembersInjector.injectHsResources(instance, hsResourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubQrCodeFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(StoreHubQrCodeFragment instance, Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.storehub.StoreHubQrCodeFragment.hsResources")
  public static void injectHsResources(StoreHubQrCodeFragment instance, Resources hsResources) {
    instance.hsResources = hsResources;
  }
}
