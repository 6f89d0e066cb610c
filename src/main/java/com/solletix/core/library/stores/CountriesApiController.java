package com.solletix.core.library.stores;

import com.solletix.core.library.api.ApiService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The countries of the selected storefront, for address and account forms. Each storefront's
 * list is loaded once and shared; a failed load is not kept, so the next call tries again.
 */
@Singleton
public class CountriesApiController {

  private final ApiService apiService;
  private final StorefrontApiController storefrontApiController;
  private final Scheduler mainThread;
  private final Map<String, Observable<Countries>> loaded = new HashMap<>();

  @Inject
  public CountriesApiController(
      ApiService apiService,
      StorefrontApiController storefrontApiController,
      @Named("mainThread") Scheduler mainThread) {
    this.apiService = apiService;
    this.storefrontApiController = storefrontApiController;
    this.mainThread = mainThread;
  }

  /**
   * The selected storefront's countries, once, on the main thread.
   *
   * @param reload load again even if this storefront's countries were loaded before
   */
  public Observable<Countries> getCountries(boolean reload) {
    return storefrontApiController.selectedStorefront().take(1)
        .switchMap(storefront -> countriesOf(storefront.getIdentifier(), reload))
        .observeOn(mainThread);
  }

  private synchronized Observable<Countries> countriesOf(String storefrontIdentifier, boolean reload) {
    Observable<Countries> countries = reload ? null : loaded.get(storefrontIdentifier);
    if (countries == null) {
      countries = apiService.global.getCountries(storefrontIdentifier)
          .map(Countries::new)
          .doOnError(error -> forget(storefrontIdentifier))
          .cache();
      loaded.put(storefrontIdentifier, countries);
    }
    return countries;
  }

  private synchronized void forget(String storefrontIdentifier) {
    loaded.remove(storefrontIdentifier);
  }
}
