/*
 * Stand-in for the cart and checkout part of the app's backend API (the real one can't be had
 * here). Carts are priced from the products, promotions, vouchers and cart rules of
 * stubs/server/data.json; checkouts (configuration, web checkout creation, native checkout with
 * addresses, shipping and payment methods, coupons, totals and finalize) from its "checkout" block.
 * The JSON shapes are those the app's CartParser, CheckoutParser and CheckoutMethodsParser read.
 */
package com.solletix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solletix.stubs.server.StubBackend.Call;
import com.solletix.stubs.server.StubBackend.Reply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Carts and checkouts of {@link StubBackend}, kept in memory. */
final class StubCommerce {

  private final JsonObject data;
  /** Cart id to its items and vouchers as last sent, each with its permanent id. */
  private final Map<String, JsonObject> carts = new HashMap<>();
  private final Map<String, JsonObject> checkouts = new HashMap<>();
  private int nextId = 1;

  StubCommerce(JsonObject data) {
    this.data = data;
  }

  /** Handles carts, checkout/configuration, web_checkout and checkouts; user is the caller or null. */
  Reply handle(Call call, JsonObject user) {
    List<String> p = call.path();
    String m = call.method();
    switch (p.get(0)) {
      case "carts":
        return carts(call, user);
      case "checkout":
        return p.size() == 2 && p.get(1).equals("configuration") && "GET".equals(m)
            ? ok(checkoutData().get("configuration").deepCopy()) : notFound();
      case "web_checkout":
        if (p.size() == 1 && "POST".equals(m)) {
          return createCheckout(call, user);
        }
        return p.size() == 2 ? webCheckout(p.get(1), m, call) : notFound();
      default:
        return checkouts(call, user);
    }
  }

  // region Cart

  List<JsonObject> cartItems() {
    List<JsonObject> items = new java.util.ArrayList<>();
    for (JsonObject cart : carts.values()) {
      cart.getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
    }
    return items;
  }

  private Reply carts(Call call, JsonObject user) {
    List<String> p = call.path();
    String m = call.method();
    if (p.size() == 1 && "POST".equals(m)) {
      String id = "cart-" + nextId++;
      return store(id, body(call), user, 201);
    }
    if (p.size() != 2 || !carts.containsKey(p.get(1))) {
      return error(404, "unknown_cart", "No cart " + (p.size() > 1 ? p.get(1) : ""));
    }
    String id = p.get(1);
    if ("GET".equals(m)) {
      return ok(price(id, carts.get(id), user));
    }
    if ("PUT".equals(m) || "POST".equals(m) || "PATCH".equals(m)) {
      return store(id, body(call), user, 200);
    }
    if ("DELETE".equals(m)) {
      carts.remove(id);
      return new Reply(204, null);
    }
    return notFound();
  }

  /** Keeps the sent items and vouchers, giving new ones a permanent id, and answers the priced cart. */
  private Reply store(String cartId, JsonObject body, JsonObject user, int status) {
    JsonObject cart = new JsonObject();
    for (String list : new String[] {"items", "vouchers"}) {
      JsonArray kept = new JsonArray();
      if (body.has(list)) {
        for (JsonElement e : body.getAsJsonArray(list)) {
          JsonObject entry = e.getAsJsonObject().deepCopy();
          if (!entry.has("id")) {
            entry.addProperty("id", (list.equals("items") ? "ci-" : "cv-") + nextId++);
          }
          kept.add(entry);
        }
      }
      cart.add(list, kept);
    }
    carts.put(cartId, cart);
    JsonObject priced = price(cartId, cart, user);
    // Items the server could not keep are dropped from the stored cart as well.
    JsonArray keptItems = new JsonArray();
    for (JsonElement e : priced.getAsJsonArray("items")) {
      keptItems.add(find(cart.getAsJsonArray("items"), "id", e.getAsJsonObject().get("id").getAsString()));
    }
    cart.add("items", keptItems);
    return new Reply(status, priced);
  }

