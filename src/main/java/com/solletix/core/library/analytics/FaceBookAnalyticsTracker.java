/*
 * Sends a small set of app analytics callbacks to the Facebook app events SDK, and leaves most of
 * the tracker interface's methods as empty no-ops. The constructor sets up the SDK once per
 * process through a static flag, creates a per-instance AppEventsLogger and starts a background
 * fetch of the advertising ID, whose result is cached in a static field. App activation, product
 * views, searches, add-to-cart and purchases are logged through that logger, and the customer
 * identifier is set on AppEventsLogger globally. When consent is withdrawn for this tracker's
 * consent template, stored Facebook user data and the user ID are cleared.
 */
package com.solletix.core.library.analytics;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.solletix.core.library.catalog.CatalogBrowsePage;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.ListExtensions;
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.checkout.Checkout;
import com.solletix.core.models.checkout.CheckoutAnalyticsData;
import com.solletix.core.models.checkout.OrderList;
import com.solletix.core.models.consent.ConsentServiceResponse;
import com.solletix.core.models.consent.UserConsentResponse;
import com.solletix.core.models.home.Tile;
import com.solletix.core.models.navigation.MenuItem;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import org.apache.commons.lang3.StringUtils;

public class FaceBookAnalyticsTracker implements AnalyticsTracker {

    /**
     * Shared by every instance and assigned only from onPostExecute on the main thread, and only
     * with a non-null result; once it is set, later constructions skip the fetch.
     */
    private static AdvertisingIdClient.Info advertisingIdClientInfo;
    /**
     * Static, so the SDK's application ID and client token are configured by the first tracker
     * built in the process; later instances reuse that setup.
     */
    private static boolean isFbInitialized;

    /**
     * Consent template ID compared against each consent choice in updateConsentStatus; when it is
     * null, consent updates are ignored.
     */
    private String trackerTemplateIdUC;
    /**
     * Only handed back through trackerUCAdvertisingTemplateID and never compared here.
     */
    private String trackerTemplateIdUCAdvertising;

    /**
     * Bound to the application and the appId given to this instance, so each tracker logs under
     * its own ID even when the SDK was configured with another one.
     */
    private final AppEventsLogger logger;

    public FaceBookAnalyticsTracker(Application application, String appId, String clientToken,
                                    String trackerTemplateIdUC, String trackerTemplateIdUCAdvertising) {
        // A second tracker with a different appId or clientToken does not change the SDK
        // configuration, because the flag is already true.
        if (!FaceBookAnalyticsTracker.isFbInitialized) {
            FacebookSdk.setApplicationId(appId);
            FacebookSdk.setClientToken(clientToken);
            FacebookSdk.sdkInitialize(application);

            FaceBookAnalyticsTracker.isFbInitialized = true;
        }

        // The logger is created after the SDK setup block, so the first instance gets a logger
        // only once setup has run.
        this.logger = AppEventsLogger.newLogger(application, appId);

        this.trackerTemplateIdUC = trackerTemplateIdUC;
        this.trackerTemplateIdUCAdvertising = trackerTemplateIdUCAdvertising;

        // Returns straight away; the advertising ID is filled in later and asynchronously, so the
        // constructor never blocks on Google Play services.
        this.requestAdvertisingIdIfNeeded(application);
    }

    private void requestAdvertisingIdIfNeeded(Application application) {
        if (FaceBookAnalyticsTracker.advertisingIdClientInfo != null) {
            return;
        }

        // AsyncTask.execute has to be called on the main thread, so this constructor needs the
        // same thread; the task is a non-static inner class and keeps a reference to this tracker
        // until it finishes.
        FaceBookAnalyticsTracker.AdvertisingIdFetcher task = new AdvertisingIdFetcher();
        task.execute(application);
    }

    private class AdvertisingIdFetcher extends AsyncTask<Context, Void, AdvertisingIdClient.Info>
    {
        /**
         * Runs on a background thread because getAdvertisingIdInfo blocks; only the three listed
         * checked exceptions are caught, printed and turned into a null result, and any other
         * exception is not caught here.
         */
        protected AdvertisingIdClient.Info doInBackground(Context... context)
        {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(context[0]);
            } catch (IOException | GooglePlayServicesNotAvailableException
                    | GooglePlayServicesRepairableException e) {
                System.err.println(e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread. A null result leaves the cache empty, so the next tracker
         * construction starts another fetch.
         */
        protected void onPostExecute(AdvertisingIdClient.Info info)
        {
            if (info != null)
                FaceBookAnalyticsTracker.advertisingIdClientInfo = info;
        }
    }

    // Lifecycle
    public void applicationFinishedLoading() {
        // Called once loading finishes, and sends the event with no parameters.
        this.logger.logEvent("fb_mobile_activate_app");
    }

    public void applicationDidBecomeActive() {}
    public void applicationWillBecomeInactive() {}

    // Catalog & Search
    public void viewCategory(CatalogBrowsePage categoryViewLabel) {}

    /**
     * The content ID is optional: a null or empty SKU sends the content-view event with only the
     * content type "product".
     */
    public void viewProduct(Product product) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "product");
        String contentID = product.getSku();
        if (StringUtils.isNotEmpty(contentID)) {
            bundle.putString("fb_content_id", contentID);
        }

