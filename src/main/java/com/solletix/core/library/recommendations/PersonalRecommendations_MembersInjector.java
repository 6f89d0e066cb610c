package com.solletix.core.library.recommendations;

import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalRecommendations_MembersInjector implements MembersInjector<PersonalRecommendations> {
  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public PersonalRecommendations_MembersInjector(
      Provider<VisitorManager> visitorManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.visitorManagerProvider = visitorManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<PersonalRecommendations> create(
      Provider<VisitorManager> visitorManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new PersonalRecommendations_MembersInjector(visitorManagerProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(PersonalRecommendations instance) {
    injectVisitorManager(instance, visitorManagerProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectVisitorManager(PersonalRecommendations instance,
      VisitorManager visitorManager) {
    instance.visitorManager = visitorManager;
  }

  public static void injectStoreConfiguration(PersonalRecommendations instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
