/*
 * Fans every analytics call out to a list of registered trackers, so callers talk to one
 * AnalyticsTracker while several trackers receive each event. Each override wraps its call in a
 * Consumer and hands it to broadcast. broadcast either runs that Consumer against every tracker in
 * registration order or, while buffering is on, queues it in events. flushEvents turns buffering
 * off and replays the queue, so trackers registered between bufferEvents and flushEvents still
 * receive the earlier events. Calls belonging to the optional tracker interfaces reach only the
 * trackers that implement them.
 */
package com.solletix.core.library.analytics

import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState
import com.solletix.core.library.util.ListExtensions.findFirstOrNull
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

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.serialization.json.JsonElement

/**
 * Implements the three optional interfaces itself so callers holding a MulticastTracker can make
 * those calls; filtering by interface then happens per tracker inside each call.
 */
class MulticastTracker() : AnalyticsTracker, PushNotificationTokenTracker,
  AccessibilityFeaturesTracker, CheckoutCouponTracker {
  /**
   * The multicast has no type of its own, so it returns an empty string rather than the type of
   * any child tracker.
   */
  override fun trackerType(): String {
    return ""
  }

  /**
   * Registered trackers in insertion order, which broadcast follows. addTracker can put the same
   * tracker in here more than once.
   */
  private val mutableTrackers = mutableListOf<AnalyticsTracker>()
  /**
   * Pending calls captured while buffering. Each Consumer holds the arguments of its original
   * call, so replay delivers the values passed then.
   */
  private val events = mutableListOf<Consumer<AnalyticsTracker>>()
  /**
   * Starts false, so an instance built with the primary constructor delivers every event
   * immediately.
   */
  private var buffering = false

  /**
   * Returns a copy, so a caller can keep this list, for example to pass it to clearTrackers, while
   * trackers are added or removed.
   */
  val trackers: List<AnalyticsTracker>
    get() = mutableTrackers.toList()

  /**
   * Can start in buffering mode, so events raised before any tracker is registered are held until
   * flushEvents.
   */
  constructor(buffering: Boolean) : this() {
    if (buffering) {
      bufferEvents()
    }
  }

  fun bufferEvents() {
    // Idempotent: a second call leaves the flag and any queued events unchanged.
    if (buffering) return
    buffering = true
  }

  fun flushEvents() {
    if (!buffering) return
    // The flag must be cleared before the replay because broadcast checks it. If it were still
    // true, each replayed event would be appended to events while that list is being iterated, and
    // the ArrayList behind mutableListOf would throw ConcurrentModificationException.
    buffering = false

    // Replays the calls in their original order to the trackers registered now. Example: with
    // buffering on, viewSearch() then viewProduct(p) queue two events; after addTracker(a) and
    // flushEvents(), a receives viewSearch first, then viewProduct.
    events.forEach { broadcast(it) }
    // Clearing after the loop leaves events empty. A second flushEvents returns early because
    // buffering is already false.
    events.clear()
  }

  /**
   * Appends without any check, so a tracker registered twice, or two of one type, receives each
   * event twice.
   */
  fun addTracker(tracker: AnalyticsTracker) {
    mutableTrackers.add(tracker)
  }

  /**
   * Adds the tracker only when no registered tracker reports the same trackerType string;
   * instances are not compared. Example: with a tracker of type "firebase" registered, a new
   * instance that also reports "firebase" is not added.
   */
  fun checkAndAddTracker(analyticsTrackerInstance: AnalyticsTracker) {
    val findFirstOrNull =
      mutableTrackers.findFirstOrNull { trackers -> trackers.trackerType() == analyticsTrackerInstance.trackerType() }
    if (findFirstOrNull == null) {
      mutableTrackers.add(analyticsTrackerInstance)
    }
  }

  // While buffering, events are queued and replayed by flushEvents
  private fun broadcast(event: Consumer<AnalyticsTracker>) {
    if (buffering) {
      // A queued event reaches no tracker until flushEvents, and the queue has no size limit.
      events.add(event)
      return
    }

    // Each tracker gets its own try block, so a Throwable from one tracker is printed and the
    // remaining trackers still receive the event.
    mutableTrackers.forEach {
      try {
        event.accept(it)
      } catch (error: Throwable) {
        error.printStackTrace()
      }
    }
  }

  // Unless asked to, the firebase tracker is kept
  fun clearTrackers(trackers: List<AnalyticsTracker>, shouldRemoveFirebaseTracker: Boolean) {
    // With the flag set, removeAll drops every entry equal to a listed tracker, including repeated
    // registrations of one instance. Otherwise remove is called per listed tracker, which drops
    // only its first occurrence, and trackers of type "firebase" are not touched.
    if (shouldRemoveFirebaseTracker)
      mutableTrackers.removeAll(trackers)
    else
    { trackers.forEach(
      action = {
        if (it.trackerType() != "firebase")
          mutableTrackers.remove(it)
      }
    )
    }
  }

  fun removeTracker(tracker: AnalyticsTracker?) {
    // A null argument leaves the list unchanged.
    if (tracker == null) return
    // The type lookup only decides whether remove runs. remove matches the passed object by equals
    // and drops only its first occurrence, not necessarily the tracker the lookup found.
    val findFirstOrNull =
      mutableTrackers.findFirstOrNull { trackers -> trackers.trackerType() == tracker.trackerType() }
    if (findFirstOrNull != null) {
      mutableTrackers.remove(tracker)
    }
  }

  /**
   * Every forwarding override below follows this pattern: the call and its arguments go into a
   * lambda for broadcast. The event is therefore held while buffering and otherwise delivered to
   * all trackers.
   */
  override fun applicationFinishedLoading() {
    broadcast {
      it.applicationFinishedLoading()
    }
  }

  override fun applicationDidBecomeActive() {
    broadcast {
      it.applicationDidBecomeActive()
    }
  }

  override fun viewOnboardingPageLoyalty() {
    broadcast {
      it.viewOnboardingPageLoyalty()
    }
  }

  override fun viewOnboardingPageAccount() {
    broadcast {
      it.viewOnboardingPageAccount()
    }
  }

  override fun viewOnboardingPagePushNotifications() {
    broadcast {
      it.viewOnboardingPagePushNotifications()
    }
  }

  override fun applicationWillBecomeInactive() {
    broadcast {
      it.applicationWillBecomeInactive()
    }
  }

  /**
   * Nullable arguments pass through unchanged; each tracker handles null itself.
   */
  override fun viewCategory(page: CatalogBrowsePage?) {
    broadcast {
      it.viewCategory(page)
    }
  }

  override fun viewProduct(product: Product?) {
    broadcast {
      it.viewProduct(product)
    }
  }

  override fun viewAccountMain() {
    broadcast {
      it.viewAccountMain()
    }
  }

  override fun viewAccountCreate() {
    broadcast {
      it.viewAccountCreate()
    }
  }

  override fun viewAccountLogin() {
    broadcast {
      it.viewAccountLogin()
    }
  }

  override fun viewAccountResetPassword() {
    broadcast {
      it.viewAccountResetPassword()
    }
  }

  override fun viewAccountActivation() {
    broadcast {
      it.viewAccountActivation()
    }
  }

  override fun viewAccountEdit() {
    broadcast {
      it.viewAccountEdit()
    }
  }

  override fun viewContentExtension(title: String?, url: String?) {
    broadcast {
      it.viewContentExtension(title, url)
    }
  }

  override fun viewContentPage(title: String?) {
    broadcast {
      it.viewContentPage(title)
    }
  }

  override fun viewAccountWebComponent(name: String?) {
    broadcast {
      it.viewAccountWebComponent(name)
    }
  }

  override fun eventOnboardingDismissButtonTapped() {
    broadcast {
      it.eventOnboardingDismissButtonTapped()
    }
  }

  override fun eventOnboardingPageLoyaltyJoinButtonTapped() {
    broadcast {
      it.eventOnboardingPageLoyaltyJoinButtonTapped()
    }
  }

  override fun eventOnboardingPageLoyaltySkipButtonTapped() {
    broadcast {
      it.eventOnboardingPageLoyaltySkipButtonTapped()
    }
  }

  override fun eventOnboardingPageAccountSetUpButtonTapped() {
    broadcast {
      it.eventOnboardingPageAccountSetUpButtonTapped()
    }
  }

  override fun eventOnboardingPageAccountSkipButtonTapped() {
    broadcast {
      it.eventOnboardingPageAccountSkipButtonTapped()
    }
  }

  override fun eventOnboardingPagePushNotificationsYesButtonTapped() {
    broadcast {
      it.eventOnboardingPagePushNotificationsYesButtonTapped()
    }
  }

  override fun eventOnboardingPagePushNotificationsNoButtonTapped() {
    broadcast {
      it.eventOnboardingPagePushNotificationsNoButtonTapped()
    }
  }

  override fun viewSearch() {
    broadcast {
      it.viewSearch()
    }
  }

  override fun viewSettings() {
    broadcast {
      it.viewSettings()
    }
  }

  override fun eventFilteringAndSortingPickerOpened() {
    broadcast {
      it.eventFilteringAndSortingPickerOpened()
    }
  }

  override fun eventFilteringAndSortingPickerClosed() {
    broadcast {
      it.eventFilteringAndSortingPickerClosed()
    }
  }

  override fun eventFilteringAndSortingCleared() {
    broadcast {
      it.eventFilteringAndSortingCleared()
    }
  }

  override fun eventFilteringAndSortingEnded() {
    broadcast {
      it.eventFilteringAndSortingEnded()
    }
  }

  override fun eventFilterValueChanged(filterCode: String?, value: String?) {
    broadcast {
      it.eventFilterValueChanged(filterCode, value)
    }
  }

  override fun eventNavigationBarBackButtonTapped() {
    broadcast {
      it.eventNavigationBarBackButtonTapped()
    }
  }

  override fun eventNavigationBarCartButtonTapped() {
    broadcast {
      it.eventNavigationBarCartButtonTapped()
    }
  }

  override fun eventMenuItemTapped(item: MenuItem?) {
    broadcast {
      it.eventMenuItemTapped(item)
    }
  }

  override fun eventSearchCategoriesMenuItemTapped(item: MenuItem) {
    broadcast {
      it.eventSearchCategoriesMenuItemTapped(item)
    }
  }

  override fun eventSearchExecuteQuery(query: String?) {
    broadcast {
      it.eventSearchExecuteQuery(query)
    }
  }

  override fun eventSearchResultsDisplayed(query: String?) {
    broadcast {
      it.eventSearchResultsDisplayed(query)
    }
  }

  /**
   * The lambda keeps references to these arguments, not copies. If the caller mutates them before
   * a buffered event is flushed, trackers receive the mutated state.
   */
  override fun eventViewCart(
    orderListItems: List<OrderList.OrderListItemSerializable>,
    checkoutTotalsState: Checkout.CheckoutTotalsState
  ) {
    broadcast {
      it.eventViewCart(orderListItems, checkoutTotalsState)
    }
  }

  /**
   * quantity is forwarded as given; zero or negative counts are not rejected here.
   */
  override fun eventAddProductToCart(
    product: ProductCartItemLocalState?,
    quantity: Long,
    cartId: String?
  ) {
    broadcast {
      it.eventAddProductToCart(product, quantity, cartId)
    }
  }

  override fun eventRemoveProductFromCart(
    product: ProductCartItemLocalState?,
    quantity: Long,
    cartId: String?
  ) {
    broadcast {
      it.eventRemoveProductFromCart(product, quantity, cartId)
    }
  }

  /**
   * Like the other setters, this one is forwarded to every registered tracker.
   */
  override fun setCustomerIdentifier(customerIdentifier: String?) {
    broadcast {
      it.setCustomerIdentifier(customerIdentifier)
    }
  }

  /**
   * Setters are queued along with events while buffering. A tracker registered later therefore
   * receives setIsLoggedIn in sequence with the surrounding events, not ahead of them.
   */
  override fun setIsLoggedIn(loggedIn: Boolean) {
    broadcast {
      it.setIsLoggedIn(loggedIn)
    }
  }

  override fun eventAccountLogoutButtonTapped() {
    broadcast {
      it.eventAccountLogoutButtonTapped()
    }
  }

  override fun eventAccountCreateAccountSubmitted() {
    broadcast {
      it.eventAccountCreateAccountSubmitted()
    }
  }

  override fun eventAccountCreateAccountSucceeded() {
    broadcast {
      it.eventAccountCreateAccountSucceeded()
    }
  }

  override fun eventAccountCreateAccountFailed() {
    broadcast {
      it.eventAccountCreateAccountFailed()
    }
  }

  override fun eventAccountCreateAccountLoginButtonTapped() {
    broadcast {
      it.eventAccountCreateAccountLoginButtonTapped()
    }
  }

  override fun eventAccountCreateButtonTapped() {
    broadcast {
      it.eventAccountCreateButtonTapped()
    }
  }

  override fun eventAccountLoginSubmitted() {
    broadcast {
      it.eventAccountLoginSubmitted()
    }
  }

  override fun eventAccountLoginSucceeded() {
    broadcast {
      it.eventAccountLoginSucceeded()
    }
  }

  override fun eventAccountLoginFailed() {
    broadcast {
      it.eventAccountLoginFailed()
    }
  }

  override fun eventAccountLoginResetPasswordButtonTapped() {
    broadcast {
      it.eventAccountLoginResetPasswordButtonTapped()
    }
  }

  override fun eventAccountEditSaveTapped() {
    broadcast {
      it.eventAccountEditSaveTapped()
    }
  }

  override fun eventAccountResetPasswordSubmitted() {
    broadcast {
      it.eventAccountResetPasswordSubmitted()
    }
  }

  override fun eventCustomerCardTapped() {
    broadcast {
      it.eventCustomerCardTapped()
    }
  }

  override fun eventCustomerCardOpen() {
    broadcast {
      it.eventCustomerCardOpen()
    }
  }

  override fun eventAccountActivateSubmitted() {
    broadcast {
      it.eventAccountActivateSubmitted()
    }
  }

  override fun eventAccountActivateSucceeded() {
    broadcast {
      it.eventAccountActivateSucceeded()
    }
  }

  override fun eventAccountActivateFailed() {
    broadcast {
      it.eventAccountActivateFailed()
    }
  }

  /**
   * The opened variant accepts a null payload, while eventPushNotificationReceived requires one;
   * both forward the map unchanged.
   */
  override fun eventPushNotificationOpened(fullPayLoad: Map<String, String>?) {
    broadcast {
      it.eventPushNotificationOpened(fullPayLoad)
    }
  }

  override fun eventPushNotificationReceived(fullPayLoad: Map<String, String>) {
    broadcast {
      it.eventPushNotificationReceived(fullPayLoad)
    }
  }

  override fun eventAccountNotificationSwitchValueChanged(enabled: Boolean) {
    broadcast {
      it.eventAccountNotificationSwitchValueChanged(enabled)
    }
  }

  override fun eventAccountMobileDataForVideoSwitchValueChanged(enabled: Boolean) {
    broadcast {
      it.eventAccountMobileDataForVideoSwitchValueChanged(enabled)
    }
  }

  override fun eventLandscapeModeSwitchValueChanged(enabled: Boolean) {
    broadcast {
      it.eventLandscapeModeSwitchValueChanged(enabled)
    }
  }

  override fun eventDeeplinkRequest(sourceUrl: String?, deeplinkUri: DeeplinkUri?) {
    broadcast {
      it.eventDeeplinkRequest(sourceUrl, deeplinkUri)
    }
  }

  override fun eventUnrecognizedAppLink(sourceUrl: String?) {
    broadcast {
      it.eventUnrecognizedAppLink(sourceUrl)
    }
  }

  override fun setCampaignTrackingParametersFor(url: String?) {
    broadcast {
      it.setCampaignTrackingParametersFor(url)
    }
  }

  override fun eventHomeWallTileTapped(
    tile: Tile?,
    rowTitle: String?,
    rowIndex: Int,
    rowY: Int
  ) {
    // rowIndex and rowY are forwarded without any range check.
    broadcast {
      it.eventHomeWallTileTapped(tile, rowTitle, rowIndex, rowY)
    }
  }

  override fun viewCheckoutLoading() {
    broadcast {
      it.viewCheckoutLoading()
    }
  }

  override fun viewCheckoutLogin() {
    broadcast {
      it.viewCheckoutLogin()
    }
  }

  override fun viewCheckoutOverview() {
    broadcast {
      it.viewCheckoutOverview()
    }
  }

  override fun viewCheckoutPasswordRecovery() {
    broadcast {
      it.viewCheckoutPasswordRecovery()
    }
  }

  override fun viewCheckoutAddress() {
    broadcast {
      it.viewCheckoutAddress()
    }
  }

  override fun viewCheckoutShippingMethod() {
    broadcast {
      it.viewCheckoutShippingMethod()
    }
  }

  override fun viewCheckoutPaymentMethod() {
    broadcast {
      it.viewCheckoutPaymentMethod()
    }
  }

  override fun viewCheckoutPickupPoints() {
    broadcast {
      it.viewCheckoutPickupPoints()
    }
  }

  override fun sendScreenView(name: String?) {
    broadcast {
      it.sendScreenView(name)
    }
  }

  /**
   * screenName and progress are non-null here while sectionName may be null; all three reach the
   * trackers as given.
   */
  override fun sendCheckoutEvent(screenName: String, sectionName: String?, progress: String) {
    broadcast {
      it.sendCheckoutEvent(screenName, sectionName, progress)
    }
  }

  override fun eventProceedToCheckout() {
    broadcast {
      it.eventProceedToCheckout()
    }
  }

  override fun eventCheckoutBegan(
    checkoutAnalyticsData: CheckoutAnalyticsData,
    orderListItems: List<OrderList.OrderListItemSerializable>,
    productCount: Int
  ) {
    // productCount is passed separately and is not derived here from orderListItems.size, so the
    // two values may differ.
    broadcast {
      it.eventCheckoutBegan(checkoutAnalyticsData, orderListItems, productCount)
    }
  }
  /**
   * Child trackers are not consulted: the multicast returns null here whatever payload the
   * registered trackers would supply.
   */
  override fun payloadForCheckoutRequest(): Map<String,String>? {
    return null
  }

  override fun eventCheckoutPaymentPresented(checkoutId: String) {
    broadcast {
      it.eventCheckoutPaymentPresented(checkoutId)
    }
  }

  override fun eventCheckoutPaymentClosedByUser(checkoutId: String) {
    broadcast {
      it.eventCheckoutPaymentClosedByUser(checkoutId)
    }
  }

  override fun eventCheckoutSucceeded(checkoutId: String) {
    broadcast {
      it.eventCheckoutSucceeded(checkoutId)
    }
  }

  override fun eventCheckoutAbandoned() {
    broadcast {
      it.eventCheckoutAbandoned()
    }
  }

  override fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason) {
    broadcast {
      it.eventCheckoutFailed(checkoutId, reason)
    }
  }

  /**
   * Only trackers that also implement CheckoutCouponTracker get coupon events, and the others are
   * skipped without error. The is check smart-casts it so the coupon method can be called.
   */
  override fun eventCouponAdded(couponCode: String, hasPin: Boolean) {
    broadcast {
      if (it is CheckoutCouponTracker) it.eventCouponAdded(couponCode, hasPin)
    }
  }

  override fun eventCouponAdditionFailed(couponCode: String, hasPin: Boolean) {
    broadcast {
      if (it is CheckoutCouponTracker) it.eventCouponAdditionFailed(couponCode, hasPin)
    }
  }

  /**
   * Removal events use the same interface filter as the two addition events above.
   */
  override fun eventCouponRemoved(couponCode: String) {
    broadcast {
      if (it is CheckoutCouponTracker) it.eventCouponRemoved(couponCode)
    }
  }

  override fun eventCouponRemovalFailed(couponCode: String) {
    broadcast {
      if (it is CheckoutCouponTracker) it.eventCouponRemovalFailed(couponCode)
    }
  }

  /**
   * Nullable completion data is forwarded unchanged, so each tracker decides what to do with null.
   */
  override fun eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?) {
    broadcast {
      it.eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData)
    }
  }

  override fun eventOpenedDeeplink(queryParameters: Map<String, String>) {
    broadcast {
      it.eventOpenedDeeplink(queryParameters)
    }
  }

  override fun didSelectVariantInExperiment(experiment: String, variant: String) {
    broadcast {
      it.didSelectVariantInExperiment(experiment, variant)
    }
  }

  /**
   * The fallback case reports only the experiment name, while didSelectVariantInExperiment also
   * reports the chosen variant.
   */
  override fun didSelectFallbackInExperiment(experimentName: String) {
    broadcast {
      it.didSelectFallbackInExperiment(experimentName)
    }
  }

  override fun eventCartUpdated(
    orderListItems: List<OrderList.OrderListItemSerializable>,
    checkoutTotalsState: Checkout.CheckoutTotalsState
  ) {
    broadcast {
      it.eventCartUpdated(orderListItems, checkoutTotalsState)
    }
  }

  override fun setStorefront(storefront: Storefront?) {
    broadcast {
      it.setStorefront(storefront)
    }
  }

  override fun setVisitorId(visitorId: String?) {
    broadcast {
      it.setVisitorId(visitorId)
    }
  }

  override fun eventAddedProductToFavorites(product: AnalyticsFavoritesProductInfo) {
    broadcast {
      it.eventAddedProductToFavorites(product)
    }
  }

  override fun eventRemovedProductFromFavorites(product: AnalyticsFavoritesProductInfo) {
    broadcast {
      it.eventRemovedProductFromFavorites(product)
    }
  }

  override fun eventSortOrderSelected(sortOrderName: String?) {
    broadcast {
      it.eventSortOrderSelected(sortOrderName)
    }
  }

  override fun setSourceOpen(sourceOpen: JsonElement) {
    broadcast {
      it.setSourceOpen(sourceOpen)
    }
  }

  override fun viewProductListAllProducts(title: String?) {
    broadcast {
      it.viewProductListAllProducts(title)
    }
  }

  override fun eventDidDisplayProductList(listContext: HorizontalProductListViewModel.ProductListAnalyticsContext) {
    broadcast {
      it.eventDidDisplayProductList(listContext)
    }
  }

  override fun eventProductListViewAllButtonTapped() {
    broadcast {
      it.eventProductListViewAllButtonTapped()
    }
  }

  override fun eventProductListProductTapped(
    product: Product,
    listContext: HorizontalProductListViewModel.ProductListAnalyticsContext?
  ) {
    broadcast {
      it.eventProductListProductTapped(product, listContext)
    }
  }

  override fun eventSelectItem(product: Product, listType: String?, listName: String?) {
    broadcast {
      it.eventSelectItem(product, listType, listName)
    }
  }

  override fun eventMembershipInstantAppOpened(queryParameters: Map<String, String>) {
    broadcast {
      it.eventMembershipInstantAppOpened(queryParameters)
    }
  }

  override fun eventDownloadAppButtonTapped() {
    broadcast {
      it.eventDownloadAppButtonTapped()
    }
  }

  override fun startPerformanceTrace(
    traceInfo: FirebasePerformanceHelper.TraceInfo,
    attributes: Map<String, String>?
  ) {
    // Start and stop are separate broadcasts. While buffering, trackers receive
    // startPerformanceTrace only at flush time, possibly right before the matching stop.
    broadcast {
      it.startPerformanceTrace(traceInfo, attributes)
    }
  }

  override fun stopPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo) {
    broadcast {
      it.stopPerformanceTrace(traceInfo)
    }
  }

  override fun viewStory(storyId: String?) {
    broadcast {
      it.viewStory(storyId)
    }
  }

  override fun viewStoryPage(storyId: String?, storyPageId: Int) {
    broadcast {
      it.viewStoryPage(storyId, storyPageId)
    }
  }

  override fun eventStoryPageActionButtonTapped(storyId: String?, storyPageId: Int) {
    broadcast {
      it.eventStoryPageActionButtonTapped(storyId, storyPageId)
    }
  }

  override fun setUserSegments(segments: List<String>?) {
    broadcast {
      // A null list and an empty list are both forwarded as given.
      it.setUserSegments(segments)
    }
  }

  override fun updateConsentStatus(userConsentResponse: UserConsentResponse) {
    broadcast {
      it.updateConsentStatus(userConsentResponse)
    }
  }

  /**
   * Like trackerUCAdvertisingTemplateID below, this returns null and does not ask the child
   * trackers for their template IDs.
   */
  override fun trackerUCTemplateID(): String? {
    return null
  }

  override fun trackerUCAdvertisingTemplateID(): String? {
    return null
  }

  override fun viewLookbook(lookbookId: Int, title: String?) {
    broadcast {
      it.viewLookbook(lookbookId, title)
    }
  }

  override fun viewLookbooksOverview() {
    broadcast {
      it.viewLookbooksOverview()
    }
  }

  override fun viewLook(lookbookId: Int, lookId: Int) {
    broadcast {
      it.viewLook(lookbookId, lookId)
    }
  }

  override fun viewFavorites() {
    broadcast {
      it.viewFavorites()
    }
  }

  override fun viewStorefronts() {
    broadcast {
      it.viewStorefronts()
    }
  }

  /**
   * Here sku and name are non-null, while eventTappedNotifyMeButton below accepts nulls; both
   * forward the values unchanged.
   */
  override fun eventOpenedNotifyMePopover(sku: String, name: String) {
    broadcast {
      it.eventOpenedNotifyMePopover(sku, name)
    }
  }

  override fun eventTappedNotifyMeButton(sku: String?, name: String?) {
    broadcast {
      it.eventTappedNotifyMeButton(sku, name)
    }
  }

  override fun eventNotifyMeRegistrationSucceeded() {
    broadcast {
      it.eventNotifyMeRegistrationSucceeded()
    }
  }

  override fun eventNotifyMeRegistrationFailed() {
    broadcast {
      it.eventNotifyMeRegistrationFailed()
    }
  }

  override fun eventTappedCancelledNotifyMeButton() {
    broadcast {
      it.eventTappedCancelledNotifyMeButton()
    }
  }

  override fun eventEnabledDeviceNotificationPermission() {
    broadcast {
      it.eventEnabledDeviceNotificationPermission()
    }
  }

  override fun eventPresentedPromotion(placement: String, id: String, title: String) {
    broadcast {
      it.eventPresentedPromotion(placement, id, title)
    }
  }

  /**
   * Unlike eventPresentedPromotion, id and title may be null here; only placement is required.
   */
  override fun eventPresentedPopoverOfPromotion(placement: String, id: String?, title: String?) {
    broadcast {
      it.eventPresentedPopoverOfPromotion(placement, id, title)
    }
  }

  /**
   * Only trackers implementing PushNotificationTokenTracker get token updates, and a null token is
   * forwarded as is.
   */
  override fun trackSetNewToken(newToken: String?) {
    broadcast {
      if (it is PushNotificationTokenTracker) it.trackSetNewToken(newToken)
    }
  }

  /**
   * Only AccessibilityFeaturesTracker implementers get this call, and an empty feature list is
   * still delivered to them.
   */
  override fun eventAccessibilityProperties(enabledFeatures: List<String>) {
    broadcast {
      if (it is AccessibilityFeaturesTracker) it.eventAccessibilityProperties(enabledFeatures)
    }
  }

}