  /** The cart as the app's CartParser reads it, with items, vouchers, errors and totals. */
  private JsonObject price(String cartId, JsonObject cart, JsonObject user) {
    double taxRate = rules().get("tax_rate").getAsDouble();
    JsonArray items = new JsonArray();
    JsonArray errors = new JsonArray();
    double subTotal = 0;
    double discount = 0;
    JsonArray bonusItems = new JsonArray();
    for (JsonElement e : cart.getAsJsonArray("items")) {
      JsonObject item = e.getAsJsonObject();
      String productId = item.get("product_id").getAsString();
      JsonObject product = product(productId);
      if (product == null) {
        errors.add(cartError("unknown_product", "No product " + productId, item, 404));
        continue;
      }
      int quantity = item.get("quantity").getAsInt();
      String variantId = variantId(item, productId);
      int stock = stock(product, variantId);
      if (stock == 0) {
        errors.add(cartError("out_of_stock", "Not in stock", item, 410));
        continue;
      }
      if (quantity > stock) {
        quantity = stock;
        errors.add(cartError("quantity_adjusted", "Only " + stock + " in stock", item, 409));
      }
      if (item.has("promotional_item_id")) {
        bonusItems.add(item);
        continue;
      }
      JsonObject price = product.getAsJsonObject("price");
      double original = price.get("original_price").getAsDouble();
      double effective = price.get("price").getAsDouble();
      JsonArray promotions = new JsonArray();
      for (JsonObject promotion : promotions("percentage")) {
        if (inCategory(product, promotion.get("category").getAsString())) {
          effective = round(effective * (100 - promotion.get("percent").getAsDouble()) / 100);
          promotions.add(promotionJson(promotion));
        }
      }
      subTotal += original * quantity;
      discount += (original - effective) * quantity;
      items.add(itemJson(item, quantity, original, effective, taxRate, promotions));
    }
    double merchandise = subTotal - discount;
    JsonArray available = new JsonArray();
    JsonArray approaching = new JsonArray();
    for (JsonObject promotion : promotions("promotional_item")) {
      double min = promotion.get("min_amount").getAsDouble();
      if (merchandise >= min) {
        JsonObject offer = new JsonObject();
        offer.addProperty("id", promotion.get("id").getAsString());
        offer.add("product_ids", promotion.get("product_ids").deepCopy());
        available.add(offer);
      } else if (!items.isEmpty()) {
        approaching.add(approaching("promotional_item", min - merchandise));
      }
    }
    // A bonus item stays only while its promotion is reached and offers that product.
    for (JsonElement e : bonusItems) {
      JsonObject item = e.getAsJsonObject();
      JsonObject offer = find(available, "id", item.get("promotional_item_id").getAsString());
      if (offer == null || !offer.getAsJsonArray("product_ids").contains(item.get("product_id"))) {
        errors.add(cartError("promotion_not_reached", "The promotion does not apply", item, 422));
        continue;
      }
      JsonArray promotions = new JsonArray();
      promotions.add(promotionJson(find(data.getAsJsonArray("promotions"), "id", offer.get("id").getAsString())));
      double original = product(item.get("product_id").getAsString())
          .getAsJsonObject("price").get("original_price").getAsDouble();
      subTotal += original;
      discount += original;
      items.add(itemJson(item, 1, original, 0, taxRate, promotions));
    }
    JsonArray vouchers = new JsonArray();
    double pointsDiscount = 0;
    for (JsonElement e : cart.getAsJsonArray("vouchers")) {
      JsonObject sent = e.getAsJsonObject();
      JsonObject voucher = find(data.getAsJsonArray("vouchers"), "id", sent.get("voucher_id").getAsString());
      if (voucher == null || user == null
          || !voucher.get("handle").getAsString().equalsIgnoreCase(user.get("handle").getAsString())) {
        errors.add(cartError("invalid_voucher", "Voucher can't be used", sent, -404));
        continue;
      }
      pointsDiscount += voucher.get("amount").getAsDouble();
      JsonObject out = new JsonObject();
      out.add("voucher_id", sent.get("voucher_id"));
      out.add("id", sent.get("id"));
      if (sent.has("temp_id")) {
        out.add("temp_id", sent.get("temp_id"));
      }
      vouchers.add(out);
    }
    pointsDiscount = Math.min(pointsDiscount, merchandise);
    double shipping = shipping(merchandise, items.isEmpty());
    double freeFrom = rules().getAsJsonObject("shipping").get("free_from").getAsDouble();
    if (!items.isEmpty() && merchandise < freeFrom) {
      approaching.add(approaching("free_shipping", freeFrom - merchandise));
    }
    double grandTotal = subTotal - discount - pointsDiscount + shipping;

    JsonObject totals = new JsonObject();
    totals.addProperty("sub_total", round(subTotal));
    totals.addProperty("discount", round(discount));
    totals.addProperty("tax", round(grandTotal - grandTotal / (1 + taxRate)));
    totals.addProperty("shipping", round(shipping));
    totals.addProperty("grand_total", round(grandTotal));
    JsonObject loyalty = new JsonObject();
    loyalty.addProperty("discount", round(pointsDiscount));

    JsonObject out = new JsonObject();
    out.addProperty("id", cartId);
    out.addProperty("tax_included", true);
    out.add("totals", totals);
    out.add("loyalty_totals", loyalty);
    out.add("items", items);
    out.add("vouchers", vouchers);
    out.add("_errors", errors);
    out.add("approaching_promotions", approaching);
    out.add("available_promotional_items", available);
    return out;
  }

