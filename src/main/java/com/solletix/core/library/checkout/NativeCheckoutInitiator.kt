package com.solletix.core.library.checkout

import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.analytics.SessionManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.room.Database
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.util.GsonUtils
import com.solletix.core.models.accounts.AccountInfo
import com.solletix.core.models.cart.ProductCartItem
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel
import com.solletix.core.models.checkout.OrderList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Starts a native checkout: waits for the cart to be up to date (resolving what the server could
 * not grant), creates the checkout of the cart's server state, and loads the account and countries
 * the address forms need.
 */
class NativeCheckoutInitiator(
    private val database: Database,
    private val apiService: ApiService,
    private val mainThread: Scheduler,
    private val accountManager: AccountManager,
    private val countriesApiController: CountriesApiController,
    private val analytics: Analytics,
    private val productCartItemFactory: ProductCartItemViewModel.Factory,
    private val sessionManager: SessionManager,
) : NativeCheckoutInitiatorI {

    override fun start(cartCoordinator: CartCoordinator, dataCore: DataCore): Observable<NativeCheckoutSessionInterface> =
        cartCoordinator.waitUntilFinished()
            .switchMap {
                // Lines the server can't deliver are taken out first; the cart is then sent again.
                if (cartCoordinator.resolveItemIssues() > 0) cartCoordinator.loadServerState(true).map { Unit } else Observable.just(Unit)
            }
            .switchMap { apiService.session.getCheckoutData(cartCoordinator.getLocalState(), cartCoordinator.serverCartId()) }
            .map { json -> CheckoutParser.parse(GsonUtils.getGson().fromJson(json, com.solletix.core.jsonmodels.Checkout::class.java)) }
            .switchMap { checkout ->
                Observable.zip(
                    accountManager.effectiveAccount().take(1),
                    countriesApiController.getCountries(false).take(1),
                    (0 until cartCoordinator.getProductItemCount()).map { cartCoordinator.getProduct(it) }.let { Observable.just(it) },
                ) { account, countries, items ->
                    val orderList = OrderList(items.map { OrderList.OrderListItem(it, null) })
                    val state = CheckoutState.Local(checkout, null, null, false, null, dataCore, orderList, sessionManager.sessionId)
                    NativeCheckoutSession(apiService, mainThread, state, account,
                        if (account.isGuest) null else account as? AccountInfo, countries, analytics) as NativeCheckoutSessionInterface
                }
            }
            .observeOn(mainThread)

    class Factory @Inject constructor(
        private val database: Database,
        private val apiService: ApiService,
        @Named("mainThread") private val mainThread: Scheduler,
        private val accountManager: AccountManager,
        private val countriesApiController: CountriesApiController,
        private val analytics: Analytics,
        private val productCartItemFactory: ProductCartItemViewModel.Factory,
        private val sessionManager: SessionManager,
    ) : NativeCheckoutInitiatorI.FactoryI {
        override fun create(): NativeCheckoutInitiatorI = NativeCheckoutInitiator(database, apiService, mainThread,
            accountManager, countriesApiController, analytics, productCartItemFactory, sessionManager)
    }
}
