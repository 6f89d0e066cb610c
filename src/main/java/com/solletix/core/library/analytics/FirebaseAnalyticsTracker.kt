/*
 * Sends this app's analytics to Firebase Analytics. Each tracker call becomes a logged event with
 * a Bundle of parameters, a screen view through setScreenName, a user property, the user id, or a
 * consent setting. Commerce events share two helpers, createProductItemBundle and
 * createProductItemListBundle, to build item bundles. Two pieces of state are kept between calls:
 * the storefront given to setStorefront, which supplies the currency of commerce events, and a map
 * of running performance traces that pairs startPerformanceTrace with stopPerformanceTrace by
 * trace id. Several interface methods have empty bodies and log nothing.
 */
package com.solletix.core.library.analytics

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.DENIED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus.GRANTED
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.perf.metrics.Trace
import com.solletix.core.SolletixApplication
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.push.NotificationParser
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.util.ListExtensions
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutAnalyticsData
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.consent.UserConsentResponse
import com.solletix.core.models.home.Tile
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.models.settings.Storefront
import com.solletix.core.viewmodels.HorizontalProductListViewModel

import java.util.ArrayList
import java.util.Calendar
import java.util.Currency
import java.util.EnumMap

import kotlinx.serialization.json.JsonElement

import org.apache.commons.lang3.StringUtils

/**
 * The two template ids are read back through trackerUCTemplateID and
 * trackerUCAdvertisingTemplateID. updateConsentStatus uses them to find the user's consent choice
 * for analytics and for advertising; either id may be null.
 */
