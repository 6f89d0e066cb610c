package com.solletix.core.library.injection;

import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideOrderRepository(OrderRepository)}.
 */
public final class ApplicationModule_ProvideOrderRepositoryFactory implements Factory<IOrderRepository> {
  private final ApplicationModule module;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public ApplicationModule_ProvideOrderRepositoryFactory(ApplicationModule module, Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public IOrderRepository get() {
    return Preconditions.checkNotNull(module.provideOrderRepository(orderRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderRepository> create(ApplicationModule module, Provider<OrderRepository> orderRepositoryProvider) {
    return new ApplicationModule_ProvideOrderRepositoryFactory(module, orderRepositoryProvider);
  }

  public static IOrderRepository proxyProvideOrderRepository(ApplicationModule instance, OrderRepository orderRepository) {
    return instance.provideOrderRepository(orderRepository);
  }
}
