package com.solletix.core.viewmodels.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The native checkout's slide-over: the stack of checkout screens, starting at the loading
 * screen until the session of the cart runs, then at the overview. Showing a screen pushes it,
 * back pops it, and back from the last screen or a close ends the checkout session and closes the
 * slide-over. Every event is reported to the checkout analytics. Requests the screens don't
 * handle go on to the main navigation.
 */
class CheckoutContainerViewModel(val dependencies: Dependencies, val cartType: CartCoordinator.Type?) : FragmentViewModel {

    sealed class Event {
        data class Show(val screen: Screen) : Event()
        object Back : Event()
        object Close : Event()
    }

    private val screens = BehaviorSubject.createDefault(listOf<Screen>(Screen.LOADING))
    private val closed = BehaviorSubject.createDefault(false)
    private val forwarded = PublishSubject.create<NavigationRequest>()

    /** Starts the checkout session of the cart; its overview replaces the loading screen. */
    fun start(): Disposable = dependencies.sessionController.start(cartType, DataCore())
        .take(1)
        .observeOn(dependencies.mainThread)
        .subscribe({ screens.onNext(listOf(Screen.OVERVIEW)) }, { error ->
            dependencies.crashReporter.reportNonFatal(error)
            close()
        })

    /** Passes a screen's request on to the main navigation. */
    fun forward(request: NavigationRequest) = forwarded.onNext(request)

    override fun navigationRequests(): Observable<NavigationRequest> =
        Observable.merge(forwarded, closed.filter { it }.map<NavigationRequest> { BackRequest.INSTANCE })

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}

    override fun onResume() {}

    override fun onPause() {}

    /** The screens on the stack, the top one last. */
    fun screens(): Observable<List<Screen>> = screens

    fun currentScreen(): Observable<Screen> = screens.filter { it.isNotEmpty() }.map { it.last() }.distinctUntilChanged()

    /** Whether the checkout is over. */
    val isClosed get() = closed.value == true

    fun handle(event: Event) {
        dependencies.nativeCheckoutAnalytics.containerDidReceive(event)
        when (event) {
            is Event.Show -> screens.onNext(screens.value!! + event.screen)
            Event.Back -> {
                val current = screens.value!!
                if (current.size > 1) screens.onNext(current.dropLast(1)) else close()
            }
            Event.Close -> close()
        }
    }

    private fun close() {
        if (isClosed) return
        dependencies.sessionController.end()
        closed.onNext(true)
    }

    class Dependencies @Inject constructor(
        val resources: Resources,
        val sessionController: NativeCheckoutSessionController,
        val cartCoordinatorFactory: CartCoordinator.Factory,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
        val storefrontApiController: StorefrontApiController,
        val accountManager: AccountManager,
        @Named("mainThread") val mainThread: Scheduler,
        val crashReporter: CrashReporter,
    )
}
