package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped PickUpPointsViewModel.Dependencies on every get() call.
 */
public final class PickUpPointsViewModel_Dependencies_Factory implements Factory<PickUpPointsViewModel.Dependencies> {
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;
  private final Provider<Scheduler> mainThreadProvider;

  public PickUpPointsViewModel_Dependencies_Factory(Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public PickUpPointsViewModel.Dependencies get() {
    return new PickUpPointsViewModel.Dependencies(sessionControllerProvider.get(), mainThreadProvider.get());
  }

  public static Factory<PickUpPointsViewModel.Dependencies> create(Provider<NativeCheckoutSessionController> sessionControllerProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new PickUpPointsViewModel_Dependencies_Factory(sessionControllerProvider, mainThreadProvider);
  }
}
