/*
 * Builds unsent OkHttp request builders for the shop backend, one public method per API call, so
 * callers can still add headers or choose how to execute them. Each method gets a base URL or a
 * finished URL string from the injected ApiUrlBuilder and lets Endpoints supply or append the
 * path. It then adds query parameters or a body and returns the Request.Builder. Bodies are JSON
 * written through GsonUtils, except token calls, which send form fields. Account calls take both
 * headers and body values from an AccountManager.Request, and both checkout handoff calls share
 * getCheckoutAnalyticsPayload for their analytics section. The only fields are final, so calls can
 * run in any order.
 */
package com.solletix.core.library.api;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.jsonmodels.Checkout;
import com.solletix.core.jsonmodels.Push_notification;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.middleware.AnalyticsEventsPayload;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.push.NotificationParser;
import com.solletix.core.library.room.entities.cart.CartLocalState;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.checkout.CheckoutUpdate;
import com.solletix.core.models.checkout.PickUpPoint;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.navigation.StoreListViewModel;
import com.solletix.core.views.util.ExtensionsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/** Handles encoding of data into HTTP requests for the API */
@Singleton
public class ApiResources {
  /**
   * Content type attached to every JSON body created in this class, including the empty bodies
   * used for bodiless POSTs.
   */
  public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");

  /**
   * Query key for user segment identifiers; getDetailedProduct spells the same key inline instead
   * of using this field.
   */
  private final String userSegmentsParameter = "user_segments";

  private final ApiUrlBuilder urlBuilder;
  private final Endpoints endpoints;

  @Inject
  public ApiResources(ApiUrlBuilder urlBuilder, Endpoints endpoints) {
    this.urlBuilder = urlBuilder;
    this.endpoints = endpoints;
  }

  /**
   * The product selection writes its own path into the builder through endpoints, then the range
   * becomes paging parameters: a range with location 40 and length 20 yields cursor=40 and
   * size=20.
   */
  public Request.Builder getProducts(
      ProductSelection productSelection,
      Range producRange,
      @Nullable String userSegmentsIdentifiers) {
    // Build parameterized URL
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    productSelection.buildApiUrl(endpoints, uriBuilder);
    uriBuilder.appendQueryParameter("cursor", Integer.toString(producRange.getLocation()));
    uriBuilder.appendQueryParameter("size", Integer.toString(producRange.getLength()));

    // isNotEmpty is false for both null and "", so either one leaves the segments parameter out
    // entirely.
    if (StringUtils.isNotEmpty(userSegmentsIdentifiers)) {
      uriBuilder.appendQueryParameter(userSegmentsParameter, userSegmentsIdentifiers);
    }

    // Assemble request
    return new Request.Builder().url(uriBuilder.build().toString());
  }

  public Request.Builder getRootCategory() {
    // Passing null as the parameter map asks the URL builder for a URL with no extra query
    // parameters.
    String url = urlBuilder.buildUrl(endpoints.rootCategory(), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getCategory(String categoryId) {
    String url = urlBuilder.buildUrl(endpoints.category(categoryId), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getDetailedProduct(String productId, String userSegments) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    // Unlike most methods here, the product path is appended to a base Uri.Builder rather than
    // passed as a finished endpoint string.
    endpoints.appendPathToProduct(uriBuilder, productId);

    if (StringUtils.isNotEmpty(userSegments)) {
      uriBuilder.appendQueryParameter("user_segments", userSegments);
    }

    return new Request.Builder().url(uriBuilder.build().toString());
  }

  public Request.Builder getAvailability(String productId) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPathToProductAvailability(uriBuilder, productId);
    return new Request.Builder().url(uriBuilder.build().toString());
  }

  /**
   * The store path is appended first and the product availabilities part second, so the product
   * part ends up after the store part in the final path.
   */
  public Request.Builder getAvailabilities(String storeId, String productId) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPathToStores(uriBuilder, storeId);
    endpoints.appendPathToProductAvailabilities(uriBuilder, productId);
    return new Request.Builder().url(uriBuilder.build().toString());
  }

  public Request.Builder getStoreInfo(String storeId) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPathToStores(uriBuilder, storeId);
    return new Request.Builder().url(uriBuilder.build().toString());
  }

