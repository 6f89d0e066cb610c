package com.solletix.core.library.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solletix.core.models.catalog.products.filters.Filter;
import com.solletix.core.models.catalog.products.filters.FilterOption;
import com.solletix.core.models.catalog.products.filters.MultiSelectFilter;
import com.solletix.core.models.catalog.products.filters.RangeFilter;
import com.solletix.stubs.server.StubApiServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.collections4.KeyValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The API URLs as the app builds them, answered by the stand-in backend (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class StandInBackendTest {

  private StubApiServer server;
  private ApiUrlBuilder urlBuilder;
  private final Endpoints endpoints = new Endpoints();
  private final OkHttpClient client = new OkHttpClient();

  @Before
  public void startServer() throws IOException {
    server = StubApiServer.start();
    urlBuilder = new ApiUrlBuilder(server::baseUrl);
  }

  @After
  public void stopServer() {
    server.close();
  }

  private Response call(Request.Builder request) throws IOException {
    return client.newCall(request.header("X-Selected-Storefront", "nl").build()).execute();
  }

  private static JsonObject json(Response response) throws IOException {
    return JsonParser.parseString(response.body().string()).getAsJsonObject();
  }

  private Response token(String... form) throws IOException {
    FormBody.Builder body = new FormBody.Builder();
    for (int i = 0; i < form.length; i += 2) {
      body.add(form[i], form[i + 1]);
    }
    return call(new Request.Builder().url(urlBuilder.buildUrl(endpoints.token(), null)).post(body.build()));
  }

  @Test
  public void storefrontIsFetchedAndAnUnknownOneIs404() throws IOException {
    try (Response response = call(new Request.Builder().url(urlBuilder.buildHttpsUrl(endpoints.storefronts("nl"))))) {
      assertEquals(200, response.code());
      JsonObject storefront = json(response);
      assertEquals("nl", storefront.get("identifier").getAsString());
      assertTrue(storefront.getAsJsonObject("configuration").getAsJsonObject("loyalty").get("feature_points_balance").getAsBoolean());
    }
    try (Response response = call(new Request.Builder().url(urlBuilder.buildHttpsUrl(endpoints.storefronts("xx"))))) {
      assertEquals(404, response.code());
    }
  }

  @Test
  public void guestTokenThenPasswordLoginAndAWrongPasswordIsRefused() throws IOException {
    try (Response guest = token("grant_type", "guest")) {
      assertEquals(200, guest.code());
      String guestToken = json(guest).get("access_token").getAsString();
      Request.Builder account = new Request.Builder().url(urlBuilder.buildUrl(endpoints.account(), null));
      try (Response response = call(account.header("Authorization", "Bearer " + guestToken))) {
        assertEquals(401, response.code());
      }
    }
    String accessToken;
    try (Response login = token("grant_type", "password", "username", "anna@shop.invalid", "password", "secret123")) {
      assertEquals(200, login.code());
      accessToken = json(login).get("access_token").getAsString();
    }
    Request.Builder account = new Request.Builder().url(urlBuilder.buildUrl(endpoints.account(), null));
    try (Response response = call(account.header("Authorization", "Bearer " + accessToken))) {
      assertEquals(200, response.code());
      JsonObject body = json(response);
      assertEquals("anna@shop.invalid", body.get("handle").getAsString());
      assertEquals("wl-anna", body.get("wishlist_id").getAsString());
    }
    try (Response refused = token("grant_type", "password", "username", "anna@shop.invalid", "password", "wrong")) {
      assertEquals(400, refused.code());
      assertEquals("invalid_grant", json(refused).get("error").getAsString());
    }
  }

  @Test
  public void searchAppliesQueryFilterAndSort() throws IOException {
    // As CategoryProductSelection.buildApiUrl and ApiResources.getProducts build it, with the
    // filter parameters as the app's filters give them.
    Uri.Builder uri = urlBuilder.buildUrl();
    uri.appendQueryParameter("q", "jeans");
    List<FilterOption> colors = List.of(new FilterOption("blue", "Blue"), new FilterOption("white", "White"));
    for (Filter filter : List.of(new MultiSelectFilter("color", "Color", colors),
        new RangeFilter("price", "Price", List.of(), 100, 140))) {
      KeyValue<String, String> param = filter.getApiParameter().get();
      uri.appendQueryParameter(param.getKey(), param.getValue());
    }
    uri.appendQueryParameter("sort", "price_desc");
    endpoints.productSearch(uri);
    uri.appendQueryParameter("cursor", "0").appendQueryParameter("size", "20");

    try (Response response = call(new Request.Builder().url(uri.build().toString()))) {
      assertEquals(200, response.code());
      JsonObject body = json(response);
      List<String> ids = new ArrayList<>();
      body.getAsJsonArray("products").forEach(p -> ids.add(p.getAsJsonObject().get("id").getAsString()));
      // Jeans are p1, p2, p3 and p5; p2 is black, p3 costs 149.95; by price high to low.
      assertEquals(List.of("p1", "p5"), ids);
      assertEquals(2, body.get("total").getAsInt());
      JsonArray filters = body.getAsJsonArray("filters");
      assertTrue(filters.toString().contains("\"id\":\"black\""));
    }
    Uri.Builder badSort = urlBuilder.buildUrl().appendQueryParameter("sort", "cheapest");
    endpoints.productSearch(badSort);
    try (Response response = call(new Request.Builder().url(badSort.build().toString()))) {
      assertEquals(400, response.code());
    }
  }
}
