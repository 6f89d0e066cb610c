package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.repositories.LookbookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the lookbook request delegate's repository field.
 */
public final class LookbookNavigationRequestDelegate_MembersInjector implements MembersInjector<LookbookNavigationRequestDelegate> {
  private final Provider<LookbookRepository> repositoryProvider;

  public LookbookNavigationRequestDelegate_MembersInjector(Provider<LookbookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LookbookNavigationRequestDelegate> create(Provider<LookbookRepository> repositoryProvider) {
    return new LookbookNavigationRequestDelegate_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LookbookNavigationRequestDelegate instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LookbookNavigationRequestDelegate instance, LookbookRepository repository) {
    instance.repository = repository;
  }
}
