package com.solletix.core.views;

import com.solletix.core.library.push.NotificationsApiController;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotifyMePopoverView_MembersInjector implements MembersInjector<NotifyMePopoverView> {
  private final Provider<NotificationsApiController> notificationsApiControllerProvider;

  public NotifyMePopoverView_MembersInjector(Provider<NotificationsApiController> notificationsApiControllerProvider) {
    this.notificationsApiControllerProvider = notificationsApiControllerProvider;
  }

  public static MembersInjector<NotifyMePopoverView> create(Provider<NotificationsApiController> notificationsApiControllerProvider) {
    return new NotifyMePopoverView_MembersInjector(notificationsApiControllerProvider);
  }

  @Override
  public void injectMembers(NotifyMePopoverView instance) {
    injectNotificationsApiController(instance, notificationsApiControllerProvider.get());
  }

  public static void injectNotificationsApiController(NotifyMePopoverView instance, NotificationsApiController notificationsApiController) {
    instance.notificationsApiController = notificationsApiController;
  }
}