  public Request.Builder getRelatedProductGroups(String productId, String userSegments) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPathToProductRelated(uriBuilder, productId);

    if (StringUtils.isNotEmpty(userSegments)) {
      uriBuilder.appendQueryParameter(userSegmentsParameter, userSegments);
    }

    return new Request.Builder().url(uriBuilder.build().toString());
  }

  /**
   * Serialises the cart map with the shared Gson and sends it with the given verb; FORCE_NETWORK
   * makes OkHttp skip its response cache so the reply reflects the server's current cart.
   */
  public Request.Builder cartRequest(
      @Nullable String cartId, final Map<String, Object> cartRepr, final Method method) {
    String url = urlBuilder.buildUrl(endpoints.cart(cartId), null);
    String cartJson = GsonUtils.getGson().toJson(cartRepr);
    if (cartJson == null) {
      throw new IllegalArgumentException("Could not create cart request");
    }
    // OkHttp rejects a body on GET, so callers must pass a verb that accepts one, such as POST,
    // PUT or PATCH.
    return new Request.Builder()
        .method(method.toString(), RequestBody.create(MEDIA_TYPE_JSON, cartJson))
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(url);
  }

  public Request.Builder getContentPages() {
    String url = urlBuilder.buildUrl(endpoints.contentPages(), null);
    return new Request.Builder().url(url);
  }

  /**
   * Builds a request for the configuration for webcheckout, containing e.g. the payment methods
   * and the available versions of the endpoints.
   */
  public Request.Builder getWebCheckoutConfiguration() {
    // Uses the HTTPS variant of the URL builder, as the storefront, country, loyalty voucher and
    // in-app message calls also do.
    String url = urlBuilder.buildHttpsUrl(endpoints.webCheckoutConfiguration(), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getHomeWall(final String segments) {
    // The map stays empty when no segments are given, so the home wall is requested without
    // segment filtering.
    Map<String, String> params = new HashMap<>();

    if (StringUtils.isNotEmpty(segments)) {
      params.put(userSegmentsParameter, segments);
    }

    String url = urlBuilder.buildUrl(endpoints.homeWall(), params);
    return new Request.Builder().url(url);
  }

  public Request.Builder getHomeWallPreview(final String homeWallId, final String segments) {
    Map<String, String> params = new HashMap<>();

    if (StringUtils.isNotEmpty(segments)) {
      params.put(userSegmentsParameter, segments);
    }

    String url = urlBuilder.buildUrl(endpoints.homeWallPreview(homeWallId), params);
    return new Request.Builder().url(url);
  }

  public Request.Builder getSuggestedStorefront(
      final String localeIdentifier, final String languageIdentifier) {

    // Parameterized URL
    final Map<String, String> params = new HashMap<>();
    // Both locale and lang are put without a check, unlike the optional segment parameter in other
    // methods.
    params.put("locale", localeIdentifier);
    params.put("lang", languageIdentifier);
    String url = urlBuilder.buildHttpsUrl(endpoints.storefront(), params);

    // Assemble request
    return new Request.Builder().url(url);
  }

  public Request.Builder getStorefront(String storefrontIdentifier) {
    // The single-argument HTTPS overload is used here because no query parameters are needed.
    String url = urlBuilder.buildHttpsUrl(endpoints.storefronts(storefrontIdentifier));
    return new Request.Builder().url(url);
  }

  public Request.Builder getStorefronts() {
    String url = urlBuilder.buildHttpsUrl(endpoints.storefronts());
    return new Request.Builder().url(url);
  }

  public Request.Builder getCountries(String storefrontIdentifier) {
    String url = urlBuilder.buildHttpsUrl(endpoints.countries(storefrontIdentifier));
    return new Request.Builder().url(url);
  }

  public Request.Builder getDeeplinkForWebshopUri(final Uri webshopUri) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPathToDeeplinkForWebshopUri(uriBuilder, webshopUri);
    return new Request.Builder().url(uriBuilder.build().toString());
  }

  /**
   * Token creation and deletion share one URL and differ only in verb; both go through the
   * form-encoded path below.
   */
  public Request.Builder getToken(AccountManager.Request request) {
    String url = urlBuilder.buildUrl(endpoints.token(), null);
    return formAccountRequest(request, url, Method.POST);
  }

  public Request.Builder deleteToken(AccountManager.Request request) {
    String url = urlBuilder.buildUrl(endpoints.token(), null);
    return formAccountRequest(request, url, Method.DELETE);
  }

  /**
   * Account calls use JSON bodies, unlike token calls, which use form fields.
   */
  public Request.Builder createAccount(AccountManager.CreateAccountRequest request) {
    String url = urlBuilder.buildUrl(endpoints.account(), null);
    return jsonAccountRequest(request, url, Method.POST);
  }

  public Request.Builder getAccount(AccountManager.Request request) {
    String url = urlBuilder.buildUrl(endpoints.account(), null);
    return jsonAccountRequest(request, url, Method.GET);
  }

  public Request.Builder patchAccount(AccountManager.Request request) {
    String url = urlBuilder.buildUrl(endpoints.account(), null);
    return jsonAccountRequest(request, url, Method.PATCH);
  }

  /**
   * Turns the request's body map into form fields and copies its headers; headers(...) replaces
   * any headers set earlier on the builder.
   */
  private Request.Builder formAccountRequest(
      AccountManager.Request request, String url, Method method) {
    FormBody.Builder formBuilder = new FormBody.Builder();
    for (Map.Entry<String, Object> param : request.bodyParamMap.entrySet()) {
      // String.valueOf will return "null" when given null
      formBuilder.add(param.getKey(), String.valueOf(param.getValue()));
    }
    // OkHttp permits a null body for DELETE but requires one for POST, so getToken needs at least
    // one body parameter or method() throws.
    FormBody body = formBuilder.build();
    // send no body when there are no parameters
    if (body.size() < 1) {
      body = null;
    }

    return new Request.Builder()
        .method(method.toString(), body)
        .headers(request.headerBuilder.build())
        .url(url);
  }

  /**
   * The body is built only when the map has entries; a GET with entries, or a POST or PATCH
   * without any, would make OkHttp throw in method().
   */
  private Request.Builder jsonAccountRequest(
      AccountManager.Request accountRequest, String url, Method method) {
    RequestBody body = null;
    if (accountRequest.bodyParamMap.size() > 0) {
      body =
          RequestBody.create(
              MEDIA_TYPE_JSON, GsonUtils.getGson().toJson(accountRequest.bodyParamMap));
    }
    return new Request.Builder()
        .method(method.toString(), body)
        .headers(accountRequest.headerBuilder.build())
        .url(url);
  }

  /**
   * The email address is sent under the key handle, the same key activateAccount uses for the
   * account identifier.
   */
  public Request.Builder getPasswordRecovery(String emailAddress) {
    String url = urlBuilder.buildUrl(endpoints.accountReset(), null);
    JsonObject params = new JsonObject();
    params.addProperty("handle", emailAddress);
    String bodyContent = GsonUtils.getGson().toJson(params);
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  /**
   * Sends handle, reset token and new password together as one JSON POST to the password endpoint.
   */
  public Request.Builder activateAccount(
      final String handle, final String token, final String newPassword) {
    final String url = urlBuilder.buildUrl(endpoints.accountPassword(), null);
    final JsonObject params = new JsonObject();
    params.addProperty("handle", handle);
    params.addProperty("token", token);
    params.addProperty("password", newPassword);
    final String bodyContent = GsonUtils.getGson().toJson(params);
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  public Request.Builder postVisitorId(@Nullable String visitorId) {
    String url = urlBuilder.buildUrl(endpoints.visitorId(), null);
    JsonObject params = new JsonObject();
    // With a null visitor id the body is an empty JSON object rather than no body, which keeps the
    // POST valid for OkHttp.
    if (visitorId != null) {
      params.addProperty("visitor_id", visitorId);
    }
    String bodyContent = GsonUtils.getGson().toJson(params);
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  public Request.Builder getLoyaltyVouchers(String cartId) {
    Map<String, String> params = new HashMap<>();
    // Only null is filtered here, so an empty cart id is still sent as cart_id with an empty
    // value.
    if (cartId != null) {
      params.put("cart_id", cartId);
    }

    String url = urlBuilder.buildHttpsUrl(endpoints.loyaltyVouchers(), params);
    return new Request.Builder().url(url);
  }

  public Request.Builder getInAppMessages() {
    String url = urlBuilder.buildHttpsUrl(endpoints.inAppMessages());
    return new Request.Builder().url(url);
  }

  public Request.Builder createNotificationInstallation(
      Push_notification pushNotificationConfiguration) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPushNotificationsInstallations(uriBuilder);
    String url = uriBuilder.build().toString();
    // serializeNulls makes null fields of the configuration appear as JSON null instead of being
    // dropped, so the server sees every key.
    Gson gson = GsonUtils.getGsonBuilder().serializeNulls().create();
    String bodyContent = gson.toJson(pushNotificationConfiguration);
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  public Request.Builder updateNotificationInstallation(
      String installationId, Push_notification pushNotificationConfiguration) {
    final Uri.Builder uriBuilder = urlBuilder.buildUrl();
    endpoints.appendPushNotificationsInstallations(uriBuilder);
    // appendEncodedPath adds the id as given, without percent-encoding, after the installations
    // path; the update is then sent as PATCH.
    uriBuilder.appendEncodedPath(installationId);
    String url = uriBuilder.build().toString();
    Gson gson = GsonUtils.getGsonBuilder().serializeNulls().create();
    String bodyContent = gson.toJson(pushNotificationConfiguration);
    return new Request.Builder().patch(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  public Request.Builder stockSubscriptions(String email, String installationId, String productId) {
    String url = urlBuilder.buildUrl(endpoints.stockSubscriptions(), null);
    JsonObject params = new JsonObject();
    // Email is optional, while installation and product ids are always added to the JSON object.
    if (email != null) {
      params.addProperty("email", email);
    }
    params.addProperty("installation_id", installationId);
    params.addProperty("product_id", productId);

    String bodyContent = GsonUtils.getGson().toJson(params);
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  /**
   * Builds a request for the checkout configuration, containing e.g. the payment methods and the
   * available versions of the endpoints
   */
  public Request.Builder checkoutConfiguration() {
    String url = urlBuilder.buildUrl(endpoints.checkoutConfiguration(), null);
    return new Request.Builder().url(url);
  }

  /**
   * Requires the local cart to already have a server state; the cart id sent comes from
   * serverIdentifier, while the etag comes from the local state.
   */
  public Request.Builder createCheckout(CartLocalState state, String serverIdentifier) {
    String url = urlBuilder.buildUrl(endpoints.internalCheckout(), null);
    Map<String, Object> params = new HashMap<>();
    // Fails before any request is built when the cart was never synced, instead of sending a
    // checkout for an unknown cart.
    if (state.getServerStatePrimaryKey() == null) {
      throw new IllegalStateException("Cart has no ServerState (server id) yet");
    } else {
      params.put("cart_id", serverIdentifier);
    }
    params.put("cart_etag", state.getETag());
    String stateRepr = GsonUtils.getGson().toJson(params);
    if (stateRepr == null) {
      throw new IllegalArgumentException("Could not create server state request");
    }
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, stateRepr)).url(url);
  }

  /**
   * Posts a JSON body holding the tracker payloads under analytics, plus cart_id and the metadata
   * object, to the external checkout handoff URL.
   */
  public Request.Builder getExternalCheckoutHandoff(
      Analytics analytics, String cartId, AnalyticsEventsPayload.AnalyticsMetadata metadata) {
    String handoffURL = urlBuilder.buildUrl(endpoints.externalCheckout(), null);
    Request.Builder requestBuilder = new Request.Builder().url(handoffURL);
    Map<String, Object> params = new HashMap<>();

    params.put("analytics", getCheckoutAnalyticsPayload(analytics));
    params.put("cart_id", cartId);
    params.put("metadata", metadata);

    String bodyContent = GsonUtils.getGson().toJson(params);
    requestBuilder.post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent));
    return requestBuilder;
  }

  public Request.Builder getInternalCheckoutUrl() {
    String url = urlBuilder.buildUrl(endpoints.webCheckoutUrl(), null);
    return new Request.Builder().url(url);
  }

  /**
   * Membership is read with GET through the JSON account path, so the request's body map must be
   * empty.
   */
  public Request.Builder getLoyaltyMembership(AccountManager.Request request) {
    String url = urlBuilder.buildUrl(endpoints.accountLoyalty(), null);
    return jsonAccountRequest(request, url, Method.GET);
  }

  /**
   * Creation posts an empty JSON body because OkHttp needs a body for POST; only the request's
   * headers are used, not its body map.
   */
  public Request.Builder createLoyaltyMembership(AccountManager.Request request) {
    String url = urlBuilder.buildUrl(endpoints.accountLoyalty(), null);
    return new Request.Builder()
        .url(url)
        .headers(request.headerBuilder.build())
        .post(RequestBody.create(MEDIA_TYPE_JSON, new byte[] {}));
  }

  public Request.Builder getLookbooks() {
    String url = urlBuilder.buildUrl(endpoints.lookbooks(), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getLooks(int lookbookId) {
    String url = urlBuilder.buildUrl(endpoints.looks(lookbookId), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getAuth(String providerIdentifier) {
    String url = urlBuilder.buildUrl(endpoints.auth(providerIdentifier), null);

    return new Request.Builder().url(url);
  }

  /**
   * Maps each verb to the exact text OkHttp's method(...) expects, returned from toString.
   */
  public enum Method {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
    DELETE("DELETE");

    private final String text;

    Method(final String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }
  }

  /**
   * With an update, a fresh Checkout receives the changes through applyTo and is serialised as the
   * body; with none, the body is null, which suits GET.
   */
  public Request.Builder nativeCheckoutRequest(
      String checkoutId, @Nullable CheckoutUpdate checkoutUpdate, Method method) {
    String url = urlBuilder.buildUrl(endpoints.nativeCheckout(checkoutId), null);
    RequestBody requestBody = null;
    if (checkoutUpdate != null) {
      Checkout checkout = new Checkout();
      checkoutUpdate.applyTo(checkout);
      String checkoutJson = GsonUtils.getGson().toJson(checkout);

      requestBody = RequestBody.create(MEDIA_TYPE_JSON, checkoutJson);
    }

    // FORCE_NETWORK bypasses OkHttp's cache so checkout state is never answered from a stored
    // response.
    return new Request.Builder()
        .method(method.toString(), requestBody)
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(url);
  }

  /**
   * Same body shape as getExternalCheckoutHandoff but without cart_id, because the checkout id is
   * already part of the URL.
   */
  public Request.Builder finalizeNativeCheckout(
      String checkoutId, Analytics analytics, AnalyticsEventsPayload.AnalyticsMetadata metadata) {
    String url = urlBuilder.buildUrl(endpoints.finalizeNativeCheckout(checkoutId), null);

    Request.Builder requestBuilder = new Request.Builder().url(url);
    Map<String, Object> params = new HashMap<>();

    params.put("analytics", getCheckoutAnalyticsPayload(analytics));
    params.put("metadata", metadata);

    String bodyContent = GsonUtils.getGson().toJson(params);
    requestBuilder.post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent));
    return requestBuilder;
  }

  public Request.Builder getShippingMethods(String checkoutId) {
    String url = urlBuilder.buildUrl(endpoints.shippingMethods(checkoutId), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getPaymentMethods(String checkoutId) {
    String url = urlBuilder.buildUrl(endpoints.paymentMethods(checkoutId), null);
    return new Request.Builder().url(url);
  }

  /**
   * Collects every tracker's checkout payload through F.mapNull; as the annotation says, the
   * result may be null, and Gson then omits or writes the analytics key according to its
   * configuration.
   */
  @Nullable
  private static List<Map<String, String>> getCheckoutAnalyticsPayload(Analytics analytics) {
    return F.mapNull(
        analytics.getTrackers(), AnalyticsTracker::payloadForCheckoutRequest, null);
  }

  /**
   * Posts an empty JSON body, since OkHttp refuses a POST with no body.
   */
  public Request.Builder getPersonalContentCookies() {
    String url = urlBuilder.buildUrl(endpoints.cookies(), null);
    return new Request.Builder()
        .url(url)
        .method(Method.POST.toString(), RequestBody.create(MEDIA_TYPE_JSON, new byte[] {}));
  }

  public Request.Builder trackOpenNotification(
      Map<String, String> fullPayLoad, String installationId) {
    String url = urlBuilder.buildUrl(endpoints.trackOpenNotification(), null);
    JsonObject params = new JsonObject();
    // The raw notification map is reduced by NotificationParser to a JSON element and nested under
    // notification, next to the installation id.
    JsonElement jsonElement = NotificationParser.parseNotificationDataForTracking(fullPayLoad);
    params.add("notification", jsonElement);
    params.addProperty("installation_id", installationId);
    // A separate Gson from the HTML-escaping-disabled builder serialises this body instead of the
    // shared instance.
    Gson gson = GsonUtils.getGsonBuilderWithDisableHtmlEscaping().create();
    String bodyContent = gson.toJson(params);
    return new Request.Builder().post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent)).url(url);
  }

  /**
   * Builds a request to fetch pick-up stores for the given address. The shipping method code is
   * not sent.
   */
  public Request.Builder getPickUpPoints(
      @Nullable String addressQuery, @Nullable String shippingMethodCode) {

    // The address may be null and is put unchecked; store_type is fixed so only pick-up-in-store
    // locations are asked for.
    final Map<String, String> params = new HashMap<>();
    params.put("address", addressQuery);
    params.put("store_type", "pick_up_in_store");

    String url = urlBuilder.buildUrl(endpoints.stores(), params);
    return new Request.Builder().url(url);
  }

  /**
   * Country goes out as the address filter when present; when nearby parameters exist,
   * coordinates, distance and limit are added too, so both filters can appear together.
   */
  public Request.Builder stores(
      String country, StoreListViewModel.NearbyStoreParams nearbyStoreParams) {
    Map<String, String> params = new HashMap<>();

    if (StringUtils.isNotEmpty(country)) {
      params.put("address", country);
    }

    if (nearbyStoreParams != null) {
      // Latitude and longitude are put as the strings the view model returns, while distance and
      // limit are converted with String.valueOf.
      params.put("latitude", nearbyStoreParams.getLat());
      params.put("longitude", nearbyStoreParams.getLong());
      params.put("max_distance", String.valueOf(nearbyStoreParams.getMaxDistance()));
      params.put("limit", String.valueOf(nearbyStoreParams.getLimit()));
    }

    String url = urlBuilder.buildUrl(endpoints.stores(), params);
    return new Request.Builder().url(url);
  }

  public Request.Builder getPickUpPoint(PickUpPoint.Id pickUpPointId) {

    // Unwraps the typed pick-up point id into the plain store id the endpoint expects.
    final String storeId = pickUpPointId.getPickUpPointId();
    String url = urlBuilder.buildUrl(endpoints.store(storeId), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder postEvents(String trackingEndpoint, String postBodyJSON) {
    String endpoint = String.format("https://%s", trackingEndpoint);
    String url =
        Uri.parse(endpoint)
            .buildUpon()
            .scheme("https")
            .appendEncodedPath(endpoints.events())
            .build()
            .toString();
    // The caller's JSON string is posted exactly as passed, with no parsing or validation.
    RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postBodyJSON);
    return new Request.Builder().post(body).url(url);
  }

  /**
   * Cursor and size arrive as strings and are passed through as they are.
   */
  public Request.Builder getOrders(String cursor, String size) {
    final Map<String, String> params = new HashMap<>();
    params.put("cursor", cursor);
    params.put("size", size);
    String url = urlBuilder.buildUrl(endpoints.orders(), params);
    return new Request.Builder().url(url);
  }

  /**
   * Uses the same orders endpoint as getOrders but filters by status and store instead of paging.
   */
  public Request.Builder getPickupOrders(String status, String storeId) {
    final Map<String, String> params = new HashMap<>();
    params.put("status", status);
    params.put("store_id", storeId);
    String url = urlBuilder.buildUrl(endpoints.orders(), params);
    return new Request.Builder().url(url);
  }

  public Request.Builder getOrderDetails(String orderId) {
    String url = urlBuilder.buildUrl(endpoints.orderDetails(orderId), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder launchImageURL() {
    String url = urlBuilder.buildUrl(endpoints.launchImageURL(), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder accountHeaderImageURL() {
    String url = urlBuilder.buildUrl(endpoints.accountHeaderImageURL(), null);
    return new Request.Builder().url(url);
  }

  public Request.Builder getWishLists(String productList, String segments) {
    final Map<String, String> params = new HashMap<>();
    if (StringUtils.isNotEmpty(segments)) {
      params.put(userSegmentsParameter, segments);
    }

    String url = urlBuilder.buildUrl(endpoints.wishLists(productList), params);
    // The explicit GET with a null body matches what OkHttp uses by default.
    return new Request.Builder().url(url).method(Method.GET.toString(), null);
  }

  public Request.Builder addWishListItem(String productListId, String productId) {

    // Builds the body {"item":{"product_id":...}}, with the product id nested inside an item
    // object.
    JsonObject jsonBody, jsonObject = new JsonObject();
    jsonObject.addProperty("product_id", productId);
    jsonBody = new JsonObject();
    jsonBody.add("item", jsonObject);
    String bodyContent = GsonUtils.getGson().toJson(jsonBody);

    String url = urlBuilder.buildUrl(endpoints.addWishListItem(productListId), null);
    return new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_JSON, bodyContent));
  }

  public Request.Builder deleteWishListItem(String productListId, String productId) {
    String url =
        urlBuilder.buildUrl(endpoints.deleteWishListItem(productListId, productId), null);
    // OkHttp allows DELETE with no body, so the list and product ids in the URL are all the server
    // receives.
    return new Request.Builder().url(url).method(Method.DELETE.toString(), null);
  }

  public Request.Builder getStoreAvailabilityForProduct(
      StoreStockRepository.StoreAvailabilityRequestParams params) {

    final Map<String, String> requestParams = new HashMap<>();

    // An address takes priority over the device location; with neither, no location parameters are
    // sent.
    if (params.getAddress() != null) {
      requestParams.put("address", params.getAddress());
    } else {
      final Location location = params.getLocation();
      if (location != null) {
        // Coordinates are formatted with the shared extension before being used as query values.
        requestParams.put("latitude",
            ExtensionsKt.formatDoubleAsCoordinate(location.getLatitude()));
        requestParams.put("longitude",
            ExtensionsKt.formatDoubleAsCoordinate(location.getLongitude()));
      }
    }

    // max_distance is sent only when set, so a null leaves the server's own distance rule in
    // effect.
    if (params.getMaxDistance() != null) {
      requestParams.put("max_distance", String.valueOf(params.getMaxDistance()));
    }

    final String url = urlBuilder.buildUrl(
        endpoints.getStoreAvailabilityForProduct(params.getProductId()),
        requestParams
    );

    // FORCE_NETWORK keeps stock answers from being served out of OkHttp's cache.
    return new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK);
  }

  /**
   * Fetches stories by id through the plain URL builder with no query parameters.
   */
  public Request.Builder getStories(String storyId) {
    final String url = urlBuilder.buildUrl(endpoints.stories(storyId), null);
    return new Request.Builder().url(url);
  }
}
