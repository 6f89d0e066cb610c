/*
 * Specializes the shared method-selection view model for picking a shipping method, working like
 * the payment screen. The difference is that the offered methods pass through supportedMethods,
 * which removes pick-up-in-store options when the store configuration lacks that feature. Both the
 * initial state and states rebuilt from checkout state go through this filter. The initial state
 * comes from the first shipping-method list and the latest session state. Each state needs a
 * current session.
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.R
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutMethodsParser
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutField
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class CheckoutSelectShippingMethodViewModel(
    dependencies: CheckoutSelectMethodViewModel.Dependencies,
    model: Model,
    bindings: CheckoutSelectMethodViewModel.Bindings,
    disposable: (Disposable) -> Unit
) :

    CheckoutSelectMethodViewModel<CheckoutSelectShippingMethodViewModel.Model>(
        dependencies,
        model,
        bindings,
        disposable,
        Screen.SHIPPING_METHOD
    ) {

    /**
     * Set to true for this screen, overriding the inherited flag; the payment screen keeps the
     * inherited value.
     */
    override var shouldCollapseSelectMethodOptions = true

    class Model(
        override val session: NativeCheckoutSessionInterface,
        override val cartId: CartCoordinator.Type? = null,
    ) : CheckoutSelectMethodModel {
        override val cardHeaderResource: Int = R.string.NativeCheckout_Overview_SelectShippingMethod
    }

    override fun getTitle(): CharSequence {
        return dependencies.resources.getString(R.string.NativeCheckout_ShippingMethodView_Title)
    }

    override fun createCheckoutUpdate(state: State): CheckoutUpdate {
        // Throws through `!!` if no method is selected, so this may only be called once the state
        // holds a selection.
        val checkoutMethod = state.selectedCheckoutMethod!!
        return CheckoutUpdate.ShippingMethod(checkoutMethod)
    }

    override fun createMethodState(methodState: State, checkoutState: CheckoutState): State {
        // An error on the shipping-method field gives FAILURE, and otherwise DONE.
        val saveProgress = when (checkoutState.checkout.hasError(CheckoutField.SHIPPING_METHOD)) {
            true -> SaveProgress.FAILURE
            false -> SaveProgress.DONE
        }

        // The list is rebuilt from checkoutState.shippingMethods and filtered by supportedMethods,
        // so a null list becomes empty.
        return State(
            dependencies.sessionController.currentSession()!!,
            supportedMethods(checkoutState.shippingMethods?.methods, dependencies.storeConfiguration),
            checkoutState.checkout.selectedShippingMethod,
            null,
            saveProgress,
        )
    }

    override fun selectedMethod(state: CheckoutState): SelectedCheckoutMethod? {
        return state.checkout.selectedShippingMethod
    }

    override fun initialStateObservable(): Observable<State> {
        // Only the first shipping-method list is used. withLatestFrom drops it and emits nothing
        // if the session state has not emitted yet.
        return model.session.shippingMethods()
            .firstElement()
            .toObservable()
            .withLatestFrom(model.session.state) { methods, state ->
                State(
                    dependencies.sessionController.currentSession()!!,
                    supportedMethods(methods.methods, dependencies.storeConfiguration),
                    state.checkout.selectedShippingMethod,
                    null
                )
            }
    }

    companion object {
        // Pick-up-in-store methods are dropped unless the build supports that feature.
        fun supportedMethods(
            methods: List<CheckoutMethod<CheckoutMethodOptions>>?,
            configuration: StoreConfiguration
        ): List<CheckoutMethod<CheckoutMethodOptions>> {
            // Example: given [A, P] where P's code is a pick-up-in-store code, a supporting build
            // returns [A, P] and any other build returns [A]. A null list gives an empty list in
            // both cases.
            return when (configuration.buildSupportsFeatureNativeCheckoutPickUpInStore()) {
                true -> methods ?: emptyList()
                false -> methods?.filter { !CheckoutMethodsParser.isPickUpInStoreMethod(it.code) } ?: emptyList()
            }
        }
    }
}
