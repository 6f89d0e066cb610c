package com.solletix.core.library.api;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solletix.core.jsonmodels.Country;
import com.solletix.core.jsonmodels.Storefronts;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Calls that need neither a storefront nor a session: the storefront list, one storefront's raw
 * JSON and the storefront suggested for the device locale. Owns the shared HTTP client that the
 * storefront and session scopes borrow.
 */
@Singleton
public class GlobalScope extends ScopeImpl {

  private final OkHttpClient client;
  private final StoreConfiguration storeConfiguration;
  private final DeveloperPreferences developerPreferences;

  @Inject
  public GlobalScope(
      OkHttpClient client,
      ApiResources apiResources,
      StoreConfiguration storeConfiguration,
      DeveloperPreferences developerPreferences,
      CrashReporter crashReporter,
      PerformanceTracker performanceTracker) {
    super(apiResources, crashReporter, performanceTracker);
    this.client = client;
    this.storeConfiguration = storeConfiguration;
    this.developerPreferences = developerPreferences;
  }

  @Override
  protected OkHttpClient client() {
    return client;
  }

  public Observable<Storefronts> getStorefronts() {
    return parse(apiResources.getStorefronts(), Storefronts.class);
  }

  /** The raw storefront JSON ({@code identifier}, {@code configuration}); 404 for an unknown one. */
  public Observable<JsonElement> getStorefront(String storefrontIdentifier) {
    return json(apiResources.getStorefront(storefrontIdentifier));
  }

  /** The countries a storefront ships to (code, name, states), from {@code {"countries": [...]}}. */
  public Observable<List<Country>> getCountries(String storefrontIdentifier) {
    return json(apiResources.getCountries(storefrontIdentifier)).map(body -> GsonUtils.getGson()
        .<List<Country>>fromJson(body.getAsJsonObject().get("countries"), new TypeToken<List<Country>>() {}.getType()));
  }

  public Observable<JsonElement> getSuggestedStorefront(String localeIdentifier, String languageIdentifier) {
    return json(apiResources.getSuggestedStorefront(localeIdentifier, languageIdentifier));
  }

  /** Posts a batch of analytics events (JSON) to the tracking host; emits the answer body. */
  public Observable<String> postEvents(String host, String body) {
    return send(apiResources.postEvents(host, body));
  }
}
