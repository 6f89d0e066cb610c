package com.solletix.core.library.injection;

import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.UserWishListDataController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ApplicationModule#provideUserWishListDataController(DefaultUserWishListDataController)}.
 */
public final class ApplicationModule_ProvideUserWishListDataControllerFactory implements Factory<UserWishListDataController> {
  private final ApplicationModule module;

  private final Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

  public ApplicationModule_ProvideUserWishListDataControllerFactory(ApplicationModule module, Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider) {
    this.module = module;
    this.defaultUserWishListDataControllerProvider = defaultUserWishListDataControllerProvider;
  }

  @Override
  public UserWishListDataController get() {
    return Preconditions.checkNotNull(module.provideUserWishListDataController(defaultUserWishListDataControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserWishListDataController> create(ApplicationModule module, Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider) {
    return new ApplicationModule_ProvideUserWishListDataControllerFactory(module, defaultUserWishListDataControllerProvider);
  }

  public static UserWishListDataController proxyProvideUserWishListDataController(ApplicationModule instance, DefaultUserWishListDataController defaultUserWishListDataController) {
    return instance.provideUserWishListDataController(defaultUserWishListDataController);
  }
}