        this.logger.logEvent("fb_mobile_content_view", bundle);
    }

    public void eventProductListProductTapped(Product product, HorizontalProductListViewModel.ProductListAnalyticsContext context) {}
    public void viewProductListAllProducts(String title) {}

    public void viewSearch() {}
    /**
     * The query text is not attached, so the event records only that a search happened.
     */
    public void eventSearchExecuteQuery(String query) {
        this.logger.logEvent("fb_mobile_search");
    }

    // Favorites & Wish List
    public void eventAddedProductToFavorites(AnalyticsFavoritesProductInfo product) {}
    public void eventRemovedProductFromFavorites(AnalyticsFavoritesProductInfo product) {}

    // Cart & Checkout
    public void eventCartUpdated(List<OrderList.OrderListItemSerializable> products, Checkout.CheckoutTotalsState totals) {}
    public void eventViewCart(List<OrderList.OrderListItemSerializable> products, Checkout.CheckoutTotalsState total) {}
    public void eventProceedToCheckout() {}
    public void setCampaignTrackingParametersFor(String urlString) {}

    /**
     * Builds a purchase event from stored checkout completion data and logs it with logPurchase,
     * which takes the amount and currency as separate arguments besides the bundle.
     */
    public void eventCheckoutTransactionCompleted(CheckoutCompletionPreferences.CheckoutCompletionPreferenceData data) {
        Bundle bundle = new Bundle();
        String currencyString = data.getCurrency();
        List<OrderList.OrderListItemSerializable> orderList = data.getOrderListItems();
        // With no order list, the item count is 0 and the content JSON is Gson's "[]", rather than
        // a null pointer failure on size.
        List<FacebookOrderItem> facebookOrderItemList = Collections.emptyList();
        Double tax = data.getTax();
        Double shipping = data.getShipping();
        if (orderList != null) {
            // The lambda makes one FacebookOrderItem per order line, copying its SKU, name,
            // quantity and price, and the result replaces the empty default list.
            facebookOrderItemList = F.map(orderList, orderListItemSerializable -> new FacebookOrderItem(
                    orderListItemSerializable.getSku(),
                    orderListItemSerializable.getName(),
                    orderListItemSerializable.getQuantity(),
                    orderListItemSerializable.getPrice()));
        }

        String jsonString = jsonStringFromObject(facebookOrderItemList);
        // Counts order lines, not units: one line with quantity 3 gives fb_num_items 1, and two
        // lines with quantity 1 each give 2.
        bundle.putInt("fb_num_items", facebookOrderItemList.size());
        bundle.putString("fb_content_type", "product");
        bundle.putString("fb_content", jsonString);
        // putString accepts null, so a missing transaction ID or coupon is put into the bundle as
        // a null value and is not skipped.
        bundle.putString("transaction_id", data.getTransaction_id());
        bundle.putString("transaction_coupons", data.getCoupon());
        // Tax and shipping are optional: when tax is null and shipping is 4.95, the bundle has
        // transaction_shipping 4.95 and no transaction_tax key.
        if (tax != null) {
            bundle.putDouble("transaction_tax", tax);
        }
        if (shipping != null) {
            bundle.putDouble("transaction_shipping", shipping);
        }
        // A currency code that is given must be a valid ISO 4217 code, or Currency.getInstance
        // throws IllegalArgumentException; with no code, the default locale's currency is used,
        // which also throws when that locale has no supported country.
        Currency currency = currencyString != null ? Currency.getInstance(currencyString)
                : Currency.getInstance(Locale.getDefault());

        this.logger.logPurchase(BigDecimal.valueOf(data.getValue()), currency, bundle);
    }

    public void eventCheckoutAbandoned() {}