  private JsonObject itemJson(
      JsonObject sent, int quantity, double original, double effective, double taxRate, JsonArray promotions) {
    JsonObject prices = new JsonObject();
    prices.addProperty("effective", effective);
    prices.addProperty("effective_tax_free", round(effective / (1 + taxRate)));
    prices.addProperty("original", original);
    prices.addProperty("total", round(effective * quantity));
    JsonObject out = new JsonObject();
    out.add("id", sent.get("id"));
    out.add("product_id", sent.get("product_id"));
    if (sent.has("temp_id")) {
      out.add("temp_id", sent.get("temp_id"));
    }
    out.addProperty("quantity", quantity);
    out.add("prices", prices);
    out.add("promotions", promotions);
    if (sent.has("promotional_item_id")) {
      out.add("promotional_item_id", sent.get("promotional_item_id"));
    }
    return out;
  }

  private double shipping(double merchandise, boolean empty) {
    JsonObject rule = rules().getAsJsonObject("shipping");
    return empty || merchandise >= rule.get("free_from").getAsDouble() ? 0 : rule.get("cost").getAsDouble();
  }

  private static JsonObject cartError(String type, String message, JsonObject item, int code) {
    JsonObject error = new JsonObject();
    error.addProperty("type", type);
    error.addProperty("message", message);
    error.addProperty("code", code);
    for (String key : new String[] {"id", "temp_id"}) {
      if (item.has(key)) {
        error.add(key, item.get(key));
      }
    }
    return error;
  }

  private static JsonObject approaching(String type, double remaining) {
    JsonObject condition = new JsonObject();
    condition.addProperty("type", "min_amount");
    condition.addProperty("remaining_amount", round(remaining));
    JsonObject out = new JsonObject();
    out.addProperty("type", type);
    out.add("condition", condition);
    return out;
  }

  private static JsonObject promotionJson(JsonObject promotion) {
    JsonObject out = new JsonObject();
    out.add("id", promotion.get("id"));
    out.add("name", promotion.get("name"));
    out.add("type", promotion.get("type"));
    return out;
  }

