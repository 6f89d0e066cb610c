package com.solletix.core.fragments.checkout;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutContainerFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutContainerFragment_MembersInjector implements MembersInjector<CheckoutContainerFragment> {
  private final Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public CheckoutContainerFragment_MembersInjector(Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CheckoutContainerFragment> create(Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<Resources> resourcesProvider) {
    return new CheckoutContainerFragment_MembersInjector(viewModelDependenciesProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CheckoutContainerFragment instance) {
    CheckoutContainerFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    CheckoutContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutContainerFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(CheckoutContainerFragment instance, Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutContainerFragment.resources")
  public static void injectResources(CheckoutContainerFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
