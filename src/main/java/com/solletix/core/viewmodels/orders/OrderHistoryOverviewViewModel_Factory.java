/*
 * Produces OrderHistoryOverviewViewModel instances by pulling a dependencies object, a model,
 * bindings and a Disposable-accepting function from their providers. The constructor just records
 * the providers. Resolution is deferred to get(), which asks each provider again on every call.
 * The static create method returns an equivalent factory built through that same constructor.
 * Adding or reordering view model constructor parameters requires matching edits to the fields,
 * constructor, create and get().
 */
package com.solletix.core.viewmodels.orders;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrderHistoryOverviewViewModel_Factory implements Factory<OrderHistoryOverviewViewModel> {
  private final Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider;

  private final Provider<OrderHistoryOverviewViewModel.Model> modelProvider;

  private final Provider<OrderHistoryOverviewViewModel.Bindings> bindingsProvider;

  /**
   * Supplies the function that is handed Disposable objects. It becomes the view model's fourth
   * constructor argument.
   */
  private final Provider<Function1<? super Disposable, Unit>> disposablesProvider;

  public OrderHistoryOverviewViewModel_Factory(
      Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider,
      Provider<OrderHistoryOverviewViewModel.Model> modelProvider,
      Provider<OrderHistoryOverviewViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposablesProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.modelProvider = modelProvider;
    this.bindingsProvider = bindingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OrderHistoryOverviewViewModel get() {
    // Each call fetches all four arguments anew, in order, and constructs a distinct view model.
    return new OrderHistoryOverviewViewModel(dependenciesProvider.get(), modelProvider.get(), bindingsProvider.get(), disposablesProvider.get());
  }

  public static Factory<OrderHistoryOverviewViewModel> create(
      Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider,
      Provider<OrderHistoryOverviewViewModel.Model> modelProvider,
      Provider<OrderHistoryOverviewViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposablesProvider) {
    return new OrderHistoryOverviewViewModel_Factory(dependenciesProvider, modelProvider, bindingsProvider, disposablesProvider);
  }
}
