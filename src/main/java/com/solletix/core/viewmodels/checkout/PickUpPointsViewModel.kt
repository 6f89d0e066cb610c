package com.solletix.core.viewmodels.checkout

import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.PickUpPoint
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.models.checkout.SelectedCheckoutMethodOption
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The pick-up points of one pick-up shipping method ([checkoutMethodCode]): the points the session
 * found near the checkout's address, and choosing one as the method's option.
 */
class PickUpPointsViewModel(val dependencies: Dependencies, val checkoutMethodCode: String) {

    /** The ids of the nearby points, nearest first; empty until the session has found some. */
    fun nearbyPickUpPoints(): Observable<List<PickUpPoint.Id>> {
        val session = dependencies.sessionController.currentSession() ?: return Observable.just(emptyList())
        return session.state
            .map { it.nearbyPickUpPoints?.nearby?.get(checkoutMethodCode) ?: emptyList() }
            .distinctUntilChanged()
            .observeOn(dependencies.mainThread)
    }

    /** Selects the pick-up method with the point as its option. */
    fun select(pointId: String): Observable<CheckoutState> {
        val session = dependencies.sessionController.currentSession() ?: return Observable.empty()
        return session.update(CheckoutUpdate.ShippingMethod(SelectedCheckoutMethod(checkoutMethodCode, SelectedCheckoutMethodOption(pointId))))
            .observeOn(dependencies.mainThread)
    }

    class Dependencies @Inject constructor(
        val sessionController: NativeCheckoutSessionController,
        @Named("mainThread") val mainThread: Scheduler,
    )
}
