/*
 * Supplies the ExoPlayerManager by passing an Android Context and an ExoPlayer Cache to
 * ApplicationModule.provideExoPlayerManager. The context and cache providers are stored at
 * construction and read only when get() runs, so constructing the factory resolves neither. get()
 * throws a NullPointerException with the message shown if the module returns null; the static
 * proxy method makes the same call on supplied values without that check.
 */
package com.solletix.core.library.injection;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.viewmodels.base.ExoPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideExoPlayerManagerFactory implements Factory<ExoPlayerManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> cacheProvider;

  public ApplicationModule_ProvideExoPlayerManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ExoPlayerManager get() {
    return Preconditions.checkNotNull(module.provideExoPlayerManager(contextProvider.get(), cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExoPlayerManager> create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Cache> cacheProvider) {
    return new ApplicationModule_ProvideExoPlayerManagerFactory(module, contextProvider, cacheProvider);
  }

  public static ExoPlayerManager proxyProvideExoPlayerManager(ApplicationModule instance,
      Context context, Cache cache) {
    return instance.provideExoPlayerManager(context, cache);
  }
}
