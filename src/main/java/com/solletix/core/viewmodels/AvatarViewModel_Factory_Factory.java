package com.solletix.core.viewmodels;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.util.ProfileImageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AvatarViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class AvatarViewModel_Factory_Factory implements Factory<AvatarViewModel.Factory> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<ProfileImageManager> profileImageManagerProvider;

  public AvatarViewModel_Factory_Factory(Provider<ImageService> imageServiceProvider,
      Provider<ProfileImageManager> profileImageManagerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.profileImageManagerProvider = profileImageManagerProvider;
  }

  @Override
  public AvatarViewModel.Factory get() {
    return new AvatarViewModel.Factory(imageServiceProvider.get(), profileImageManagerProvider.get());
  }

  public static AvatarViewModel_Factory_Factory create(Provider<ImageService> imageServiceProvider,
      Provider<ProfileImageManager> profileImageManagerProvider) {
    return new AvatarViewModel_Factory_Factory(imageServiceProvider, profileImageManagerProvider);
  }
}
