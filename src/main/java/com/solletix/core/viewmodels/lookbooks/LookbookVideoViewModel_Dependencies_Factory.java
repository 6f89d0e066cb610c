package com.solletix.core.viewmodels.lookbooks;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.repositories.LookbookRepository;

import dagger.internal.Factory;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for LookbookVideoViewModel.Dependencies, built anew on every get from the current
 * values of its providers.
 */
public final class LookbookVideoViewModel_Dependencies_Factory implements Factory<LookbookVideoViewModel.Dependencies> {
  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Cache> videoCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider;

  public LookbookVideoViewModel_Dependencies_Factory(Provider<LookbookRepository> lookbookRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Cache> videoCacheProvider,
      Provider<Context> contextProvider,
      Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider) {
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.contextProvider = contextProvider;
    this.lookbookVideoProductDrawerViewModelFactoryProvider = lookbookVideoProductDrawerViewModelFactoryProvider;
  }

  @Override
  public LookbookVideoViewModel.Dependencies get() {
    return new LookbookVideoViewModel.Dependencies(lookbookRepositoryProvider.get(), mainThreadSchedulerProvider.get(), computationSchedulerProvider.get(), videoCacheProvider.get(), contextProvider.get(), lookbookVideoProductDrawerViewModelFactoryProvider.get());
  }

  public static LookbookVideoViewModel_Dependencies_Factory create(Provider<LookbookRepository> lookbookRepositoryProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Cache> videoCacheProvider,
      Provider<Context> contextProvider,
      Provider<LookbookVideoProductDrawerViewModel.Factory> lookbookVideoProductDrawerViewModelFactoryProvider) {
    return new LookbookVideoViewModel_Dependencies_Factory(lookbookRepositoryProvider, mainThreadSchedulerProvider, computationSchedulerProvider, videoCacheProvider, contextProvider, lookbookVideoProductDrawerViewModelFactoryProvider);
  }
}
