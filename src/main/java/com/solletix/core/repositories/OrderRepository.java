package com.solletix.core.repositories;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.jsonmodels.Address;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.orders.Order;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/** The account's orders, from the API, kept in the DataCore. */
public class OrderRepository implements IOrderRepository {

  private final DataCore dataCore;
  private final Scheduler mainThread;
  private final ApiService apiService;
  private final CrashReporter crashReporter;

  @Inject
  public OrderRepository(
      DataCore dataCore,
      @Named("mainThread") Scheduler mainThread,
      ApiService apiService,
      CrashReporter crashReporter) {
    this.dataCore = dataCore;
    this.mainThread = mainThread;
    this.apiService = apiService;
    this.crashReporter = crashReporter;
  }

  @Override
  public Observable<List<Order>> getOrders(String cursor, String size) {
    return orders(apiService.session.getOrders(cursor, size));
  }

  @Override
  public Observable<List<Order>> getPickupOrders(String status, String storeId) {
    return orders(apiService.session.getPickupOrders(status, storeId));
  }

  @Override
  public Observable<Order> getOrderDetails(String orderId) {
    return apiService.session.getOrderDetails(orderId)
        .map(json -> parse(json.getAsJsonObject()))
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }

  private Observable<List<Order>> orders(Observable<JsonElement> page) {
    return page
        .map(json -> {
          List<Order> orders = new ArrayList<>();
          for (JsonElement order : json.getAsJsonObject().getAsJsonArray("orders")) {
            orders.add(parse(order.getAsJsonObject()));
          }
          return orders;
        })
        .doOnError(crashReporter::reportNonFatal)
        .observeOn(mainThread);
  }

  static Order parse(JsonObject json) {
    List<Order.Item> items = new ArrayList<>();
    JsonArray lines = json.has("items") ? json.getAsJsonArray("items") : new JsonArray();
    for (JsonElement element : lines) {
      JsonObject line = element.getAsJsonObject();
      items.add(new Order.Item(line.get("product_id").getAsString(), string(line, "variant_id"),
          line.has("quantity") ? line.get("quantity").getAsInt() : 1, number(line, "price")));
    }
    JsonObject totals = json.has("totals") ? json.getAsJsonObject("totals") : new JsonObject();
    return new Order(json.get("id").getAsString(), json.get("status").getAsString(), string(json, "store_id"),
        json.get("created").getAsString(), items, number(totals, "grand_total"), number(totals, "sub_total"),
        number(totals, "shipping"), address(json, "shipping_address"), address(json, "billing_address"));
  }

  private static String string(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
  }

  private static Double number(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsDouble() : null;
  }

  private static Address address(JsonObject json, String key) {
    return json.has(key) && !json.get(key).isJsonNull() ? GsonUtils.getGson().fromJson(json.get(key), Address.class) : null;
  }
}
