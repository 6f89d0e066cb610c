package com.solletix.gstar.extensions

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.analytics.FirebasePerformanceHelper
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.util.ListExtensions
import com.solletix.core.library.wishlist.AnalyticsFavoritesProductInfo
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutAnalyticsData
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.models.consent.UserConsentResponse
import com.solletix.core.models.home.Tile
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.models.settings.Storefront
import com.solletix.core.viewmodels.HorizontalProductListViewModel
import kotlinx.serialization.json.JsonElement

/**
 * Sends product views, cart additions, favourites, searches, logins, registrations and purchases
 * to AppsFlyer as its standard in-app events, and applies the user's consent choices for the
 * entry's consent templates. Every other AnalyticsTracker callback is a no-op.
 */
internal class GstarAppsFlyerAnalyticsTracker(
    private val applicationContext: Context,
    devKey: String,
    private val trackingTemplateIdUC: String?,
    private val trackingTemplateIdUCAdvertising: String?
) : AnalyticsTracker {

    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance().also {
        it.init(devKey, null, applicationContext)
        it.start(applicationContext)
    }

    private fun logEvent(name: String, values: Map<String, Any>) {
        appsFlyerLib.logEvent(applicationContext, name, values)
    }

    override fun trackerType(): String {
        return "appsflyer"
    }

    /**
     * Logs a content view with the product's SKU; a null product sends nothing.
     */
    override fun viewProduct(product: Product?) {
        if (product == null) return
        logEvent(AFInAppEventType.CONTENT_VIEW, mapOf(
            AFInAppEventParameterName.CONTENT_TYPE to "product",
            AFInAppEventParameterName.CONTENT_ID to product.sku
        ))
    }

    override fun viewAccountMain() {
        // No action required
    }

    override fun viewSearch() {
        // No action required
    }

    override fun eventViewCart(
        orderListItems: List<OrderList.OrderListItemSerializable>,
        checkoutTotalsState: Checkout.CheckoutTotalsState
    ) {
        // No action required
    }

    override fun eventAddProductToCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?) {
        val values = mutableMapOf<String, Any>(
            AFInAppEventParameterName.CONTENT_TYPE to "product",
            AFInAppEventParameterName.QUANTITY to quantity
        )
        product?.productInfoCache?.sku?.let { values[AFInAppEventParameterName.CONTENT_ID] = it }
        logEvent(AFInAppEventType.ADD_TO_CART, values)
    }

    override fun eventRemoveProductFromCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?) {
        // No action required
    }

    override fun eventAccountLogoutButtonTapped() {
        // No action required
    }

    override fun eventAccountLoginSucceeded() {
        logEvent(AFInAppEventType.LOGIN, emptyMap())
    }

    override fun eventLandscapeModeSwitchValueChanged(enabled: Boolean) {
        // No action required
    }

    override fun payloadForCheckoutRequest(): Map<String, String>? {
        return null
    }

    /**
     * The choice for the tracking template grants data usage, the one for the advertising
     * template ads personalisation; a template without a choice counts as refused.
     */
    override fun updateConsentStatus(userConsentResponse: UserConsentResponse) {
        val choices = userConsentResponse.consentChoices
        val dataUsage = ListExtensions.findFirstOrNull(choices) { it.templateID == trackerUCTemplateID() }?.isConsentGiven ?: false
        val adsPersonalization = ListExtensions.findFirstOrNull(choices) { it.templateID == trackerUCAdvertisingTemplateID() }?.isConsentGiven ?: false
        appsFlyerLib.setConsentData(AppsFlyerConsent.forGDPRUser(dataUsage, adsPersonalization))
    }

    override fun viewCheckoutOverview() {
        // No action required
    }

    override fun viewContentPage(title: String?) {
        // No action required
    }

    override fun viewContentExtension(title: String?, url: String?) {
        // No action required
    }

    override fun eventCheckoutBegan(
        checkoutAnalyticsData: CheckoutAnalyticsData,
        orderListItems: List<OrderList.OrderListItemSerializable>,
        productCount: Int
    ) {
        // No action required
    }

    override fun eventCheckoutAbandoned() {
        // No action required
    }

    override fun eventCheckoutPaymentPresented(checkoutId: String) {
        // No action required
    }

    override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
        // No action required
    }

    override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
        // No action required
    }

    override fun eventCheckoutSucceeded(checkoutId: String) {
        // No action required
    }

    /**
     * Logs the purchase with its revenue, currency and order id; nothing without completion data.
     */
    override fun eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?) {
        val data = checkoutCompletionPreferenceData ?: return
        val values = mutableMapOf<String, Any>(
            AFInAppEventParameterName.REVENUE to data.value,
            AFInAppEventParameterName.QUANTITY to (data.orderListItems?.size ?: 0)
        )
        data.currency?.let { values[AFInAppEventParameterName.CURRENCY] = it }
        data.transaction_id?.let { values[AFInAppEventParameterName.ORDER_ID] = it }
        logEvent(AFInAppEventType.PURCHASE, values)
    }

    override fun eventProceedToCheckout() {
        // No action required
    }

    override fun trackerUCAdvertisingTemplateID(): String? {
        return trackingTemplateIdUCAdvertising
    }

    override fun trackerUCTemplateID(): String? {
        return trackingTemplateIdUC
    }

    override fun applicationFinishedLoading() {
        // No action required
    }

    override fun sendScreenView(name: String?) {
        // No action required
    }

    override fun setIsLoggedIn(loggedIn: Boolean) {
        // No action required
    }

    override fun setCustomerIdentifier(customerIdentifier: String?) {
        appsFlyerLib.setCustomerUserId(customerIdentifier)
    }

    override fun setVisitorId(visitorId: String?) {
        // No action required
    }

    override fun viewLookbooksOverview() {
        // No action required
    }

    override fun viewLookbook(lookbookId: Int, title: String?) {
        // No action required
    }

    override fun viewLook(lookbookId: Int, lookId: Int) {
        // No action required
    }

    override fun viewAccountLogin() {
        // No action required
    }

    override fun eventAccountLoginFailed() {
        // No action required
    }

    override fun eventAccountLoginSubmitted() {
        // No action required
    }

    override fun eventAccountCreateButtonTapped() {
        // No action required
    }

    override fun eventAccountCreateAccountLoginButtonTapped() {
        // No action required
    }

    override fun eventAccountCreateAccountSubmitted() {
        // No action required
    }

    override fun eventAccountCreateAccountSucceeded() {
        logEvent(AFInAppEventType.COMPLETE_REGISTRATION, emptyMap())
    }

    override fun eventAccountCreateAccountFailed() {
        // No action required
    }

    override fun eventAccountEditSaveTapped() {
        // No action required
    }

    override fun eventAccountResetPasswordSubmitted() {
        // No action required
    }

    override fun eventAccountActivateSubmitted() {
        // No action required
    }

    override fun eventAccountActivateSucceeded() {
        // No action required
    }

    override fun eventAccountActivateFailed() {
        // No action required
    }

    override fun eventAccountLoginResetPasswordButtonTapped() {
        // No action required
    }

    override fun eventHomeWallTileTapped(
        tile: Tile?,
        rowTitle: String?,
        rowIndex: Int,
        rowY: Int
    ) {
        // No action required
    }

    override fun viewCategory(page: CatalogBrowsePage?) {
        // No action required
    }

    override fun eventProductListViewAllButtonTapped() {
        // No action required
    }

    override fun eventDidDisplayProductList(listContext: HorizontalProductListViewModel.ProductListAnalyticsContext) {
        // No action required
    }

    override fun eventProductListProductTapped(
        product: Product,
        listContext: HorizontalProductListViewModel.ProductListAnalyticsContext?
    ) {
        // No action required
    }

    override fun eventFilteringAndSortingPickerOpened() {
        // No action required
    }

    override fun eventFilteringAndSortingPickerClosed() {
        // No action required
    }

    override fun eventFilterValueChanged(filterCode: String?, value: String?) {
        // No action required
    }

    override fun eventSortOrderSelected(sortOrderName: String?) {
        // No action required
    }

    override fun eventFilteringAndSortingCleared() {
        // No action required
    }

    override fun eventFilteringAndSortingEnded() {
        // No action required
    }

    override fun eventPresentedPromotion(
        placement: String,
        id: String,
        title: String
    ) {
        // No action required
    }

    override fun eventPresentedPopoverOfPromotion(
        placement: String,
        id: String?,
        title: String?
    ) {
        // No action required
    }

    override fun eventAddedProductToFavorites(product: AnalyticsFavoritesProductInfo) {
        logEvent(AFInAppEventType.ADD_TO_WISH_LIST, mapOf(
            AFInAppEventParameterName.CONTENT_TYPE to "product",
            AFInAppEventParameterName.CONTENT_ID to product.sku
        ))
    }

    override fun eventRemovedProductFromFavorites(product: AnalyticsFavoritesProductInfo) {
        // No action required
    }

    override fun eventMenuItemTapped(item: MenuItem?) {
        // No action required
    }

    override fun eventSearchCategoriesMenuItemTapped(item: MenuItem) {
        // No action required
    }

    override fun eventNotifyMeRegistrationSucceeded() {
        // No action required
    }

    override fun eventNotifyMeRegistrationFailed() {
        // No action required
    }

    override fun eventTappedNotifyMeButton(sku: String?, name: String?) {
        // No action required
    }

    override fun eventTappedCancelledNotifyMeButton() {
        // No action required
    }

    override fun eventOpenedNotifyMePopover(sku: String, name: String) {
        // No action required
    }

    override fun eventAccountMobileDataForVideoSwitchValueChanged(enabled: Boolean) {
        // No action required
    }

    override fun eventAccountNotificationSwitchValueChanged(enabled: Boolean) {
        // No action required
    }

    override fun viewOnboardingPageAccount() {
        // No action required
    }

    override fun eventOnboardingPageAccountSkipButtonTapped() {
        // No action required
    }

    override fun eventOnboardingPageAccountSetUpButtonTapped() {
        // No action required
    }

    override fun viewOnboardingPageLoyalty() {
        // No action required
    }

    override fun eventOnboardingPageLoyaltySkipButtonTapped() {
        // No action required
    }

    override fun eventOnboardingPageLoyaltyJoinButtonTapped() {
        // No action required
    }

    override fun viewOnboardingPagePushNotifications() {
        // No action required
    }

    override fun eventEnabledDeviceNotificationPermission() {
        // No action required
    }

    override fun eventOnboardingPagePushNotificationsNoButtonTapped() {
        // No action required
    }

    override fun eventOnboardingPagePushNotificationsYesButtonTapped() {
        // No action required
    }

    override fun eventOnboardingDismissButtonTapped() {
        // No action required
    }

    override fun viewStory(storyId: String?) {
        // No action required
    }

    override fun viewStoryPage(storyId: String?, storyPageId: Int) {
        // No action required
    }

    override fun eventStoryPageActionButtonTapped(storyId: String?, storyPageId: Int) {
        // No action required
    }

    override fun eventSearchExecuteQuery(query: String?) {
        logEvent(AFInAppEventType.SEARCH, mapOf(AFInAppEventParameterName.SEARCH_STRING to (query ?: "")))
    }

    override fun eventSearchResultsDisplayed(query: String?) {
        // No action required
    }

    override fun eventMembershipInstantAppOpened(queryParameters: Map<String, String>) {
        // No action required
    }

    override fun didSelectVariantInExperiment(experiment: String, variant: String) {
        // No action required
    }

    override fun didSelectFallbackInExperiment(experimentName: String) {
        // No action required
    }

    override fun viewAccountWebComponent(name: String?) {
        // No action required
    }

    override fun viewAccountCreate() {
        // No action required
    }

    override fun viewCheckoutLogin() {
        // No action required
    }

    override fun viewCheckoutPasswordRecovery() {
        // No action required
    }

    override fun viewCheckoutAddress() {
        // No action required
    }

    override fun viewCheckoutPaymentMethod() {
        // No action required
    }

    override fun viewCheckoutShippingMethod() {
        // No action required
    }

    override fun viewCheckoutLoading() {
        // No action required
    }

    override fun viewCheckoutPickupPoints() {
        // No action required
    }

    override fun viewAccountEdit() {
        // No action required
    }

    override fun viewSettings() {
        // No action required
    }

    override fun viewFavorites() {
        // No action required
    }

    override fun viewStorefronts() {
        // No action required
    }

    override fun setCampaignTrackingParametersFor(url: String?) {
        // No action required
    }

    override fun eventPushNotificationOpened(fullPayLoad: Map<String, String>?) {
        // No action required
    }

    override fun eventPushNotificationReceived(fullPayLoad: Map<String, String>) {
        // No action required
    }

    override fun eventDownloadAppButtonTapped() {
        // No action required
    }

    override fun eventDeeplinkRequest(sourceUrl: String?, deeplinkUri: DeeplinkUri?) {
        // No action required
    }

    override fun eventUnrecognizedAppLink(sourceUrl: String?) {
        // No action required
    }

    override fun eventOpenedDeeplink(queryParameters: Map<String, String>) {
        // No action required
    }

    override fun eventNavigationBarBackButtonTapped() {
        // No action required
    }

    override fun eventNavigationBarCartButtonTapped() {
        // No action required
    }

    override fun startPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo, attributes: Map<String, String>?) {
        // No action required
    }

    override fun stopPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo) {
        // No action required
    }

    override fun eventCustomerCardOpen() {
        // No action required
    }

    override fun eventCustomerCardTapped() {
        // No action required
    }

    override fun setSourceOpen(sourceOpen: JsonElement) {
        // No action required
    }

    override fun applicationDidBecomeActive() {
        // No action required
    }

    override fun applicationWillBecomeInactive() {
        // No action required
    }

    override fun setUserSegments(segments: List<String>?) {
        // No action required
    }

    override fun setStorefront(storefront: Storefront?) {
        // No action required
    }

    override fun sendCheckoutEvent(screenName: String, sectionName: String?, progress: String) {
        // No action required
    }

    override fun eventSelectItem(product: Product, listType: String?, listName: String?) {
        // No action required
    }

    override fun viewAccountResetPassword() {
        // No action required
    }

    override fun viewAccountActivation() {
        // No action required
    }

    override fun eventCartUpdated(
        orderListItems: List<OrderList.OrderListItemSerializable>,
        checkoutTotalsState: Checkout.CheckoutTotalsState
    ) {
        // No action required
    }

    override fun viewProductListAllProducts(title: String?) {
        // No action required
    }
}
