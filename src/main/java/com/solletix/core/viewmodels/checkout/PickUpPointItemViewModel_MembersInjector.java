package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the pick-up point item's countriesApiController and
 * storefrontApiController fields.
 */
public final class PickUpPointItemViewModel_MembersInjector implements MembersInjector<PickUpPointItemViewModel> {
  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public PickUpPointItemViewModel_MembersInjector(Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<PickUpPointItemViewModel> create(Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new PickUpPointItemViewModel_MembersInjector(countriesApiControllerProvider, storefrontApiControllerProvider);
  }

  @Override
  public void injectMembers(PickUpPointItemViewModel instance) {
    injectCountriesApiController(instance, countriesApiControllerProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  public static void injectCountriesApiController(PickUpPointItemViewModel instance, CountriesApiController countriesApiController) {
    instance.countriesApiController = countriesApiController;
  }

  public static void injectStorefrontApiController(PickUpPointItemViewModel instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