    public void viewCheckoutLogin() {}
    public void viewCheckoutPasswordRecovery() {}
    public void viewCheckoutAddress() {}
    public void viewCheckoutShippingMethod() {}
    public void viewCheckoutPickupPoints() {}
    public void viewCheckoutPaymentMethod() {}
    public void viewCheckoutLoading() {}
    public void viewCheckoutOverview() {}

    public void eventCheckoutPaymentPresented(String method) {}
    public void eventCheckoutPaymentClosedByUser(String method) {}
    public void eventCheckoutSucceeded(String method) {}
    public void eventCheckoutFailed(String method, CheckoutCompletionReason reason) {}
    public void eventCheckoutBegan(CheckoutAnalyticsData data, List<OrderList.OrderListItemSerializable> products, int shippingMethodCode) {}
    public void sendCheckoutEvent(String category, String label, String optionalValue) {}

    // Content, Login & Registration
    public void viewLookbooksOverview() {}
    public void viewLookbook(int campaignIdentifier, String campaignTitle) {}
    public void viewLook(int campaignIdentifier, int imageIdentifier) {}
    public void viewContentPage(String title) {}
    public void viewContentExtension(String extensionIdentifier, String title) {}

    public void viewAccountMain() {}
    public void viewAccountLogin() {}
    public void viewAccountCreate() {}
    public void viewAccountActivation() {}
    public void viewAccountEdit() {}
    public void viewAccountResetPassword() {}
    public void viewAccountWebComponent(String extensionIdentifier) {}
    public void viewSettings() {}

    public void eventAccountLoginSubmitted() {}
    public void eventAccountLoginSucceeded() {}
    public void eventAccountLoginFailed() {}

    public void eventAccountCreateAccountSubmitted() {}
    public void eventAccountCreateAccountSucceeded() {}
    public void eventAccountCreateAccountFailed() {}

    public void eventAccountActivateSubmitted() {}
    public void eventAccountActivateSucceeded() {}
    public void eventAccountActivateFailed() {}

    public void eventAccountResetPasswordSubmitted() {}
    public void eventAccountEditSaveTapped() {}
    public void eventAccountLogoutButtonTapped() {}
    public void setIsLoggedIn(boolean isLoggedIn) {}
    public void setVisitorId(String visitorId) {}
    /**
     * Static call: the user ID applies to all AppEventsLogger instances, not only this tracker's
     * logger, and is cleared again in updateConsentStatus on withdrawal.
     */
    public void setCustomerIdentifier(String customerIdentifier) {
        AppEventsLogger.setUserID(customerIdentifier);
    }

    public void viewFavorites() {}
    public void viewStorefronts() {}
    public void setStorefront(Storefront storefront) {}
    public void eventMembershipInstantAppOpened(Map<String, String> payload) {}

    public void eventAccountNotificationSwitchValueChanged(boolean on) {}
    public void eventAccountMobileDataForVideoSwitchValueChanged(boolean on) {}
    public void eventLandscapeModeSwitchValueChanged(boolean on) {}
    public void eventEnabledDeviceNotificationPermission() {}
    public void eventDownloadAppButtonTapped() {}

    public void eventNavigationBarBackButtonTapped() {}
    public void eventUnrecognizedAppLink(String urlString) {}
    public void eventDeeplinkRequest(String urlString, DeeplinkUri deeplinkUri) {}
    public void eventCustomerCardTapped() {}
    public void eventMenuItemTapped(MenuItem item) {}
    public void eventSearchCategoriesMenuItemTapped(MenuItem item) {}
    public void eventNavigationBarCartButtonTapped() {}
    public void eventSearchResultsDisplayed(String query) {}
    public void eventFilterValueChanged(String key, String value) {}
    public void eventSortOrderSelected(String sortOrderName) {}
    public void eventFilteringAndSortingCleared() {}
    public void eventFilteringAndSortingEnded() {}
    public void eventCustomerCardOpen() {}
    public void eventFilteringAndSortingPickerOpened() {}
    public void eventFilteringAndSortingPickerClosed() {}

