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
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * One tab of the content area: a navigation stack of screens. Requests from outside are turned
 * into navigation events by the tab's view model and run on the stack by its navigation
 * controller.
 */
abstract class ContentItemContainerFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var crashReporter: CrashReporter

    @JvmField
    @Inject
    var resources: Resources? = null

    lateinit var navigationController: NavigationController
        private set

    /** The tab's view model; subclasses create it once. */
    abstract fun getOrCreateVM(): ContentItemContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        navigationController = NavigationController(childFragmentManager, R.id.navigation_container)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        layout.id = R.id.navigation_container
        return layout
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
                    navigationController.handle(event.get())
                    true
                } else {
                    false
                }
            }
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
            navigationController.handle(NavigationController.NavigationEvent.POP)
            return true
        }
        return false
    }

    override fun asFragment(): Fragment = this

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {
        navigationController.navigationItems.forEach { it.fragment.applyBottomNavigationTranslationY(translationY) }
    }
}
