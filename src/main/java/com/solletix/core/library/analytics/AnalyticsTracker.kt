package com.solletix.core.library.analytics

import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.checkout.CheckoutCompletionReason
import com.solletix.core.library.deeplinks.DeeplinkUri
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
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
import com.solletix.core.viewmodels.HorizontalProductListViewModel

import kotlinx.serialization.json.JsonElement

/**
 * One analytics back end (Firebase, Facebook, the middleware, a brand extension's tracker). Every
 * screen view and user event of the app is one call here; MulticastTracker fans each call out to
 * all registered trackers. trackerType names the back end, so that one of each type is kept.
 */
interface AnalyticsTracker {

  fun trackerType(): String

  fun applicationFinishedLoading()

  fun applicationDidBecomeActive()

  fun viewOnboardingPageLoyalty()

  fun viewOnboardingPageAccount()

  fun viewOnboardingPagePushNotifications()

  fun applicationWillBecomeInactive()

  fun viewCategory(page: CatalogBrowsePage?)

  fun viewProduct(product: Product?)

  fun viewAccountMain()

  fun viewAccountCreate()

  fun viewAccountLogin()

  fun viewAccountResetPassword()

  fun viewAccountActivation()

  fun viewAccountEdit()

  fun viewContentExtension(title: String?, url: String?)

  fun viewContentPage(title: String?)

  fun viewAccountWebComponent(name: String?)

  fun eventOnboardingDismissButtonTapped()

  fun eventOnboardingPageLoyaltyJoinButtonTapped()

  fun eventOnboardingPageLoyaltySkipButtonTapped()

  fun eventOnboardingPageAccountSetUpButtonTapped()

  fun eventOnboardingPageAccountSkipButtonTapped()

  fun eventOnboardingPagePushNotificationsYesButtonTapped()

  fun eventOnboardingPagePushNotificationsNoButtonTapped()

  fun viewSearch()

  fun viewSettings()

  fun eventFilteringAndSortingPickerOpened()

  fun eventFilteringAndSortingPickerClosed()

  fun eventFilteringAndSortingCleared()

  fun eventFilteringAndSortingEnded()

  fun eventFilterValueChanged(filterCode: String?, value: String?)

  fun eventNavigationBarBackButtonTapped()

  fun eventNavigationBarCartButtonTapped()

  fun eventMenuItemTapped(item: MenuItem?)

  fun eventSearchCategoriesMenuItemTapped(item: MenuItem)

  fun eventSearchExecuteQuery(query: String?)

  fun eventSearchResultsDisplayed(query: String?)

  fun eventViewCart(orderListItems: List<OrderList.OrderListItemSerializable>, checkoutTotalsState: Checkout.CheckoutTotalsState)

