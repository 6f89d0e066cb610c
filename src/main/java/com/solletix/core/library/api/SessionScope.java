package com.solletix.core.library.api;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.solletix.core.jsonmodels.Cart;
import com.solletix.core.jsonmodels.Checkout;
import com.solletix.core.jsonmodels.Checkout_method;
import com.solletix.core.jsonmodels.Checkout_config;
import com.solletix.core.jsonmodels.Wish_list;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.middleware.AnalyticsEventsPayload;
import com.solletix.core.library.checkout.CheckoutConfigurationParser;
import com.solletix.core.library.checkout.configuration.CheckoutConfiguration;
import com.solletix.core.library.room.entities.cart.CartLocalState;
import com.solletix.core.models.checkout.CheckoutUpdate;
import com.solletix.core.util.CrashReporter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Calls made in the session of the effective account (guest or logged in): each request gets
 * the account's storefront and bearer token, taken when the request is made.
 */
public class SessionScope extends ScopeImpl {

  private final StorefrontScope storefrontScope;
  private final AccountManager accountManager;
  private final Scheduler mainThread;

  SessionScope(
      StorefrontScope storefrontScope,
      AccountManager accountManager,
      ApiResources apiResources,
      Scheduler mainThread,
      CrashReporter crashReporter,
      PerformanceTracker performanceTracker) {
    super(apiResources, crashReporter, performanceTracker);
    this.storefrontScope = storefrontScope;
    this.accountManager = accountManager;
    this.mainThread = mainThread;
  }

  @Override
  protected OkHttpClient client() {
    return storefrontScope.client();
  }

  /** The request with the effective account's storefront and token headers. */
  private Observable<Request.Builder> authorized(Request.Builder request) {
    return accountManager.effectiveToken().take(1).map(accountIdWithToken -> request
        .header("X-Selected-Storefront", accountIdWithToken.id.storefrontIdentifier)
        .header("Authorization", "Bearer " + accountIdWithToken.token.accessToken));
  }

  public Observable<CheckoutConfiguration> getCheckoutConfiguration() {
    return authorized(apiResources.checkoutConfiguration())
        .switchMap(request -> this.<Checkout_config>parse(request, Checkout_config.class))
        .map(CheckoutConfigurationParser.Companion::parse);
  }

  /** Creates the checkout of the cart (the server's cart id) on the server; 404 or 409 mean the cart must be reloaded. */
  public Observable<JsonElement> getCheckoutData(CartLocalState state, String serverCartId) {
    return Observable.defer(() -> authorized(apiResources.createCheckout(state, serverCartId)))
        .switchMap(this::json);
  }

  /** The request for the web checkout page, signed with the session token, for the WebView. */
  public Observable<Request> getInternalCheckoutRequest() {
    return authorized(apiResources.getInternalCheckoutUrl())
        .switchMap(request -> json(request).map(body -> {
          Request signed = request.build();
          return new Request.Builder()
              .url(body.getAsJsonObject().get("url").getAsString())
              .headers(signed.headers())
              .build();
        }));
  }

  /** Links the visitor id (recommendations) to the session's account; the answer has no body. */
  public Observable<String> postVisitorId(String visitorId) {
    return authorized(apiResources.postVisitorId(visitorId)).switchMap(this::send);
  }

  /** The account's wish list (product list) with its items; 404 for a list not the account's. */
  public Observable<Wish_list> getWishList(String listId, String userSegments) {
    return authorized(apiResources.getWishLists(listId, userSegments))
        .switchMap(request -> this.<Wish_list>parse(request, Wish_list.class));
  }

  /** Adds a product to the wish list; emits the answer body. */
  public Observable<String> addWishListItem(String listId, String productId) {
    return authorized(apiResources.addWishListItem(listId, productId)).switchMap(this::send);
  }

  /** Removes an item from the wish list; the answer has no body. */
  public Observable<String> deleteWishListItem(String listId, String itemId) {
    return authorized(apiResources.deleteWishListItem(listId, itemId)).switchMap(this::send);
  }

