package com.solletix.core.library.analytics

import android.net.Uri
import com.google.gson.JsonParser
import com.solletix.core.library.analytics.middleware.AnalyticsEvent
import com.solletix.core.library.analytics.middleware.AnalyticsEventsPayload
import com.solletix.core.library.analytics.middleware.AnalyticsService
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.push.NotificationParser
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutAnalyticsData
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.consent.UserConsentResponse
import com.solletix.core.models.home.Tile
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.models.settings.Storefront
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import kotlinx.serialization.json.JsonElement
import javax.inject.Inject

/**
 * The tracker of the app's own analytics back end: each call becomes an AnalyticsEvent (names and
 * params from AnalyticsEvent) handed to the AnalyticsService, and the setters fill the metadata
 * sent with every batch. Calls the middleware has no event for (category views, experiments,
 * cart refreshes, performance traces) are left out.
 */
class MiddlewareAnalytics @Inject constructor(
  val analyticsService: AnalyticsService,
  private val crashReporter: CrashReporter
) : AnalyticsTracker, CheckoutCouponTracker, AccessibilityFeaturesTracker {

  /**
   * A failing event must not break the screen that sent it: the error is reported and dropped.
   */
  private fun track(name: String, params: AnalyticsEvent.() -> Unit = {}) {
    try {
      analyticsService.track(analyticsService.newEvent(name).apply(params))
    } catch (error: Exception) {
      crashReporter.reportNonFatal(error)
    }
  }

  private fun screen(name: String?, params: AnalyticsEvent.() -> Unit = {}) {
    track(AnalyticsEvent.Event.VIEW_SCREEN) {
      addParam(AnalyticsEvent.Param.SCREEN_NAME, name)
      params()
    }
  }

  /**
   * The notification id when the payload has one, else the whole payload for tracking.
   */
  private fun pushParams(event: AnalyticsEvent, payload: Map<String, String>) {
    val id = NotificationParser.idFromNotificationData(payload)
    if (id != null) event.addParam(AnalyticsEvent.Param.NOTIFICATION_ID, id)
    else event.addParam(AnalyticsEvent.Param.PAYLOAD, NotificationParser.parseNotificationDataForTracking(payload).toString())
    payload[AnalyticsEvent.Param.PUSH_PROVIDER]?.let { event.addParam(AnalyticsEvent.Param.PUSH_PROVIDER, it) }
  }

  override fun trackerType(): String {
    return TRACKER_TYPE
  }

  override fun applicationFinishedLoading() {
    track(AnalyticsEvent.Event.APPLICATION_FINISHED_LOADING)
  }

  override fun applicationDidBecomeActive() {
    track(AnalyticsEvent.Event.APP_OPEN)
  }

  override fun viewOnboardingPageLoyalty() {
    screen(AnalyticsEvent.Screen.ONBOARDING_LOYALTY)
  }

  override fun viewOnboardingPageAccount() {
    screen(AnalyticsEvent.Screen.ONBOARDING_ACCOUNT)
  }

  override fun viewOnboardingPagePushNotifications() {
    screen(AnalyticsEvent.Screen.ONBOARDING_PUSH)
  }

  override fun applicationWillBecomeInactive() {
  }

  override fun viewCategory(page: CatalogBrowsePage?) {
  }

  override fun viewProduct(product: Product?) {
    if (product == null) return
    track(AnalyticsEvent.Event.VIEW_ITEM) { addParam(AnalyticsEvent.Param.ITEM_ID, product.sku).addParam(AnalyticsEvent.Param.ITEM_NAME, product.name) }
  }

  override fun viewAccountMain() {
    screen(AnalyticsEvent.Screen.ACCOUNT)
  }

  override fun viewAccountCreate() {
    screen(AnalyticsEvent.Screen.ACCOUNT_CREATE)
  }

  override fun viewAccountLogin() {
    screen(AnalyticsEvent.Screen.ACCOUNT_LOGIN)
  }

  override fun viewAccountResetPassword() {
    screen(AnalyticsEvent.Screen.ACCOUNT_LOGIN_RESET_PASSWORD)
  }

  override fun viewAccountActivation() {
    screen(AnalyticsEvent.Screen.ACCOUNT_ACTIVATE)
  }

  override fun viewAccountEdit() {
    screen(AnalyticsEvent.Screen.ACCOUNT_EDIT)
  }

  override fun viewContentExtension(title: String?, url: String?) {
    screen("content_extension_$title") { addParam(AnalyticsEvent.Param.URL, url) }
  }

  override fun viewContentPage(title: String?) {
    screen("content_page_$title")
  }

  override fun viewAccountWebComponent(name: String?) {
    screen("account_web_component_$name")
  }

  override fun eventOnboardingDismissButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_DISMISS_TAPPED)
  }

  override fun eventOnboardingPageLoyaltyJoinButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_LOYALTY_JOIN_TAPPED)
  }

  override fun eventOnboardingPageLoyaltySkipButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_LOYALTY_SKIP_TAPPED)
  }

  override fun eventOnboardingPageAccountSetUpButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_ACCOUNT_SET_UP_TAPPED)
  }

  override fun eventOnboardingPageAccountSkipButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_ACCOUNT_SKIP_TAPPED)
  }

  override fun eventOnboardingPagePushNotificationsYesButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_PUSH_YES_TAPPED)
  }

  override fun eventOnboardingPagePushNotificationsNoButtonTapped() {
    track(AnalyticsEvent.Event.ONBOARDING_PUSH_NO_TAPPED)
  }

  override fun viewSearch() {
    screen(AnalyticsEvent.Screen.SEARCH)
  }

  override fun viewSettings() {
    screen(AnalyticsEvent.Screen.SETTINGS)
  }

  override fun eventFilteringAndSortingPickerOpened() {
    track(AnalyticsEvent.Event.FILTERING_AND_SORTING_PICKER_OPEN)
  }

  override fun eventFilteringAndSortingPickerClosed() {
    track(AnalyticsEvent.Event.FILTERING_AND_SORTING_PICKER_CLOSE)
  }

  override fun eventFilteringAndSortingCleared() {
    track(AnalyticsEvent.Event.FILTERING_AND_SORTING_PICKER_RESET)
  }

  override fun eventFilteringAndSortingEnded() {
    track(AnalyticsEvent.Event.FILTERING_AND_SORTING_ENDED)
  }

  override fun eventFilterValueChanged(filterCode: String?, value: String?) {
    track(AnalyticsEvent.Event.FILTER_VALUE_CHANGED) { addParam(AnalyticsEvent.Param.FILTER, filterCode).addParam(AnalyticsEvent.Param.VALUE, value) }
  }

  override fun eventNavigationBarBackButtonTapped() {
    track(AnalyticsEvent.Event.NAVIGATION_BAR_BACK_BUTTON_TAPPED)
  }

  override fun eventNavigationBarCartButtonTapped() {
    track(AnalyticsEvent.Event.NAVIGATION_BAR_CART_BUTTON_TAPPED)
  }

  override fun eventMenuItemTapped(item: MenuItem?) {
    track(AnalyticsEvent.Event.MENU_ITEM_TAPPED) { addParam(AnalyticsEvent.Param.TITLE, item?.title) }
  }

  override fun eventSearchCategoriesMenuItemTapped(item: MenuItem) {
    track(AnalyticsEvent.Event.SEARCH_CATEGORIES_MENU_ITEM_TAPPED) { addParam(AnalyticsEvent.Param.TITLE, item.title) }
  }

  override fun eventSearchExecuteQuery(query: String?) {
    track(AnalyticsEvent.Event.SEARCH) { addParam(AnalyticsEvent.Param.SEARCH_TERM, query) }
  }

  override fun eventSearchResultsDisplayed(query: String?) {
    track(AnalyticsEvent.Event.VIEW_SEARCH_RESULTS) { addParam(AnalyticsEvent.Param.SEARCH_TERM, query) }
  }

  override fun eventViewCart(orderListItems: List<OrderList.OrderListItemSerializable>, checkoutTotalsState: Checkout.CheckoutTotalsState) {
    track(AnalyticsEvent.Event.VIEW_CART)
  }

  override fun eventAddProductToCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?) {
    track(AnalyticsEvent.Event.ADD_TO_CART) { addParam(AnalyticsEvent.Param.QUANTITY, quantity).addParam(AnalyticsEvent.Param.CART_ID, cartId) }
  }

  override fun eventRemoveProductFromCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?) {
    track(AnalyticsEvent.Event.REMOVE_FROM_CART) { addParam(AnalyticsEvent.Param.QUANTITY, quantity).addParam(AnalyticsEvent.Param.CART_ID, cartId) }
  }

  override fun setCustomerIdentifier(customerIdentifier: String?) {
    analyticsService.customerId = customerIdentifier
  }

  override fun setIsLoggedIn(loggedIn: Boolean) {
    analyticsService.isLoggedIn = loggedIn
  }

  override fun eventAccountLogoutButtonTapped() {
    track(AnalyticsEvent.Event.ACCOUNT_LOGOUT_TAPPED)
  }

  override fun eventAccountCreateAccountSubmitted() {
    track(AnalyticsEvent.Event.ACCOUNT_CREATE_SUBMITTED)
  }

  override fun eventAccountCreateAccountSucceeded() {
    track(AnalyticsEvent.Event.ACCOUNT_CREATE_SUCCEEDED)
  }

  override fun eventAccountCreateAccountFailed() {
    track(AnalyticsEvent.Event.ACCOUNT_CREATE_FAILED)
  }

  override fun eventAccountCreateAccountLoginButtonTapped() {
    track(AnalyticsEvent.Event.ACCOUNT_CREATE_LOGIN_TAPPED)
  }

  override fun eventAccountCreateButtonTapped() {
    track(AnalyticsEvent.Event.ACCOUNT_CREATE_BUTTON_TAPPED)
  }

  override fun eventAccountLoginSubmitted() {
    track(AnalyticsEvent.Event.ACCOUNT_LOGIN_SUBMITTED)
  }

  override fun eventAccountLoginSucceeded() {
    track(AnalyticsEvent.Event.ACCOUNT_LOGIN_SUCCEEDED)
  }

  override fun eventAccountLoginFailed() {
    track(AnalyticsEvent.Event.ACCOUNT_LOGIN_FAILED)
  }

  override fun eventAccountLoginResetPasswordButtonTapped() {
    track(AnalyticsEvent.Event.ACCOUNT_LOGIN_RESET_PASSWORD_TAPPED)
  }

  override fun eventAccountEditSaveTapped() {
    track(AnalyticsEvent.Event.ACCOUNT_EDIT_SAVE_TAPPED)
  }

  override fun eventAccountResetPasswordSubmitted() {
    track(AnalyticsEvent.Event.ACCOUNT_RESET_PASSWORD_SUBMITTED)
  }

  override fun eventCustomerCardTapped() {
    track(AnalyticsEvent.Event.CUSTOMER_CARD_TAPPED)
  }

  override fun eventCustomerCardOpen() {
    track(AnalyticsEvent.Event.CUSTOMER_CARD_OPENED)
  }

  override fun eventAccountActivateSubmitted() {
    track(AnalyticsEvent.Event.ACCOUNT_ACTIVATE_SUBMITTED)
  }

  override fun eventAccountActivateSucceeded() {
    track(AnalyticsEvent.Event.ACCOUNT_ACTIVATE_SUCCEEDED)
  }

  override fun eventAccountActivateFailed() {
    track(AnalyticsEvent.Event.ACCOUNT_ACTIVATE_FAILED)
  }

  override fun eventPushNotificationOpened(fullPayLoad: Map<String, String>?) {
    if (fullPayLoad == null) return
    track(AnalyticsEvent.Event.PUSH_OPENED) { pushParams(this, fullPayLoad) }
  }

  override fun eventPushNotificationReceived(fullPayLoad: Map<String, String>) {
    track(AnalyticsEvent.Event.PUSH_RECEIVED) { pushParams(this, fullPayLoad) }
  }

  override fun eventAccountNotificationSwitchValueChanged(enabled: Boolean) {
    track(AnalyticsEvent.Event.SETTINGS_CAT_NOTE_SWITCH_CHANGED) { addParam(AnalyticsEvent.Param.VALUE, if (enabled) 1 else 0) }
  }

  override fun eventAccountMobileDataForVideoSwitchValueChanged(enabled: Boolean) {
    track(AnalyticsEvent.Event.SETTINGS_VID_DATA_SWITCH_CHANGED) { addParam(AnalyticsEvent.Param.VALUE, if (enabled) 1 else 0) }
  }

  override fun eventLandscapeModeSwitchValueChanged(enabled: Boolean) {
    track(AnalyticsEvent.Event.SETTINGS_LANDSCAPE_MODE_SWITCH_CHANGED) { addParam(AnalyticsEvent.Param.VALUE, if (enabled) 1 else 0) }
  }

  override fun eventDeeplinkRequest(sourceUrl: String?, deeplinkUri: DeeplinkUri?) {
    track(AnalyticsEvent.Event.LAUNCH_DEEP_LINK) { addParam(AnalyticsEvent.Param.URL, sourceUrl) }
  }

  override fun eventUnrecognizedAppLink(sourceUrl: String?) {
  }

  override fun setCampaignTrackingParametersFor(url: String?) {
    if (url == null) return
    val uri = Uri.parse(url)
    val campaign = CAMPAIGN_KEYS.mapNotNull { key -> uri.getQueryParameter(key)?.let { key to it } }.toMap()
    if (campaign.isNotEmpty()) analyticsService.campaign = campaign
  }

  override fun eventHomeWallTileTapped(tile: Tile?, rowTitle: String?, rowIndex: Int, rowY: Int) {
    track(AnalyticsEvent.Event.HOME_TILE_TAPPED) {
      addParam(AnalyticsEvent.Param.ROW_TITLE, rowTitle).addParam(AnalyticsEvent.Param.ROW_INDEX, rowIndex).addParam(AnalyticsEvent.Param.ROW_Y, rowY)
    }
  }

  override fun viewCheckoutLoading() {
    screen(AnalyticsEvent.Screen.CHECKOUT_LOADING)
  }

  override fun viewCheckoutLogin() {
    screen(AnalyticsEvent.Screen.CHECKOUT_LOGIN)
  }

  override fun viewCheckoutOverview() {
    screen(AnalyticsEvent.Screen.CHECKOUT_OVERVIEW)
  }

  override fun viewCheckoutPasswordRecovery() {
    screen(AnalyticsEvent.Screen.CHECKOUT_PASSWORD_RECOVERY)
  }

  override fun viewCheckoutAddress() {
    screen(AnalyticsEvent.Screen.CHECKOUT_ADDRESS)
  }

  override fun viewCheckoutShippingMethod() {
    screen(AnalyticsEvent.Screen.CHECKOUT_SHIPPING_METHOD)
  }

  override fun viewCheckoutPaymentMethod() {
    screen(AnalyticsEvent.Screen.CHECKOUT_PAYMENT_METHOD)
  }

  override fun viewCheckoutPickupPoints() {
    screen(AnalyticsEvent.Screen.CHECKOUT_PICKUP_POINTS)
  }

  override fun sendScreenView(name: String?) {
    screen(name)
  }

  override fun sendCheckoutEvent(screenName: String, sectionName: String?, progress: String) {
    track(AnalyticsEvent.Event.CHECKOUT_SCREEN_SUBMISSION) {
      addParam(AnalyticsEvent.Param.SCREEN_NAME, screenName).addParam(AnalyticsEvent.Param.SECTION_NAME, sectionName).addParam(AnalyticsEvent.Param.PROGRESS, progress)
    }
  }

  override fun eventProceedToCheckout() {
    track(AnalyticsEvent.Event.CART_PROCEED_TO_CHECKOUT)
  }

  override fun eventCheckoutBegan(checkoutAnalyticsData: CheckoutAnalyticsData, orderListItems: List<OrderList.OrderListItemSerializable>, productCount: Int) {
    track(AnalyticsEvent.Event.BEGIN_CHECKOUT) {
      addParam(AnalyticsEvent.Param.CHECKOUT_ID, checkoutAnalyticsData.checkoutId)
        .addParam(AnalyticsEvent.Param.COUPON, checkoutAnalyticsData.couponCodes?.joinToString(","))
        .addParam(AnalyticsEvent.Param.QUANTITY, productCount)
    }
  }

  override fun payloadForCheckoutRequest(): Map<String,String>? {
    return null
  }

  override fun eventCheckoutPaymentPresented(checkoutId: String) {
    track(AnalyticsEvent.Event.CHECKOUT_PAYMENT_PRESENTED) { addParam(AnalyticsEvent.Param.CHECKOUT_ID, checkoutId) }
  }

  override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
    track(AnalyticsEvent.Event.CHECKOUT_PAYMENT_ABANDONED) { addParam(AnalyticsEvent.Param.CHECKOUT_ID, checkoutId) }
  }

  override fun eventCheckoutSucceeded(checkoutId: String) {
    track(AnalyticsEvent.Event.CHECKOUT_SUCCEEDED) { addParam(AnalyticsEvent.Param.CHECKOUT_ID, checkoutId) }
  }

  override fun eventCheckoutAbandoned() {
    track(AnalyticsEvent.Event.CHECKOUT_ABANDONED)
  }

  override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
    track(AnalyticsEvent.Event.CHECKOUT_FAILED) { addParam(AnalyticsEvent.Param.CHECKOUT_ID, checkoutId).addParam(AnalyticsEvent.Param.REASON, reason.toString()) }
  }

  override fun eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?) {
    if (checkoutCompletionPreferenceData == null) return
    track(AnalyticsEvent.Event.ECOMMERCE_PURCHASE)
  }

  override fun eventOpenedDeeplink(queryParameters: Map<String, String>) {
  }

  override fun didSelectVariantInExperiment(experiment: String, variant: String) {
  }

  override fun didSelectFallbackInExperiment(experimentName: String) {
  }

  override fun eventCartUpdated(orderListItems: List<OrderList.OrderListItemSerializable>, checkoutTotalsState: Checkout.CheckoutTotalsState) {
  }

  override fun setStorefront(storefront: Storefront?) {
    analyticsService.storefrontId = storefront?.identifier
  }

  override fun setVisitorId(visitorId: String?) {
    analyticsService.visitorId = visitorId
  }

  override fun eventAddedProductToFavorites(product: AnalyticsFavoritesProductInfo) {
    track(AnalyticsEvent.Event.FAVORITES_ADD_PRODUCT) { addParam(AnalyticsEvent.Param.ITEM_ID, product.sku).addParam(AnalyticsEvent.Param.ITEM_NAME, product.name) }
  }

  override fun eventRemovedProductFromFavorites(product: AnalyticsFavoritesProductInfo) {
    track(AnalyticsEvent.Event.FAVORITES_REMOVE_PRODUCT) { addParam(AnalyticsEvent.Param.ITEM_ID, product.sku).addParam(AnalyticsEvent.Param.ITEM_NAME, product.name) }
  }

  override fun eventSortOrderSelected(sortOrderName: String?) {
    track(AnalyticsEvent.Event.SORT_ORDER_SELECTED) { addParam(AnalyticsEvent.Param.SORT_ORDER, sortOrderName) }
  }

  override fun setSourceOpen(sourceOpen: JsonElement) {
    analyticsService.sourceOpen = JsonParser.parseString(sourceOpen.toString())
  }

  override fun viewProductListAllProducts(title: String?) {
    screen("product_list_all_products_$title")
  }

  override fun eventDidDisplayProductList(listContext: HorizontalProductListViewModel.ProductListAnalyticsContext) {
    track(AnalyticsEvent.Event.VIEW_ITEM_LIST) {
      addParam(AnalyticsEvent.Param.LIST_TYPE, AnalyticsEvent.ProductListType.PRODUCT_LIST)
        .addParam(AnalyticsEvent.Param.LIST_LOCATION, listContext.location)
        .addParam(AnalyticsEvent.Param.LIST_TITLE, listContext.productListSpec.title)
    }
  }

  override fun eventProductListViewAllButtonTapped() {
    track(AnalyticsEvent.Event.PRODUCT_LIST_VIEW_ALL_BUTTON_TAPPED)
  }

  override fun eventProductListProductTapped(product: Product, listContext: HorizontalProductListViewModel.ProductListAnalyticsContext?) {
    track(AnalyticsEvent.Event.PRODUCT_LIST_PRODUCT_TAPPED) {
      addParam(AnalyticsEvent.Param.ITEM_ID, product.sku).addParam(AnalyticsEvent.Param.LIST_LOCATION, listContext?.location)
    }
  }

  override fun eventSelectItem(product: Product, listType: String?, listName: String?) {
    track(AnalyticsEvent.Event.SELECT_ITEM) {
      addParam(AnalyticsEvent.Param.ITEM_ID, product.sku).addParam(AnalyticsEvent.Param.LIST_TYPE, listType).addParam(AnalyticsEvent.Param.LIST_TITLE, listName)
    }
  }

  override fun eventMembershipInstantAppOpened(queryParameters: Map<String, String>) {
    track(AnalyticsEvent.Event.MINI_APP_OPENED) { queryParameters.forEach { (key, value) -> addParam(key, value) } }
  }

  override fun eventDownloadAppButtonTapped() {
    track(AnalyticsEvent.Event.DOWNLOAD_BUTTON_TAPPED)
  }

  override fun startPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo, attributes: Map<String, String>?) {
  }

  override fun stopPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo) {
  }

  override fun viewStory(storyId: String?) {
    screen("story_$storyId")
  }

  override fun viewStoryPage(storyId: String?, storyPageId: Int) {
    screen("story_page_$storyId") { addParam(AnalyticsEvent.Param.STORY_ID, storyId).addParam(AnalyticsEvent.Param.STORY_PAGE_ID, storyPageId) }
  }

  override fun eventStoryPageActionButtonTapped(storyId: String?, storyPageId: Int) {
    track(AnalyticsEvent.Event.STORY_PAGE_ACTION_BUTTON_TAPPED) {
      addParam(AnalyticsEvent.Param.STORY_ID, storyId).addParam(AnalyticsEvent.Param.STORY_PAGE_ID, storyPageId)
    }
  }

  override fun setUserSegments(segments: List<String>?) {
    analyticsService.userSegments = segments
  }

  override fun updateConsentStatus(userConsentResponse: UserConsentResponse) {
    analyticsService.serviceConsent = userConsentResponse.consentChoices.map {
      AnalyticsEventsPayload.ServiceConsent(
        if (it.isConsentGiven) AnalyticsEventsPayload.ServiceConsent.GRANTED else AnalyticsEventsPayload.ServiceConsent.DENIED,
        it.templateID
      )
    }
  }

  override fun trackerUCTemplateID(): String? {
    return null
  }

  override fun trackerUCAdvertisingTemplateID(): String?  {
    return null
  }

  override fun viewLookbook(lookbookId: Int, title: String?) {
    screen("lookbook_$lookbookId") { addParam(AnalyticsEvent.Param.TITLE, title) }
  }

  override fun viewLookbooksOverview() {
    screen(AnalyticsEvent.Screen.LOOKBOOKS_OVERVIEW)
  }

  override fun viewLook(lookbookId: Int, lookId: Int) {
    screen("look_${lookbookId}_$lookId")
  }

  override fun viewFavorites() {
    screen(AnalyticsEvent.Screen.FAVORITES)
  }

  override fun viewStorefronts() {
    screen(AnalyticsEvent.Screen.SETTINGS_COUNTRY_PICKER)
  }

  override fun eventOpenedNotifyMePopover(sku: String, name: String) {
    track(AnalyticsEvent.Event.BACK_IN_STOCK_NOTIFY_SHOW) { addParam(AnalyticsEvent.Param.PRODUCT_ID, sku).addParam(AnalyticsEvent.Param.ITEM_NAME, name) }
  }

  override fun eventTappedNotifyMeButton(sku: String?, name: String?) {
    track(AnalyticsEvent.Event.BACK_IN_STOCK_NOTIFY_TAPPED) { addParam(AnalyticsEvent.Param.PRODUCT_ID, sku).addParam(AnalyticsEvent.Param.ITEM_NAME, name) }
  }

  override fun eventNotifyMeRegistrationSucceeded() {
    track(AnalyticsEvent.Event.BACK_IN_STOCK_NOTIFY_SUCCESS)
  }

  override fun eventNotifyMeRegistrationFailed() {
    track(AnalyticsEvent.Event.BACK_IN_STOCK_NOTIFY_FAILURE)
  }

  override fun eventTappedCancelledNotifyMeButton() {
    track(AnalyticsEvent.Event.BACK_IN_STOCK_NOTIFY_CANCEL)
  }

  override fun eventEnabledDeviceNotificationPermission() {
    track(AnalyticsEvent.Event.BACK_IN_STOCK_NOTIFY_PUSH_PERMISSION_ON)
  }

  override fun eventPresentedPromotion(placement: String, id: String, title: String) {
    track(AnalyticsEvent.Event.PROMOTION_PRESENTED) {
      addParam(AnalyticsEvent.Param.PLACEMENT, placement).addParam(AnalyticsEvent.Param.ID, id).addParam(AnalyticsEvent.Param.TITLE, title)
    }
  }

  override fun eventPresentedPopoverOfPromotion(placement: String, id: String?, title: String?) {
    track(AnalyticsEvent.Event.PROMOTION_POPOVER_PRESENTED) {
      addParam(AnalyticsEvent.Param.PLACEMENT, placement).addParam(AnalyticsEvent.Param.ID, id).addParam(AnalyticsEvent.Param.TITLE, title)
    }
  }

  override fun eventCouponAdded(couponCode: String, hasPin: Boolean) {
    track(AnalyticsEvent.Event.COUPON_ADDED) {
      addParam(AnalyticsEvent.Param.COUPON_CODE, couponCode).addParam(AnalyticsEvent.Param.HAS_PIN, hasPin.toString())
    }
  }

  override fun eventCouponAdditionFailed(couponCode: String, hasPin: Boolean) {
    track(AnalyticsEvent.Event.COUPON_ADDITION_FAILED) {
      addParam(AnalyticsEvent.Param.COUPON_CODE, couponCode).addParam(AnalyticsEvent.Param.HAS_PIN, hasPin.toString())
    }
  }

  override fun eventCouponRemoved(couponCode: String) {
    track(AnalyticsEvent.Event.COUPON_REMOVED) { addParam(AnalyticsEvent.Param.COUPON_CODE, couponCode) }
  }

  override fun eventCouponRemovalFailed(couponCode: String) {
    track(AnalyticsEvent.Event.COUPON_REMOVAL_FAILED) { addParam(AnalyticsEvent.Param.COUPON_CODE, couponCode) }
  }

  override fun eventAccessibilityProperties(enabledFeatures: List<String>) {
    track(AnalyticsEvent.Event.ACCESSIBILITY_PROPERTIES) {
      addParam(AnalyticsEvent.Param.ENABLED_FEATURES, ArrayList(enabledFeatures))
    }
  }

  companion object {
    const val TRACKER_TYPE = "middleware"
    private val CAMPAIGN_KEYS = listOf(
      AnalyticsService.UTM_SOURCE, AnalyticsService.UTM_MEDIUM, AnalyticsService.UTM_CAMPAIGN,
      AnalyticsService.UTM_TERM, AnalyticsService.UTM_CONTENT
    )
  }
}
