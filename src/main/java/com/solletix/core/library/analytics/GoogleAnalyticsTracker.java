/*
 * Reports app screen views and user events to Google Analytics through a TrackerWrapper, as one
 * AnalyticsTracker implementation. A screen view first sets the screen name on the wrapper and
 * then sends a ScreenViewBuilder. An event builds an EventBuilder with a category, an action and
 * sometimes a label, and sends it directly. Two pending values, custom dimensions from
 * setStorefront and a campaign URL from setCampaignTrackingParametersFor, wait in fields until the
 * next screen view carries them, and that send clears them. Many interface methods have empty
 * bodies, so those calls produce no hit here. Consent choices start or stop tracking on the
 * wrapper.
 */
package com.solletix.core.library.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.solletix.core.library.catalog.CatalogBrowsePage;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.push.NotificationParser;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.util.ListExtensions;
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo;
import com.solletix.core.models.catalog.categories.Category;
import com.solletix.core.models.catalog.products.Product;
import com.solletix.core.models.checkout.Checkout;
import com.solletix.core.models.checkout.CheckoutAnalyticsData;
import com.solletix.core.models.checkout.OrderList;
import com.solletix.core.models.consent.ConsentServiceResponse;
import com.solletix.core.models.consent.UserConsentResponse;
import com.solletix.core.models.home.Tile;
import com.solletix.core.models.navigation.CategoryMenuItem;
import com.solletix.core.models.navigation.HomeMenuItem;
import com.solletix.core.models.navigation.MenuItem;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import org.apache.commons.lang3.StringUtils;

public class GoogleAnalyticsTracker implements AnalyticsTracker {
    /**
     * Campaign URL waiting to be attached to the next screen view; null means nothing is pending.
     * Event hits do not read or clear it.
     */
    private String campaignParametersUrlToSend;

    /**
     * Every hit, screen name and user property goes through this wrapper, so the class holds no
     * Analytics client of its own.
     */
    public GoogleAnalyticsTracker(TrackerWrapper tracker) {
        this.tracker = tracker;
    }

    /**
     * Category strings for the event hits built below. sendCheckoutEvent is the exception, since
     * it takes its category from the caller.
     */
    public static final String CATEGORY_ONBOARDING = "onboarding";
    public static final String CATEGORY_HOME = "home";
    public static final String CATEGORY_EXPERIMENTS = "experiments";
    public static final String CATEGORY_NAVIGATION = "navigation";
    public static final String CATEGORY_PRODUCT = "product";
    public static final String CATEGORY_ACCOUNT = "account";
    public static final String CATEGORY_CART = "cart";
    public static final String CATEGORY_LOYALTY = "loyalty";
    public static final String CATEGORY_LAUNCH = "launch";
    public static final String CATEGORY_CATALOG_DISCOVERY = "catalog_discovery";
    public static final String CATEGORY_FILTERS = "filters";
    public static final String CATEGORY_SETTINGS = "settings";
    public static final String CATEGORY_MEMBERSHIP_INSTANT_APP = "membership_instant_app";
    public static final String CATEGORY_CHECKOUT = "checkout";

