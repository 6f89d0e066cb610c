package com.solletix.core.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * A screen whose view model is attached to its view: the view model is created detached in
 * onCreate ([onCreateViewModel]), attached with the view's bindings ([viewModelBindings]) once the
 * view exists, and detached again when the view goes away.
 */
abstract class ComponentFragment<VM : AttachableI<*, *, *>> : FragmentWithAccessibleToolbar(), NavigationControllerFragmentInterface {

    /** Optional behaviours of the screen, added by subclasses. */
    enum class Behavior {
        /** The soft keyboard is hidden when the screen goes away. */
        DISMISS_KEYBOARD
    }

    /** What every component screen gets from the component. */
    class Dependencies {
        @Inject
        lateinit var themingEngine: ThemingEngine
    }

    val behaviors: MutableSet<Behavior> = mutableSetOf()

    private var detachedViewModel: AttachableI.DetachedI<*, *, *, VM>? = null
    private val viewModelSubject = BehaviorSubject.createDefault(Optional.empty<VM>())
    private val viewDisposables = CompositeDisposable()

    /** The attached view model while the view exists, else null. */
    var viewModel: VM? = null
        private set

    abstract fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, VM>?

    /** The bindings the view model is attached with; called once the view exists. */
    abstract fun viewModelBindings(): Any?

    /** Called once the view model is attached; the result is disposed with the view. */
    open fun onViewModelAttached(viewModel: VM): Disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detachedViewModel = onCreateViewModel(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detached = detachedViewModel as AttachableI.DetachedI<Any?, Any?, Any?, VM>? ?: return
        val attached = detached.attach(viewModelBindings()) { viewDisposables.add(it) }
        viewModel = attached
        viewDisposables.add(onViewModelAttached(attached))
        viewModelSubject.onNext(Optional.of(attached))
    }

    override fun onPause() {
        super.onPause()
        if (behaviors.contains(Behavior.DISMISS_KEYBOARD)) {
            val view = view ?: return
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onDestroyView() {
        viewModelSubject.onNext(Optional.empty())
        viewDisposables.clear()
        viewModel?.unbind()
        viewModel = null
        super.onDestroyView()
    }

    override fun asFragment(): Fragment = this

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> {
        return viewModelSubject.map { vm -> Optional.ofNullable(vm.getValueOrNull() as? FragmentViewModel) }
    }

    companion object {
        @JvmField
        val DISMISS_KEYBOARD = Behavior.DISMISS_KEYBOARD
    }
}
