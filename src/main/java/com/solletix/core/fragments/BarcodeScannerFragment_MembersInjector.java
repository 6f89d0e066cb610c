package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of BarcodeScannerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeScannerFragment_MembersInjector implements MembersInjector<BarcodeScannerFragment> {
  private final Provider<BarcodeScannerViewModel> viewModelProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public BarcodeScannerFragment_MembersInjector(Provider<BarcodeScannerViewModel> viewModelProviderProvider, Provider<Resources> resourcesProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(Provider<BarcodeScannerViewModel> viewModelProviderProvider, Provider<Resources> resourcesProvider) {
    return new BarcodeScannerFragment_MembersInjector(viewModelProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    BarcodeScannerFragment_MembersInjector.injectViewModelProvider(instance, viewModelProviderProvider);
    BarcodeScannerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.BarcodeScannerFragment.viewModelProvider")
  public static void injectViewModelProvider(BarcodeScannerFragment instance, Provider<BarcodeScannerViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.BarcodeScannerFragment.resources")
  public static void injectResources(BarcodeScannerFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
