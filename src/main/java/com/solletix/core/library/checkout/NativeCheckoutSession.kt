package com.solletix.core.library.checkout

import com.solletix.core.library.analytics.Analytics
import com.solletix.core.library.api.ApiResources
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.ScopeImpl
import com.solletix.core.library.stores.Countries
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.AccountInfo
import com.solletix.core.models.checkout.Checkout
import com.solletix.core.models.checkout.CheckoutError
import com.solletix.core.models.checkout.CheckoutMethods
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.library.util.GsonUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A native checkout session against the checkout API (see [NativeCheckoutSessionInterface]). */
class NativeCheckoutSession(
    private val apiService: ApiService,
    private val mainThread: Scheduler,
    initialState: CheckoutState,
    override val account: Account,
    override val accountInfo: AccountInfo?,
    override val countries: Countries,
    private val analytics: Analytics,
) : NativeCheckoutSessionInterface {

    private val stateSubject = BehaviorSubject.createDefault(initialState)

    override val initialCheckout: Checkout = initialState.checkout

    override val state: Observable<CheckoutState> = stateSubject

    private val current: CheckoutState
        get() = stateSubject.value!!

    private fun checkoutId() = current.checkout.id

    override fun shippingMethods(): Observable<CheckoutMethods> =
        apiService.session.checkoutShippingMethods(checkoutId())
            .map { CheckoutMethods(CheckoutMethodsParser.parse(it)) }
            .observeOn(mainThread)
            .doOnNext { methods -> stateSubject.onNext(current.copyWith(shippingMethods = methods)) }

    override fun paymentMethods(): Observable<CheckoutMethods> =
        apiService.session.checkoutPaymentMethods(checkoutId())
            .map { CheckoutMethods(CheckoutMethodsParser.parse(it)) }
            .observeOn(mainThread)
            .doOnNext { methods -> stateSubject.onNext(current.copyWith(paymentMethods = methods)) }

    override fun update(update: CheckoutUpdate): Observable<CheckoutState> {
        val local = update.applyTo(current).let {
            CheckoutState.Local(it.checkout, it.shippingMethods, it.paymentMethods, it.termsAndConditionsOptIn,
                it.nearbyPickUpPoints, it.dataCore, it.orderList, it.sessionId)
        }
        stateSubject.onNext(local)
        return apiService.session.nativeCheckout(checkoutId(), update, ApiResources.Method.PUT)
            .map { CheckoutParser.parse(it) }
            .observeOn(mainThread)
            .map<CheckoutState> { checkout -> validated(checkout) }
            .onErrorReturn { error -> CheckoutState.Error(current, CheckoutError(error)) }
            .doOnNext { stateSubject.onNext(it) }
    }

    override fun finalizeCheckout(): Observable<Boolean> =
        apiService.session.finalizeNativeCheckout(checkoutId(), analytics, analytics.metadata())
            .map { true }
            .onErrorResumeNext { error ->
                // A refused order (422) answers with the checkout and the fields that are missing.
                val body = (error as? ScopeImpl.HttpErrorWithBody)?.takeIf { it.code() == 422 }?.body
                if (body != null) {
                    val json = GsonUtils.getGson().fromJson(body, com.solletix.core.jsonmodels.Checkout::class.java)
                    Observable.just(CheckoutParser.parse(json)).observeOn(mainThread)
                        .doOnNext { stateSubject.onNext(validated(it)) }.map { false }
                } else {
                    Observable.error(error)
                }
            }
            .observeOn(mainThread)

    private fun validated(checkout: Checkout): CheckoutState = CheckoutState.Validated(
        checkout, current.shippingMethods, current.paymentMethods, current.termsAndConditionsOptIn,
        current.nearbyPickUpPoints, current.dataCore, current.orderList, current.sessionId)
}
