/*
 * Hosts a loading screen driven by a LoadingViewModel created along with the fragment, and shows
 * the confirmation dialogs that this view model asks for. While a view exists, viewModelSubject
 * holds Optional.of(viewModel). onDestroyView replaces it with Optional.empty(), so observers of
 * getFragmentViewModel get the view model only while the view is live. Dialog view models reach
 * the view model through dialogViewModelSubject. handleDialogRequest feeds it when a dialog is
 * shown, and onViewStateRestored feeds it when a restored dialog is found again by its tag. The
 * other navigation hooks return fixed answers, except that the end of the appear transition is
 * passed on to the view model.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solletix.core.R
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ConfirmationDialogViewModel
import com.solletix.core.viewmodels.LoadingViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.LoadingRequest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class LoadingFragment :
    Fragment(),
    NavigationControllerFragmentInterface {

    private val viewModel = LoadingViewModel()
    /**
     * A BehaviorSubject, so a subscriber that arrives later still gets the current
     * present-or-empty state at once.
     */
    private val viewModelSubject = BehaviorSubject.create<Optional<LoadingViewModel>>()
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so a dialog view model sent before bind subscribes in
     * onViewCreated is lost. That is why the restore path runs in onViewStateRestored, which comes
     * after onViewCreated.
     */
    private val dialogViewModelSubject = PublishSubject.create<ConfirmationDialogViewModel>()

    companion object {
        fun newInstance(content: LoadingRequest.Content): LoadingFragment {
            val loadingFragment = LoadingFragment()
            loadingFragment.arguments = LoadingViewModel.bundle(content)
            return loadingFragment
        }

        private const val CONFIRMATION_DIALOG_TAG = "TAG_CONFIRMATION_DIALOG"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(activity)
            .inflate(R.layout.fragment_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposables.add(viewModel.bind(dialogViewModelSubject))

        disposables.add(
            viewModel.onShowConfirmationDialog()
                .subscribe { request -> this.handleDialogRequest(request) }
        )
        viewModelSubject.onNext(Optional.of(viewModel))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Using clear rather than dispose keeps the CompositeDisposable usable, so subscriptions
        // can be added again when a new view is created.
        disposables.clear()
        viewModelSubject.onNext(Optional.empty())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // re-find the confirmation dialog fragment and pass its view model to the dialogViewModelSubject.
        (childFragmentManager.findFragmentByTag(CONFIRMATION_DIALOG_TAG)
                as? ConfirmationDialogFragment)
            ?.let { confirmationDialogFragment -> dialogViewModelSubject.onNext(confirmationDialogFragment.viewModel) }
    }

    override fun getFragmentViewModel(): Observable<Optional<LoadingViewModel>> {
        return viewModelSubject
    }

    override fun asFragment(): Fragment {
        return this
    }

    override fun onInterceptBackPressed(): Boolean {
        return false
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> {
        return Observable.just(Optional.empty())
    }

    override fun shouldDisplayBottomNavigation(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun applyBottomNavigationTranslationY(translationY: Float) { }

    override fun onAppearTransitionStart() { }

    override fun onAppearTransitionEnd() {
        viewModel.onAppearTransitionEnd()
    }
    override fun onDisappearTransitionStart() { }

    override fun onDisappearTransitionEnd(willBeDestroyed: Boolean) { }

    private fun handleDialogRequest(request: ConfirmationDialogRequest): Unit {
        val dialogFragment = request.fragment
        // The tag is what lets onViewStateRestored find this dialog after the child fragment
        // manager has recreated it.
        dialogFragment.show(childFragmentManager, CONFIRMATION_DIALOG_TAG)
        dialogViewModelSubject.onNext(dialogFragment.viewModel)
    }
}