class FirebaseAnalyticsTracker(
    val application: Application,
    val performanceTracker: PerformanceTracker,
    val trackingTemplateIdUC: String?,
    val trackingTemplateIdUCAdvertising: String?,
) : AnalyticsTracker, CheckoutCouponTracker {
    /**
     * This is the Firebase instance for the application context. Every event, user property, user
     * id and consent update in this class goes through it.
     */
    private var tracker: FirebaseAnalytics = FirebaseAnalytics.getInstance(application)
    /**
     * This stays null until setStorefront receives a non-null storefront. While it is null, or has
     * no currency locale, commerce events are logged without a CURRENCY parameter.
     */
    private var storefront: Storefront? = null

    /**
     * Collection is switched on when the tracker is constructed, before any event is logged. What
     * may be stored afterwards is governed by updateConsentStatus.
     */
    init {
        tracker.setAnalyticsCollectionEnabled(true)
    }

    /**
     * These are the running performance traces, keyed by TraceInfo id. startPerformanceTrace adds
     * an entry and stopPerformanceTrace stops and removes it.
     */
    private val traces: HashMap<String, Trace> = hashMapOf()

    /**
     * The screen class is the simple class name of the current activity, and it is left out when
     * there is no activity. The application must be a SolletixApplication, or the cast throws.
     */
    private fun setScreenName(screenName: String?) {
        val analyticsBundle = Bundle()
        (application as SolletixApplication).activity?.let { analyticsBundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS, it.javaClass.simpleName) }
        // A null screenName is passed on as a null value under SCREEN_NAME, not left out.
        analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        tracker.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, analyticsBundle
        )
    }

    override fun applicationFinishedLoading() {
        tracker.logEvent("application_finished_loading", null)
    }

    override fun applicationDidBecomeActive() {
        tracker.logEvent(FirebaseAnalytics.Event.APP_OPEN, null)
    }

    /**
     * Empty body: going inactive logs no event.
     */
    override fun applicationWillBecomeInactive() {
    }

    override fun viewOnboardingPageLoyalty() {
        setScreenName("onboarding_loyalty")
    }

    override fun viewOnboardingPageAccount() {
        setScreenName("onboarding_account")
    }

    override fun viewOnboardingPagePushNotifications() {
        setScreenName("onboarding_push")
    }
    
    /**
     * Only three page kinds are tracked: a home menu item page, a category menu item page, and a
     * product selection page. Any other page kind, or a null page, logs nothing.
     */
    override fun viewCategory(page: CatalogBrowsePage?) {
        if (page !== null) {
            // The home page gets a plain "home" screen view and no item list event.
            if (page is CatalogBrowsePage.MenuItemPage && page.menuItem is HomeMenuItem) {
                setScreenName("home")
            } else if (page is CatalogBrowsePage.MenuItemPage && (page.menuItem is CategoryMenuItem)) {
                // A category page logs VIEW_ITEM_LIST and then a screen view, both using the same
                // combined name. For example, id "12" and name "Shoes" give "category_12_Shoes" as
                // both ITEM_CATEGORY and the screen name.
                val menuItem = (page.menuItem as CategoryMenuItem)
                val category = menuItem.category
                val analyticsBundle = Bundle()
                analyticsBundle.putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY, "category_%s_%s".format(category.categoryId, category.name)
                )
                analyticsBundle.putString(
                    "category_id", category.categoryId
                )
                analyticsBundle.putString("category_title", category.name)
                analyticsBundle.putString(
                    "list_type", "category"
                )
                tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, analyticsBundle)
                setScreenName(
                    "category_%s_%s".format(category.categoryId, category.name)
                )
            } else if (page is CatalogBrowsePage.ProductSelectionPage) {
                // A product selection page builds the same pattern from the page's own id and
                // title and logs only a screen view.
                setScreenName("category_%s_%s".format(page.id, page.title))
            }
        }
    }

    override fun viewProduct(product: Product?) {
        // A null product logs neither a screen view nor VIEW_ITEM.
        if (product === null) {
            return
        }
        // The screen name is "product_" followed by the SKU, so SKU "A100" gives "product_A100".
        setScreenName(String.format("product_" + product.sku))
        val analyticsBundle = Bundle()
        // The currency code comes from the storefront's currency locale. It is present only after
        // setStorefront has supplied a storefront with a configured locale.
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }
        // The effective price may be null. In that case both the event VALUE and the item PRICE
        // are left out.
        val price = product.pricing.effectivePrice
        price?.also {
            analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        }

        // The product goes into ITEMS as a single item with quantity 1.
        analyticsBundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS, arrayOf(
                createProductItemBundle(product.sku, product.name, price, 1L)
            )
        )
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, analyticsBundle)
    }

    override fun viewAccountMain() {
        setScreenName("account")
    }

    override fun viewAccountCreate() {
        setScreenName("account_create")
    }

    override fun viewAccountLogin() {
        setScreenName("account_login")
    }

    override fun viewAccountResetPassword() {
        setScreenName("account_login_reset_password")
    }

    override fun viewAccountEdit() {
        setScreenName("account_edit")
    }

    override fun viewAccountActivation() {
        setScreenName("account_activate")
    }

    override fun viewContentPage(title: String?) {
        // A null title becomes the text "null" through the string template, giving
        // "content_page_null". The same holds for the other templated screen names below.
        setScreenName("content_page_$title")
    }

    override fun viewContentExtension(title: String?, url: String?) {
        setScreenName("content_extension_${title}_$url")
    }
    override fun viewAccountWebComponent(name: String?) {
        setScreenName("account_web_component_$name")
    }

    override fun eventOnboardingDismissButtonTapped() {
        tracker.logEvent("onboarding_dismiss_tapped", null)
    }

    override fun eventOnboardingPageLoyaltyJoinButtonTapped() {
        tracker.logEvent("onboarding_loyalty_join_tapped", null)
    }

    override fun eventOnboardingPageLoyaltySkipButtonTapped() {
        tracker.logEvent("onboarding_loyalty_skip_tapped", null)
    }

    override fun eventOnboardingPageAccountSetUpButtonTapped() {
        tracker.logEvent("onboarding_account_set_up_tapped", null)
    }

    override fun eventOnboardingPageAccountSkipButtonTapped() {
        tracker.logEvent("onboarding_account_skip_tapped", null)
    }

    override fun eventOnboardingPagePushNotificationsYesButtonTapped() {
        tracker.logEvent("onboarding_push_yes_tapped", null)
    }

    override fun eventOnboardingPagePushNotificationsNoButtonTapped() {
        tracker.logEvent("onboarding_push_no_tapped", null)
    }

    override fun viewSettings() {
        setScreenName("settings")
    }

    override fun viewSearch() {
        setScreenName("search")
    }

    override fun viewLookbooksOverview() {
        setScreenName("lookbooks_overview")
    }

    override fun viewLookbook(lookbookId: Int, title: String?) {
        // The lookbook id and title are joined with underscores, e.g. 4 and "Summer" give
        // "lookbooks_4_Summer". viewLook below uses two numeric ids instead.
        setScreenName("lookbooks_" + lookbookId + "_" + title)
    }

    override fun viewLook(lookbookId: Int, lookId: Int) {
        setScreenName("lookbooks_" + lookbookId + "_" + lookId)
    }

    override fun viewFavorites() {
        // The favorites screen logs both a screen view and a VIEW_ITEM_LIST event marked with list
        // type "favorites".
        setScreenName("favorites")
        val analyticsBundle = Bundle()
        analyticsBundle.putString("list_type", "favorites")
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, analyticsBundle)
    }

    override fun viewStorefronts() {
        setScreenName("settings_country_picker")
    }

    override fun eventFilteringAndSortingPickerOpened() {
        tracker.logEvent("filtering_and_sorting_picker_open", null)
    }

    override fun eventFilteringAndSortingPickerClosed() {
        tracker.logEvent("filtering_and_sorting_picker_close", null)
    }

    override fun eventFilteringAndSortingCleared() {
        tracker.logEvent("filtering_and_sorting_picker_reset", null)
    }

    override fun eventFilteringAndSortingEnded() {
        tracker.logEvent("filtering_and_sorting_ended", null)
    }

    override fun eventFilterValueChanged(filterCode: String?, value: String?) {
        val analyticsBundle = Bundle()
        // The filter code and its new value go out as two string parameters. Either may be null.
        analyticsBundle.putString("filter", filterCode)
        analyticsBundle.putString(FirebaseAnalytics.Param.VALUE, value)
        tracker.logEvent("filter_value_change", analyticsBundle)
    }

    override fun eventNavigationBarBackButtonTapped() {
        tracker.logEvent("navigation_bar_back_button_tapped", null)
    }

    override fun eventNavigationBarCartButtonTapped() {
        tracker.logEvent("navigation_bar_cart_button_tapped", null)
    }

    override fun eventMenuItemTapped(item: MenuItem?) {
        val analyticsBundle = Bundle()

        // With a null item, the title parameter is stored as null and the event is still logged.
        analyticsBundle.putString("title", item?.title)

        tracker.logEvent("menu_item_tapped", analyticsBundle)
    }

    override fun eventSearchCategoriesMenuItemTapped(item: MenuItem) {
        val analyticsBundle = Bundle()

        analyticsBundle.putString("title", item.title)
        // Only category menu items add a category id. Other menu items send just their title.
        if (item is CategoryMenuItem) {
            analyticsBundle.putString("category_id", item.id)
        }

        tracker.logEvent("search_categories_menu_item_tapped", analyticsBundle)
    }

    override fun eventSearchExecuteQuery(query: String?) {
        val analyticsBundle = Bundle()

        // The raw query, possibly null, is the SEARCH_TERM for both the SEARCH event and the
        // VIEW_SEARCH_RESULTS event below.
        analyticsBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        tracker.logEvent(FirebaseAnalytics.Event.SEARCH, analyticsBundle)
    }

    override fun eventSearchResultsDisplayed(query: String?) {
        val analyticsBundle = Bundle()

        analyticsBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, analyticsBundle)
    }

    /**
     * A null product still logs ADD_TO_CART, with a null SKU and name in the item and no VALUE.
     */
    override fun eventAddProductToCart(
        product: ProductCartItemLocalState?, quantity: Long, cartId: String?
    ) {
        val analyticsBundle = Bundle()
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }
        // Price, SKU and name come from the cart item's cached price and product info. VALUE here
        // is the unit effective price, while the quantity travels in the item bundle.
        val price = product?.priceInfoCache?.effectivePrice
        price?.also {
            analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }

        val sku = product?.productInfoCache?.sku
        val name = product?.productInfoCache?.name
        analyticsBundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS, arrayOf(
                createProductItemBundle(sku, name, price, quantity)
            )
        )
        tracker.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, analyticsBundle)
    }

    override fun eventRemoveProductFromCart(
        product: ProductCartItemLocalState?, quantity: Long, cartId: String?
    ) {
        val analyticsBundle = Bundle()
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }
        val price = product?.priceInfoCache?.effectivePrice
        price?.also {
            // On removal, VALUE is the unit price times the quantity, e.g. 19.99 × 2 = 39.98. The
            // item still carries the unit price.
            analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, it * quantity)
        }

        val sku = product?.productInfoCache?.sku
        val name = product?.productInfoCache?.name
        analyticsBundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS, arrayOf(
                createProductItemBundle(sku, name, price, quantity)
            )
        )
        tracker.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, analyticsBundle)
    }

    override fun eventAccountLogoutButtonTapped() {
        tracker.logEvent("account_logout_tapped", null)
    }

    override fun eventAccountCreateAccountSubmitted() {
        tracker.logEvent("account_create_submitted", null)
    }

    override fun eventAccountCreateAccountSucceeded() {
        // A successful sign-up logs the standard SIGN_UP event followed by the custom
        // "account_create_succeeded" event.
        tracker.logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
        tracker.logEvent("account_create_succeeded", null)
    }

    override fun eventAccountCreateAccountFailed() {
        tracker.logEvent("account_create_failed", null)
    }

    override fun eventAccountCreateAccountLoginButtonTapped() {
        tracker.logEvent("account_create_login_tapped", null)
    }

    override fun eventAccountCreateButtonTapped() {
        tracker.logEvent("account_create_button_tapped", null)
    }

    override fun eventAccountLoginSubmitted() {
        tracker.logEvent("account_login_submitted", null)
    }

    override fun eventAccountLoginSucceeded() {
        // A successful login likewise logs the standard LOGIN event and then the custom success
        // event.
        tracker.logEvent(FirebaseAnalytics.Event.LOGIN, null)
        tracker.logEvent("account_login_succeeded", null)
    }

    override fun eventAccountLoginFailed() {
        tracker.logEvent("account_login_failed", null)
    }

    override fun eventAccountLoginResetPasswordButtonTapped() {
        tracker.logEvent("account_login_reset_pwd_tapped", null)
    }

    override fun eventAccountEditSaveTapped() {
        tracker.logEvent("account_edit_save_tapped", null)
    }

    override fun eventAccountResetPasswordSubmitted() {
        tracker.logEvent("account_reset_pwd_submitted", null)
    }

    override fun eventCustomerCardTapped() {
        tracker.logEvent("customer_card_tapped", null)
    }

    override fun eventCustomerCardOpen() {
        tracker.logEvent("customer_card_opened", null)
    }

    override fun eventAccountActivateSubmitted() {
        tracker.logEvent("account_activate_submitted", null)
    }

    override fun eventAccountActivateSucceeded() {
        tracker.logEvent("account_activate_succeeded", null)
    }

    override fun eventAccountActivateFailed() {
        tracker.logEvent("account_activate_failed", null)
    }

    override fun eventPushNotificationOpened(fullPayLoad: Map<String, String>?) {
        // A null payload logs nothing.
        if (fullPayLoad === null) {
            return
        }
        val analyticsBundle = Bundle()
        // If the payload yields a notification id, only that id is sent. Otherwise the parsed
        // tracking data is sent as a string under "payload".
        val notificationId = NotificationParser.idFromNotificationData(fullPayLoad)
        if (notificationId != null) {
            analyticsBundle.putString("notification_id", notificationId)
        } else {
            analyticsBundle.putString(
                "payload", NotificationParser.parseNotificationDataForTracking(fullPayLoad).toString()
            )
        }
        tracker.logEvent("push_opened", analyticsBundle)
    }

    /**
     * Empty body: received notifications are not logged.
     */
    override fun eventPushNotificationReceived(fullPayLoad: Map<String, String>) {
    }

    override fun eventAccountNotificationSwitchValueChanged(enabled: Boolean) {
        val analyticsBundle = Bundle()
        // All three settings switches send the same "value" parameter built from the enabled flag.
        // Only the event name differs.
        analyticsBundle.putString("value", ToggleButton.getEnabledValue(enabled))
        tracker.logEvent("settings_cat_note_switch_changed", analyticsBundle)
    }

    override fun eventAccountMobileDataForVideoSwitchValueChanged(enabled: Boolean) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("value", ToggleButton.getEnabledValue(enabled))
        tracker.logEvent("settings_vid_data_switch_changed", analyticsBundle)
    }

    override fun eventLandscapeModeSwitchValueChanged(enabled: Boolean) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("value", ToggleButton.getEnabledValue(enabled))
        tracker.logEvent("settings_landscape_mode_switch_changed", analyticsBundle)
    }

    override fun eventDeeplinkRequest(sourceUrl: String?, deeplinkUri: DeeplinkUri?) {
        val analyticsBundle = Bundle()
        // The event carries only the source URL, possibly null, under "url".
        analyticsBundle.putString("url", sourceUrl)
        tracker.logEvent("launch_deep_link", analyticsBundle)
    }

    /**
     * Empty body: unrecognized app links are not logged.
     */
    override fun eventUnrecognizedAppLink(sourceUrl: String?) {
    }

    /**
     * Empty body: screen views reach Firebase through setScreenName instead.
     */
    override fun sendScreenView(name: String?) {
    }

    override fun setCampaignTrackingParametersFor(url: String?) {
        // A null URL logs nothing.
        if (url == null) return
        val uri = Uri.parse(url) ?: return
        val analyticsBundle = Bundle()

        // Each query parameter name appears once. getQueryParameter returns the first decoded
        // value for that name. Only the seven listed keys are copied, and the UTM ones are renamed
        // to Firebase campaign parameters.
        for (key in uri.queryParameterNames) {
            // A null key is skipped, and names outside the list fall through without a branch.
            when (key ?: continue) {
                "utm_content" -> {
                    analyticsBundle.putString("content", uri.getQueryParameter(key))
                }
                "utm_campaign" -> {
                    analyticsBundle.putString(FirebaseAnalytics.Param.CAMPAIGN, uri.getQueryParameter(key))
                }
                "cp1" -> {
                    analyticsBundle.putString("cp1", uri.getQueryParameter(key))
                }
                "aclid" -> {
                    analyticsBundle.putString("aclid", uri.getQueryParameter(key))
                }
                "utm_term" -> {
                    analyticsBundle.putString(FirebaseAnalytics.Param.TERM, uri.getQueryParameter(key))
                }
                "utm_medium" -> {
                    analyticsBundle.putString(FirebaseAnalytics.Param.MEDIUM, uri.getQueryParameter(key))
                }
                "utm_source" -> {
                    analyticsBundle.putString(FirebaseAnalytics.Param.SOURCE, uri.getQueryParameter(key))
                }
            }
        }

        // The event is logged only when at least one known key was found. For example,
        // "?utm_source=news&x=1" yields a bundle with one entry, SOURCE = "news", and is logged,
        // while "?x=1" logs nothing.
        if (analyticsBundle.size() > 0) tracker.logEvent("campaign_details", analyticsBundle)
    }

    /**
     * Empty bodies: the source-open data, visitor id and user segments are not sent to Firebase.
     */
    override fun setSourceOpen(sourceOpen: JsonElement) {
    }

    override fun setVisitorId(visitorId: String?) {
    }

    override fun setUserSegments(segments: List<String>?) {
    }

    override fun eventHomeWallTileTapped(tile: Tile?, rowTitle: String?, rowIndex: Int, rowY: Int) {
        // Tracked name of the tile's view type
        val type = when (tile?.viewType) {
            // Each known view type number gets a fixed label. A null tile or any other view type
            // gives an empty type string.
            0 -> "img"
            1 -> "lookbook"
            2 -> "video"
            3 -> "product_list"
            4 -> "story_image"
            5 -> "story_video"
            6 -> "personal_message"
            else -> ""
        }

        val analyticsBundle = Bundle()
        analyticsBundle.putString("type", type)
        // The tile id is added only when the tile and its id are non-null.
        tile?.id?.let { analyticsBundle.putString("tile_id", it) }
        if (!rowTitle.isNullOrBlank()) {
            // A null or blank row title is left out. Row index and row y are always included.
            analyticsBundle.putString("row_title", rowTitle)
        }
        analyticsBundle.putInt("row_index", rowIndex)
        analyticsBundle.putInt("row_y", rowY)

        tracker.logEvent("home_tile_tapped", analyticsBundle)
    }

    override fun viewCheckoutLoading() {
        setScreenName("checkout_loading")
    }

    override fun viewCheckoutLogin() {
        setScreenName("checkout_login")
    }

    override fun viewCheckoutOverview() {
        setScreenName("checkout_overview")
    }

    override fun viewCheckoutPasswordRecovery() {
        setScreenName("checkout_password_recovery")
    }

    override fun viewCheckoutAddress() {
        setScreenName("checkout_address")
    }

    override fun viewCheckoutShippingMethod() {
        setScreenName("checkout_shipping_method")
    }

    override fun viewCheckoutPaymentMethod() {
        setScreenName("checkout_payment_method")
    }

    override fun viewCheckoutPickupPoints() {
        setScreenName("checkout_pickup_points")
    }

    override fun payloadForCheckoutRequest(): Map<String, String>? {
        // The Firebase tracker adds no payload to checkout requests.
        return null // not implemented
    }

    override fun sendCheckoutEvent(screenName: String, sectionName: String?, progress: String) {
        val analyticsBundle = Bundle()
        // The section name may be null and is then stored as null. Screen name and progress are
        // always present.
        analyticsBundle.putString("screen_name", screenName)
        analyticsBundle.putString("section_name", sectionName)
        analyticsBundle.putString("progress", progress)

        tracker.logEvent("checkout_screen_submission", analyticsBundle)
    }

    override fun eventCheckoutBegan(
        checkoutAnalyticsData: CheckoutAnalyticsData,
        orderListItems: List<OrderList.OrderListItemSerializable>,
        productCount: Int
    ) {
        val analyticsBundle = Bundle()
        // Coupon codes are joined with commas, so ["A", "B"] becomes "A,B". A null list stores a
        // null COUPON.
        analyticsBundle.putString(
            FirebaseAnalytics.Param.COUPON, checkoutAnalyticsData.couponCodes?.joinToString(",")
        )
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }
        // VALUE is the checkout grand total and is left out when that total is null.
        checkoutAnalyticsData.grandTotal?.also { analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, it) }
        analyticsBundle.putString("checkout_id", checkoutAnalyticsData.checkoutId)
        // QUANTITY is the productCount passed in by the caller, not a count computed from
        // orderListItems.
        analyticsBundle.putInt(FirebaseAnalytics.Param.QUANTITY, productCount)

        // Each order line becomes one item bundle, in list order.
        analyticsBundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS, createProductItemListBundle(orderListItems)
        )
        tracker.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, analyticsBundle)
    }

    override fun eventCheckoutSucceeded(checkoutId: String) {
        val analyticsBundle = Bundle()
        // These checkout lifecycle events identify the checkout only by its id. checkout_abandoned
        // and cart_proceed_to_checkout carry no parameters.
        analyticsBundle.putString("checkout_id", checkoutId)

        tracker.logEvent("checkout_succeeded", analyticsBundle)
    }

    override fun eventCheckoutAbandoned() {
        tracker.logEvent("checkout_abandoned", null)
    }

    override fun eventProceedToCheckout() {
        tracker.logEvent("cart_proceed_to_checkout", null)
    }

    override fun eventCheckoutPaymentPresented(checkoutId: String) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("checkout_id", checkoutId)

        tracker.logEvent("checkout_payment_presented", analyticsBundle)
    }

    override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("checkout_id", checkoutId)

        tracker.logEvent("checkout_payment_abandoned", analyticsBundle)
    }

    override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
        val analyticsBundle = Bundle()

        analyticsBundle.putString("checkout_id", checkoutId)
        // The failure reason is sent as the string representation of its type.
        analyticsBundle.putString("reason", reason.type.toStringRepresentation())

        tracker.logEvent("checkout_failed", analyticsBundle)
    }

    override fun setIsLoggedIn(loggedIn: Boolean) {
        // The user property is "true" or "false".
        tracker.setUserProperty("logged_in", loggedIn.toString())
    }

    override fun setStorefront(storefront: Storefront?) {
        // A null storefront is ignored, so the previously set storefront and its currency stay in
        // use.
        storefront?.also {
            this.storefront = it
            tracker.setUserProperty("storefront", it.identifier)
        }
    }

    override fun eventCouponAdded(couponCode: String, hasPin: Boolean) {
        val analyticsBundle = Bundle()
        // has_pin is sent as the string "true" or "false". The coupon events below differ only in
        // event name, and the removal events carry no pin flag.
        analyticsBundle.putString("coupon_code", couponCode)
        analyticsBundle.putString("has_pin", hasPin.toString())

        tracker.logEvent("checkout_coupon_added", analyticsBundle)
    }

    override fun eventCouponAdditionFailed(couponCode: String, hasPin: Boolean) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("coupon_code", couponCode)
        analyticsBundle.putString("has_pin", hasPin.toString())

        tracker.logEvent("checkout_coupon_addition_failed", analyticsBundle)
    }

    override fun eventCouponRemoved(couponCode: String) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("coupon_code", couponCode)

        tracker.logEvent("checkout_coupon_removed", analyticsBundle)
    }

    override fun eventCouponRemovalFailed(couponCode: String) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("coupon_code", couponCode)

        tracker.logEvent("checkout_coupon_removal_failed", analyticsBundle)
    }

    override fun eventCheckoutTransactionCompleted(
        checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?
    ) {
        val analyticsBundle = Bundle()
        // Without completion data, nothing is logged.
        val data = checkoutCompletionPreferenceData ?: return
        // A null or empty coupon is sent as the literal text "null" rather than left out.
        analyticsBundle.putString(
            FirebaseAnalytics.Param.COUPON, StringUtils.defaultIfEmpty(data.coupon, "null")
        )
        analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, data.currency)
        analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, data.value)
        // Tax and shipping are added only when present. Currency, value and transaction id come
        // straight from the stored data.
        data.tax?.also { analyticsBundle.putDouble(FirebaseAnalytics.Param.TAX, it) }
        data.shipping?.also { analyticsBundle.putDouble(FirebaseAnalytics.Param.SHIPPING, it) }

        analyticsBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, data.transaction_id)

        // Seconds elapsed since the stored timestamp, as a float. For example, 90,500 ms after the
        // timestamp gives 90.5.
        analyticsBundle.putFloat(
            "time_elapsed_since_creation",
            (Calendar.getInstance().timeInMillis - data.timeStamp) / 1000.toFloat()
        )

        // ITEMS is added only when the stored data has order lines.
        data.orderListItems?.let {
            analyticsBundle.putParcelableArray(
                FirebaseAnalytics.Param.ITEMS,
                createProductItemListBundle(it)
            )
        }

        tracker.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle)
    }

    override fun eventOpenedDeeplink(queryParameters: Map<String, String>) {
        // Each query parameter becomes one string entry of the event bundle, under its own key. An
        // empty map logs the event with an empty bundle.
        val bundle = queryParameters.toList().toTypedArray()
        tracker.logEvent("content_extension_opened_deeplink", bundleOf(*bundle))
    }

    override fun didSelectVariantInExperiment(experiment: String, variant: String) {
        // Experiment and variant become part of the event name itself, so "checkout" and "b" give
        // "experiment_checkout_variant_b".
        tracker.logEvent("experiment_${experiment}_variant_${variant}", null)
    }

    override fun didSelectFallbackInExperiment(experimentName: String) {
        tracker.logEvent("experiment_${experimentName}_fallback", null)
    }

    /**
     * Empty body: cart updates are not logged.
     */
    override fun eventCartUpdated(
        orderListItems: List<OrderList.OrderListItemSerializable>,
        checkoutTotalsState: Checkout.CheckoutTotalsState
    ) {
    }

    override fun eventViewCart(
        orderListItems: List<OrderList.OrderListItemSerializable>,
        checkoutTotalsState: Checkout.CheckoutTotalsState
    ) {
        val itemList: ArrayList<Parcelable> = ArrayList()
        // map is used here only for its side effect. Each order line becomes an item bundle, and a
        // new Bundle built from it is added to itemList.
        orderListItems.map {
            val analyticsBundle = createProductItemBundle(
                it.sku, it.name, it.price, it.quantity
            )
            itemList.add(Bundle(analyticsBundle))
        }

        val analyticsBundle = Bundle()
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }
        // VALUE is the grand total from the checkout totals state, independent of the item prices.
        analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, checkoutTotalsState.grandTotal)

        analyticsBundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, itemList)
        tracker.logEvent(FirebaseAnalytics.Event.VIEW_CART, analyticsBundle)
    }

    override fun eventAddedProductToFavorites(product: AnalyticsFavoritesProductInfo) {
        // GA4 item pattern
        val item = Bundle()
        // The item bundle uses an Int quantity of 1, while createProductItemBundle stores quantity
        // as a Long.
        item.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        item.putString(FirebaseAnalytics.Param.ITEM_ID, product.sku)
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)

        // GA4 event add_to_wishlist
        val analyticsBundle = Bundle()
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode)
        }
        // The wishlist event gets PRICE and VALUE from the effective price, and only when that
        // price is non-null.
        product.pricing.effectivePrice?.also {
            analyticsBundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
            analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        analyticsBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
        tracker.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, analyticsBundle)

        product.pricing.effectivePrice?.also {
            // The price is added to the item only after add_to_wishlist has been logged. The same
            // item bundle, now with PRICE and VALUE, is then logged as favorites_add_product.
            item.putDouble(FirebaseAnalytics.Param.PRICE, it)
            item.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        tracker.logEvent("favorites_add_product", item)
    }

    override fun eventRemovedProductFromFavorites(product: AnalyticsFavoritesProductInfo) {
        // GA4 item pattern
        val analyticsBundle = Bundle()
        // The removal event is one flat bundle holding the item fields and currency directly, with
        // no ITEMS array.
        analyticsBundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1)
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.sku)
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
        product.pricing.effectivePrice?.also {
            analyticsBundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
            analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }

        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }

        tracker.logEvent("favorites_remove_product", analyticsBundle)
    }

    override fun eventSortOrderSelected(sortOrderName: String?) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("sort_order", sortOrderName)
        tracker.logEvent("sort_order_selected", analyticsBundle)
    }

    override fun setCustomerIdentifier(customerIdentifier: String?) {
        // A null or empty identifier sets a null user id in Firebase. Any other value is passed as
        // is.
        tracker.setUserId(
            if (customerIdentifier.isNullOrEmpty()) null else customerIdentifier
        )
    }

    override fun eventOpenedNotifyMePopover(sku: String, name: String) {
        val analyticsBundle = Bundle()
        // SKU and name are sent as plain parameters here rather than as an item bundle. The tapped
        // variant accepts nulls for both.
        analyticsBundle.putString("product_sku", sku)
        analyticsBundle.putString("product_name", name)
        tracker.logEvent("back_in_stock_notify_show", analyticsBundle)
    }

    override fun eventTappedNotifyMeButton(sku: String?, name: String?) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("product_sku", sku)
        analyticsBundle.putString("product_name", name)
        tracker.logEvent("back_in_stock_notify_tapped", analyticsBundle)
    }

    override fun eventNotifyMeRegistrationSucceeded() {
        tracker.logEvent("back_in_stock_notify_success", null)
    }

    override fun eventNotifyMeRegistrationFailed() {
        tracker.logEvent("back_in_stock_notify_failure", null)
    }

    override fun eventTappedCancelledNotifyMeButton() {
        tracker.logEvent("back_in_stock_notify_cancel", null)
    }

    override fun eventEnabledDeviceNotificationPermission() {
        tracker.logEvent("back_in_stock_notify_push_permission_on", null)
    }

    override fun eventPresentedPromotion(placement: String, id: String, title: String) {
        val analyticsBundle = Bundle()
        // Both promotion events send placement, id and title. Only the popover variant accepts a
        // null id and title.
        analyticsBundle.putString("placement", placement)
        analyticsBundle.putString("id", id)
        analyticsBundle.putString("title", title)
        tracker.logEvent("promotion_presented", analyticsBundle)
    }

    override fun eventPresentedPopoverOfPromotion(placement: String, id: String?, title: String?) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("placement", placement)
        analyticsBundle.putString("id", id)
        analyticsBundle.putString("title", title)
        tracker.logEvent("promotion_popover_presented", analyticsBundle)
    }

    /**
     * Identifies this tracker as "firebase".
     */
    override fun trackerType(): String = "firebase"

    override fun viewProductListAllProducts(title: String?) {
        setScreenName("product_list_all_products_$title")
    }

    override fun eventDidDisplayProductList(listContext: HorizontalProductListViewModel.ProductListAnalyticsContext) {
        val analyticsBundle = Bundle()

        // The list location and the title of the list spec identify which horizontal list was
        // shown.
        analyticsBundle.putString("list_type", "product_list")
        analyticsBundle.putString("list_location", listContext.location)
        analyticsBundle.putString("list_title", listContext.productListSpec.title)

        tracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, analyticsBundle)
    }

    override fun eventProductListViewAllButtonTapped() {
        tracker.logEvent("product_list_view_all_button_tapped", null)
    }

    override fun eventProductListProductTapped(product: Product, listContext: HorizontalProductListViewModel.ProductListAnalyticsContext?) {
        val analyticsBundle = Bundle()

        analyticsBundle.putString("list_type", "product_list")
        // List location and title are added only when a list context is given. The product's id,
        // name, price and currency sit directly in the event bundle.
        listContext?.let {
            analyticsBundle.putString("list_location", it.location)
            analyticsBundle.putString("list_title", it.productListSpec.title)
        }
        product.pricing.effectivePrice?.also {
            analyticsBundle.putDouble(FirebaseAnalytics.Param.PRICE, it)
            analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, it)
        }
        storefront?.configuration?.currencyLocale?.let {
            analyticsBundle.putString(
                FirebaseAnalytics.Param.CURRENCY, Currency.getInstance(it).currencyCode
            )
        }
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.sku)
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)

        tracker.logEvent("product_list_product_tapped", analyticsBundle)
    }

    override fun eventSelectItem(product: Product, listType: String?, listName: String?) {
        val analyticsBundle = Bundle()
        // The list type fills both ITEM_LIST_ID and the custom "list_type" parameter. The list
        // name becomes ITEM_LIST_NAME.
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listType)
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
        analyticsBundle.putString("list_type", listType)
        analyticsBundle.putParcelableArray(
            FirebaseAnalytics.Param.ITEMS, arrayOf(
                createProductItemBundle(product.sku, product.name, product.pricing.effectivePrice, 1L)
            )
        )
        tracker.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, analyticsBundle)
    }

    override fun eventMembershipInstantAppOpened(queryParameters: Map<String, String>) {
        // Like eventOpenedDeeplink, every query parameter becomes one string entry of the event
        // bundle.
        val bundle = queryParameters.toList().toTypedArray()
        tracker.logEvent("membership_mini_app_opened", bundleOf(*bundle))
    }

    override fun eventDownloadAppButtonTapped() {
        tracker.logEvent("download_app_button_tapped", null)
    }

    /**
     * Creates the base item bundle that can be used for other product item bundles
     */
    private fun createProductItemBundle(
        sku: String?, name: String?, price: Double?, quantity: Long?
    ): Bundle {
        // A null SKU or name is stored as a null value. A null quantity or price leaves that key
        // out entirely.
        val item = Bundle()
        item.putString(FirebaseAnalytics.Param.ITEM_ID, sku)
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        quantity?.also {
            item.putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
        }
        price?.also {
            item.putDouble(FirebaseAnalytics.Param.PRICE, it)
        }
        return item
    }


    /**
     * Converts the passed order list items to an array of product items
     */
    private fun createProductItemListBundle(
        orderListPreferenceData: List<OrderList.OrderListItemSerializable>
    ): Array<Parcelable> {
        // Each order line is mapped to an item bundle in order, using its SKU, name, price and
        // quantity.
        return orderListPreferenceData.mapNotNull {
            createProductItemBundle(it.sku, it.name, it.price, it.quantity)
        }.toTypedArray<Parcelable>()
    }

    override fun startPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo, attributes: Map<String, String>?) {
        // A new trace is created through the performance tracker, named by the key of the trace
        // type.
        val trace = performanceTracker.newTrace(traceInfo.traceType.key)

        if (attributes != null) {
            // Attributes are attached before start is called. A null map adds none.
            for ((k, v) in attributes) {
                trace.putAttribute(k, v)
            }
        }


        trace.start()
        // Storing under the TraceInfo id replaces any earlier entry with that id, so
        // stopPerformanceTrace acts only on the latest trace started for it.
        traces[traceInfo.id] = trace
    }

    override fun stopPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo) {
        // An id with no stored trace is a no-op. Otherwise the trace is stopped and its entry
        // removed, so a second stop does nothing.
        traces[traceInfo.id]?.stop()
        traces.remove(traceInfo.id)
    }

    override fun viewStory(storyId: String?) {
        setScreenName("story_$storyId")
    }

    override fun viewStoryPage(storyId: String?, storyPageId: Int) {
        // Story id and page id are joined with underscores, e.g. "s1" and 3 give "story_s1_3". A
        // null story id becomes "null".
        setScreenName("story_" + storyId + "_" + storyPageId)
    }

    override fun eventStoryPageActionButtonTapped(storyId: String?, storyPageId: Int) {
        val analyticsBundle = Bundle()
        analyticsBundle.putString("story_id", storyId)
        analyticsBundle.putInt("story_page_id", storyPageId)
        tracker.logEvent("story_page_action_button_tapped", analyticsBundle)
    }


    /**
     * Maps the user's consent choices for the tracking and advertising templates to Firebase consent settings.
     * The advertising consent falls back to the tracking consent when it has no own choice.
     */
    override fun updateConsentStatus(userConsentResponse: UserConsentResponse) {
        val trackerId = trackerUCTemplateID()
        // Analytics consent is the choice recorded under the tracking template id. It is false
        // when that id is null or has no matching choice.
        val trackerChoice = if (trackerId == null) false else
            userConsentResponse.consentChoices.firstOrNull { (id, _) ->
                id == trackerId
            }?.isConsentGiven ?: false

        val advertisingId = trackerUCAdvertisingTemplateID()
        // Advertising consent is the choice recorded under the advertising template id. When that
        // id is null or has no choice, it takes the analytics result instead. For example,
        // tracking consent given with a null advertising id grants both.
        val advertisingChoice = if (advertisingId == null) trackerChoice else
            userConsentResponse.consentChoices.firstOrNull { (id, _) ->
                id == advertisingId
            }?.isConsentGiven ?: trackerChoice

        // Analytics storage follows the tracking choice, while ad storage, ad user data and ad
        // personalization all follow the single advertising choice.
        val consent = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        consent[ConsentType.ANALYTICS_STORAGE] = if (trackerChoice) GRANTED else DENIED
        val ad_consent: ConsentStatus = if (advertisingChoice) GRANTED else DENIED
        consent[ConsentType.AD_STORAGE] = ad_consent
        consent[ConsentType.AD_USER_DATA] = ad_consent
        consent[ConsentType.AD_PERSONALIZATION] = ad_consent

        if (consent.isNotEmpty()) {
            tracker.setConsent(consent)
        }
    }


    /**
     * Both accessors return the template ids passed to the constructor, unchanged.
     */
    override fun trackerUCTemplateID(): String? {
        return trackingTemplateIdUC
    }

    override fun trackerUCAdvertisingTemplateID(): String? {
        return trackingTemplateIdUCAdvertising
    }
}
