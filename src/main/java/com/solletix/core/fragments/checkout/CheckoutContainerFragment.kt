package com.solletix.core.fragments.checkout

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
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel
import com.solletix.core.viewmodels.checkout.Screen
import io.reactivex.rxjava3.disposables.CompositeDisposable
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

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CheckoutContainerViewModel(viewModelDependenciesProvider.get(), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        layout.id = R.id.checkout_container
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
        childFragmentManager.beginTransaction()
            .replace(R.id.checkout_container, fragmentFor(screen), tag)
            .commitAllowingStateLoss()
    }

    private fun fragmentFor(screen: Screen): Fragment = when (screen) {
        is Screen.LOADING -> CheckoutLoadingFragment()
        is Screen.OVERVIEW -> CheckoutOverviewFragment.newInstance()
        is Screen.ADDRESSES -> CheckoutAddressesFragment()
        is Screen.PAYMENT_METHOD, is Screen.SHIPPING_METHOD -> CheckoutSelectMethodFragment()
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
