package com.solletix.core.library.injection;

import android.content.Context;

import com.solletix.core.library.util.ProfileImageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideProfileImageManager(Context)}.
 */
public final class ApplicationModule_ProvideProfileImageManagerFactory implements Factory<ProfileImageManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideProfileImageManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileImageManager get() {
    return Preconditions.checkNotNull(module.provideProfileImageManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileImageManager> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideProfileImageManagerFactory(module, contextProvider);
  }

  public static ProfileImageManager proxyProvideProfileImageManager(ApplicationModule instance, Context context) {
    return instance.provideProfileImageManager(context);
  }
}
