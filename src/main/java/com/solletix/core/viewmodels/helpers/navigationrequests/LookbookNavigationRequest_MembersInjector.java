package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.repositories.LookbookRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the lookbook request's repository field.
 */
public final class LookbookNavigationRequest_MembersInjector implements MembersInjector<LookbookNavigationRequest> {
  private final Provider<LookbookRepository> repositoryProvider;

  public LookbookNavigationRequest_MembersInjector(Provider<LookbookRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LookbookNavigationRequest> create(Provider<LookbookRepository> repositoryProvider) {
    return new LookbookNavigationRequest_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LookbookNavigationRequest instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LookbookNavigationRequest instance, LookbookRepository repository) {
    instance.repository = repository;
  }
}