    /**
     * The screen name must be set on the wrapper before sending, because the ScreenViewBuilder
     * carries no screen name of its own. Sending first would report the previous screen's name.
     */
    public void viewOnboardingPageLoyalty() {
        tracker.setScreenName("onboarding/loyalty");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewOnboardingPageAccount() {
        tracker.setScreenName("onboarding/account");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewOnboardingPagePushNotifications() {
        tracker.setScreenName("onboarding/push");
        send(new HitBuilders.ScreenViewBuilder());
    }

    /**
     * Only three page kinds send a screen view: a home menu item, a category menu item and a
     * product selection page. Any other page or menu item type sends nothing and leaves the
     * wrapper's screen name unchanged. For example, a category with id 12 named Shoes gives
     * "category/12/Shoes".
     */
    public void viewCategory(CatalogBrowsePage catalogBrowsePage) {
        boolean shouldSendScreenView = false;
        if (catalogBrowsePage instanceof CatalogBrowsePage.MenuItemPage) {
            MenuItem menuItem = catalogBrowsePage.getMenuItem();
            if (menuItem instanceof HomeMenuItem) {
                shouldSendScreenView = true;
                tracker.setScreenName("home");
            } else if (menuItem instanceof CategoryMenuItem) {
                shouldSendScreenView = true;
                Category category = ((CategoryMenuItem) menuItem).getCategory();
                tracker.setScreenName(String.format("category/%s/%s", category.getCategoryId(), category.getName()));
            }
        } else if (catalogBrowsePage instanceof CatalogBrowsePage.ProductSelectionPage) {
            shouldSendScreenView = true;
            tracker.setScreenName(String.format("productlist/%s", catalogBrowsePage.getTitle()));
        }

        // The flag keeps unhandled pages from sending a hit. Without it, such a hit would reuse
        // the previous screen name and use up the queued dimensions and campaign URL.
        if (shouldSendScreenView)
            send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewProduct(Product product) {
        // The SKU is placed between a fixed prefix and a fixed query suffix, and the whole string
        // is sent as the screen name.
        tracker.setScreenName(String.format("product/%s?type=6", product.getSku()));
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewAccountMain() {
        tracker.setScreenName("account");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewAccountCreate() {
        tracker.setScreenName("account/create");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewAccountLogin() {
        tracker.setScreenName("account/login");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewAccountResetPassword() {
        tracker.setScreenName("account/login/reset_password");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewAccountActivation() {
        tracker.setScreenName("account/activate");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewAccountEdit() {
        tracker.setScreenName("account/edit");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewContentPage(String path) {
        // The path is appended unchanged. Java string concatenation turns a null path into
        // "content_pages/null".
        tracker.setScreenName("content_pages/" + path);
        send(new HitBuilders.ScreenViewBuilder());
    }

    /**
     * Empty bodies like this one satisfy the interface, but this tracker sends no hit for the
     * call.
     */
    public void viewContentExtension(String title, String url) {
    }

    public void viewFavorites() {
    }

    public void viewProductListAllProducts(String productListName) {
    }

    public void viewAccountWebComponent(String path) {
        // Same pattern as the content pages, but under the loyalty_web_component prefix.
        tracker.setScreenName(("loyalty_web_component/" + path));
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewLookbooksOverview() {
    }

    public void eventOnboardingDismissButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING)
                .setAction("dismiss"));
    }

    public void eventOnboardingPageLoyaltyJoinButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING)
                .setAction("loyalty_join"));
    }

    public void eventOnboardingPageLoyaltySkipButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING)
                .setAction("loyalty_skip"));
    }

    public void eventOnboardingPageAccountSetUpButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING).setAction("account_set_up"));
    }

    public void eventOnboardingPageAccountSkipButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING).setAction("account_skip"));
    }

    public void eventOnboardingPagePushNotificationsYesButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING)
                .setAction("push_yes"));
    }

    public void eventOnboardingPagePushNotificationsNoButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ONBOARDING)
                .setAction("push_no"));
    }

    public void viewSettings() {
        tracker.setScreenName("settings");
        send(new HitBuilders.ScreenViewBuilder());
    }

    @Override
    public void viewStorefronts() {
    }

    public void viewSearch() {
        tracker.setScreenName("search");
        send(new HitBuilders.ScreenViewBuilder());
    }

    /**
     * Opening the filter picker is reported as a "filters" screen view, while closing, clearing
     * and ending are events in the filters category.
     */
    public void eventFilteringAndSortingPickerOpened() {
        tracker.setScreenName("filters");
        send(new HitBuilders.ScreenViewBuilder());
    }

    @Override
    public void viewLookbook(int lookbookId, String lookbookName) {
        // The integer id is formatted with %s under Locale.US, so lookbook 7 named Summer becomes
        // "lookbooks/7/Summer".
        tracker.setScreenName(String.format(Locale.US, "lookbooks/%s/%s", lookbookId, lookbookName));
        send(new HitBuilders.ScreenViewBuilder());
    }

    @Override
    public void viewLook(int lookbookId, int lookId) {
        tracker.setScreenName(String.format(Locale.US, "lookbooks/%s/looks/%s", lookbookId, lookId));
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void eventFilteringAndSortingPickerClosed() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_FILTERS)
                .setAction("filters_close"));
    }

    public void eventFilteringAndSortingCleared() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_FILTERS)
                .setAction("filter_values_reset"));
    }

    public void eventFilteringAndSortingEnded() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_FILTERS)
                .setAction("filter_ended"));
    }

    /**
     * The label joins attribute and value with a colon, so attribute color with value red gives
     * "color: red".
     */
    public void eventFilterValueChanged(String attribute, String value) {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_FILTERS)
                .setAction("filter_value_change")
                .setLabel(String.format(Locale.US, "%s: %s", attribute, value)));
    }

    public void eventSortOrderSelected(String sortOrderName) {
    }

    public void eventNavigationBarBackButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_NAVIGATION)
                .setAction("title_bar_back"));
    }

    public void eventNavigationBarCartButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_NAVIGATION)
                .setAction("title_bar_cart"));
    }

    public void eventMenuItemTapped(MenuItem menuItem) {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_NAVIGATION)
                .setAction("menu_item")
                .setLabel(menuItem.getTitle()));
    }

    public void eventSearchCategoriesMenuItemTapped(MenuItem menuItem) {
        // Plain menu items use only their title as the label. Category menu items append their id,
        // so a category titled Shoes with id 12 gives "Shoes/12".
        String label = menuItem.getTitle();
        if (menuItem instanceof CategoryMenuItem) {
            label = String.format("%s/%s", menuItem.getTitle(), menuItem.getId());
        }
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_NAVIGATION)
                .setAction("search_categories_menu_item_tapped")
                .setLabel(label));
    }

    public void eventSearchExecuteQuery(String query) {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CATALOG_DISCOVERY)
                .setAction("search_execute")
                .setLabel(query));
    }

    public void eventAddProductToCart(ProductCartItemLocalState productCartItemLocalState, long quantity, String cartId) {
        // With no local cart state there is no name or SKU for the label, so no hit is sent.
        if (productCartItemLocalState == null)
            return;

        // Only the product name and SKU reach the hit, as "name (sku)"; quantity and cart id do
        // not appear in it.
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_CART)
                .setAction("add_product")
                .setLabel(String.format("%s (%s)", productCartItemLocalState.getProductInfoCache().getName(), productCartItemLocalState.getProductInfoCache().getSku())));
    }

    /**
     * Cart and checkout funnel calls from here to setUserSegments send nothing through this
     * tracker.
     */
    public void eventRemoveProductFromCart(ProductCartItemLocalState itemState, final long quantity, String cartId) {
    }

    public void eventCartUpdated(List<OrderList.OrderListItemSerializable> orderListItems, Checkout.CheckoutTotalsState checkoutTotalsState) {
    }

    public void eventViewCart(List<OrderList.OrderListItemSerializable> orderListItems, Checkout.CheckoutTotalsState checkoutTotalsState) {
    }

    public void eventProceedToCheckout() {
    }

    public void eventCheckoutBegan(CheckoutAnalyticsData analyticsData, List<OrderList.OrderListItemSerializable> orderListItems, int numberOfProductsInCart) {
    }

    public void eventCheckoutSucceeded(String checkoutId) {
    }

    public void eventCheckoutFailed(String checkoutId, CheckoutCompletionReason reason) {
    }

    public void eventCheckoutPaymentPresented(String checkoutId) {
    }

    public void eventCheckoutPaymentClosedByUser(String checkoutId) {
    }

    public void eventCheckoutAbandoned() {
    }

    public void eventCheckoutTransactionCompleted(CheckoutCompletionPreferences.CheckoutCompletionPreferenceData completionPreferenceData) {
    }

    public void setVisitorId(String visitorId) {
    }

    public void setUserSegments(List<String> userSegments) {
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        // The login flag is passed to the wrapper rather than sent as a hit.
        this.tracker.setUserLoggedIn(isLoggedIn);
    }

    public void eventAccountLogoutButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("logout"));
    }

    public void eventAccountCreateAccountSubmitted() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("create_account_submit"));
    }

    public void eventAccountCreateAccountSucceeded() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("create_account_success"));
    }

    public void eventAccountCreateAccountFailed() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("create_account_failure"));
    }

    public void eventAccountCreateAccountLoginButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("create_account_login"));
    }

    public void eventAccountCreateButtonTapped() {
        // Unlike the surrounding account events, this one is filed under the membership instant
        // app category.
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_MEMBERSHIP_INSTANT_APP)
                .setAction("account_create_button_tapped"));
    }

    public void eventAccountLoginSubmitted() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("login_submit"));
    }

    public void eventAccountLoginSucceeded() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("login_success"));
    }

    public void eventAccountLoginFailed() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("login_failure"));
    }

    public void eventAccountLoginResetPasswordButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("login_reset_password"));
    }

    public void eventAccountEditSaveTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("edit_account_submit"));
    }

    public void eventAccountResetPasswordSubmitted() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("reset_password_submit"));
    }

    public void eventAccountActivateSubmitted() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("activate_account_submit"));
    }

    public void eventAccountActivateSucceeded() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("activate_account_success"));
    }

    public void eventAccountActivateFailed() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("activate_account_failure"));
    }

    public void eventCustomerCardTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LOYALTY)
                .setAction("card_tapped"));
    }

    public void eventCustomerCardOpen() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LOYALTY)
                .setAction("card_open"));
    }

    public void eventPushNotificationReceived(Map<String, String> pushNotificationData) {
    }


    public void eventPushNotificationOpened(Map<String, String> fullPayLoad) {
        // The label prefers the notification id found in the payload. Only when no id is found
        // does it fall back to the full parsed tracking data, rendered with toString.
        final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LAUNCH)
                .setAction("push_opened");
        String id = NotificationParser.idFromNotificationData(fullPayLoad);
        if (id != null) {
            builder.setLabel(id);
        } else {
            builder.setLabel(NotificationParser.parseNotificationDataForTracking(fullPayLoad).toString());
        }
        send(builder);
    }

    public void eventAccountNotificationSwitchValueChanged(boolean newValue) {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_ACCOUNT)
                .setAction("catalog_notification_switch_change")
                .setLabel(newValue ? "on" : "off"));
    }

    public void eventAccountMobileDataForVideoSwitchValueChanged(boolean newValue) {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_SETTINGS)
                .setAction("mobile_data_for_video_switch_change")
                .setLabel(newValue ? "on" : "off"));
    }

    public void eventDeeplinkRequest(String sourceUrl, DeeplinkUri deeplinkUri) {
        // A null source URL sends nothing. Otherwise the label is always the full source URL.
        if (sourceUrl == null)
            return;
        // The prefix test matches both http and https, so web links count as universal links and
        // any other scheme counts as a deep link.
        if (sourceUrl.startsWith("http")) {
            send(new HitBuilders.EventBuilder()
                    .setCategory(CATEGORY_LAUNCH)
                    .setAction("universal_link")
                    .setLabel(sourceUrl));
        } else {
            send(new HitBuilders.EventBuilder()
                    .setCategory(CATEGORY_LAUNCH)
                    .setAction("deep_link")
                    .setLabel(sourceUrl));
        }
    }

    public void eventOpenedDeeplink(Map<String, String> additionalPayload) {
    }

    public void eventUnrecognizedAppLink(String url) {
        // The URL that could not be matched becomes the label of a launch event.
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LAUNCH)
                .setAction("universal_link_failed")
                .setLabel(url));
    }

    public void applicationWillBecomeInactive() {
    }

    public void applicationDidBecomeActive() {
    }

    public void applicationFinishedLoading() {
    }

    /**
     * Only stores the URL; the next screen view attaches it and clears it. A second call before
     * that screen view replaces the first value.
     */
    public void setCampaignTrackingParametersFor(String campaignParametersUrlToSend) {
        this.campaignParametersUrlToSend = campaignParametersUrlToSend;
    }

    public void setSourceOpen(JsonElement jsonElement) {
    }

    /**
     * Builds extra parameters for a checkout request from values the wrapper already holds.
     */
    public Map<String, String> payloadForCheckoutRequest() {
        List<String> fieldsToSend = Arrays.asList("&av", "&ul", "&cid", "&sr", "&an");
        Map<String, String> payload = new HashMap<>();
        // Each key loses its leading '&' and gains a "ga_" prefix, so "&cid" becomes "ga_cid".
        // Keys whose value is null are left out of the map.
        for (String gaKey : fieldsToSend) {
            String value = this.tracker.get(gaKey);
            if (value != null) {
                payload.put("ga_" + gaKey.substring(1), value);
            }
        }
        // The tracker id and type are always added, whatever the wrapper returned for the five
        // fields above.
        payload.put("ga_tid", this.tracker.getTrackerId());
        payload.put("hs_type", "GA");
        return payload;
    }

    /**
     * The tile's view type selects the action name. rowTitle, rowIndex and rowY are not put into
     * the hit.
     */
    public void eventHomeWallTileTapped(Tile tile, String rowTitle, int rowIndex, int rowY) {
        String action = "";
        // Tile view types
        switch (tile.viewType) {
            case 2:
                action = "home_lookbook_tile_tapped";
                break;
            case 4:
                action = "home_story_image_tile_tapped";
                break;
            case 5:
                action = "home_story_video_tile_tapped";
                break;
            case 0:
                action = "home_image_tile_tapped";
                break;
            case 1:
                action = "home_video_tile_tapped";
                break;
            case 3:
                action = "home_product_list_tile_tapped";
                break;
            case 6:
                action = "personal_message_tile_tapped";
                break;
        }

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_HOME);
        // The tile id becomes the label when present; otherwise the event has no label.
        if (tile.id != null) {
            eventBuilder.setLabel(tile.id);
        }
        // An empty action means the view type was unmapped, so no hit is sent for that tile.
        if (!StringUtils.isEmpty(action)) {
            eventBuilder.setAction(action);
            send(eventBuilder);
        }
    }

    public void viewCheckoutLoading() {
        // Checkout screens follow the same pattern: set a fixed screen name, then send a screen
        // view.
        tracker.setScreenName("checkout_loading");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutLogin() {
        tracker.setScreenName("checkout_login");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutOverview() {
        tracker.setScreenName("checkout_overview");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutPasswordRecovery() {
        tracker.setScreenName("checkout_password_recovery");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutAddress() {
        tracker.setScreenName("checkout_address");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutShippingMethod() {
        tracker.setScreenName("checkout_shipping_method");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutPaymentMethod() {
        tracker.setScreenName("checkout_payment_method");
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void viewCheckoutPickupPoints() {
        tracker.setScreenName("checkout_pickup_points");
        send(new HitBuilders.ScreenViewBuilder());
    }

    /**
     * Generic screen view for callers that build their own path. It also attaches any pending
     * dimensions and campaign URL.
     */
    public void sendScreenView(String path) {
        tracker.setScreenName(path);
        send(new HitBuilders.ScreenViewBuilder());
    }

    /**
     * The caller supplies the category and action. The label is set only when it is non-null.
     */
    public void sendCheckoutEvent(String eventCategory, String action, String label) {
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(action);
        if (label != null) {
            eventBuilder.setLabel(label);
        }
        send(eventBuilder);
    }

    /**
     * Name and variant are joined into the action, so experiment banner with variant b gives
     * "experiment_banner_variant_b".
     */
    public void didSelectVariantInExperiment(String name, String variant) {
        this.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_EXPERIMENTS)
                .setAction("experiment_" + name + "_variant_" + variant));
    }

    /**
     * Reports that the fallback of an experiment was chosen instead of a variant.
     */
    public void didSelectFallbackInExperiment(String name) {
        this.send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_EXPERIMENTS)
                .setAction("experiment_" + name + "_fallback"));
    }

    /**
     * Event hits go straight to the wrapper and do not attach or clear the pending dimensions or
     * campaign URL.
     */
    private void send(HitBuilders.EventBuilder eventBuilder) {
        this.tracker.send(eventBuilder.build());
    }

    /**
     * Attaches every queued custom dimension and the pending campaign URL, then nulls both fields.
     * Each queued value therefore travels on exactly one screen view.
     */
    private void send(HitBuilders.ScreenViewBuilder screenViewBuilder) {
        if (this.customDimensionsToSend != null) {
            for (Map.Entry<Integer, String> entry : this.customDimensionsToSend.entrySet()) {
                screenViewBuilder.setCustomDimension(entry.getKey(), entry.getValue());
            }
            // Clearing here keeps the following screen views from repeating the storefront
            // dimension until setStorefront runs again.
            this.customDimensionsToSend = null;
        }
        if (this.campaignParametersUrlToSend != null) {
            screenViewBuilder.setCampaignParamsFromUrl(this.campaignParametersUrlToSend);
            this.campaignParametersUrlToSend = null;
        }
        this.tracker.send(screenViewBuilder.build());
    }

    public void eventDidDisplayProductList(HorizontalProductListViewModel.ProductListAnalyticsContext productListAnalyticsContext) {
    }

    public void eventProductListProductTapped(Product product, HorizontalProductListViewModel.ProductListAnalyticsContext productListAnalyticsContext) {
    }

    public void eventProductListViewAllButtonTapped() {
    }

    public void eventSearchResultsDisplayed(String query) {
    }

    /**
     * Custom dimension values keyed by dimension index. It stays null until setStorefront queues
     * something, and the next screen view sets it back to null.
     */
    private HashMap<Integer, String> customDimensionsToSend;

    /**
     * Does nothing when the wrapper has no storefront dimension index. Otherwise it queues the
     * storefront identifier under that index for the next screen view.
     */
    public void setStorefront(Storefront storefront) {
        if (this.tracker.getStorefrontDimensionIndex() == null) return;
        if (this.customDimensionsToSend == null)
            this.customDimensionsToSend = new HashMap<>(1);
        // The key is always the same index, so repeated calls before a screen view keep only the
        // latest storefront.
        this.customDimensionsToSend.put(this.tracker.getStorefrontDimensionIndex(), storefront.getIdentifier());
    }

    public void setCustomerIdentifier(String customerId) {
        // The customer id goes to the wrapper as a user property, not as a hit.
        this.tracker.setCustomerId(customerId);
    }

    public void eventOpenedNotifyMePopover(String sku, String productName) {
        // A null SKU sends nothing. A null product name still sends, formatted by %s as "null
        // (sku)".
        if (sku == null)
            return;
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setAction("back_in_stock_notify_show")
                .setLabel(String.format("%s (%s)", productName, sku)));
    }

    public void eventTappedNotifyMeButton(String sku, String productName) {
        // Same guard and "name (sku)" label as the popover event, with a tapped action instead.
        if (sku == null)
            return;
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setAction("back_in_stock_notify_tapped")
                .setLabel(String.format("%s (%s)", productName, sku)));
    }

    public void eventNotifyMeRegistrationSucceeded() {
        // Outcome events for the back-in-stock flow carry no label.
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setAction("back_in_stock_notify_success"));
    }

    public void eventNotifyMeRegistrationFailed() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setAction("back_in_stock_notify_failure"));
    }

    public void eventTappedCancelledNotifyMeButton() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setAction("back_in_stock_notify_cancel"));
    }

    public void eventEnabledDeviceNotificationPermission() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setAction("back_in_stock_notify_push_permission_on"));
    }

    public void eventAddedProductToFavorites(AnalyticsFavoritesProductInfo analyticsFavoritesProductInfo) {
    }

    public void eventRemovedProductFromFavorites(AnalyticsFavoritesProductInfo analyticsFavoritesProductInfo) {
    }

    public void eventPresentedPopoverOfPromotion(String placement, String id, String title) {
        // Placement, id and title are joined with slashes into the screen name, so the promotion
        // is reported as a screen view, not an event.
        tracker.setScreenName(String.format("promotion-popover/%s/%s/%s", placement, id, title));
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void eventPresentedPromotion(String placement, String id, String title) {
        // Same layout as the popover, under the promotion prefix.
        tracker.setScreenName(String.format("promotion/%s/%s/%s", placement, id, title));
        send(new HitBuilders.ScreenViewBuilder());
    }

    public void startPerformanceTrace(FirebasePerformanceHelper.TraceInfo traceInfo, Map<String, String> additionalParameters) {
    }

    public void stopPerformanceTrace(FirebasePerformanceHelper.TraceInfo traceInfo) {
    }

    public void eventSelectItem(Product product, String listType, String listName) {
        // The label combines list type, product name and SKU, so type search with product Boot and
        // SKU A1 gives "search: Boot (A1)".
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_PRODUCT)
                .setLabel(String.format("%s: %s (%s)", listType, product.getName(), product.getSku()))
                .setAction("select_item"));
    }

    public void eventMembershipInstantAppOpened(Map<String, String> additionalPayLoad) {

    }

    public void eventDownloadAppButtonTapped() {
        send(new HitBuilders.EventBuilder()
                .setCategory(CATEGORY_MEMBERSHIP_INSTANT_APP)
                .setAction("download_app_button_tapped"));
    }

    @Override
    public void viewStory(String storyName) {
        // The story name is embedded into the screen name after a "story_" prefix.
        tracker.setScreenName(String.format("story_%s", storyName));
        send(new HitBuilders.ScreenViewBuilder());
    }

    @Override
    public void viewStoryPage(String storyName, int storyPageIndex) {
        // Story name and page index both go into the screen name, so page 2 of story summer gives
        // "story_summer_story_page_2".
        tracker.setScreenName(String.format("story_%s_story_page_%s", storyName, storyPageIndex));
        send(new HitBuilders.ScreenViewBuilder());
    }

    @Override
    public void eventStoryPageActionButtonTapped(String storyName, int storyPageIndex) {
        // The label uses the same story and page format as viewStoryPage.
        send(new HitBuilders.EventBuilder()
                .setLabel(String.format("story_%s_story_page_%s", storyName, storyPageIndex))
                .setAction("story_page_action_button_pressed"));
    }

    /**
     * Fixed identifier string for this tracker type.
     */
    public String trackerType() {
        return "google_analytics";
    }

    /**
     * Final and assigned once in the constructor. It holds the screen name, login flag, customer
     * id and tracking on/off state used by the methods above.
     */
    private final TrackerWrapper tracker;

    /**
     * Consent template id the wrapper reports for this tracker; updateConsentStatus matches
     * consent choices against it.
     */
    public String trackerUCTemplateID() {
        return tracker.getTrackerTemplateIdUC();
    }

    public void updateConsentStatus(UserConsentResponse response) {
        // Takes the first consent choice whose template id equals this tracker's template id; no
        // match yields null.
        ConsentServiceResponse consentServiceResponse = ListExtensions.findFirstOrNull(response.getConsentChoices(), (ConsentServiceResponse consentResponse) -> consentResponse.getTemplateID().equals(trackerUCTemplateID()));
        // Consent given starts tracking and consent refused stops it. With no matching choice, the
        // wrapper's tracking state stays as it was.
        if (consentServiceResponse != null && consentServiceResponse.isConsentGiven()) {
            tracker.startTracking();
        } else if (consentServiceResponse != null && !consentServiceResponse.isConsentGiven()) {
            tracker.stopTracking();
        }
    }
}
