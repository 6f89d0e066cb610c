package com.solletix.core.library.injection;

import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideNativeCheckoutInitiatorFactory(NativeCheckoutInitiator.Factory)}.
 */
public final class ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory implements Factory<NativeCheckoutInitiatorI.FactoryI> {
  private final ApplicationModule module;

  private final Provider<NativeCheckoutInitiator.Factory> factoryProvider;

  public ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory(ApplicationModule module, Provider<NativeCheckoutInitiator.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NativeCheckoutInitiatorI.FactoryI get() {
    return Preconditions.checkNotNull(module.provideNativeCheckoutInitiatorFactory(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeCheckoutInitiatorI.FactoryI> create(ApplicationModule module, Provider<NativeCheckoutInitiator.Factory> factoryProvider) {
    return new ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory(module, factoryProvider);
  }

  public static NativeCheckoutInitiatorI.FactoryI proxyProvideNativeCheckoutInitiatorFactory(ApplicationModule instance, NativeCheckoutInitiator.Factory factory) {
    return instance.provideNativeCheckoutInitiatorFactory(factory);
  }
}
