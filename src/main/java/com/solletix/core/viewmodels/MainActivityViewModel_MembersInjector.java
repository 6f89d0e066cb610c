package com.solletix.core.viewmodels;

import dagger.MembersInjector;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the mainThread scheduler field after construction.
 */
public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<Scheduler> mainThreadProvider;

  public MainActivityViewModel_MembersInjector(Provider<Scheduler> mainThreadProvider) {
    this.mainThreadProvider = mainThreadProvider;
  }

  public static MembersInjector<MainActivityViewModel> create(Provider<Scheduler> mainThreadProvider) {
    return new MainActivityViewModel_MembersInjector(mainThreadProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    injectMainThread(instance, mainThreadProvider.get());
  }

  public static void injectMainThread(MainActivityViewModel instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }
}
