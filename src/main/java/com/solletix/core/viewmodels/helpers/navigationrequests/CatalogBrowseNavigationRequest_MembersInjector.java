package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;

import dagger.MembersInjector;

import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.HomeWallRepository;
import javax.inject.Provider;

/**
 * Dagger members injector for the catalog browse request's fields.
 */
public final class CatalogBrowseNavigationRequest_MembersInjector implements MembersInjector<CatalogBrowseNavigationRequest> {
  private final Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider;

  public CatalogBrowseNavigationRequest_MembersInjector(Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider) {
    this.liveSpecFactoryProvider = liveSpecFactoryProvider;
  }

  public static MembersInjector<CatalogBrowseNavigationRequest> create(Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider) {
    return new CatalogBrowseNavigationRequest_MembersInjector(liveSpecFactoryProvider);
  }

  @Override
  public void injectMembers(CatalogBrowseNavigationRequest instance) {
    injectLiveSpecFactory(instance, liveSpecFactoryProvider.get());
  }

  public static void injectCategoryRepository(CatalogBrowseNavigationRequest instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectHomeWallRepository(CatalogBrowseNavigationRequest instance, HomeWallRepository homeWallRepository) {
    instance.homeWallRepository = homeWallRepository;
  }

  public static void injectLiveSpecFactory(CatalogBrowseNavigationRequest instance, LiveCatalogBrowseSpec.Factory liveSpecFactory) {
    instance.liveSpecFactory = liveSpecFactory;
  }
}
