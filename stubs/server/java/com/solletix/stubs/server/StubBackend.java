/*
 * Stand-in for the app's backend API (the real one can't be had here). Holds the data of
 * stubs/server/data.json and answers the calls that com.solletix.core.library.api.Endpoints names,
 * computing each answer from the request and the data; carts and checkouts are in StubCommerce.
 * The SSO sign-in page is not served: signInCode gives the code it would send back.
 */
package com.solletix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/** The data and rules of the stand-in backend; {@link StubApiServer} puts it on HTTP. */
public final class StubBackend {

  /** One request: method, path segments below the API base, query, headers (lower-case), body. */
  public record Call(
      String method, List<String> path, Map<String, String> query, Map<String, String> headers,
      String body) {}

  /** One answer: status and JSON body (null for no body). */
  public record Reply(int status, JsonElement body) {}

  private static final Set<String> SEARCH_KEYS =
      Set.of("q", "cat", "sort", "cursor", "size", "user_segments");

  private final JsonObject data;
  private final Map<String, Session> tokens = new HashMap<>();
  private final Map<String, Session> refreshTokens = new HashMap<>();
  private final Map<String, JsonObject> installations = new HashMap<>();
  private final Map<String, Session> signInCodes = new HashMap<>();
  private final List<JsonObject> stockSubscriptions = new ArrayList<>();
  private final StubCommerce commerce;
  private final List<JsonObject> events = new ArrayList<>();
  /** The host (and port) of the events listener, named in every storefront's configuration. */
  private final String eventTrackingHost;

  /** Who a token belongs to: a storefront and, for a login, the account handle. */
  private record Session(String storefront, String handle) {}

  public StubBackend(JsonObject data, String eventTrackingHost) {
    this.data = data.deepCopy();
    this.eventTrackingHost = eventTrackingHost;
    if (!this.data.has("wish_lists")) {
      this.data.add("wish_lists", new JsonObject());
    }
    this.commerce = new StubCommerce(this.data);
  }

  public synchronized int eventCount() {
    return events.size();
  }

  /** The analytics events received so far, each as the app sent it (name, id and parameters). */
  public synchronized List<JsonObject> receivedEvents() {
    return new ArrayList<>(events);
  }

  /** The back-in-stock subscriptions made so far. */
  public synchronized List<JsonObject> stockSubscriptions() {
    return new ArrayList<>(stockSubscriptions);
  }

  /** The items of the carts as the app last sent them (product, quantity, configuration). */
  public synchronized List<JsonObject> cartItems() {
    return commerce.cartItems();
  }

  /**
   * What the SSO sign-in page (not served) does once the user signed in there: a one-time code
   * for the account, which its redirect link carries back to the app for the token call.
   */
  public synchronized String signInCode(String storefront, String handle) {
    String code = UUID.randomUUID().toString();
    signInCodes.put(code, new Session(storefront, handle));
    return code;
  }

  public synchronized Reply handle(Call call) {
    List<String> p = call.path();
    String m = call.method();
    String first = p.isEmpty() ? "" : p.get(0);
    switch (first) {
      case "storefront":
        return get(m, p, 1) ? suggestedStorefront(call.query()) : notFound();
      case "storefronts":
        return storefronts(m, p);
      case "categories":
        return categories(m, p);
      case "products":
        return products(call);
      case "recommendations":
        return get(m, p, 2) ? recommendations(p.get(1), call.query()) : notFound();
      case "stores":
        return stores(call);
      case "token":
        return token(call);
      case "account":
        return account(call);
      case "lookbooks":
        return lookbooks(m, p);
      case "home_wall":
        return get(m, p, 1) ? ok(homeWall(data.getAsJsonObject("home_wall"), call.query())) : notFound();
      case "home_walls":
        return get(m, p, 2) ? homeWallPreview(p.get(1), call.query()) : notFound();
      case "stories":
        return get(m, p, 2) ? byId("stories", p.get(1)) : notFound();
      case "content_pages":
        return get(m, p, 1) ? ok(wrap("content_pages", data.getAsJsonArray("content_pages"))) : notFound();
      case "orders":
        return orders(call);
      case "wish_lists":
        return wishLists(call);
      case "visitor":
        return "POST".equals(m) ? new Reply(204, null) : notFound();
      case "push_notifications":
        return push(call);
      case "stock_subscriptions":
        return "POST".equals(m) && p.size() == 1 ? stockSubscription(call) : notFound();
      case "events":
        return events(call);
      case "carts":
      case "checkout":
      case "web_checkout":
      case "checkouts":
        return commerce.handle(call, caller(call));
      default:
        return notFound();
    }
  }

  // region Storefronts

  private Reply storefronts(String m, List<String> p) {
    if (!"GET".equals(m)) {
      return notFound();
    }
    if (p.size() == 1) {
      JsonArray list = new JsonArray();
      for (JsonElement e : data.getAsJsonArray("storefronts")) {
        JsonObject sf = e.getAsJsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("id", sf.get("identifier").getAsString());
        item.add("name", sf.get("name"));
        item.add("language", sf.get("language"));
        item.add("countries", codes(sf.getAsJsonArray("countries")));
        list.add(item);
      }
      JsonObject out = wrap("storefronts", list);
      out.add("fallback", data.get("fallback_storefront"));
      return ok(out);
    }
    JsonObject sf = storefront(p.get(1));
    if (sf == null) {
      return error(404, "unknown_storefront", "No storefront " + p.get(1));
    }
    if (p.size() == 2) {
      return ok(storefrontJson(sf));
    }
    if (p.size() == 3 && p.get(2).equals("countries")) {
      return ok(wrap("countries", sf.getAsJsonArray("countries")));
    }
    return notFound();
  }

  private static JsonArray codes(JsonArray countries) {
    JsonArray out = new JsonArray();
    countries.forEach(c -> out.add(c.getAsJsonObject().get("code")));
    return out;
  }

