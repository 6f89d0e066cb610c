package com.solletix.core.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Dagger factory for {@link ApplicationModule#provideIOScheduler()}.
 */
public final class ApplicationModule_ProvideIOSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIOSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return Preconditions.checkNotNull(module.provideIOScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideIOSchedulerFactory(module);
  }

  public static Scheduler proxyProvideIOScheduler(ApplicationModule instance) {
    return instance.provideIOScheduler();
  }
}
