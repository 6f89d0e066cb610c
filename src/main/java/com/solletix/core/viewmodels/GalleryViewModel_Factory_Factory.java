package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StorefrontApiController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GalleryViewModel.Factory. A new Factory is built on every get, with the providers
 * resolved at that moment; the argument order matches that class's constructor.
 */
public final class GalleryViewModel_Factory_Factory implements Factory<GalleryViewModel.Factory> {
  private final Provider<GalleryItemViewModel.Factory> galleryItemViewModelFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public GalleryViewModel_Factory_Factory(Provider<GalleryItemViewModel.Factory> galleryItemViewModelFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.galleryItemViewModelFactoryProvider = galleryItemViewModelFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public GalleryViewModel.Factory get() {
    return new GalleryViewModel.Factory(galleryItemViewModelFactoryProvider, storefrontApiControllerProvider.get());
  }

  public static GalleryViewModel_Factory_Factory create(Provider<GalleryItemViewModel.Factory> galleryItemViewModelFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new GalleryViewModel_Factory_Factory(galleryItemViewModelFactoryProvider, storefrontApiControllerProvider);
  }
}
