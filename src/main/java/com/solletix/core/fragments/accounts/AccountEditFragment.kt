package com.solletix.core.fragments.accounts

import android.os.Bundle
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.viewmodels.ConfirmationDialogViewModel
import com.solletix.core.viewmodels.accounts.AccountEditComponent
import com.solletix.core.viewmodels.accounts.AccountEditViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * Edits the signed-in customer's profile. Leaving with unsaved changes asks first whether to
 * discard them; date fields open a date picker.
 */
class AccountEditFragment : FormComponentFragment<AccountEditViewModel, AccountEditComponent>() {

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<AccountEditViewModel.Dependencies>

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var formComponentDependencies: FormComponentFragment.Dependencies

    /** The view models of the discard-changes dialogs shown. */
    private val exitConfirmationViewModels = PublishSubject.create<ConfirmationDialogViewModel>()

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentDependencies

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, AccountEditViewModel>? {
        return AnyAttachable.Detached<AccountEditViewModel.Dependencies, Any, AccountEditViewModel.Bindings, AccountEditViewModel>(
            viewModelDependenciesProvider.get(),
            Unit,
            ::AccountEditViewModel
        )
    }

    override fun viewModelBindings(): AccountEditViewModel.Bindings {
        return AccountEditViewModel.Bindings(
            componentHostView,
            exitConfirmationViewModels,
            toolbarNavigationItemClicks,
            mountedComponents
        )
    }

    override fun onViewModelAttached(viewModel: AccountEditViewModel): Disposable {
        return CompositeDisposable(
            super.onViewModelAttached(viewModel),
            viewModel.onShowConfirmationDialog().subscribe { request ->
                val dialog = request.fragment
                dialog.show(childFragmentManager, CONFIRMATION_DIALOG_TAG)
                exitConfirmationViewModels.onNext(dialog.viewModel)
            },
            viewModel.dialogs.subscribe { dialog -> dialog.show(childFragmentManager, DIALOG_TAG) }
        )
    }

    override fun onInterceptBackPressed(): Boolean {
        return viewModel?.onInterceptBackPressed() ?: false
    }

    companion object {
        private const val CONFIRMATION_DIALOG_TAG = "TAG_CONFIRMATION_DIALOG"
        private const val DIALOG_TAG = "account_edit_dialog"
    }
}
