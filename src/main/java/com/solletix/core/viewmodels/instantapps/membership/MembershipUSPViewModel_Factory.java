/*
 * Builds MembershipUSPViewModel instances from four providers: dependencies, model, bindings, and
 * a callback taking a Disposable. Providers are only stored at construction and are read each time
 * get() is called. The static create method offers the same construction through a static entry
 * point. Any change to the view model's constructor parameters must be mirrored in the fields, the
 * constructor, create and get().
 */
package com.solletix.core.viewmodels.instantapps.membership;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MembershipUSPViewModel_Factory implements Factory<MembershipUSPViewModel> {
  private final Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider;

  private final Provider<MembershipUSPViewModel.Model> modelProvider;

  private final Provider<MembershipUSPViewModel.Bindings> bindingsProvider;

  /**
   * Provides the function that receives a Disposable. It is passed last to the view model.
   */
  private final Provider<Function1<? super Disposable, Unit>> disposablesProvider;

  public MembershipUSPViewModel_Factory(
      Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider,
      Provider<MembershipUSPViewModel.Model> modelProvider,
      Provider<MembershipUSPViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposablesProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.modelProvider = modelProvider;
    this.bindingsProvider = bindingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public MembershipUSPViewModel get() {
    // Resolves all four providers at call time, left to right, so each get() yields a separate
    // view model instance.
    return new MembershipUSPViewModel(dependenciesProvider.get(), modelProvider.get(), bindingsProvider.get(), disposablesProvider.get());
  }

  public static Factory<MembershipUSPViewModel> create(
      Provider<MembershipUSPViewModel.Dependencies> dependenciesProvider,
      Provider<MembershipUSPViewModel.Model> modelProvider,
      Provider<MembershipUSPViewModel.Bindings> bindingsProvider,
      Provider<Function1<? super Disposable, Unit>> disposablesProvider) {
    return new MembershipUSPViewModel_Factory(dependenciesProvider, modelProvider, bindingsProvider, disposablesProvider);
  }
}
