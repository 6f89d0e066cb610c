package com.solletix.core.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * One tab of the content area: a navigation stack of screens. Requests from outside the tab, and
 * those of the screen on top of the stack, are turned into navigation events by the tab's view
 * model and run on the stack by its navigation controller. A screen's request the tab does not
 * handle is passed on to the main navigation.
 */
abstract class ContentItemContainerFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var crashReporter: CrashReporter

    @JvmField
    @Inject
    var resources: Resources? = null

    lateinit var navigationController: NavigationController
        private set

    /** The screen on top of the stack; empty while the stack is empty. */
    private val topFragment = BehaviorSubject.createDefault(Optional.empty<NavigationControllerFragmentInterface>())
    private val disposables = CompositeDisposable()

    /** The tab's view model; subclasses create it once. */
    abstract fun getOrCreateVM(): ContentItemContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        navigationController = NavigationController(childFragmentManager, R.id.navigation_container)
        super.onCreate(savedInstanceState)
        disposables.add(
            topFragment
                .switchMap { top -> if (top.isPresent) viewModelOf(top.get()) else Observable.just<Optional<out FragmentViewModel>>(Optional.empty()) }
                .switchMap { vm -> if (vm.isPresent) vm.get().navigationRequests() else Observable.empty() }
                .subscribe { request -> handleStackRequest(request) }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        layout.id = R.id.navigation_container
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTopFragment()
        // A new tab starts with the request it was opened with.
        val initialRequest = getOrCreateVM().initialRequest
        if (savedInstanceState == null && initialRequest != null && navigationController.navigationItems.isEmpty()) {
            disposables.add(handle(initialRequest).subscribe())
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Runs a request from outside the tab on its stack. Emits once: true when the stack changed,
     * false when the request did not apply to this tab.
     */
    fun handle(request: NavigationRequest): Observable<Boolean> {
        return getOrCreateVM()
            .eventForExternalRequest(request, navigationController.navigationItems)
            .take(1)
            .map { event ->
                if (event.isPresent) {
                    perform(event.get())
                    true
                } else {
                    false
                }
            }
            .defaultIfEmpty(false)
    }

    /** A request of the screen on top: run on the stack, or passed on when the tab has no rule. */
    private fun handleStackRequest(request: NavigationRequest) {
        val items = navigationController.navigationItems
        val event = getOrCreateVM().eventForNavigationRequest(request, items)
        when {
            event != null -> perform(event)
            request is BackRequest && items.size > 1 -> pop()
            else -> getOrCreateVM().forward(request)
        }
    }

    private fun perform(event: NavigationController.NavigationEvent) {
        navigationController.handle(event)
        updateTopFragment()
    }

    private fun pop() {
        val remaining = navigationController.navigationItems.dropLast(1).map { it.fragment }
        perform(NavigationController.NavigationEvent.set(*remaining.toTypedArray()))
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(fragment: NavigationControllerFragmentInterface): Observable<Optional<out FragmentViewModel>> =
        fragment.fragmentViewModel as Observable<Optional<out FragmentViewModel>>

    private fun updateTopFragment() {
        topFragment.onNext(Optional.ofNullable(navigationController.navigationItems.lastOrNull()?.fragment))
    }

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> {
        return Observable.just(Optional.of(getOrCreateVM()))
    }

    override fun onInterceptBackPressed(): Boolean {
        // The top screen handles Back first; otherwise a stack of more than one screen pops.
        val items = navigationController.navigationItems
        if (items.isEmpty()) {
            return false
        }
        if (items.last().fragment.onInterceptBackPressed()) {
            return true
        }
        if (items.size > 1) {
            pop()
            return true
        }
        return false
    }

    /** A second tap on the tab: the top screen may reset itself, else the stack goes back to its root. */
    override fun handleReset(): Observable<Boolean> {
        val items = navigationController.navigationItems
        val top = items.lastOrNull()?.fragment ?: return Observable.just(false)
        return top.handleReset().take(1).map { handled ->
            if (!handled && items.size > 1) {
                perform(NavigationController.NavigationEvent.set(items.first().fragment))
                true
            } else {
                handled
            }
        }
    }

    override fun asFragment(): Fragment = this

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {
        navigationController.navigationItems.forEach { it.fragment.applyBottomNavigationTranslationY(translationY) }
    }

    override fun onAppearTransitionStart() {
        navigationController.navigationItems.lastOrNull()?.fragment?.onAppearTransitionStart()
    }

    override fun onDisappearTransitionStart() {
        navigationController.navigationItems.lastOrNull()?.fragment?.onDisappearTransitionStart()
    }
}