    public void startPerformanceTrace(FirebasePerformanceHelper.TraceInfo key, Map<String, String> attributes) {}
    public void stopPerformanceTrace(FirebasePerformanceHelper.TraceInfo key) {}
    public void eventTappedNotifyMeButton(String productSku, String productName) {}
    public void eventNotifyMeRegistrationSucceeded() {}
    public void eventNotifyMeRegistrationFailed() {}
    public void eventTappedCancelledNotifyMeButton() {}
    public void eventOpenedNotifyMePopover(String productSku, String productName) {}
    public void eventAccountCreateButtonTapped() {}
    public void eventAccountCreateAccountLoginButtonTapped() {}
    public void eventAccountLoginResetPasswordButtonTapped() {}
    public void eventProductListViewAllButtonTapped() {}
    public void setSourceOpen(JsonElement sourceOpen) {}
    public void sendScreenView(String screen) {}
    public void eventHomeWallTileTapped(Tile tile, String referenceName, int row, int column) {}
    public void eventDidDisplayProductList(HorizontalProductListViewModel.ProductListAnalyticsContext context) {}
    public void eventOpenedDeeplink(Map<String, String> payload) {}
    public void didSelectVariantInExperiment(String experiment, String variant) {}
    public void didSelectFallbackInExperiment(String experiment) {}
    public void setUserSegments(List<String> segments) {}
    public Map<String, String> payloadForCheckoutRequest() {return null;}
    public void eventPushNotificationReceived(Map<String, String> payload) {}
    public void eventPushNotificationOpened(Map<String, String> payload) {}
    public void eventPresentedPromotion(String identifier, String slot, String action) {}
    public void eventPresentedPopoverOfPromotion(String identifier, String slot, String action) {}
    public void eventSelectItem(Product product, String listType, String listValue) {}
    public void eventStoryPageActionButtonTapped(String storyId, int storyPageId) {}
    public void viewStoryPage(String storyId, int storyPageId) {}
    public void viewStory(String storyId) {}
    public void eventRemoveProductFromCart(ProductCartItemLocalState product, long unsignedQuantityDelta, String cartId) {}
    /**
     * Only the SKU from the product info cache is sent; the quantity delta and cart ID are not
     * part of the event, so adding 3 units logs one add-to-cart event with no count.
     */
    public void eventAddProductToCart(ProductCartItemLocalState product, long unsignedQuantityDelta, String cartId) {
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "product");
        // getProductInfoCache() is dereferenced with no check, so a product without cached info
        // throws here before anything is logged.
        String contentID = product.getProductInfoCache().getSku();
        if (StringUtils.isNotEmpty(contentID)) {
            bundle.putString("fb_content_id", contentID);
        }

        this.logger.logEvent("fb_mobile_add_to_cart", bundle);
    }
    public void viewOnboardingPageAccount() {}
    public void viewOnboardingPageLoyalty() {}
    public void viewOnboardingPagePushNotifications() {}
    public void eventOnboardingDismissButtonTapped() {}
    public void eventOnboardingPageAccountSkipButtonTapped() {}
    public void eventOnboardingPageAccountSetUpButtonTapped() {}
    public void eventOnboardingPageLoyaltyJoinButtonTapped() {}
    public void eventOnboardingPageLoyaltySkipButtonTapped() {}
    public void eventOnboardingPagePushNotificationsYesButtonTapped() {}
    public void eventOnboardingPagePushNotificationsNoButtonTapped() {}

    /**
     * Creates a new Gson for each call and serializes the object's fields; an empty list becomes
     * "[]".
     */
    public String jsonStringFromObject(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Identifier string that tells this tracker type apart from others.
     */
    public String trackerType() { return "facebook2"; }

    /**
     * Acts only on withdrawal: a choice that grants consent does nothing here, and a choice list
     * without this tracker's template ID leaves state unchanged.
     */
    public void updateConsentStatus(UserConsentResponse consentResponse) {
        if (this.trackerTemplateIdUC != null) {

            // Takes the first choice whose template ID equals this tracker's UC template ID;
            // equals is called on each choice's ID, so the comparison runs from the choice side.
            ConsentServiceResponse consentChoice = ListExtensions.findFirstOrNull(consentResponse.getConsentChoices(), consent -> consent.getTemplateID().equals(this.trackerTemplateIdUC));

            // Consent withdrawn for this tracker: wipe stored user data and identifiers
            if (consentChoice != null && !consentChoice.isConsentGiven() && FacebookSdk.isInitialized()) {
                // The isInitialized check keeps these SDK calls from running before the SDK has
                // been set up; the stored user data and user ID are cleared first, then the
                // logging behaviors.
                AppEventsLogger.clearUserData();
                AppEventsLogger.clearUserID();
                FacebookSdk.clearLoggingBehaviors();
            }
        }
    }

    /**
     * Returns the template ID that updateConsentStatus matches against, or null when none was
     * configured.
     */
    public String trackerUCTemplateID() { return this.trackerTemplateIdUC; }
    public String trackerUCAdvertisingTemplateID() { return this.trackerTemplateIdUCAdvertising; }
}
