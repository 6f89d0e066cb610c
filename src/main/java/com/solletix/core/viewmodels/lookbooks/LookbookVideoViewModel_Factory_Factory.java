/*
 * Dagger factory for LookbookVideoViewModel.Factory: it holds one provider per constructor
 * dependency and, on each get, resolves them all and passes the results in constructor order. The
 * static create wraps a given set of providers in a new instance.
 */
package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.repositories.LookbookRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class LookbookVideoViewModel_Factory_Factory implements Factory<LookbookVideoViewModel.Factory> {
  private final Provider<LookbookRepository> repositoryProvider;

  /**
   * Both schedulers share one type, so only argument position tells main from computation;
   * swapping them in the constructor or in create would silently swap threads.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Cache> cacheInstanceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider;

  public LookbookVideoViewModel_Factory_Factory(
      Provider<LookbookRepository> repositoryProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Cache> cacheInstanceProvider,
      Provider<Context> contextProvider,
      Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.cacheInstanceProvider = cacheInstanceProvider;
    this.contextProvider = contextProvider;
    this.lookbookVideoProductDrawerViewModelFactoryProvider =
        lookbookVideoProductDrawerViewModelFactoryProvider;
  }

  @Override
  public LookbookVideoViewModel.Factory get() {
    // Every get calls get on all six providers, so unscoped bindings give each new Factory fresh
    // instances while scoped ones are shared; the argument order must match the Factory
    // constructor exactly.
    return new LookbookVideoViewModel.Factory(
        repositoryProvider.get(),
        mainSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        cacheInstanceProvider.get(),
        contextProvider.get(),
        lookbookVideoProductDrawerViewModelFactoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static Factory<LookbookVideoViewModel.Factory> create(
      Provider<LookbookRepository> repositoryProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Cache> cacheInstanceProvider,
      Provider<Context> contextProvider,
      Provider<LookbookVideoProductDrawerViewModel.Factory>
          lookbookVideoProductDrawerViewModelFactoryProvider) {
    return new LookbookVideoViewModel_Factory_Factory(
        repositoryProvider,
        mainSchedulerProvider,
        computationSchedulerProvider,
        cacheInstanceProvider,
        contextProvider,
        lookbookVideoProductDrawerViewModelFactoryProvider);
  }
}
