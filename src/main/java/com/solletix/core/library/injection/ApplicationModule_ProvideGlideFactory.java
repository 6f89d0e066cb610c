package com.solletix.core.library.injection;

import android.content.Context;

import com.bumptech.glide.Glide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideGlide(Context)}.
 */
public final class ApplicationModule_ProvideGlideFactory implements Factory<Glide> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGlideFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Glide get() {
    return Preconditions.checkNotNull(module.provideGlide(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Glide> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGlideFactory(module, contextProvider);
  }

  public static Glide proxyProvideGlide(ApplicationModule instance, Context context) {
    return instance.provideGlide(context);
  }
}
