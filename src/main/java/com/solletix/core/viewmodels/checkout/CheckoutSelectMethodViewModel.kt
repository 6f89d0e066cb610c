package com.solletix.core.viewmodels.checkout

import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.checkout.CheckoutState
import com.solletix.core.library.checkout.NativeCheckoutAnalytics
import com.solletix.core.library.checkout.NativeCheckoutSessionController
import com.solletix.core.library.checkout.NativeCheckoutSessionInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.checkout.CheckoutMethod
import com.solletix.core.models.checkout.CheckoutMethodOptions
import com.solletix.core.models.checkout.CheckoutUpdate
import com.solletix.core.models.checkout.SelectedCheckoutMethod
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/** What a method-selection step is opened with. */
interface CheckoutSelectMethodModel {
    val session: NativeCheckoutSessionInterface
    val cartId: CartCoordinator.Type?
    val cardHeaderResource: Int
}

/**
 * A checkout step where the user picks one method (shipping or payment). The list comes from
 * [initialStateObservable]; a pick is saved on the session with the update the subclass builds,
 * and the session's answer becomes the new state through [createMethodState]. A successful save
 * goes back to the overview.
 */
abstract class CheckoutSelectMethodViewModel<M : CheckoutSelectMethodModel>(
    val dependencies: Dependencies,
    val model: M,
    val bindings: Bindings,
    disposable: (Disposable) -> Unit,
    val screen: Screen,
) {

    enum class SaveProgress { NONE, SAVING, DONE, FAILURE }

    class State(
        val session: NativeCheckoutSessionInterface,
        val methods: List<CheckoutMethod<CheckoutMethodOptions>>,
        val selectedCheckoutMethod: SelectedCheckoutMethod?,
        val errorMessage: String?,
        val saveProgress: SaveProgress = SaveProgress.NONE,
    )

    class Dependencies @Inject constructor(
        val resources: Resources,
        val analyticsTracker: AnalyticsTracker,
        val storeConfiguration: StoreConfiguration,
        val imageService: ImageService,
        val sessionController: NativeCheckoutSessionController,
        @Named("mainThread") val mainThread: Scheduler,
        val crashReporter: CrashReporter,
        val nativeCheckoutAnalytics: NativeCheckoutAnalytics,
    )

    class Bindings(
        val methodSelections: Observable<SelectedCheckoutMethod>,
        val toolbarNavigationItemClicks: Observable<Any>,
    )

    /** Whether the options of the methods start collapsed. */
    open var shouldCollapseSelectMethodOptions = false

    private val states = BehaviorSubject.create<State>()

    init {
        disposable(initialStateObservable()
            .take(1)
            .concatMap { initial ->
                bindings.methodSelections.switchMap { selected ->
                    val saving = State(initial.session, states.value?.methods ?: initial.methods, selected, null, SaveProgress.SAVING)
                    states.onNext(saving)
                    model.session.update(createCheckoutUpdate(saving))
                        .take(1)
                        .map { checkoutState -> createMethodState(saving, checkoutState) }
                        .onErrorReturn { error ->
                            dependencies.crashReporter.reportNonFatal(error)
                            State(saving.session, saving.methods, saving.selectedCheckoutMethod, error.message, SaveProgress.FAILURE)
                        }
                }.startWithItem(initial)
            }
            .observeOn(dependencies.mainThread)
            .subscribe(states::onNext, dependencies.crashReporter::reportNonFatal))
    }

    abstract fun getTitle(): CharSequence

    abstract fun createCheckoutUpdate(state: State): CheckoutUpdate

    abstract fun createMethodState(methodState: State, state: CheckoutState): State

    abstract fun selectedMethod(state: CheckoutState): SelectedCheckoutMethod?

    abstract fun initialStateObservable(): Observable<State>

    fun state(): Observable<State> = states

    fun navigationRequests(): Observable<NavigationRequest> = Observable.merge(
        bindings.toolbarNavigationItemClicks.map<NavigationRequest> { BackRequest.INSTANCE },
        states.filter { it.saveProgress == SaveProgress.DONE }.map<NavigationRequest> { BackRequest.INSTANCE }
    )
}
