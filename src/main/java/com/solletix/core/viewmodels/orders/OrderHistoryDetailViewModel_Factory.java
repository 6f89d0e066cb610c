/*
 * Constructs OrderHistoryDetailViewModel objects for dependency injection from four stored
 * providers: dependencies, model, bindings, and a Disposable-consuming callback. Providers are
 * kept as given and only read inside get(), so every call builds a new view model from freshly
 * requested arguments. create is a static alternative to the public constructor with identical
 * behaviour. The field order mirrors the view model's constructor, so both must change together.
 */
package com.solletix.core.viewmodels.orders;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderHistoryDetailViewModel_Factory implements Factory<OrderHistoryDetailViewModel> {
  private final Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider;

  private final Provider<OrderHistoryDetailViewModel.Model> modelProvider;

  private final Provider<OrderHistoryDetailViewModel.Bindings> bindingsProvider;

  /**
   * Holds the provider for the callback that accepts a Disposable. It is passed as the view
   * model's last argument.
   */
  private final Provider<Function1<? super Disposable, Unit>> disposableProvider;

  public OrderHistoryDetailViewModel_Factory(
      Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider,
      Provider<OrderHistoryDetailViewModel.Model> modelProvider,
      Provider<OrderHistoryDetailViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposableProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.modelProvider = modelProvider;
    this.bindingsProvider = bindingsProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public OrderHistoryDetailViewModel get() {
    // Evaluates the four providers in parameter order each time. Repeated calls never return the
    // same view model object.
    return new OrderHistoryDetailViewModel(dependenciesProvider.get(), modelProvider.get(), bindingsProvider.get(), disposableProvider.get());
  }

  public static Factory<OrderHistoryDetailViewModel> create(
      Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider,
      Provider<OrderHistoryDetailViewModel.Model> modelProvider,
      Provider<OrderHistoryDetailViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposableProvider) {
    return new OrderHistoryDetailViewModel_Factory(dependenciesProvider, modelProvider, bindingsProvider, disposableProvider);
  }
}