  private JsonObject storefrontJson(JsonObject sf) {
    JsonObject out = new JsonObject();
    out.add("identifier", sf.get("identifier"));
    JsonObject configuration = sf.getAsJsonObject("configuration").deepCopy();
    configuration.add("locale", sf.get("locale"));
    configuration.add("language", sf.get("language"));
    configuration.addProperty("event_tracking_host", eventTrackingHost);
    out.add("configuration", configuration);
    return out;
  }

  /** Exact locale first, then the language, then the fallback storefront. */
  private Reply suggestedStorefront(Map<String, String> query) {
    String locale = query.getOrDefault("locale", "");
    String lang = query.getOrDefault("lang", "");
    JsonObject byLanguage = null;
    for (JsonElement e : data.getAsJsonArray("storefronts")) {
      JsonObject sf = e.getAsJsonObject();
      if (sf.get("locale").getAsString().equalsIgnoreCase(locale)) {
        return ok(storefrontJson(sf));
      }
      if (byLanguage == null && sf.get("language").getAsString().equalsIgnoreCase(lang)) {
        byLanguage = sf;
      }
    }
    JsonObject chosen =
        byLanguage != null ? byLanguage : storefront(data.get("fallback_storefront").getAsString());
    return ok(storefrontJson(chosen));
  }

  private JsonObject storefront(String identifier) {
    return find(data.getAsJsonArray("storefronts"), "identifier", identifier);
  }

  /** The storefront a storefront-scoped call is for: its header, else the fallback. */
  private String selectedStorefront(Call call) {
    String selected = call.headers().get("x-selected-storefront");
    return selected != null ? selected : data.get("fallback_storefront").getAsString();
  }

  // endregion
  // region Catalog

  private Reply categories(String m, List<String> p) {
    if (!"GET".equals(m) || p.size() > 2) {
      return notFound();
    }
    if (p.size() == 1) {
      JsonObject root = new JsonObject();
      root.addProperty("id", "root");
      root.addProperty("title", "All");
      root.addProperty("name", "All");
      root.add("children", childCategories(null));
      root.addProperty("product_count", data.getAsJsonArray("products").size());
      return ok(root);
    }
    JsonObject category = find(data.getAsJsonArray("categories"), "id", p.get(1));
    if (category == null) {
      return error(404, "unknown_category", "No category " + p.get(1));
    }
    JsonObject out = category.deepCopy();
    out.add("name", category.get("title"));
    out.add("children", childCategories(p.get(1)));
    out.addProperty("product_count", inCategory(p.get(1)).size());
    return ok(out);
  }

  private JsonArray childCategories(String parent) {
    JsonArray children = new JsonArray();
    for (JsonElement e : data.getAsJsonArray("categories")) {
      JsonObject c = e.getAsJsonObject();
      JsonElement cParent = c.get("parent");
      String cParentId = cParent == null || cParent.isJsonNull() ? null : cParent.getAsString();
      if (parent == null ? cParentId == null : parent.equals(cParentId)) {
        JsonObject child = c.deepCopy();
        child.add("name", c.get("title"));
        child.addProperty("product_count", inCategory(c.get("id").getAsString()).size());
        children.add(child);
      }
    }
    return children;
  }

