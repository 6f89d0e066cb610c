package com.solletix.core.library.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solletix.core.jsonmodels.Account;
import com.solletix.core.jsonmodels.Account_loyalty;
import com.solletix.core.jsonmodels.Category;
import com.solletix.core.jsonmodels.Product;
import com.solletix.core.jsonmodels.Create_account_error;
import com.solletix.core.jsonmodels.Push_notification;
import com.solletix.core.jsonmodels.Store;
import com.solletix.core.jsonmodels.Token;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.GsonUtils;
import com.solletix.core.models.accounts.PasswordRecoveryResponse;
import com.solletix.core.models.api.responses.AccountActivationResponse;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Range;
import com.solletix.core.viewmodels.navigation.StoreListViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Calls made within one storefront, before or without a session: tokens, the account, loyalty
 * membership, password recovery and activation. The caller's {@link AccountManager.Request}
 * carries the storefront and token headers and the body.
 */
public class StorefrontScope extends ScopeImpl {

  private final GlobalScope globalScope;
  private final StorefrontApiController storefrontApiController;
  private final Scheduler mainThread;

  StorefrontScope(
      GlobalScope globalScope,
      ApiResources apiResources,
      StorefrontApiController storefrontApiController,
      Scheduler mainThread,
      CrashReporter crashReporter,
      PerformanceTracker performanceTracker) {
    super(apiResources, crashReporter, performanceTracker);
    this.globalScope = globalScope;
    this.storefrontApiController = storefrontApiController;
    this.mainThread = mainThread;
  }

  @Override
  protected OkHttpClient client() {
    return globalScope.client();
  }

  /** The token JSON (access and refresh token, type, lifetime); 400 for refused credentials. */
  public Observable<Token> getToken(AccountManager.Request request) {
    return parse(apiResources.getToken(request), Token.class);
  }

  public Observable<String> deleteToken(AccountManager.Request request) {
    return send(apiResources.deleteToken(request));
  }

  public Observable<Account> getAccount(AccountManager.Request request) {
    return parse(apiResources.getAccount(request), Account.class);
  }

  /** A refusal with field errors ends in a {@link ScopeImpl.CreateAccountException}. */
  public Observable<Account> createAccount(AccountManager.CreateAccountRequest request) {
    return this.<Account>parse(apiResources.createAccount(request), Account.class)
        .onErrorResumeNext(error -> {
          Create_account_error body = errorBody(error, Create_account_error.class);
          return Observable.error(body != null ? new CreateAccountException(body, error) : error);
        });
  }

  /** A refusal with field errors ends in a {@link ScopeImpl.PatchAccountException}. */
  public Observable<Account> patchAccount(AccountManager.Request request) {
    return this.<Account>parse(apiResources.patchAccount(request), Account.class)
        .onErrorResumeNext(error -> {
          Account body = errorBody(error, Account.class);
          return Observable.error(body != null ? new PatchAccountException(body, error) : error);
        });
  }

  /** 401, 403 or 404 mean the account has no membership. */
  public Observable<Account_loyalty> getLoyaltyMembership(AccountManager.Request request) {
    return parse(apiResources.getLoyaltyMembership(request), Account_loyalty.class);
  }

  public Observable<Account_loyalty> createLoyaltyMembership(AccountManager.Request request) {
    return parse(apiResources.createLoyaltyMembership(request), Account_loyalty.class);
  }

  public Observable<PasswordRecoveryResponse> passwordRecovery(String handle) {
    return send(apiResources.getPasswordRecovery(handle))
        .map(body -> body.isEmpty() ? new PasswordRecoveryResponse()
            : GsonUtils.getGson().fromJson(body, PasswordRecoveryResponse.class));
  }

  /** Success as a response; HTTP errors are left for the caller to map. */
  public Observable<AccountActivationResponse> activateAccount(String handle, String token, String password) {
    return send(apiResources.activateAccount(handle, token, password))
        .map(body -> AccountActivationResponse.INSTANCE_SUCCESS);
  }

  /**
   * The login page of the single sign-on provider with this id (HS_LOGIN is the shop's own
   * external login) for the current storefront, which returns to the redirect URL. It is opened in
   * a browser, so the storefront goes in the query rather than a header.
   */
  public Observable<String> getSsoLoginUrl(String providerId, String redirectUrl) {
    Storefront storefront = storefrontApiController.getCurrentStorefront();
    if (storefront == null) {
      return Observable.error(new IllegalStateException("No storefront selected yet"));
    }
    HttpUrl authUrl = apiResources.getAuth(providerId).build().url();
    return Observable.just(authUrl.newBuilder()
        .addQueryParameter("storefront", storefront.getIdentifier())
        .addQueryParameter("redirect_uri", redirectUrl)
        .build()
        .toString());
  }

  /**
   * One page of the products a selection yields: {@code products}, {@code total} and the
   * {@code filters} offered for the selection.
   */
  public Observable<JsonObject> getProducts(ProductSelection productSelection, Range range, String userSegments) {
    return json(apiResources.getProducts(productSelection, range, userSegments)).map(JsonElement::getAsJsonObject);
  }

