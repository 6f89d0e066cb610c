package com.solletix.core.library.injection;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideVideoCache(Context)}.
 */
public final class ApplicationModule_ProvideVideoCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideVideoCacheFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideVideoCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideVideoCacheFactory(module, contextProvider);
  }

  public static Cache proxyProvideVideoCache(ApplicationModule instance, Context context) {
    return instance.provideVideoCache(context);
  }
}