  private List<JsonObject> inCategory(String categoryId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject product : allProducts()) {
      if (categoryId == null || strings(product.getAsJsonArray("categories")).contains(categoryId)) {
        out.add(product);
      }
    }
    return out;
  }

  private List<JsonObject> allProducts() {
    List<JsonObject> out = new ArrayList<>();
    data.getAsJsonArray("products").forEach(e -> out.add(e.getAsJsonObject()));
    return out;
  }

  private Reply products(Call call) {
    List<String> p = call.path();
    if (!"GET".equals(call.method())) {
      return notFound();
    }
    if (p.size() == 1) {
      return search(call.query());
    }
    JsonObject product = find(data.getAsJsonArray("products"), "id", p.get(1));
    if (product == null && p.size() == 3 && p.get(2).equals("store_availability")) {
      product = variantParent(p.get(1));
    }
    if (product == null) {
      return error(404, "unknown_product", "No product " + p.get(1));
    }
    if (p.size() == 2) {
      return ok(productJson(product));
    }
    String sub = p.get(2);
    if (p.size() == 3 && sub.equals("availability")) {
      JsonArray variants = new JsonArray();
      for (JsonElement v : product.getAsJsonArray("variants")) {
        JsonObject variant = v.getAsJsonObject();
        variants.add(availability(variant.get("id").getAsString(), variant.get("qty").getAsInt()));
      }
      JsonObject out = availability(p.get(1), onlineQty(product));
      out.add("variants", variants);
      return ok(out);
    }
    if (p.size() == 3 && sub.equals("related")) {
      return ok(related(product));
    }
    if (p.size() == 3 && sub.equals("store_availability")) {
      return storeAvailability(p.get(1), call.query());
    }
    return notFound();
  }

  /** The product one of whose variants has this id, or null. */
  private JsonObject variantParent(String variantId) {
    for (JsonObject product : allProducts()) {
      if (find(product.getAsJsonArray("variants"), "id", variantId) != null) {
        return product;
      }
    }
    return null;
  }

  private static int onlineQty(JsonObject product) {
    int qty = 0;
    for (JsonElement v : product.getAsJsonArray("variants")) {
      qty += v.getAsJsonObject().get("qty").getAsInt();
    }
    return qty;
  }

  /** A product as the API gives it: its title as "name", its price as effective and original. */
  private static JsonObject productJson(JsonObject product) {
    JsonObject out = product.deepCopy();
    out.add("name", product.get("title"));
    JsonObject price = new JsonObject();
    price.add("effective_price", product.getAsJsonObject("price").get("price"));
    price.add("original_price", product.getAsJsonObject("price").get("original_price"));
    out.add("price", price);
    out.addProperty("available", onlineQty(product) > 0);
    // Its image is the one item of its gallery (the app reads a product's images from "media").
    JsonObject image = new JsonObject();
    image.addProperty("type", "image");
    image.add("url", product.get("image"));
    JsonArray media = new JsonArray();
    media.add(image);
    // More images ("images"), if it lists them, follow in its gallery.
    if (product.has("images")) {
      for (JsonElement url : product.getAsJsonArray("images")) {
        JsonObject more = new JsonObject();
        more.addProperty("type", "image");
        more.add("url", url);
        media.add(more);
      }
    }
    out.add("media", media);
    // The variants' attributes are what a customer chooses: each with its values in variant order.
    Map<String, JsonArray> choices = new LinkedHashMap<>();
    for (JsonElement v : out.getAsJsonArray("variants")) {
      JsonObject variant = v.getAsJsonObject();
      variant.addProperty("available", variant.get("qty").getAsInt() > 0);
      variant.add("name", product.get("title"));
      variant.add("price", price);
      variant.add("variation_attribute_values", variant.get("attributes"));
      for (Map.Entry<String, JsonElement> attribute : variant.getAsJsonObject("attributes").entrySet()) {
        JsonObject value = new JsonObject();
        value.add("id", attribute.getValue());
        value.add("name", attribute.getValue());
        JsonArray values = choices.computeIfAbsent(attribute.getKey(), key -> new JsonArray());
        if (!values.contains(value)) {
          values.add(value);
        }
      }
    }
    JsonArray variationAttributes = new JsonArray();
    choices.forEach((id, values) -> {
      JsonObject attribute = new JsonObject();
      attribute.addProperty("id", id);
      attribute.addProperty("name", id.substring(0, 1).toUpperCase(Locale.ROOT) + id.substring(1));
      attribute.add("values", values);
      variationAttributes.add(attribute);
    });
    out.add("variation_attributes", variationAttributes);
    return out;
  }

  /**
   * Products matching {@code q} (every word in title, brand or an attribute), {@code cat} and
   * each filter parameter ({@code attr:eq} / {@code attr:in} with values split by "|", or
   * {@code attr:range} as "min|max", as RangeFilter sends it), ordered by {@code sort}, paged by {@code cursor} and
   * {@code size}. The filters offered are computed over the matches before filtering.
   */
  private Reply search(Map<String, String> query) {
    List<JsonObject> matches = new ArrayList<>();
    String q = query.get("q");
    for (JsonObject product : inCategory(query.get("cat"))) {
      if (q == null || matchesText(product, q)) {
        matches.add(product);
      }
    }
    JsonArray filters = offeredFilters(matches);
    for (Map.Entry<String, String> param : query.entrySet()) {
      if (SEARCH_KEYS.contains(param.getKey())) {
        continue;
      }
      String[] keyAndOp = param.getKey().split(":", 2);
      if (keyAndOp.length != 2) {
        return error(400, "bad_filter", "Filter parameter without operator: " + param.getKey());
      }
      try {
        matches.removeIf(product -> !matchesFilter(product, keyAndOp[0], keyAndOp[1], param.getValue()));
      } catch (IllegalArgumentException e) {
        return error(400, "bad_filter", e.getMessage());
      }
    }
    String sort = query.getOrDefault("sort", "relevance");
    Comparator<JsonObject> order = comparator(sort);
    if (order == null) {
      return error(400, "bad_sort", "Unknown sort " + sort);
    }
    matches.sort(order);
    int cursor;
    int size;
    try {
      cursor = Integer.parseInt(query.getOrDefault("cursor", "0"));
      size = Integer.parseInt(query.getOrDefault("size", "20"));
    } catch (NumberFormatException e) {
      return error(400, "bad_range", "cursor and size must be numbers");
    }
    JsonArray page = new JsonArray();
    for (int i = Math.max(cursor, 0); i < Math.min(matches.size(), cursor + size); i++) {
      page.add(productJson(matches.get(i)));
    }
    JsonObject out = wrap("products", page);
    out.addProperty("total", matches.size());
    out.addProperty("cursor", cursor);
    out.addProperty("size", size);
    out.add("filters", filters);
    out.addProperty("sort", sort);
    JsonArray sortingOptions = new JsonArray();
    for (String[] option : SORTING_OPTIONS) {
      JsonObject o = new JsonObject();
      o.addProperty("id", option[0]);
      o.addProperty("title", option[1]);
      sortingOptions.add(o);
    }
    out.add("sorting_options", sortingOptions);
    return ok(out);
  }

  private static boolean matchesText(JsonObject product, String q) {
    StringBuilder text = new StringBuilder(product.get("title").getAsString()).append(' ');
    text.append(product.get("brand").getAsString()).append(' ');
    if (product.has("ean")) {
      text.append(product.get("ean").getAsString()).append(' ');
    }
    attributes(product).values().forEach(values -> values.forEach(v -> text.append(v).append(' ')));
    String haystack = text.toString().toLowerCase(Locale.ROOT);
    for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
      if (!haystack.contains(word)) {
        return false;
      }
    }
    return true;
  }

  /** A product's attribute values, its own and its variants', with the price as "price". */
  private static Map<String, Set<String>> attributes(JsonObject product) {
    Map<String, Set<String>> out = new TreeMap<>();
    List<JsonObject> holders = new ArrayList<>();
    holders.add(product.getAsJsonObject("attributes"));
    product.getAsJsonArray("variants").forEach(v -> holders.add(v.getAsJsonObject().getAsJsonObject("attributes")));
    for (JsonObject holder : holders) {
      for (Map.Entry<String, JsonElement> a : holder.entrySet()) {
        out.computeIfAbsent(a.getKey(), k -> new LinkedHashSet<>()).add(a.getValue().getAsString());
      }
    }
    return out;
  }

  private static double price(JsonObject product) {
    return product.getAsJsonObject("price").get("price").getAsDouble();
  }

  private static boolean matchesFilter(JsonObject product, String key, String op, String value) {
    switch (op) {
      case "eq":
      case "in": {
        Set<String> wanted = new HashSet<>();
        for (String v : value.split("\\|")) {
          wanted.add(v.toLowerCase(Locale.ROOT));
        }
        for (String have : attributes(product).getOrDefault(key, Set.of())) {
          if (wanted.contains(have.toLowerCase(Locale.ROOT))) {
            return true;
          }
        }
        return false;
      }
      case "range": {
        if (!key.equals("price")) {
          throw new IllegalArgumentException("Range filter only on price, not " + key);
        }
        String[] bounds = value.split("\\|", 2);
        if (bounds.length != 2) {
          throw new IllegalArgumentException("Range must be min|max: " + value);
        }
        double p = price(product);
        try {
          return (bounds[0].isEmpty() || p >= Double.parseDouble(bounds[0]))
              && (bounds[1].isEmpty() || p <= Double.parseDouble(bounds[1]));
        } catch (NumberFormatException e) {
          throw new IllegalArgumentException("Range must be numbers: " + value);
        }
      }
      default:
        throw new IllegalArgumentException("Unknown filter operator " + op);
    }
  }

  /** An "in" filter per attribute, options with their match counts, and a price range. */
  private static JsonArray offeredFilters(List<JsonObject> products) {
    Map<String, Map<String, Integer>> counts = new TreeMap<>();
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;
    for (JsonObject product : products) {
      for (Map.Entry<String, Set<String>> a : attributes(product).entrySet()) {
        for (String v : a.getValue()) {
          counts.computeIfAbsent(a.getKey(), k -> new TreeMap<>()).merge(v, 1, Integer::sum);
        }
      }
      min = Math.min(min, price(product));
      max = Math.max(max, price(product));
    }
    JsonArray filters = new JsonArray();
    for (Map.Entry<String, Map<String, Integer>> a : counts.entrySet()) {
      JsonObject filter = new JsonObject();
      filter.addProperty("id", a.getKey());
      filter.addProperty("name", a.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + a.getKey().substring(1));
      filter.addProperty("type", "in");
      JsonArray values = new JsonArray();
      for (Map.Entry<String, Integer> option : a.getValue().entrySet()) {
        JsonObject o = new JsonObject();
        o.addProperty("id", option.getKey());
        o.addProperty("name", option.getKey());
        o.addProperty("count", option.getValue());
        values.add(o);
      }
      filter.add("values", values);
      filters.add(filter);
    }
    if (!products.isEmpty()) {
      JsonObject range = new JsonObject();
      range.addProperty("id", "price");
      range.addProperty("name", "Price");
      range.addProperty("type", "range");
      range.addProperty("min", Math.floor(min));
      range.addProperty("max", Math.ceil(max));
      filters.add(range);
    }
    return filters;
  }

  /** The sorts {@link #comparator} knows, with their titles, as product pages offer them. */
  private static final String[][] SORTING_OPTIONS = {
    {"relevance", "Relevance"}, {"price_asc", "Price: low to high"}, {"price_desc", "Price: high to low"},
    {"newest", "Newest"}, {"title_asc", "Name: A to Z"}, {"title_desc", "Name: Z to A"}
  };

  /** Null for an unknown sort; "relevance" keeps the catalog order. */
  private static Comparator<JsonObject> comparator(String sort) {
    switch (sort) {
      case "relevance":
        return (a, b) -> 0;
      case "price_asc":
        return Comparator.comparingDouble(StubBackend::price);
      case "price_desc":
        return Comparator.comparingDouble(StubBackend::price).reversed();
      case "newest":
        return Comparator.comparing((JsonObject o) -> o.get("created").getAsString()).reversed();
      case "title_asc":
        return Comparator.comparing((JsonObject o) -> o.get("title").getAsString());
      case "title_desc":
        return Comparator.comparing((JsonObject o) -> o.get("title").getAsString()).reversed();
      default:
        return null;
    }
  }

  /** Other products sharing a category, most shared categories first. */
  private JsonObject related(JsonObject product) {
    Set<String> own = strings(product.getAsJsonArray("categories"));
    List<JsonObject> others = new ArrayList<>();
    Map<JsonObject, Integer> shared = new HashMap<>();
    for (JsonObject other : allProducts()) {
      if (other == product) {
        continue;
      }
      Set<String> common = strings(other.getAsJsonArray("categories"));
      common.retainAll(own);
      if (!common.isEmpty()) {
        shared.put(other, common.size());
        others.add(other);
      }
    }
    others.sort(Comparator.comparing((JsonObject o) -> shared.get(o)).reversed());
    JsonArray list = new JsonArray();
    others.forEach(o -> list.add(productJson(o)));
    JsonObject group = wrap("products", list);
    group.addProperty("title", "Related");
    JsonArray groups = new JsonArray();
    groups.add(group);
    return wrap("groups", groups);
  }

  private Reply recommendations(String recommenderId, Map<String, String> query) {
    JsonElement sort = data.getAsJsonObject("recommenders").get(recommenderId);
    if (sort == null) {
      return error(404, "unknown_recommender", "No recommender " + recommenderId);
    }
    Map<String, String> search = new HashMap<>();
    search.put("sort", sort.getAsString());
    if (query.containsKey("cat")) {
      search.put("cat", query.get("cat"));
    }
    for (String key : Arrays.asList("cursor", "size")) {
      if (query.containsKey(key)) {
        search.put(key, query.get(key));
      }
    }
    return search(search);
  }

  // endregion
  // region Stores

  private Reply stores(Call call) {
    List<String> p = call.path();
    if (!"GET".equals(call.method())) {
      return notFound();
    }
    if (p.size() == 1) {
      return storeList(call.query());
    }
    JsonObject store = find(data.getAsJsonArray("stores"), "id", p.get(1));
    if (store == null) {
      return error(404, "unknown_store", "No store " + p.get(1));
    }
    if (p.size() == 2) {
      return ok(storeJson(store));
    }
    if (p.size() == 5 && p.get(2).equals("products") && p.get(4).equals("availability")) {
      JsonObject product = find(data.getAsJsonArray("products"), "id", p.get(3));
      if (product == null) {
        return error(404, "unknown_product", "No product " + p.get(3));
      }
      JsonObject out = new JsonObject();
      out.add("store", storeJson(store));
      out.add("availability", availability(p.get(3), storeQty(p.get(1), p.get(3))));
      return ok(out);
    }
    return notFound();
  }

  private static JsonObject storeJson(JsonObject store) {
    JsonObject out = store.deepCopy();
    out.remove("types");
    return out;
  }

  /** Stores matching address / store_type, nearest first within max_distance (km), limited. */
  private Reply storeList(Map<String, String> query) {
    List<JsonObject> stores = new ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("stores")) {
      JsonObject store = e.getAsJsonObject();
      if (query.containsKey("store_type")
          && !strings(store.getAsJsonArray("types")).contains(query.get("store_type"))) {
        continue;
      }
      if (query.containsKey("address") && !matchesAddress(store, query.get("address"))) {
        continue;
      }
      stores.add(store);
    }
    Reply located = nearest(stores, query);
    if (located.status() != 200) {
      return located;
    }
    return ok(wrap("stores", located.body().getAsJsonArray()));
  }

  private static boolean matchesAddress(JsonObject store, String address) {
    String needle = address.toLowerCase(Locale.ROOT).trim();
    for (Map.Entry<String, JsonElement> field : store.getAsJsonObject("address").entrySet()) {
      String value = field.getValue().getAsString().toLowerCase(Locale.ROOT);
      if (!needle.isEmpty() && (value.contains(needle) || needle.contains(value))) {
        return true;
      }
    }
    return false;
  }

  /**
   * With latitude and longitude: adds "distance" (km), drops stores beyond max_distance and
   * sorts nearest first. Then applies limit. The body is the array of store JSON.
   */
  private static Reply nearest(List<JsonObject> stores, Map<String, String> query) {
    List<JsonObject> out = new ArrayList<>();
    stores.forEach(s -> out.add(storeJson(s)));
    try {
      if (query.containsKey("latitude") && query.containsKey("longitude")) {
        double lat = Double.parseDouble(query.get("latitude"));
        double lon = Double.parseDouble(query.get("longitude"));
        double max = query.containsKey("max_distance")
            ? Double.parseDouble(query.get("max_distance")) : Double.MAX_VALUE;
        for (JsonObject store : out) {
          JsonObject c = store.getAsJsonObject("coordinates");
          store.addProperty("distance",
              distanceKm(lat, lon, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble()));
        }
        out.removeIf(s -> s.get("distance").getAsDouble() > max);
        out.sort(Comparator.comparingDouble(s -> s.get("distance").getAsDouble()));
      }
      if (query.containsKey("limit")) {
        int limit = Integer.parseInt(query.get("limit"));
        while (out.size() > limit) {
          out.remove(out.size() - 1);
        }
      }
    } catch (NumberFormatException e) {
      return error(400, "bad_location", "latitude, longitude, max_distance and limit are numbers");
    }
    JsonArray array = new JsonArray();
    out.forEach(array::add);
    return new Reply(200, array);
  }

  private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  private int storeQty(String storeId, String productId) {
    for (JsonElement e : data.getAsJsonArray("store_stock")) {
      JsonObject stock = e.getAsJsonObject();
      if (stock.get("store_id").getAsString().equals(storeId)
          && stock.get("product_id").getAsString().equals(productId)) {
        return stock.get("qty").getAsInt();
      }
    }
    return 0;
  }

  private static JsonObject availability(String id, int qty) {
    JsonObject out = new JsonObject();
    out.addProperty("id", id);
    out.addProperty("available", qty > 0);
    out.addProperty("qty", qty);
    out.addProperty("qty_min", qty > 0 ? 1 : 0);
    out.addProperty("qty_increment", 1);
    String cls = qty == 0 ? "out_of_stock" : qty < 3 ? "low_stock" : "in_stock";
    out.addProperty("availability_class", cls);
    out.addProperty("message", qty == 0 ? "Out of stock" : qty < 3 ? "Only " + qty + " left" : "In stock");
    return out;
  }

  /** Per store near the address or location: the product's (or variant's) availability there. */
  private Reply storeAvailability(String productId, Map<String, String> query) {
    List<JsonObject> stores = new ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("stores")) {
      if (!query.containsKey("address") || matchesAddress(e.getAsJsonObject(), query.get("address"))) {
        stores.add(e.getAsJsonObject());
      }
    }
    Map<String, String> location = new HashMap<>(query);
    if (query.containsKey("address")) {
      location.remove("latitude");
      location.remove("longitude");
    }
    Reply located = nearest(stores, location);
    if (located.status() != 200) {
      return located;
    }
    JsonArray list = new JsonArray();
    for (JsonElement store : located.body().getAsJsonArray()) {
      JsonObject entry = new JsonObject();
      entry.add("store", store);
      entry.add("availability",
          availability(productId, storeQty(store.getAsJsonObject().get("id").getAsString(), productId)));
      list.add(entry);
    }
    return ok(wrap("store_availabilities", list));
  }

  // endregion
  // region Tokens and accounts

  /** Form-encoded grants: guest, password, refresh_token. DELETE revokes the bearer token. */
  private Reply token(Call call) {
    if (call.path().size() != 1) {
      return notFound();
    }
    if ("DELETE".equals(call.method())) {
      Session session = tokens.remove(bearer(call));
      if (session == null) {
        return error(401, "invalid_token", "Unknown token");
      }
      refreshTokens.values().remove(session);
      return new Reply(204, null);
    }
    if (!"POST".equals(call.method())) {
      return notFound();
    }
    Map<String, String> form = StubApiServer.parseQuery(call.body());
    String storefront = selectedStorefront(call);
    if (storefront(storefront) == null) {
      return error(404, "unknown_storefront", "No storefront " + storefront);
    }
    String grant = form.getOrDefault("grant_type", "");
    switch (grant) {
      case "guest":
        return ok(issue(new Session(storefront, null), grant));
      case "password": {
        JsonObject user = user(storefront, form.get("username"));
        if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
          return error(400, "invalid_grant", "Wrong username or password");
        }
        return ok(issue(new Session(storefront, user.get("handle").getAsString()), grant));
      }
      case "refresh_token": {
        Session session = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        if (session == null) {
          return error(400, "invalid_grant", "Unknown refresh token");
        }
        tokens.values().remove(session);
        return ok(issue(session, grant));
      }
      case "authorization_code": {
        Session session = signInCodes.remove(form.getOrDefault("code", ""));
        if (session == null || !session.storefront().equals(storefront)) {
          return error(400, "invalid_grant", "Unknown code");
        }
        return ok(issue(session, grant));
      }
      default:
        return error(400, "unsupported_grant_type", "Grant " + grant + " is not served");
    }
  }

  private JsonObject issue(Session session, String grant) {
    String access = UUID.randomUUID().toString();
    String refresh = UUID.randomUUID().toString();
    tokens.put(access, session);
    refreshTokens.put(refresh, session);
    JsonObject out = new JsonObject();
    out.addProperty("access_token", access);
    out.addProperty("refresh_token", refresh);
    out.addProperty("token_type", "bearer");
    out.addProperty("expires_in", 3600);
    out.addProperty("grant_type", grant);
    return out;
  }

  private static String bearer(Call call) {
    String header = call.headers().getOrDefault("authorization", "");
    return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : "";
  }

  /** The logged-in user of the call's token, or null for none or a guest. */
  private JsonObject caller(Call call) {
    Session session = tokens.get(bearer(call));
    return session == null || session.handle() == null ? null : user(session.storefront(), session.handle());
  }

  private JsonObject user(String storefront, String handle) {
    for (JsonElement e : data.getAsJsonArray("users")) {
      JsonObject user = e.getAsJsonObject();
      if (user.get("storefront").getAsString().equals(storefront)
          && user.get("handle").getAsString().equalsIgnoreCase(String.valueOf(handle))) {
        return user;
      }
    }
    return null;
  }

  private static JsonObject accountJson(JsonObject user) {
    JsonObject out = user.deepCopy();
    out.remove("password");
    out.remove("loyalty");
    out.remove("activation_token");
    out.remove("storefront");
    return out;
  }

  private Reply account(Call call) {
    List<String> p = call.path();
    String m = call.method();
    if (p.size() == 1 && "POST".equals(m)) {
      return createAccount(call);
    }
    if (p.size() == 2 && "POST".equals(m) && p.get(1).equals("reset")) {
      return new Reply(204, null);
    }
    if (p.size() == 2 && "POST".equals(m) && p.get(1).equals("password")) {
      return activate(call);
    }
    JsonObject user = caller(call);
    if (user == null) {
      return error(401, "unauthorized", "A logged-in token is needed");
    }
    if (p.size() == 1 && "GET".equals(m)) {
      return ok(accountJson(user));
    }
    if (p.size() == 1 && "PATCH".equals(m)) {
      JsonObject patch = JsonParser.parseString(call.body()).getAsJsonObject();
      for (String field : List.of("email", "first_name", "last_name", "custom", "marketing_optin", "address")) {
        if (patch.has(field)) {
          user.add(field, patch.get(field));
        }
      }
      return ok(accountJson(user));
    }
    if (p.size() == 3 && "GET".equals(m) && p.get(1).equals("loyalty") && p.get(2).equals("vouchers")) {
      JsonArray vouchers = new JsonArray();
      for (JsonElement e : data.getAsJsonArray("vouchers")) {
        if (e.getAsJsonObject().get("handle").getAsString().equalsIgnoreCase(user.get("handle").getAsString())) {
          vouchers.add(e.deepCopy());
        }
      }
      return ok(wrap("vouchers", vouchers));
    }
    if (p.size() == 2 && p.get(1).equals("loyalty")) {
      if ("GET".equals(m)) {
        return user.has("loyalty") ? ok(user.get("loyalty")) : error(404, "no_membership", "Not a member");
      }
      if ("POST".equals(m)) {
        if (!storefront(selectedStorefront(call)).getAsJsonObject("configuration").getAsJsonObject("loyalty").get("feature_points_balance").getAsBoolean()) {
          return error(403, "loyalty_disabled", "No loyalty programme in this storefront");
        }
        if (!user.has("loyalty")) {
          JsonObject loyalty = new JsonObject();
          loyalty.addProperty("points_balance", 0);
          JsonObject level = new JsonObject();
          level.addProperty("id", "basic");
          level.addProperty("title", "Basic");
          loyalty.add("membership_level", level);
          user.add("loyalty", loyalty);
        }
        return new Reply(201, user.get("loyalty"));
      }
    }
    return notFound();
  }

  private Reply createAccount(Call call) {
    JsonObject body = JsonParser.parseString(call.body()).getAsJsonObject();
    String storefront = selectedStorefront(call);
    String handle = body.has("handle") ? body.get("handle").getAsString() : "";
    JsonArray errors = new JsonArray();
    if (!handle.contains("@")) {
      errors.add(fieldError("handle", "invalid", "Not an email address"));
    } else if (user(storefront, handle) != null) {
      errors.add(fieldError("handle", "duplicate", "An account with this email exists"));
    }
    String password = body.has("password") ? body.get("password").getAsString() : "";
    if (password.length() < 6) {
      errors.add(fieldError("password", "too_short", "At least 6 characters"));
    }
    if (errors.size() > 0) {
      // Read by the app as Create_account_error: {_errors: [Server_validation_error]}.
      return new Reply(422, wrap("_errors", errors));
    }
    JsonObject user = new JsonObject();
    user.addProperty("storefront", storefront);
    user.addProperty("handle", handle);
    user.addProperty("email", handle);
    user.addProperty("password", password);
    for (String field : List.of("first_name", "last_name", "custom", "marketing_optin")) {
      user.add(field, body.has(field) ? body.get(field) : JsonNull.INSTANCE);
    }
    String suffix = UUID.randomUUID().toString().substring(0, 8);
    user.addProperty("cart_id", "cart-" + suffix);
    user.addProperty("wishlist_id", "wl-" + suffix);
    user.add("user_segments", new JsonArray());
    // Every account gets its customer card number, as the loyalty card shows it.
    JsonObject card = new JsonObject();
    card.addProperty("type", "code128");
    card.addProperty("value", String.format("29%011d", data.getAsJsonArray("users").size()));
    user.add("card_barcode", card);
    data.getAsJsonArray("users").add(user);
    data.getAsJsonObject("wish_lists").add("wl-" + suffix, new JsonArray());
    return new Reply(201, accountJson(user));
  }

  private static JsonObject fieldError(String field, String code, String message) {
    JsonObject e = new JsonObject();
    e.addProperty("field", field);
    e.addProperty("code", code);
    e.addProperty("message", message);
    return e;
  }

  /** Sets the password when handle and activation token match; the token is then used up. */
  private Reply activate(Call call) {
    JsonObject body = JsonParser.parseString(call.body()).getAsJsonObject();
    JsonObject user = user(selectedStorefront(call), body.has("handle") ? body.get("handle").getAsString() : null);
    JsonElement token = user == null ? null : user.get("activation_token");
    if (token == null || !token.getAsString().equals(body.has("token") ? body.get("token").getAsString() : null)) {
      return error(400, "invalid_token", "Unknown handle or token");
    }
    user.add("password", body.get("password"));
    user.remove("activation_token");
    return new Reply(204, null);
  }

  // endregion
  // region Content

  private Reply lookbooks(String m, List<String> p) {
    if (!"GET".equals(m)) {
      return notFound();
    }
    if (p.size() == 1) {
      JsonArray list = new JsonArray();
      for (JsonElement e : data.getAsJsonArray("lookbooks")) {
        JsonObject lookbook = e.getAsJsonObject().deepCopy();
        lookbook.addProperty("look_count", lookbook.getAsJsonArray("looks").size());
        lookbook.remove("looks");
        list.add(lookbook);
      }
      return ok(wrap("lookbooks", list));
    }
    if (p.size() == 3 && p.get(2).equals("looks")) {
      JsonObject lookbook = find(data.getAsJsonArray("lookbooks"), "id", p.get(1));
      if (lookbook == null) {
        return error(404, "unknown_lookbook", "No lookbook " + p.get(1));
      }
      JsonArray looks = new JsonArray();
      for (JsonElement e : lookbook.getAsJsonArray("looks")) {
        JsonObject look = e.getAsJsonObject().deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement hotspot : look.getAsJsonArray("hotspots")) {
          for (String id : strings(hotspot.getAsJsonObject().getAsJsonArray("product_ids"))) {
            JsonObject product = find(data.getAsJsonArray("products"), "id", id);
            if (product != null) {
              products.add(productJson(product));
            }
          }
        }
        look.add("products", products);
        looks.add(look);
      }
      return ok(wrap("looks", looks));
    }
    return notFound();
  }

  /** Tiles without segments always; segmented tiles only for a matching user_segments entry. */
  private static JsonObject homeWall(JsonObject wall, Map<String, String> query) {
    Set<String> segments = new HashSet<>();
    if (query.containsKey("user_segments")) {
      segments.addAll(Arrays.asList(query.get("user_segments").split(",")));
    }
    JsonObject out = wall.deepCopy();
    JsonArray tiles = new JsonArray();
    for (JsonElement e : wall.getAsJsonArray("tiles")) {
      JsonObject tile = e.getAsJsonObject();
      if (!tile.has("segments") || !java.util.Collections.disjoint(strings(tile.getAsJsonArray("segments")), segments)) {
        JsonObject copy = tile.deepCopy();
        copy.remove("segments");
        tiles.add(copy);
      }
    }
    out.add("tiles", tiles);
    return out;
  }

  private Reply homeWallPreview(String id, Map<String, String> query) {
    JsonElement wall = data.getAsJsonObject("home_wall_previews").get(id);
    return wall == null ? error(404, "unknown_home_wall", "No home wall " + id) : ok(homeWall(wall.getAsJsonObject(), query));
  }

  private Reply byId(String collection, String id) {
    JsonObject item = find(data.getAsJsonArray(collection), "id", id);
    return item == null ? error(404, "not_found", "No " + collection + " " + id) : ok(item.deepCopy());
  }

  // endregion
  // region Orders and wish lists

  /** The caller's orders, newest first, filtered by status / store_id, paged by cursor and size. */
  private Reply orders(Call call) {
    JsonObject user = caller(call);
    if (user == null) {
      return error(401, "unauthorized", "A logged-in token is needed");
    }
    if (!"GET".equals(call.method()) || call.path().size() > 2) {
      return notFound();
    }
    List<JsonObject> orders = new ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("orders")) {
      JsonObject order = e.getAsJsonObject();
      if (order.get("handle").getAsString().equalsIgnoreCase(user.get("handle").getAsString())) {
        orders.add(order);
      }
    }
    if (call.path().size() == 2) {
      JsonObject order = find(orders, call.path().get(1));
      return order == null ? error(404, "unknown_order", "No order " + call.path().get(1)) : ok(order.deepCopy());
    }
    Map<String, String> q = call.query();
    orders.removeIf(o -> q.containsKey("status") && !o.get("status").getAsString().equals(q.get("status")));
    orders.removeIf(o -> q.containsKey("store_id")
        && (o.get("store_id").isJsonNull() || !o.get("store_id").getAsString().equals(q.get("store_id"))));
    orders.sort(Comparator.comparing((JsonObject o) -> o.get("created").getAsString()).reversed());
    int cursor = Integer.parseInt(q.getOrDefault("cursor", "0"));
    int size = Integer.parseInt(q.getOrDefault("size", "20"));
    JsonArray page = new JsonArray();
    for (int i = cursor; i < Math.min(orders.size(), cursor + size); i++) {
      page.add(orders.get(i).deepCopy());
    }
    JsonObject out = wrap("orders", page);
    out.addProperty("total", orders.size());
    out.addProperty("cursor", cursor);
    return ok(out);
  }

  private Reply wishLists(Call call) {
    List<String> p = call.path();
    JsonObject user = caller(call);
    if (user == null) {
      return error(401, "unauthorized", "A logged-in token is needed");
    }
    if (p.size() < 2 || !p.get(1).equals(user.get("wishlist_id").getAsString())) {
      return error(404, "unknown_wish_list", "No such wish list for this account");
    }
    JsonArray items = data.getAsJsonObject("wish_lists").getAsJsonArray(p.get(1));
    if (p.size() == 2 && "GET".equals(call.method())) {
      return ok(wishListJson(p.get(1), items));
    }
    if (p.size() == 3 && p.get(2).equals("items") && "POST".equals(call.method())) {
      JsonObject body = JsonParser.parseString(call.body()).getAsJsonObject();
      String productId = body.getAsJsonObject("item").get("product_id").getAsString();
      if (find(data.getAsJsonArray("products"), "id", productId) == null) {
        return error(404, "unknown_product", "No product " + productId);
      }
      if (!strings(items).contains(productId)) {
        items.add(productId);
      }
      return new Reply(201, wishListJson(p.get(1), items));
    }
    if (p.size() == 4 && p.get(2).equals("items") && "DELETE".equals(call.method())) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).getAsString().equals(p.get(3))) {
          items.remove(i);
          return new Reply(204, null);
        }
      }
      return error(404, "unknown_item", "Not on the wish list: " + p.get(3));
    }
    return notFound();
  }

  private JsonObject wishListJson(String id, JsonArray productIds) {
    JsonArray items = new JsonArray();
    for (String productId : strings(productIds)) {
      JsonObject item = new JsonObject();
      item.addProperty("id", productId);
      item.addProperty("product_id", productId);
      item.add("product", productJson(find(data.getAsJsonArray("products"), "id", productId)));
      items.add(item);
    }
    JsonObject out = wrap("items", items);
    out.addProperty("id", id);
    out.addProperty("item_count", items.size());
    return out;
  }

  // endregion
  // region Push installations and events

  private Reply push(Call call) {
    List<String> p = call.path();
    if (p.size() >= 2 && p.get(1).equals("installations")) {
      JsonObject body = JsonParser.parseString(call.body()).getAsJsonObject();
      if (p.size() == 2 && "POST".equals(call.method())) {
        String id = UUID.randomUUID().toString();
        body.addProperty("id", id);
        installations.put(id, body);
        return new Reply(201, body);
      }
      if (p.size() == 3 && "PATCH".equals(call.method())) {
        if (!installations.containsKey(p.get(2))) {
          return error(404, "unknown_installation", "No installation " + p.get(2));
        }
        body.addProperty("id", p.get(2));
        installations.put(p.get(2), body);
        return ok(body);
      }
    }
    if (p.size() == 2 && p.get(1).equals("opens") && "POST".equals(call.method())) {
      return new Reply(204, null);
    }
    return notFound();
  }

  /**
   * A back-in-stock subscription: a product (or variant) of the data, told by e-mail, by push to a
   * registered installation, or both; a request without either, or with a bad one, is refused.
   */
  private Reply stockSubscription(Call call) {
    JsonObject body = JsonParser.parseString(call.body()).getAsJsonObject();
    String productId = body.has("product_id") ? body.get("product_id").getAsString() : "";
    JsonElement email = body.get("email");
    JsonElement installation = body.get("installation_id");
    JsonArray errors = new JsonArray();
    if (find(data.getAsJsonArray("products"), "id", productId) == null && variantParent(productId) == null) {
      errors.add(fieldError("product_id", "unknown", "No product " + productId));
    }
    if (email != null && !email.isJsonNull() && !email.getAsString().contains("@")) {
      errors.add(fieldError("email", "invalid", "Not an email address"));
    }
    if (installation != null && !installation.isJsonNull() && !installations.containsKey(installation.getAsString())) {
      errors.add(fieldError("installation_id", "unknown", "No installation " + installation.getAsString()));
    }
    if ((email == null || email.isJsonNull()) && (installation == null || installation.isJsonNull())) {
      errors.add(fieldError("email", "required", "An email address or a push installation is needed"));
    }
    if (errors.size() > 0) {
      return new Reply(422, wrap("_errors", errors));
    }
    body.addProperty("id", UUID.randomUUID().toString());
    stockSubscriptions.add(body);
    return new Reply(201, body);
  }

  private Reply events(Call call) {
    if (!"POST".equals(call.method())) {
      return notFound();
    }
    JsonObject body = JsonParser.parseString(call.body()).getAsJsonObject();
    JsonArray received = body.has("events") ? body.getAsJsonArray("events") : new JsonArray();
    received.forEach(e -> events.add(e.getAsJsonObject()));
    JsonObject out = new JsonObject();
    out.addProperty("accepted", received.size());
    return new Reply(202, out);
  }

  // endregion
  // region Helpers

  private static boolean get(String method, List<String> path, int size) {
    return "GET".equals(method) && path.size() == size;
  }

  private static JsonObject find(JsonArray array, String key, String value) {
    for (JsonElement e : array) {
      JsonObject o = e.getAsJsonObject();
      if (o.has(key) && o.get(key).getAsString().equals(value)) {
        return o;
      }
    }
    return null;
  }

  private static JsonObject find(List<JsonObject> list, String id) {
    for (JsonObject o : list) {
      if (o.get("id").getAsString().equals(id)) {
        return o;
      }
    }
    return null;
  }

  private static Set<String> strings(JsonArray array) {
    Set<String> out = new LinkedHashSet<>();
    if (array != null) {
      array.forEach(e -> out.add(e.getAsString()));
    }
    return out;
  }

  private static JsonObject wrap(String key, JsonElement value) {
    JsonObject out = new JsonObject();
    out.add(key, value.deepCopy());
    return out;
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

  // endregion
}
