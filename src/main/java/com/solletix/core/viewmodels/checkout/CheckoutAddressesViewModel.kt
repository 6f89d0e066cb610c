package com.solletix.core.viewmodels.checkout

import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The address step of the native checkout: the billing and shipping addresses and the email of the
 * session's checkout. Saving sends them to the session as one update.
 */
class CheckoutAddressesViewModel(val dependencies: Dependencies, val session: NativeCheckoutSessionInterface, val screen: Screen.ADDRESSES) {

    /** Saves the addresses; when no email is given the checkout's email stays. */
    fun save(update: CheckoutUpdate.Addresses, email: String?): Observable<CheckoutState> {
        val updates = if (email.isNullOrBlank()) listOf<CheckoutUpdate>(update) else listOf(update, CheckoutUpdate.Email(email))
        return session.update(CheckoutUpdate.Multiple(updates))
            .doOnError(dependencies.crashReporter::reportNonFatal)
            .observeOn(dependencies.mainThread)
    }

    class Dependencies @Inject constructor(
        val resources: Resources,
        val sessionController: NativeCheckoutSessionController,
        val storeConfiguration: StoreConfiguration,
        val accountManager: AccountManager,
        val crashReporter: CrashReporter,
        @Named("mainThread") val mainThread: Scheduler,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val extensionManager: ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>,
    )
}
