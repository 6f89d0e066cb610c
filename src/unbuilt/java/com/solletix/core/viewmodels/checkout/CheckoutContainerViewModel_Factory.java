/*
 * Creates CheckoutContainerViewModel instances for Dagger from four providers: the view model's
 * Dependencies, Model and Bindings types, and a function that accepts an RxJava Subscription and
 * returns Unit. The providers are held until get() is called, which resolves each one and passes
 * the results to the constructor in that order.
 */
package com.solletix.core.viewmodels.checkout;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Subscription;

public final class CheckoutContainerViewModel_Factory implements Factory<CheckoutContainerViewModel> {
  private final Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider;

  private final Provider<CheckoutContainerViewModel.Model> modelProvider;

  private final Provider<CheckoutContainerViewModel.Bindings> bindingsProvider;

  /**
   * Its type is a Kotlin Function1 that accepts any supertype of Subscription, so the view model
   * receives a callback it can pass Subscription objects to.
   */
  private final Provider<Function1<? super Subscription, Unit>> subscriptionProvider;

  public CheckoutContainerViewModel_Factory(
      Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider,
      Provider<CheckoutContainerViewModel.Model> modelProvider,
      Provider<CheckoutContainerViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Subscription, Unit>> subscriptionProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.modelProvider = modelProvider;
    this.bindingsProvider = bindingsProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public CheckoutContainerViewModel get() {
    return new CheckoutContainerViewModel(
        dependenciesProvider.get(),
        modelProvider.get(),
        bindingsProvider.get(),
        subscriptionProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory typed as the Factory interface.
   */
  public static Factory<CheckoutContainerViewModel> create(
      Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider,
      Provider<CheckoutContainerViewModel.Model> modelProvider,
      Provider<CheckoutContainerViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Subscription, Unit>> subscriptionProvider) {
    return new CheckoutContainerViewModel_Factory(
        dependenciesProvider, modelProvider, bindingsProvider, subscriptionProvider);
  }
}
