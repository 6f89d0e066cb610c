package com.solletix.core.fragments.accounts

import android.os.Bundle
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.util.ApplicationType
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.accounts.AccountCreationComponent
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates a customer account: the sign-up form with terms and marketing consent, and sign-up
 * through a social login provider, whose page opens in the browser.
 */
class AccountCreationFragment : FormComponentFragment<AccountCreationViewModel, AccountCreationComponent>() {

    @Inject
    lateinit var formComponentFragmentDeps: FormComponentFragment.Dependencies

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<AccountCreationViewModel.Dependencies>

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var appState: ApplicationState

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var applicationType: ApplicationType

    private val socialLoginHelper: SocialLoginFragmentHelper

    init {
        // Injection must run before the helper is built, because the helper takes the crash reporter.
        SolletixApplication.getComponent().inject(this)
        socialLoginHelper = SocialLoginFragmentHelper(crashReporter)
        behaviors.add(DISMISS_KEYBOARD)
    }

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentFragmentDeps

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, AccountCreationViewModel>? {
        return AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            AccountCreationViewModel.Model(0, arguments, applicationType.isMembershipInstant()),
            ::AccountCreationViewModel
        )
    }

    override fun viewModelBindings(): AccountCreationViewModel.Bindings {
        return AccountCreationViewModel.Bindings(componentHostView, toolbarNavigationItemClicks, mountedComponents)
    }

    override fun onViewModelAttached(viewModel: AccountCreationViewModel): Disposable {
        return CompositeDisposable(
            super.onViewModelAttached(viewModel),
            viewModel.customTabsUrlToLoad.subscribe { socialLoginHelper.handleLoginUrl(requireContext(), it) },
            viewModel.dialogs.subscribe { dialog -> dialog.show(childFragmentManager, DIALOG_TAG) }
        )
    }

    companion object {
        private const val DIALOG_TAG = "account_creation_dialog"
    }
}