  /** A page of the account's orders, newest first: {orders: [...], total, cursor}. */
  public Observable<JsonElement> getOrders(String cursor, String size) {
    return authorized(apiResources.getOrders(cursor, size)).switchMap(this::json);
  }

  /** The account's orders of the status to pick up in the store, as {@link #getOrders}. */
  public Observable<JsonElement> getPickupOrders(String status, String storeId) {
    return authorized(apiResources.getPickupOrders(status, storeId)).switchMap(this::json);
  }

  /** One order of the account with its lines, addresses and totals. */
  public Observable<JsonElement> getOrderDetails(String orderId) {
    return authorized(apiResources.getOrderDetails(orderId)).switchMap(this::json);
  }

  /** The account's loyalty vouchers, those usable in the cart when a cart id is given: {vouchers: [...]}. */
  public Observable<JsonElement> getLoyaltyVouchers(@Nullable String cartId) {
    return authorized(apiResources.getLoyaltyVouchers(cartId)).switchMap(this::json);
  }

  /** Creates (POST, no cart id yet) or replaces (PUT) the session's cart; emits the server's cart. */
  public Observable<Cart> cart(@Nullable String cartId, Map<String, Object> cartRepr, ApiResources.Method method) {
    return Observable.defer(() -> authorized(apiResources.cartRequest(cartId, cartRepr, method)))
        .switchMap(request -> this.<Cart>parse(request, Cart.class));
  }

  /** The shipping methods the checkout offers, in API order. */
  public Observable<List<Checkout_method>> checkoutShippingMethods(String checkoutId) {
    return authorized(apiResources.getShippingMethods(checkoutId))
        .switchMap(request -> this.<List<Checkout_method>>parse(request, CHECKOUT_METHODS));
  }

  /** The payment methods the checkout offers, in API order. */
  public Observable<List<Checkout_method>> checkoutPaymentMethods(String checkoutId) {
    return authorized(apiResources.getPaymentMethods(checkoutId))
        .switchMap(request -> this.<List<Checkout_method>>parse(request, CHECKOUT_METHODS));
  }

  /** Sends the update (PUT) or reads the checkout (GET, no update); emits the server's checkout. */
  public Observable<Checkout> nativeCheckout(String checkoutId, @Nullable CheckoutUpdate update, ApiResources.Method method) {
    return Observable.defer(() -> authorized(apiResources.nativeCheckoutRequest(checkoutId, update, method)))
        .switchMap(request -> this.<Checkout>parse(request, Checkout.class));
  }

  /** Places the order with the trackers' checkout payloads and the analytics metadata; emits the answer body. */
  public Observable<String> finalizeNativeCheckout(
      String checkoutId, Analytics analytics, AnalyticsEventsPayload.AnalyticsMetadata metadata) {
    return Observable.defer(() -> authorized(apiResources.finalizeNativeCheckout(checkoutId, analytics, metadata)))
        .switchMap(this::send);
  }

  private static final Type CHECKOUT_METHODS = new TypeToken<List<Checkout_method>>() {}.getType();

  /** Dagger builds this; the scope is made per storefront scope. */
  public static class Factory {
    private final AccountManager accountManager;
    private final ApiResources apiResources;
    private final Scheduler mainThread;
    private final CrashReporter crashReporter;
    private final PerformanceTracker performanceTracker;

    @Inject
    public Factory(
        AccountManager accountManager,
        ApiResources apiResources,
        @Named("mainThread") Scheduler mainThread,
        CrashReporter crashReporter,
        PerformanceTracker performanceTracker) {
      this.accountManager = accountManager;
      this.apiResources = apiResources;
      this.mainThread = mainThread;
      this.crashReporter = crashReporter;
      this.performanceTracker = performanceTracker;
    }

    public SessionScope create(StorefrontScope storefrontScope) {
      return new SessionScope(
          storefrontScope, accountManager, apiResources, mainThread, crashReporter, performanceTracker);
    }
  }
}
