package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new, unscoped ContentPagesListViewModel on every get() call.
 */
public final class ContentPagesListViewModel_Factory implements Factory<ContentPagesListViewModel> {
  private final Provider<ContentPagesApiController> contentPagesApiControllerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Resources> resourcesProvider;

  public ContentPagesListViewModel_Factory(Provider<ContentPagesApiController> contentPagesApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.contentPagesApiControllerProvider = contentPagesApiControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ContentPagesListViewModel get() {
    return new ContentPagesListViewModel(contentPagesApiControllerProvider.get(), accountManagerProvider.get(), resourcesProvider.get());
  }

  public static Factory<ContentPagesListViewModel> create(Provider<ContentPagesApiController> contentPagesApiControllerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new ContentPagesListViewModel_Factory(contentPagesApiControllerProvider, accountManagerProvider, resourcesProvider);
  }
}
