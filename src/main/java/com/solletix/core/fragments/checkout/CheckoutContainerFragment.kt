package com.solletix.core.fragments.checkout

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.fragments.accounts.AccountLoginFragment
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel
import com.solletix.core.viewmodels.checkout.Screen
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The slide-over of the native checkout: shows the screen on top of the view model's stack of
 * checkout screens (loading, overview, addresses, methods, pick-up points, login). Back goes to
 * the screen before; on the first screen it closes the checkout.
 */
class CheckoutContainerFragment : Fragment(), FragmentInterface {

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<CheckoutContainerViewModel.Dependencies>

    @JvmField
    @Inject
    var resources: Resources? = null

    private lateinit var viewModel: CheckoutContainerViewModel
    private val viewDisposables = CompositeDisposable()
    private val screenRequests = SerialDisposable()
    private val session = SerialDisposable()

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CheckoutContainerViewModel(viewModelDependenciesProvider.get(), null)
        session.set(viewModel.start())
    }

    override fun onDestroy() {
        session.dispose()
        screenRequests.dispose()
        super.onDestroy()
    }

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> = Observable.just(Optional.of(viewModel))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        layout.id = R.id.checkout_container
        layout.setBackgroundColor(Color.WHITE)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDisposables.add(viewModel.currentScreen().subscribe { screen -> show(screen) })
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    private fun show(screen: Screen) {
        val tag = screen.toString()
        if (childFragmentManager.findFragmentById(R.id.checkout_container)?.tag == tag) {
            return
        }
        val fragment = fragmentFor(screen)
        childFragmentManager.beginTransaction()
            .replace(R.id.checkout_container, fragment, tag)
            .commitAllowingStateLoss()
        screenRequests.set(requestsOf(fragment).subscribe { request ->
            when (request) {
                is Screen -> viewModel.handle(CheckoutContainerViewModel.Event.Show(request))
                is BackRequest -> viewModel.handle(CheckoutContainerViewModel.Event.Back)
                else -> viewModel.forward(request as com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest)
            }
        })
    }

    /** The navigation requests of a checkout screen, and the steps the overview opens. */
    private fun requestsOf(fragment: Fragment): Observable<Any> =
        ((fragment as? FragmentInterface)?.fragmentViewModel ?: Observable.empty()).switchMap { viewModel ->
            val screenViewModel = viewModel.getValueOrNull() ?: return@switchMap Observable.empty<Any>()
            Observable.merge(screenViewModel.navigationRequests(),
                (screenViewModel as? CheckoutOverviewViewModel)?.screenRequests() ?: Observable.empty())
        }

    private fun fragmentFor(screen: Screen): Fragment = when (screen) {
        is Screen.LOADING -> CheckoutLoadingFragment()
        is Screen.OVERVIEW -> CheckoutOverviewFragment.newInstance()
        is Screen.ADDRESSES -> CheckoutAddressesFragment()
        is Screen.PAYMENT_METHOD -> CheckoutSelectMethodFragment.newInstance(true)
        is Screen.SHIPPING_METHOD -> CheckoutSelectMethodFragment.newInstance(false)
        is Screen.PICKUP_POINTS -> CheckoutPickupPointsFragment().also { it.arguments = screen.fragmentReference }
        is Screen.LOGIN -> AccountLoginFragment()
        is Screen.PASSWORD_RECOVERY -> AccountPasswordRecoveryFragment()
    }

    /** Back goes to the checkout screen before; from the first one the slide-over closes. */
    override fun onInterceptBackPressed(): Boolean {
        if (viewModel.isClosed) {
            return false
        }
        viewModel.handle(CheckoutContainerViewModel.Event.Back)
        return !viewModel.isClosed
    }
}