  /** A category with its children; 404 for an unknown one. */
  public Observable<Category> getCategory(String categoryId) {
    return parse(apiResources.getCategory(categoryId), Category.class);
  }

  /** The catalog's root category with the top categories as its children. */
  public Observable<Category> getRootCategory() {
    return parse(apiResources.getRootCategory(), Category.class);
  }

  /** One product with its variants; 404 for an unknown one. */
  public Observable<Product> getDetailedProduct(String productId, String userSegments) {
    return parse(apiResources.getDetailedProduct(productId, userSegments), Product.class);
  }

  /** The online stock of a product and its variants. */
  public Observable<JsonObject> getAvailability(String productId) {
    return json(apiResources.getAvailability(productId)).map(JsonElement::getAsJsonObject);
  }

  /** The stores near an address (all for none) or a location: {@code {"stores": [...]}}. */
  public Observable<JsonObject> getStores(String address, StoreListViewModel.NearbyStoreParams nearbyStoreParams) {
    return json(apiResources.stores(address, nearbyStoreParams)).map(JsonElement::getAsJsonObject);
  }

  /** One store; 404 for an unknown one. */
  public Observable<Store> getStore(String storeId) {
    return parse(apiResources.getStoreInfo(storeId), Store.class);
  }

  /** A product's stock per store: {@code {"store_availabilities": [...]}}. */
  public Observable<JsonObject> getStoreAvailabilityForProduct(StoreStockRepository.StoreAvailabilityRequestParams params) {
    return json(apiResources.getStoreAvailabilityForProduct(params)).map(JsonElement::getAsJsonObject);
  }

  /** The lookbooks without their looks: {@code {"lookbooks": [...]}}. */
  public Observable<JsonObject> getLookbooks() {
    return json(apiResources.getLookbooks()).map(JsonElement::getAsJsonObject);
  }

  /** The looks of a lookbook, each with its products: {@code {"looks": [...]}}. */
  public Observable<JsonObject> getLooks(int lookbookId) {
    return json(apiResources.getLooks(lookbookId)).map(JsonElement::getAsJsonObject);
  }

  /** The home wall's tiles for the segments: {@code {"tiles": [...]}}. */
  public Observable<JsonObject> getHomeWall(String userSegments) {
    return json(apiResources.getHomeWall(userSegments)).map(JsonElement::getAsJsonObject);
  }

  /** The preview of the home wall {@code homeWallId} for the segments; 404 for an unknown one. */
  public Observable<JsonObject> getHomeWallPreview(String homeWallId, String userSegments) {
    return json(apiResources.getHomeWallPreview(homeWallId, userSegments)).map(JsonElement::getAsJsonObject);
  }

  /** A brand story with its pages; 404 for an unknown one. */
  public Observable<com.solletix.core.jsonmodels.Stories> getStories(String storyId) {
    return parse(apiResources.getStories(storyId), com.solletix.core.jsonmodels.Stories.class);
  }

  /** The groups of products related to a product: {@code {"groups": [...]}}. */
  public Observable<JsonObject> getRelatedProductGroups(String productId, String userSegments) {
    return json(apiResources.getRelatedProductGroups(productId, userSegments)).map(JsonElement::getAsJsonObject);
  }

  /** The storefront's content pages: {@code {"content_pages": [...]}}. */
  public Observable<JsonObject> getContentPages() {
    return json(apiResources.getContentPages()).map(JsonElement::getAsJsonObject);
  }

  /** Registers this device's push installation; the answer holds its {@code id}. */
  public Observable<JsonObject> createNotificationInstallation(Push_notification installation) {
    return json(apiResources.createNotificationInstallation(installation)).map(JsonElement::getAsJsonObject);
  }

  /** Updates the push installation registered before under {@code installationId}. */
  public Observable<JsonObject> updateNotificationInstallation(String installationId, Push_notification installation) {
    return json(apiResources.updateNotificationInstallation(installationId, installation)).map(JsonElement::getAsJsonObject);
  }

  /** A back-in-stock subscription for the product, by e-mail and/or push to the installation. */
  public Observable<JsonObject> createStockSubscription(String email, String installationId, String productId) {
    return json(apiResources.stockSubscriptions(email, installationId, productId)).map(JsonElement::getAsJsonObject);
  }

  /** Dagger builds this; the scope is made per global scope. */
  public static class Factory {
    private final ApiResources apiResources;
    private final StorefrontApiController storefrontApiController;
    private final Scheduler mainThread;
    private final CrashReporter crashReporter;
    private final PerformanceTracker performanceTracker;

    @Inject
    public Factory(
        ApiResources apiResources,
        StorefrontApiController storefrontApiController,
        @Named("mainThread") Scheduler mainThread,
        CrashReporter crashReporter,
        PerformanceTracker performanceTracker) {
      this.apiResources = apiResources;
      this.storefrontApiController = storefrontApiController;
      this.mainThread = mainThread;
      this.crashReporter = crashReporter;
      this.performanceTracker = performanceTracker;
    }

    public StorefrontScope create(GlobalScope globalScope) {
      return new StorefrontScope(
          globalScope, apiResources, storefrontApiController, mainThread, crashReporter, performanceTracker);
    }
  }
}
