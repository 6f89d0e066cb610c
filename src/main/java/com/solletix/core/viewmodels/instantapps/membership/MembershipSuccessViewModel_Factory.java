/*
 * Builds MembershipSuccessViewModel instances for dependency injection from four providers:
 * dependencies, model, bindings, and a callback that takes a Disposable and returns Unit. The
 * constructor only stores the providers. Nothing is resolved until get() runs, and each call to it
 * queries every provider again. The static create method wraps the same constructor. The fields
 * follow the view model's constructor parameter order, so a change to that signature means
 * updating the fields, both entry points and the get() call together.
 */
package com.solletix.core.viewmodels.instantapps.membership;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MembershipSuccessViewModel_Factory implements Factory<MembershipSuccessViewModel> {
  private final Provider<MembershipSuccessViewModel.Dependencies> dependenciesProvider;

  private final Provider<MembershipSuccessViewModel.Model> modelProvider;

  private final Provider<MembershipSuccessViewModel.Bindings> bindingsProvider;

  /**
   * Supplies the Disposable-accepting callback that becomes the view model's fourth constructor
   * argument.
   */
  private final Provider<Function1<? super Disposable, Unit>> disposablesProvider;

  public MembershipSuccessViewModel_Factory(
      Provider<MembershipSuccessViewModel.Dependencies> dependenciesProvider,
      Provider<MembershipSuccessViewModel.Model> modelProvider,
      Provider<MembershipSuccessViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposablesProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.modelProvider = modelProvider;
    this.bindingsProvider = bindingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public MembershipSuccessViewModel get() {
    // Calls the providers in argument order and returns a new view model on every call. Whether
    // each argument is a shared or a fresh object is decided by its provider, not here.
    return new MembershipSuccessViewModel(dependenciesProvider.get(), modelProvider.get(), bindingsProvider.get(), disposablesProvider.get());
  }

  public static Factory<MembershipSuccessViewModel> create(
      Provider<MembershipSuccessViewModel.Dependencies> dependenciesProvider,
      Provider<MembershipSuccessViewModel.Model> modelProvider,
      Provider<MembershipSuccessViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposablesProvider) {
    return new MembershipSuccessViewModel_Factory(dependenciesProvider, modelProvider, bindingsProvider, disposablesProvider);
  }
}
