package com.solletix.core.fragments.accounts

import android.os.Bundle
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.viewmodels.accounts.AccountActivationComponent
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.FormComponentViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Activates a new account with the handle and token of the link in the activation e-mail
 * (arguments from [AccountActivationViewModel.bundle]), then signs in.
 */
class AccountActivationFragment : FormComponentFragment<AccountActivationViewModel, AccountActivationComponent>() {

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<AccountActivationViewModel.Dependencies>

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var formComponentDependencies: FormComponentFragment.Dependencies

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentDependencies

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, AccountActivationViewModel>? {
        return AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            AccountActivationViewModel.Model(arguments ?: Bundle()),
            ::AccountActivationViewModel
        )
    }

    override fun viewModelBindings(): FormComponentViewModel.Bindings {
        return FormComponentViewModel.Bindings(componentHostView, toolbarNavigationItemClicks)
    }
}
