/*
 * Supplies the NotificationsApiController by asking
 * ApplicationModule.provideNotificationsApiController to turn a NotificationsApiController.Factory
 * into a controller. The factory provider is resolved only inside get(), once per call, and a null
 * controller from the module ends in a NullPointerException with the message shown. create() wraps
 * the constructor, and the static proxy method calls the module with a factory already in hand,
 * returning its result unchecked.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.push.NotificationsApiController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationsApiControllerFactory implements Factory<NotificationsApiController> {
  private final ApplicationModule module;

  private final Provider<NotificationsApiController.Factory> factoryProvider;

  public ApplicationModule_ProvideNotificationsApiControllerFactory(ApplicationModule module,
      Provider<NotificationsApiController.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NotificationsApiController get() {
    return Preconditions.checkNotNull(module.provideNotificationsApiController(factoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsApiController> create(ApplicationModule module,
      Provider<NotificationsApiController.Factory> factoryProvider) {
    return new ApplicationModule_ProvideNotificationsApiControllerFactory(module, factoryProvider);
  }

  public static NotificationsApiController proxyProvideNotificationsApiController(
      ApplicationModule instance, NotificationsApiController.Factory factory) {
    return instance.provideNotificationsApiController(factory);
  }
}
