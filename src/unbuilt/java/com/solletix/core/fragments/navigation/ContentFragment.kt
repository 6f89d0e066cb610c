package com.solletix.core.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.util.SystemFontScale
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.navigation.ContentViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The content area of the main screen: one navigation stack (a [ContentItemContainerFragment])
 * per bottom tab, of which the selected one is shown. The view model names the tab that handles
 * each request and creates the tab's container the first time it is needed.
 */
class ContentFragment : Fragment(), FragmentInterface {

    @Inject
    lateinit var viewModelFactory: ContentViewModel.Factory

    @JvmField
    @Inject
    var resources: Resources? = null

    @Inject
    lateinit var fontScale: SystemFontScale

    private val viewModel: ContentViewModel by lazy { viewModelFactory.create() }

    private var selectedTabTag: String? = null

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTabTag = savedInstanceState?.getString(KEY_SELECTED_TAB)
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(inflater.context)
        layout.id = R.id.content_item_container
        return layout
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SELECTED_TAB, selectedTabTag)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> {
        return Observable.just(Optional.of(viewModel))
    }

    /**
     * Shows the tab that handles the request and runs the request on its stack. Emits once whether
     * the request navigated.
     */
    fun handle(annotatedRequest: AnnotatedRequest<out NavigationRequest>): Observable<Boolean> {
        val tag = viewModel.tabTagFor(annotatedRequest.request) ?: selectedTabTag
            ?: return Observable.just(false)
        val container = selectTab(tag)
        return container.handle(annotatedRequest.request)
    }

    /** The selected tab's container; null before the first request. */
    fun selectedContainer(): ContentItemContainerFragment? {
        return selectedTabTag?.let { childFragmentManager.findFragmentByTag(it) as? ContentItemContainerFragment }
    }

    private fun selectTab(tag: String): ContentItemContainerFragment {
        val existing = childFragmentManager.findFragmentByTag(tag) as? ContentItemContainerFragment
        val transaction = childFragmentManager.beginTransaction()
        selectedContainer()?.takeIf { selectedTabTag != tag }?.let { transaction.hide(it) }
        val container = existing ?: viewModel.newContainer(tag).also {
            transaction.add(R.id.content_item_container, it, tag)
        }
        transaction.show(container)
        transaction.commitNowAllowingStateLoss()
        selectedTabTag = tag
        return container
    }

    /** Drops every tab stack, as after a change of storefront or a logout. */
    fun onResetAppState() {
        if (childFragmentManager.isStateSaved) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
        selectedTabTag = null
    }

    fun onAppearTransitionStart() {
        selectedContainer()?.onAppearTransitionStart()
    }

    fun onDisappearTransitionStart() {
        selectedContainer()?.onDisappearTransitionStart()
    }

    override fun onInterceptBackPressed(): Boolean {
        return selectedContainer()?.onInterceptBackPressed() ?: false
    }

    companion object {
        private const val KEY_SELECTED_TAB = "content_selected_tab"
    }
}
