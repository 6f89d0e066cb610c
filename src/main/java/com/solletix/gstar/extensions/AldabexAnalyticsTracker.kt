package com.solletix.gstar.extensions

import android.app.Application
import android.content.Context

import com.aldabex.mobile.fortersdk.AldabexSDK
import com.aldabex.mobile.fortersdk.interfaces.IAldabexSDK
import com.aldabex.mobile.fortersdk.models.NavigationType
import com.aldabex.mobile.fortersdk.models.TrackType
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
 * Forwards a small set of navigation and cart/account actions to the Aldabex SDK. Every other
 * AnalyticsTracker callback is an intentional no-op.
 */
internal class AldabexAnalyticsTracker(applicationContext: Context, application: Application, siteid: String) : AnalyticsTracker {

    /**
     * The SDK is configured in the property initializer, so every step runs once per tracker
     * instance, before any override can use aldabexClient. The site id and the mobile id from
     * GstarAldabexAnalyticsExtension are fixed for the SDK at init time.
     */
    private var aldabexClient: IAldabexSDK = AldabexSDK.getInstance().also {
        it.setDevLogsEnabled(true)
        // init receives the same mobile id that payloadForCheckoutRequest sends as mobileUID, so
        // the checkout request and the SDK session share one identifier.
        it.init(application, siteid, GstarAldabexAnalyticsExtension.mobileId)
        // Token listening and lifecycle callbacks are registered right after init so they see the
        // initialized client; registering them earlier would attach them to an unconfigured SDK.
        it.registerAldabexTokenListener(it.getActivityLifecycleCallbacks())
        // APP_ACTIVE is reported once, at construction time. applicationDidBecomeActive below does
        // not report it again.
        it.trackAction(TrackType.APP_ACTIVE)
    }

    override fun trackerType(): String {
        return "aldabex"
    }

    /**
     * Only product views with a product are reported. A null product sends nothing, and the
     * product's fields are never passed to Aldabex.
     */
    override fun viewProduct(product: Product?) {
        if (product == null) return
        aldabexClient.trackNavigation(NavigationType.PRODUCT, "PDV")
    }

    override fun viewAccountMain() {
        aldabexClient.trackNavigation(NavigationType.ACCOUNT, "AccountMain")
    }

    override fun viewSearch() {
        aldabexClient.trackNavigation(NavigationType.SEARCH, "Search")
    }

    /**
     * Only the screen visit is recorded. The order list items and totals are not forwarded.
     */
    override fun eventViewCart(
        orderListItems: List<OrderList.OrderListItemSerializable>,
        checkoutTotalsState: Checkout.CheckoutTotalsState
    ) {
        aldabexClient.trackNavigation(NavigationType.CART, "Cart")
    }

    /**
     * Only the action type is sent. Product, quantity and cart id do not reach Aldabex, so a zero
     * or negative quantity still counts as one event.
     */
    override fun eventAddProductToCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?) {
        aldabexClient.trackAction(TrackType.ADD_TO_CART)
    }

    override fun eventRemoveProductFromCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?) {
        aldabexClient.trackAction(TrackType.REMOVE_FROM_CART)
    }

    override fun eventAccountLogoutButtonTapped() {
        aldabexClient.trackAction(TrackType.ACCOUNT_LOGOUT)
    }

    override fun eventAccountLoginSucceeded() {
        aldabexClient.trackAction(TrackType.ACCOUNT_LOGIN)
    }

    override fun eventLandscapeModeSwitchValueChanged(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Adds the mobile id under "mobileUID" to the checkout request payload. The map holds exactly
     * this one entry.
     */
    override fun payloadForCheckoutRequest(): Map<String, String> {
        return mutableMapOf<String, String>().also {
            it["mobileUID"] = GstarAldabexAnalyticsExtension.mobileId
        }
    }

    /**
     * trackerUCTemplateID always returns null here, so the lookup only matches a choice whose
     * templateId is null, and the result is discarded either way.
     */
    override fun updateConsentStatus(userConsentResponse: UserConsentResponse) {
        // The consent choice is looked up but not yet applied to the Aldabex client
        ListExtensions.findFirstOrNull(userConsentResponse.consentChoices) { (templateId) -> templateId == trackerUCTemplateID() }
            ?.isConsentGiven
    }

    override fun viewCheckoutOverview() {
        aldabexClient.trackNavigation(NavigationType.CHECKOUT, "CheckoutOverview")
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

    override fun eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?) {
        // No action required
    }

    override fun eventProceedToCheckout() {
        // No action required
    }

    /**
     * Both template ids are null, so no consent template is tied to this tracker.
     */
    override fun trackerUCAdvertisingTemplateID(): String? {
        return null
    }

    override fun trackerUCTemplateID(): String? {
        return null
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
        // No action required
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
        // No action required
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
        // No action required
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
        // No action required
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
