package com.solletix.core.repositories;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.productdetail.description.relatedproducts.RelatedProductGroup;
import com.solletix.core.library.productdetail.description.relatedproducts.RelatedProductGroups;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The groups of products related to a product, for the account's segments, from the API; the
 * groups of a product are kept in the DataCore once loaded.
 */
public class RelatedProductsRepository {

  private final DataCore dataCore;
  private final Scheduler mainThread;
  private final ApiService apiService;
  private final CrashReporter crashReporter;
  private final ProductParser productParser;
  private final AccountManager accountManager;

  @Inject
  public RelatedProductsRepository(
      DataCore dataCore,
      @Named("mainThread") Scheduler mainThread,
      ApiService apiService,
      CrashReporter crashReporter,
      ProductParser productParser,
      AccountManager accountManager) {
    this.dataCore = dataCore;
    this.mainThread = mainThread;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
    this.productParser = productParser;
    this.accountManager = accountManager;
  }

  /** The related product groups of the product; a failure is reported and ends the stream. */
  public Observable<RelatedProductGroups> getRelatedProductGroups(String productId) {
    RelatedProductGroups cached = dataCore.getEntity(new RelatedProductGroups.Identifier(productId));
    if (cached != null) {
      return Observable.just(cached);
    }
    return accountManager.userSegmentsParameter()
        .switchMap(userSegments -> apiService.storefront.getRelatedProductGroups(productId, userSegments))
        .map(body -> parse(productId, body))
        .doOnNext(dataCore::putEntity)
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }

  private RelatedProductGroups parse(String productId, JsonObject body) {
    List<RelatedProductGroup> groups = new ArrayList<>();
    for (JsonElement element : body.getAsJsonArray("groups")) {
      JsonObject group = element.getAsJsonObject();
      List<com.solletix.core.jsonmodels.Product> jsonProducts = GsonUtils.getGson().fromJson(group.get("products"),
          new TypeToken<List<com.solletix.core.jsonmodels.Product>>() {}.getType());
      List<Product> products = new ArrayList<>(productParser.parseAll(dataCore, jsonProducts));
      int count = group.has("product_count") ? group.get("product_count").getAsInt() : products.size();
      groups.add(new RelatedProductGroup(count, products, group.has("type") ? group.get("type").getAsString() : ""));
    }
    return new RelatedProductGroups(productId, groups);
  }
}
