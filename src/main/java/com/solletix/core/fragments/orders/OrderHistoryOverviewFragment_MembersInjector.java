package com.solletix.core.fragments.orders;

import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OrderHistoryOverviewFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryOverviewFragment_MembersInjector implements MembersInjector<OrderHistoryOverviewFragment> {
  private final Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public OrderHistoryOverviewFragment_MembersInjector(Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<OrderHistoryOverviewFragment> create(Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new OrderHistoryOverviewFragment_MembersInjector(viewModelDependenciesProviderProvider, storefrontApiControllerProvider);
  }

  @Override
  public void injectMembers(OrderHistoryOverviewFragment instance) {
    OrderHistoryOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    OrderHistoryOverviewFragment_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  @InjectedFieldSignature("com.solletix.core.fragments.orders.OrderHistoryOverviewFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(OrderHistoryOverviewFragment instance, Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  @InjectedFieldSignature("com.solletix.core.fragments.orders.OrderHistoryOverviewFragment.storefrontApiController")
  public static void injectStorefrontApiController(OrderHistoryOverviewFragment instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
