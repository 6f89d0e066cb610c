package com.solletix.core.fragments.orders;

import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of OrderHistoryDetailFragment from the providers given to it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryDetailFragment_MembersInjector implements MembersInjector<OrderHistoryDetailFragment> {
  private final Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OrderHistoryDetailFragment_MembersInjector(Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OrderHistoryDetailFragment> create(Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new OrderHistoryDetailFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OrderHistoryDetailFragment instance) {
    OrderHistoryDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  @InjectedFieldSignature("com.solletix.core.fragments.orders.OrderHistoryDetailFragment.viewModelDependenciesProvider")
  public static void injectViewModelDependenciesProvider(OrderHistoryDetailFragment instance, Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