  fun eventAddProductToCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?)

  fun eventRemoveProductFromCart(product: ProductCartItemLocalState?, quantity: Long, cartId: String?)

  fun setCustomerIdentifier(customerIdentifier: String?)

  fun setIsLoggedIn(loggedIn: Boolean)

  fun eventAccountLogoutButtonTapped()

  fun eventAccountCreateAccountSubmitted()

  fun eventAccountCreateAccountSucceeded()

  fun eventAccountCreateAccountFailed()

  fun eventAccountCreateAccountLoginButtonTapped()

  fun eventAccountCreateButtonTapped()

  fun eventAccountLoginSubmitted()

  fun eventAccountLoginSucceeded()

  fun eventAccountLoginFailed()

  fun eventAccountLoginResetPasswordButtonTapped()

  fun eventAccountEditSaveTapped()

  fun eventAccountResetPasswordSubmitted()

  fun eventCustomerCardTapped()

  fun eventCustomerCardOpen()

  fun eventAccountActivateSubmitted()

  fun eventAccountActivateSucceeded()

  fun eventAccountActivateFailed()

  fun eventPushNotificationOpened(fullPayLoad: Map<String, String>?)

  fun eventPushNotificationReceived(fullPayLoad: Map<String, String>)

  fun eventAccountNotificationSwitchValueChanged(enabled: Boolean)

  fun eventAccountMobileDataForVideoSwitchValueChanged(enabled: Boolean)

  fun eventLandscapeModeSwitchValueChanged(enabled: Boolean) {
  }

  fun eventDeeplinkRequest(sourceUrl: String?, deeplinkUri: DeeplinkUri?)

  fun eventUnrecognizedAppLink(sourceUrl: String?)

  fun setCampaignTrackingParametersFor(url: String?)

  fun eventHomeWallTileTapped(tile: Tile?, rowTitle: String?, rowIndex: Int, rowY: Int)

  fun viewCheckoutLoading()

  fun viewCheckoutLogin()

  fun viewCheckoutOverview()

  fun viewCheckoutPasswordRecovery()

  fun viewCheckoutAddress()

  fun viewCheckoutShippingMethod()

  fun viewCheckoutPaymentMethod()

  fun viewCheckoutPickupPoints()

  fun sendScreenView(name: String?)

  fun sendCheckoutEvent(screenName: String, sectionName: String?, progress: String)

  fun eventProceedToCheckout()

  fun eventCheckoutBegan(checkoutAnalyticsData: CheckoutAnalyticsData, orderListItems: List<OrderList.OrderListItemSerializable>, productCount: Int)

  fun payloadForCheckoutRequest(): Map<String,String>?

  fun eventCheckoutPaymentPresented(checkoutId: String)

  fun eventCheckoutPaymentClosedByUser(checkoutId: String)

  fun eventCheckoutSucceeded(checkoutId: String)

  fun eventCheckoutAbandoned()

  fun eventCheckoutFailed(checkoutId: String, reason: CheckoutCompletionReason)

  fun eventCheckoutTransactionCompleted(checkoutCompletionPreferenceData: CheckoutCompletionPreferences.CheckoutCompletionPreferenceData?)

  fun eventOpenedDeeplink(queryParameters: Map<String, String>)

  fun didSelectVariantInExperiment(experiment: String, variant: String)

  fun didSelectFallbackInExperiment(experimentName: String)

  fun eventCartUpdated(orderListItems: List<OrderList.OrderListItemSerializable>, checkoutTotalsState: Checkout.CheckoutTotalsState)

  fun setStorefront(storefront: Storefront?)

  fun setVisitorId(visitorId: String?)

  fun eventAddedProductToFavorites(product: AnalyticsFavoritesProductInfo)

  fun eventRemovedProductFromFavorites(product: AnalyticsFavoritesProductInfo)

  fun eventSortOrderSelected(sortOrderName: String?)

  fun setSourceOpen(sourceOpen: JsonElement)

  fun viewProductListAllProducts(title: String?)

  fun eventDidDisplayProductList(listContext: HorizontalProductListViewModel.ProductListAnalyticsContext)

  fun eventProductListViewAllButtonTapped()

  fun eventProductListProductTapped(product: Product, listContext: HorizontalProductListViewModel.ProductListAnalyticsContext?)

  fun eventSelectItem(product: Product, listType: String?, listName: String?)

  fun eventMembershipInstantAppOpened(queryParameters: Map<String, String>)

  fun eventDownloadAppButtonTapped()

  fun startPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo, attributes: Map<String, String>?)

  fun stopPerformanceTrace(traceInfo: FirebasePerformanceHelper.TraceInfo)

  fun viewStory(storyId: String?)

  fun viewStoryPage(storyId: String?, storyPageId: Int)

  fun eventStoryPageActionButtonTapped(storyId: String?, storyPageId: Int)

  fun setUserSegments(segments: List<String>?)

  fun updateConsentStatus(userConsentResponse: UserConsentResponse)

  fun trackerUCTemplateID(): String?

  fun trackerUCAdvertisingTemplateID(): String? {
    return null
  }

  fun viewLookbook(lookbookId: Int, title: String?)

  fun viewLookbooksOverview()

  fun viewLook(lookbookId: Int, lookId: Int)

  fun viewFavorites()

  fun viewStorefronts()

  fun eventOpenedNotifyMePopover(sku: String, name: String)

  fun eventTappedNotifyMeButton(sku: String?, name: String?)

  fun eventNotifyMeRegistrationSucceeded()

  fun eventNotifyMeRegistrationFailed()

  fun eventTappedCancelledNotifyMeButton()

  fun eventEnabledDeviceNotificationPermission()

  fun eventPresentedPromotion(placement: String, id: String, title: String)

  fun eventPresentedPopoverOfPromotion(placement: String, id: String?, title: String?)
}