  private java.util.List<JsonObject> promotions(String type) {
    java.util.List<JsonObject> out = new java.util.ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("promotions")) {
      if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
        out.add(e.getAsJsonObject());
      }
    }
    return out;
  }

  /** The product with this id, or the product that has a variant with this id. */
  private JsonObject product(String id) {
    for (JsonElement e : data.getAsJsonArray("products")) {
      JsonObject product = e.getAsJsonObject();
      if (product.get("id").getAsString().equals(id)
          || find(product.getAsJsonArray("variants"), "id", id) != null) {
        return product;
      }
    }
    return null;
  }

  /** The chosen variant: the item's configured child product, or the product id if it is a variant. */
  private static String variantId(JsonObject item, String productId) {
    if (item.has("configuration") && item.getAsJsonObject("configuration").has("child_product_id")) {
      return item.getAsJsonObject("configuration").get("child_product_id").getAsString();
    }
    return productId;
  }

  private static int stock(JsonObject product, String variantId) {
    JsonObject variant = find(product.getAsJsonArray("variants"), "id", variantId);
    if (variant != null) {
      return variant.get("qty").getAsInt();
    }
    int total = 0;
    for (JsonElement e : product.getAsJsonArray("variants")) {
      total += e.getAsJsonObject().get("qty").getAsInt();
    }
    return total;
  }

  private static boolean inCategory(JsonObject product, String category) {
    for (JsonElement e : product.getAsJsonArray("categories")) {
      if (e.getAsString().equals(category)) {
        return true;
      }
    }
    return false;
  }

  private JsonObject rules() {
    return data.getAsJsonObject("cart_rules");
  }

  // endregion

  // region Checkout

  private JsonObject checkoutData() {
    return data.getAsJsonObject("checkout");
  }

  /** Creates a checkout of a cart ({cart_id, cart_etag}); an unknown cart gives 404. */
  private Reply createCheckout(Call call, JsonObject user) {
    JsonObject body = body(call);
    String cartId = body.has("cart_id") && !body.get("cart_id").isJsonNull() ? body.get("cart_id").getAsString() : "";
    if (!carts.containsKey(cartId)) {
      return error(404, "unknown_cart", "No cart " + cartId);
    }
    JsonObject checkout = new JsonObject();
    checkout.addProperty("id", "co-" + nextId++);
    checkout.addProperty("cart_id", cartId);
    if (user != null) {
      checkout.add("email", user.get("email"));
    }
    checkout.add("coupons", new JsonArray());
    checkouts.put(checkout.get("id").getAsString(), checkout);
    return new Reply(201, checkoutJson(checkout, new JsonArray(), user));
  }

  /** The web checkout's configuration, its page URL, and the hand-off of a cart to the browser. */
  private Reply webCheckout(String what, String m, Call call) {
    if (what.equals("configuration") && "GET".equals(m)) {
      return ok(checkoutData().get("configuration").deepCopy());
    }
    JsonObject out = new JsonObject();
    if (what.equals("url") && "GET".equals(m)) {
      out.addProperty("url", checkoutData().get("web_url").getAsString());
      return ok(out);
    }
    if (what.equals("handoff") && "POST".equals(m)) {
      String cartId = body(call).has("cart_id") ? body(call).get("cart_id").getAsString() : "";
      if (!carts.containsKey(cartId)) {
        return error(404, "unknown_cart", "No cart " + cartId);
      }
      out.addProperty("url", checkoutData().get("web_url").getAsString() + "?cart_id=" + cartId);
      return ok(out);
    }
    return notFound();
  }

  private Reply checkouts(Call call, JsonObject user) {
    List<String> p = call.path();
    String m = call.method();
    JsonObject checkout = p.size() >= 2 ? checkouts.get(p.get(1)) : null;
    if (!"checkouts".equals(p.get(0)) || checkout == null) {
      return error(404, "unknown_checkout", "No such checkout");
    }
    if (p.size() == 2 && "GET".equals(m)) {
      return ok(checkoutJson(checkout, new JsonArray(), user));
    }
    if (p.size() == 2 && ("PUT".equals(m) || "PATCH".equals(m))) {
      return ok(checkoutJson(checkout, update(checkout, body(call)), user));
    }
    if (p.size() == 3 && "GET".equals(m) && p.get(2).equals("shipping_methods")) {
      return ok(methods("shipping_methods", cartTotals(checkout, user).get("sub_total").getAsDouble()
          - cartTotals(checkout, user).get("discount").getAsDouble()));
    }
    if (p.size() == 3 && "GET".equals(m) && p.get(2).equals("payment_methods")) {
      return ok(methods("payment_methods", 0));
    }
    if (p.size() == 3 && "POST".equals(m) && p.get(2).equals("finalize")) {
      return finalizeCheckout(checkout, user);
    }
    return notFound();
  }

  /** Applies the fields present in the body; invalid methods and coupons are refused with errors. */
  private JsonArray update(JsonObject checkout, JsonObject body) {
    JsonArray errors = new JsonArray();
    for (String field : new String[] {"email", "addresses", "custom"}) {
      if (body.has(field)) {
        checkout.add(field, body.get(field).deepCopy());
      }
    }
    // Without a shipping address the order ships to the billing address.
    JsonObject addresses = body.has("addresses") && body.get("addresses").isJsonObject() ? checkout.getAsJsonObject("addresses") : null;
    if (addresses != null && addresses.has("billing_address") && !addresses.has("shipping_address")) {
      addresses.add("shipping_address", addresses.get("billing_address").deepCopy());
    }
    for (String field : new String[] {"shipping_method", "payment_method"}) {
      if (!body.has(field)) {
        continue;
      }
      JsonObject chosen = body.getAsJsonObject(field);
      JsonObject method = find(checkoutData().getAsJsonArray(field + "s"), "code", chosen.get("code").getAsString());
      String option = chosen.has("options") && chosen.getAsJsonArray("options").size() > 0
          ? chosen.getAsJsonArray("options").get(0).getAsJsonObject().get("code").getAsString() : null;
      if (method == null || (option != null
          && (!method.has("options") || find(method.getAsJsonArray("options"), "code", option) == null))) {
        errors.add(validationError(field, "invalid", "Unknown " + field.replace('_', ' '), null, null));
      } else {
        checkout.add(field, chosen.deepCopy());
      }
    }
    if (body.has("coupons")) {
      JsonArray kept = new JsonArray();
      for (JsonElement e : body.getAsJsonArray("coupons")) {
        JsonObject coupon = e.getAsJsonObject();
        String code = coupon.get("code").getAsString();
        JsonObject known = find(checkoutData().getAsJsonArray("coupons"), "code", code);
        if (known == null) {
          errors.add(validationError("coupons", "invalid", "Unknown coupon", code, "unknown"));
        } else if (known.has("pin") && !(coupon.has("pin") && !coupon.get("pin").isJsonNull()
            && coupon.get("pin").getAsString().equals(known.get("pin").getAsString()))) {
          errors.add(validationError("coupons", "invalid", "Wrong pin", code, "invalid_pin"));
        } else {
          kept.add(coupon.deepCopy());
        }
      }
      checkout.add("coupons", kept);
    }
    return errors;
  }

  /** The checkout as the app's CheckoutParser reads it, with totals from the cart and choices. */
  private JsonObject checkoutJson(JsonObject checkout, JsonArray errors, JsonObject user) {
    JsonObject cartTotals = cartTotals(checkout, user);
    double merchandise = cartTotals.get("sub_total").getAsDouble() - cartTotals.get("discount").getAsDouble();
    double shipping = methodPrice(checkout, "shipping_method", merchandise);
    double payment = methodPrice(checkout, "payment_method", merchandise);
    double couponDiscount = 0;
    for (JsonElement e : checkout.getAsJsonArray("coupons")) {
      couponDiscount += find(checkoutData().getAsJsonArray("coupons"), "code",
          e.getAsJsonObject().get("code").getAsString()).get("amount").getAsDouble();
    }
    double points = cartTotals.get("points_discount").getAsDouble();
    double beforeCoupons = merchandise - points;
    couponDiscount = Math.min(couponDiscount, Math.max(0, beforeCoupons));
    double grandTotal = beforeCoupons - couponDiscount + shipping + payment;
    double taxRate = rules().get("tax_rate").getAsDouble();

    JsonObject totals = new JsonObject();
    totals.add("sub_total", cartTotals.get("sub_total"));
    totals.addProperty("discount", round(cartTotals.get("discount").getAsDouble() + points + couponDiscount));
    totals.addProperty("shipping", round(shipping + payment));
    totals.addProperty("tax", round(grandTotal - grandTotal / (1 + taxRate)));
    totals.addProperty("grand_total", round(grandTotal));

    JsonObject out = new JsonObject();
    out.add("id", checkout.get("id"));
    for (String field : new String[] {"addresses", "email", "shipping_method", "payment_method", "custom"}) {
      if (checkout.has(field)) {
        out.add(field, checkout.get(field).deepCopy());
      }
    }
    out.add("coupons", checkout.get("coupons").deepCopy());
    out.addProperty("tax_included", true);
    out.add("totals", totals);
    out.add("_errors", errors);
    return out;
  }

  /** The cart's totals, with the loyalty voucher discount as points_discount. */
  private JsonObject cartTotals(JsonObject checkout, JsonObject user) {
    String cartId = checkout.get("cart_id").getAsString();
    JsonObject cart = price(cartId, carts.get(cartId), user);
    JsonObject totals = cart.getAsJsonObject("totals").deepCopy();
    totals.add("points_discount", cart.getAsJsonObject("loyalty_totals").get("discount"));
    return totals;
  }

  /** Price of the chosen method and option; shipping is free from the method's free_from amount. */
  private double methodPrice(JsonObject checkout, String field, double merchandise) {
    if (!checkout.has(field)) {
      return 0;
    }
    JsonObject chosen = checkout.getAsJsonObject(field);
    JsonObject method = find(checkoutData().getAsJsonArray(field + "s"), "code", chosen.get("code").getAsString());
    double price = method.get("price").getAsDouble();
    if (method.has("free_from") && merchandise >= method.get("free_from").getAsDouble()) {
      price = 0;
    }
    if (chosen.has("options") && chosen.getAsJsonArray("options").size() > 0) {
      String option = chosen.getAsJsonArray("options").get(0).getAsJsonObject().get("code").getAsString();
      JsonObject known = find(method.getAsJsonArray("options"), "code", option);
      price += known.has("price") ? known.get("price").getAsDouble() : 0;
    }
    return price;
  }

  /** The methods as a JSON array of Checkout_method, shipping priced for the cart's amount. */
  private JsonArray methods(String kind, double merchandise) {
    JsonArray out = new JsonArray();
    for (JsonElement e : checkoutData().getAsJsonArray(kind)) {
      JsonObject method = e.getAsJsonObject().deepCopy();
      if (method.has("free_from")) {
        if (merchandise >= method.get("free_from").getAsDouble()) {
          method.addProperty("price", 0.0);
        }
        method.remove("free_from");
      }
      out.add(method);
    }
    return out;
  }

  /** Places the order when every required field is there; otherwise 422 with the missing fields. */
  private Reply finalizeCheckout(JsonObject checkout, JsonObject user) {
    JsonArray errors = new JsonArray();
    JsonObject addresses = checkout.has("addresses") && checkout.get("addresses").isJsonObject()
        ? checkout.getAsJsonObject("addresses") : new JsonObject();
    for (String field : new String[] {"email", "shipping_method", "payment_method"}) {
      if (!checkout.has(field) || checkout.get(field).isJsonNull()) {
        errors.add(validationError(field, "missing", "Required", null, null));
      }
    }
    for (String field : new String[] {"billing_address", "shipping_address"}) {
      if (!addresses.has(field) || addresses.get(field).isJsonNull()) {
        errors.add(validationError(field, "missing", "Required", null, null));
      }
    }
    JsonObject json = checkoutJson(checkout, errors, user);
    if (!errors.isEmpty()) {
      return new Reply(422, json);
    }
    String cartId = checkout.get("cart_id").getAsString();
    JsonObject cart = price(cartId, carts.get(cartId), user);
    JsonArray items = new JsonArray();
    for (JsonElement e : cart.getAsJsonArray("items")) {
      JsonObject item = e.getAsJsonObject();
      JsonObject line = new JsonObject();
      line.add("product_id", item.get("product_id"));
      line.add("quantity", item.get("quantity"));
      line.add("price", item.getAsJsonObject("prices").get("effective"));
      items.add(line);
    }
    JsonObject totals = new JsonObject();
    totals.add("grand_total", json.getAsJsonObject("totals").get("grand_total"));
    JsonObject order = new JsonObject();
    order.addProperty("id", "o-" + nextId++);
    order.addProperty("handle", user == null ? checkout.get("email").getAsString() : user.get("handle").getAsString());
    order.addProperty("status", "placed");
    order.add("store_id", com.google.gson.JsonNull.INSTANCE);
    order.addProperty("created", java.time.Instant.now().toString());
    order.add("items", items);
    order.add("totals", totals);
    data.getAsJsonArray("orders").add(order);
    carts.remove(cartId);
    checkouts.remove(checkout.get("id").getAsString());
    return new Reply(201, order.deepCopy());
  }

  private static JsonObject validationError(
      String field, String code, String message, String couponCode, String reason) {
    JsonObject error = new JsonObject();
    error.addProperty("field", field);
    error.addProperty("code", code);
    error.addProperty("message", message);
    if (couponCode != null) {
      error.addProperty("coupon_code", couponCode);
      error.addProperty("reason", reason);
    }
    return error;
  }

  // endregion

  private static JsonObject body(Call call) {
    return call.body() == null || call.body().isBlank()
        ? new JsonObject() : JsonParser.parseString(call.body()).getAsJsonObject();
  }

  private static JsonObject find(JsonArray array, String key, String value) {
    if (array == null) {
      return null;
    }
    for (JsonElement e : array) {
      JsonObject o = e.getAsJsonObject();
      if (o.has(key) && o.get(key).getAsString().equals(value)) {
        return o;
      }
    }
    return null;
  }

  private static double round(double value) {
    return Math.round(value * 100) / 100.0;
  }

  private static Reply ok(JsonElement body) {
    return new Reply(200, body);
  }

  private static Reply notFound() {
    return error(404, "not_found", "Not served by the stand-in backend");
  }

  private static Reply error(int status, String code, String message) {
    JsonObject body = new JsonObject();
    body.addProperty("error", code);
    body.addProperty("message", message);
    return new Reply(status, body);
  }
}
