/*
 * Hosts the checkout overview form. A factory packs an optional cart id and an optional store
 * overview into the fragment arguments, and onCreateViewModel reads them back to build a detached
 * CheckoutOverviewViewModel that also carries analytics metadata. When attached, the view model
 * receives toolbar clicks, the component host view, keyboard visibility changes and its component
 * through viewModelBindings. Login URLs emitted by its social login view model are opened through
 * a SocialLoginFragmentHelper, and that subscription is disposed together with the parent's
 * bindings. Dependencies are injected in the constructor, and this must happen before the helper
 * is built.
 */
package com.solletix.core.fragments.checkout

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.fragments.accounts.SocialLoginFragmentHelper
import com.solletix.core.library.analytics.MiddlewareAnalytics
import com.solletix.core.library.cart.CartCoordinator
import com.solletix.core.library.reactive3.bindings.RxActivity
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.models.storelocator.StoreCheckoutOverview
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.checkout.CheckoutOverviewComponent
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject
import javax.inject.Provider

class CheckoutOverviewFragment :
    FormComponentFragment<CheckoutOverviewViewModel, CheckoutOverviewComponent>(), NavigationControllerFragmentInterface {
    companion object {
        /**
         * Null parameters are left out of the bundle, so the later getString and getParcelable
         * calls return null for them. The keys must match the ones read in onCreateViewModel.
         */
        fun newInstance(cartId: String? = null, storeCheckoutOverview: StoreCheckoutOverview? = null): CheckoutOverviewFragment {
            val fragment = CheckoutOverviewFragment()
            fragment.arguments = Bundle()
            if (cartId != null) {
                fragment.arguments?.putString(
                    "_cart_id",
                    cartId,
                )
            }
            if (storeCheckoutOverview != null) {
                fragment.arguments?.putParcelable(
                    "_store_overview",
                    storeCheckoutOverview
                )
            }
            return fragment
        }
    }

    @Inject
    internal lateinit var crashReporter: CrashReporter

    @Inject
    internal lateinit var dependencies: FormComponentFragment.Dependencies

    @Inject
    lateinit var middlewareAnalytics: MiddlewareAnalytics

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<CheckoutOverviewViewModel.Dependencies>

    private var contentTabHelper: SocialLoginFragmentHelper? = null

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = dependencies

    init {
        SolletixApplication.getComponent().inject(this)
        // Must follow the inject call, because crashReporter is lateinit and reading it before
        // injection throws.
        contentTabHelper = SocialLoginFragmentHelper(crashReporter)
        this.behaviors.add(ComponentFragment.DISMISS_KEYBOARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Themes componentHostView with the checkout overview style class each time the view is
        // created.
        ThemingUtils.style(componentHostView).c(R.string.theme_identifier_class_checkout_overview)
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, CheckoutOverviewViewModel>? {
        // A fresh Dependencies instance is taken from the provider on every call. The cart id is
        // null when newInstance got none, and it is handed to CartCoordinator.Type.parse as it is.
        return AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            CheckoutOverviewViewModel.Model(
                CartCoordinator.Type.parse(arguments?.getString("_cart_id")),
                arguments?.getParcelable("_store_overview"),
                middlewareAnalytics.analyticsService.getMetadata()
            ),
            ::CheckoutOverviewViewModel
        )
    }

    override fun viewModelBindings(): CheckoutOverviewViewModel.Bindings {
        return CheckoutOverviewViewModel.Bindings(
            toolbarNavigationItemClicks,
            componentHostView,
            RxActivity.keyboardVisibilityChanges(requireActivity()),
            this.componentHostView.component()
        )
    }

    override fun onViewModelAttached(viewModel: CheckoutOverviewViewModel): Disposable {
        val disposables = super.onViewModelAttached(viewModel)

        // Wrapping both in one CompositeDisposable means that disposing the returned handle stops
        // the parent bindings and the login URL subscription together.
        return CompositeDisposable(
            disposables,
            viewModel.socialLoginViewModel.loginUrlsToLoad().subscribe {
                // requireContext throws if the fragment is no longer attached when a URL arrives.
                this.contentTabHelper?.handleLoginUrl(requireContext(), it)
            }
        )
    }

    override fun asFragment(): Fragment {
        return this
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> {
        return Observable.just(Optional.empty())
    }

    override fun applyBottomNavigationTranslationY(translationY: Float) {
        // do nothing
    }
}
