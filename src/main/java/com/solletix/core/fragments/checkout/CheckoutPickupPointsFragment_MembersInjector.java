package com.solletix.core.fragments.checkout;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of CheckoutPickupPointsFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckoutPickupPointsFragment_MembersInjector implements MembersInjector<CheckoutPickupPointsFragment> {
  private final Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public CheckoutPickupPointsFragment_MembersInjector(Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CheckoutPickupPointsFragment> create(Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<Resources> resourcesProvider) {
    return new CheckoutPickupPointsFragment_MembersInjector(viewModelDependenciesProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CheckoutPickupPointsFragment instance) {
    CheckoutPickupPointsFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    CheckoutPickupPointsFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(CheckoutPickupPointsFragment instance, Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment.resources")
  public static void injectResources(CheckoutPickupPointsFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
