package com.solletix.core.viewmodels.base;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory that builds a new DefaultExoPlayerManager on every get() call. */
public final class DefaultExoPlayerManager_Factory implements Factory<DefaultExoPlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Cache> videoCacheProvider;

  public DefaultExoPlayerManager_Factory(Provider<Context> contextProvider, Provider<Cache> videoCacheProvider) {
    this.contextProvider = contextProvider;
    this.videoCacheProvider = videoCacheProvider;
  }

  @Override
  public DefaultExoPlayerManager get() {
    return new DefaultExoPlayerManager(contextProvider.get(), videoCacheProvider.get());
  }

  public static DefaultExoPlayerManager_Factory create(Provider<Context> contextProvider, Provider<Cache> videoCacheProvider) {
    return new DefaultExoPlayerManager_Factory(contextProvider, videoCacheProvider);
  }
}
