package com.solletix.core.library.api;

import android.net.Uri;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The paths of the backend API calls, relative to the API base URL that {@link ApiUrlBuilder}
 * gives. Methods returning a String give an encoded relative path; the {@code appendPath...}
 * methods add the same segments to a builder that already holds the base URL.
 */
@Singleton
public class Endpoints {

  public static final String PRODUCTS = "products";
  public static final String CATEGORIES = "categories";
  public static final String STORES = "stores";
  public static final String STOREFRONTS = "storefronts";

  @Inject
  public Endpoints() {}

  /** Joins the segments with slashes, each one encoded, so ids may hold any character. */
  private static String path(String... segments) {
    StringBuilder builder = new StringBuilder();
    for (String segment : segments) {
      if (builder.length() > 0) {
        builder.append('/');
      }
      builder.append(Uri.encode(segment));
    }
    return builder.toString();
  }

  // Catalog

  public void productSearch(Uri.Builder uriBuilder) {
    uriBuilder.appendPath(PRODUCTS);
  }

  /** Recommended products of one recommender, for one visitor, optionally within a category. */
  public void appendFeaturedProducts(
      Uri.Builder uriBuilder, String recommenderId, String visitorId, @Nullable String categoryId) {
    uriBuilder.appendPath("recommendations").appendPath(recommenderId);
    uriBuilder.appendQueryParameter("visitor_id", visitorId);
    if (categoryId != null) {
      uriBuilder.appendQueryParameter("cat", categoryId);
    }
  }

  public String rootCategory() {
    return CATEGORIES;
  }

  public String category(String categoryId) {
    return path(CATEGORIES, categoryId);
  }

  public void appendPathToProduct(Uri.Builder uriBuilder, String productId) {
    uriBuilder.appendPath(PRODUCTS).appendPath(productId);
  }

  public void appendPathToProductAvailability(Uri.Builder uriBuilder, String productId) {
    appendPathToProduct(uriBuilder, productId);
    uriBuilder.appendPath("availability");
  }

  /** After {@link #appendPathToStores}, gives the availability of a product in that store. */
  public void appendPathToProductAvailabilities(Uri.Builder uriBuilder, String productId) {
    appendPathToProductAvailability(uriBuilder, productId);
  }

  public void appendPathToProductRelated(Uri.Builder uriBuilder, String productId) {
    appendPathToProduct(uriBuilder, productId);
    uriBuilder.appendPath("related");
  }

  public String getStoreAvailabilityForProduct(String productId) {
    return path(PRODUCTS, productId, "store_availability");
  }

  // Content

  public String homeWall() {
    return "home_wall";
  }

  public String homeWallPreview(String homeWallId) {
    return path("home_walls", homeWallId);
  }

  public String contentPages() {
    return "content_pages";
  }

  public String lookbooks() {
    return "lookbooks";
  }

  public String looks(int lookbookId) {
    return path("lookbooks", Integer.toString(lookbookId), "looks");
  }

  public String stories(String storyId) {
    return path("stories", storyId);
  }

  public String launchImageURL() {
    return "media/launch_image";
  }

  public String accountHeaderImageURL() {
    return "media/account_header_image";
  }

  public String inAppMessages() {
    return "in_app_messages";
  }

  public String cookies() {
    return "personal_content/cookies";
  }

  /** The webshop URL goes in the {@code url} parameter; the answer is the app deeplink. */
  public void appendPathToDeeplinkForWebshopUri(Uri.Builder uriBuilder, Uri webshopUri) {
    uriBuilder.appendPath("deeplinks").appendQueryParameter("url", webshopUri.toString());
  }

  // Storefronts

  /** The storefront suggested for a locale and language. */
  public String storefront() {
    return "storefront";
  }

  public String storefronts() {
    return STOREFRONTS;
  }

  public String storefronts(String storefrontIdentifier) {
    return path(STOREFRONTS, storefrontIdentifier);
  }

  public String countries(String storefrontIdentifier) {
    return path(STOREFRONTS, storefrontIdentifier, "countries");
  }

  // Accounts

  public String token() {
    return "token";
  }

  public String account() {
    return "account";
  }

  public String accountReset() {
    return "account/reset";
  }

  public String accountPassword() {
    return "account/password";
  }

  public String accountLoyalty() {
    return "account/loyalty";
  }

  public String loyaltyVouchers() {
    return "account/loyalty/vouchers";
  }

  public String auth(String providerIdentifier) {
    return path("auth", providerIdentifier);
  }

  public String visitorId() {
    return "visitor";
  }

  // Cart and checkout

  /** Without an id this is the collection, where a new cart is created. */
  public String cart(@Nullable String cartId) {
    return cartId == null ? "carts" : path("carts", cartId);
  }

  public String checkoutConfiguration() {
    return "checkout/configuration";
  }

  public String webCheckoutConfiguration() {
    return "web_checkout/configuration";
  }

  public String webCheckoutUrl() {
    return "web_checkout/url";
  }

  public String internalCheckout() {
    return "web_checkout";
  }

  public String externalCheckout() {
    return "web_checkout/handoff";
  }

  public String nativeCheckout(String checkoutId) {
    return path("checkouts", checkoutId);
  }

  public String finalizeNativeCheckout(String checkoutId) {
    return path("checkouts", checkoutId, "finalize");
  }

  public String shippingMethods(String checkoutId) {
    return path("checkouts", checkoutId, "shipping_methods");
  }

  public String paymentMethods(String checkoutId) {
    return path("checkouts", checkoutId, "payment_methods");
  }

  // Stores

  public String stores() {
    return STORES;
  }

  public String store(String storeId) {
    return path(STORES, storeId);
  }

  public void appendPathToStores(Uri.Builder uriBuilder, String storeId) {
    uriBuilder.appendPath(STORES).appendPath(storeId);
  }

  // Orders and wish lists

  public String orders() {
    return "orders";
  }

  public String orderDetails(String orderId) {
    return path("orders", orderId);
  }

  public String wishLists(String productListId) {
    return path("wish_lists", productListId);
  }

  public String addWishListItem(String productListId) {
    return path("wish_lists", productListId, "items");
  }

  public String deleteWishListItem(String productListId, String productId) {
    return path("wish_lists", productListId, "items", productId);
  }

  // Push and events

  public void appendPushNotificationsInstallations(Uri.Builder uriBuilder) {
    uriBuilder.appendPath("push_notifications").appendPath("installations");
  }

  public String trackOpenNotification() {
    return "push_notifications/opens";
  }

  public String stockSubscriptions() {
    return "stock_subscriptions";
  }

  /** Relative to the event tracking host, not the API base. */
  public String events() {
    return "events";
  }
}
