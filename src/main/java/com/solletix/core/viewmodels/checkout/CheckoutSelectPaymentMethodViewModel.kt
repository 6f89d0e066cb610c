/*
 * Specializes the shared method-selection view model for picking a payment method. It supplies the
 * screen title, wraps the chosen method in a payment-method checkout update, and rebuilds the
 * displayed state from the session's checkout state. The initial state pairs the first
 * payment-method list from the session with the latest checkout state. Every state it builds needs
 * a current session, because each uses `!!` on it.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class CheckoutSelectPaymentMethodViewModel(
    dependencies: CheckoutSelectMethodViewModel.Dependencies,
    model: Model,
    bindings: CheckoutSelectMethodViewModel.Bindings,
    disposable: (Disposable) -> Unit
) :

    CheckoutSelectMethodViewModel<CheckoutSelectPaymentMethodViewModel.Model>(
        dependencies,
        model,
        bindings,
        disposable,
        Screen.PAYMENT_METHOD,
    ) {

    class Model(
        override val session: NativeCheckoutSessionInterface,
        override val cartId: CartCoordinator.Type? = null,
    ) : CheckoutSelectMethodModel {
        override val cardHeaderResource: Int = R.string.NativeCheckout_Overview_SelectBillingMethod
    }

    override fun getTitle(): CharSequence {
        return dependencies.resources.getString(R.string.NativeCheckout_PaymentMethodView_Title)
    }

    override fun createCheckoutUpdate(state: State): CheckoutUpdate {
        // Requires a selected method; the `!!` throws if the state holds none, so this may only
        // run once a selection exists.
        val checkoutMethod = state.selectedCheckoutMethod!!
        return CheckoutUpdate.PaymentMethod(checkoutMethod)
    }

    override fun createMethodState(methodState: State, state: CheckoutState): State {
        // A recorded error on the payment-method field maps to FAILURE, and anything else maps to
        // DONE.
        val saveProgress = when (state.checkout.hasError(CheckoutField.PAYMENT_METHOD)) {
            true -> SaveProgress.FAILURE
            false -> SaveProgress.DONE
        }

        // Methods are taken from the checkout state, so a missing payment-methods list becomes an
        // empty list.
        return State(
            dependencies.sessionController.currentSession()!!,
            state.paymentMethods?.methods ?: emptyList(),
            state.checkout.selectedPaymentMethod,
            null,
            saveProgress,
        )
    }

    override fun selectedMethod(state: CheckoutState): SelectedCheckoutMethod? {
        return state.checkout.selectedPaymentMethod
    }

    override fun initialStateObservable(): Observable<State> {
        // Only the first method list is used, joined with the most recent session state. If the
        // session state has not emitted yet, withLatestFrom drops that list and no initial State
        // is produced. Save progress is not passed here.
        return model.session.paymentMethods()
            .firstElement()
            .toObservable()
            .withLatestFrom(model.session.state) { methods, state ->
                State(
                    dependencies.sessionController.currentSession()!!,
                    methods.methods,
                    state.checkout.selectedPaymentMethod,
                    null
                )
            }
    }
}
