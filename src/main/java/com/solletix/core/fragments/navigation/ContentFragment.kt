package com.solletix.core.fragments.navigation

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.util.SystemFontScale
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountLoginNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.AccountMainNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivateAccountFromDeeplinkRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HandleAuthResultRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SettingsNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.WebComponentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseTabRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.FavoritesNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomeRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.HomewallPreviewDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.OrderHistoryDeeplinkNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SearchNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreHubOnstartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.StoreLocatorSlideOverNavigationRequest
import com.solletix.core.viewmodels.navigation.BottomTabProvider
import com.solletix.core.viewmodels.navigation.ContentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The content area of the main screen: the bottom tabs and, above them, the navigation stack
 * ([ContentItemContainerFragment]) of the selected tab. Each tab's container is created the
 * first time the tab is shown and kept (hidden) while another tab is selected. A request goes to
 * the tab it belongs to (search, store locator, store hub, account, shop), any other to the
 * selected tab.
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

    /** The selected tab's container; its view model carries the requests the tab passes on. */
    private val selectedContainer = BehaviorSubject.createDefault(Optional.empty<ContentItemContainerFragment>())
    private val viewDisposables = CompositeDisposable()
    /** Whether the view (and so the tabs' container frame) exists. */
    private val viewCreated = BehaviorSubject.createDefault(false)
    private var tabViews: List<TextView> = emptyList()

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val content = FrameLayout(inflater.context)
        content.id = R.id.content_item_container
        layout.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bottomNavigation = LinearLayout(inflater.context)
        bottomNavigation.id = R.id.bottom_navigation
        bottomNavigation.orientation = LinearLayout.HORIZONTAL
        tabViews = viewModel.tabs.mapIndexed { index, tab ->
            val tabView = TextView(inflater.context)
            tabView.text = tab.title
            tabView.gravity = Gravity.CENTER
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, tab.icon, 0, 0)
            tabView.setOnClickListener { onTabClicked(index) }
            bottomNavigation.addView(tabView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            tabView
        }
        layout.addView(bottomNavigation, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated.onNext(true)
        viewDisposables.add(viewModel.selectedTabIndex().subscribe { index ->
            tabViews.forEachIndexed { i, tabView -> tabView.isSelected = i == index }
        })
        // After recreation the restored containers are found again by their tags.
        if (viewModel.tabs.isNotEmpty()) {
            (childFragmentManager.findFragmentByTag(tagFor(viewModel.currentTabIndex)) as? ContentItemContainerFragment)
                ?.let { selectedContainer.onNext(Optional.of(it)) }
        }
    }

    override fun onDestroyView() {
        viewCreated.onNext(false)
        viewDisposables.clear()
        tabViews = emptyList()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /** The view model of the selected tab's stack. */
    @Suppress("UNCHECKED_CAST")
    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> {
        return selectedContainer.map { container ->
            if (container.isPresent) Optional.of<FragmentViewModel>(container.get().getOrCreateVM()) else Optional.empty<FragmentViewModel>()
        } as Observable<Optional<out FragmentViewModel>>
    }

    /**
     * Shows the tab the request belongs to and runs the request on its stack. Emits once whether
     * the request navigated.
     */
    /** Emits true once a tab's screen stack is in place, so the splash overlay may go. */
    fun loadingSucceeded(): Observable<Boolean> =
        selectedContainer.filter { it.isPresent }.map { true }

    fun handle(annotatedRequest: AnnotatedRequest<out NavigationRequest>): Observable<Boolean> {
        // A request that arrives before the view exists waits for it.
        return viewCreated.filter { it }.take(1).switchMap { handleInView(annotatedRequest.request) }
    }

    private fun handleInView(request: NavigationRequest): Observable<Boolean> {
        if (viewModel.tabs.isEmpty()) {
            return Observable.just(false)
        }
        // A request without a tab of its own, or whose tab is not shown, goes to the selected tab.
        tabIdFor(request)?.let { viewModel.selectTab(it) }
        return showTab(viewModel.currentTabIndex).handle(request)
    }

    private fun onTabClicked(index: Int) {
        if (index == viewModel.currentTabIndex) {
            // A second tap on the selected tab asks its stack to reset.
            selectedContainer.value?.getValueOrNull()?.handleReset()?.take(1)?.subscribe()
            return
        }
        viewModel.selectTab(index)
        viewDisposables.add(showTab(index).handle(SelectTabNavigationRequest.INSTANCE).subscribe())
    }

    private fun showTab(index: Int): ContentItemContainerFragment {
        val tag = tagFor(index)
        val existing = childFragmentManager.findFragmentByTag(tag) as? ContentItemContainerFragment
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments
            .filter { it.tag != tag && it is ContentItemContainerFragment && !it.isHidden }
            .forEach { transaction.hide(it) }
        val container = existing ?: viewModel.tabs[index].createContainer().also {
            transaction.add(R.id.content_item_container, it, tag)
        }
        transaction.show(container)
        transaction.commitNowAllowingStateLoss()
        selectedContainer.onNext(Optional.of(container))
        return container
    }

    private fun tagFor(index: Int): String = TAB_TAG_PREFIX + viewModel.tabs[index].id.name

    /** The tab a request belongs to; null for a request of the selected tab. */
    private fun tabIdFor(request: NavigationRequest): BottomTabProvider.TabId? = when (request) {
        is SearchNavigationRequest -> BottomTabProvider.TabId.SEARCH
        is StoreLocatorNavigationRequest -> BottomTabProvider.TabId.STORE_LOCATOR
        // hs://storelocator opens the Stores tab.
        is StoreLocatorSlideOverNavigationRequest -> BottomTabProvider.TabId.STORE_LOCATOR
        is StoreHubOnstartNavigationRequest -> BottomTabProvider.TabId.STORE_HUB
        is AccountMainNavigationRequest,
        is AccountMainDeeplinkNavigationRequest,
        is AccountLoginNavigationRequest,
        is CreateAccountDeeplinkNavigationRequest,
        is ActivateAccountFromDeeplinkRequest,
        is HandleAuthResultRequest,
        is WebComponentNavigationRequest,
        is SettingsNavigationRequest,
        is OrderHistoryDeeplinkNavigationRequest -> BottomTabProvider.TabId.ACCOUNT
        is HomeRequest, is CatalogBrowseTabRequest -> BottomTabProvider.TabId.SHOP
        // A home wall's preview (hs://homewalls/<id>) opens in the shop tab.
        is HomewallPreviewDeeplinkNavigationRequest -> BottomTabProvider.TabId.SHOP
        is FavoritesNavigationRequest -> BottomTabProvider.TabId.FAVORITES
        // The shop tab's stack loads a product before its page (and keeps one cart product page).
        is ProductDetailNavigationRequest -> BottomTabProvider.TabId.SHOP
        else -> null
    }

    /** Drops every tab stack, as after a change of storefront or a logout. */
    fun onResetAppState() {
        if (childFragmentManager.isStateSaved) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
        selectedContainer.onNext(Optional.empty())
    }

    fun onAppearTransitionStart() {
        selectedContainer.value?.getValueOrNull()?.onAppearTransitionStart()
    }

    fun onDisappearTransitionStart() {
        selectedContainer.value?.getValueOrNull()?.onDisappearTransitionStart()
    }

    override fun onInterceptBackPressed(): Boolean {
        return selectedContainer.value?.getValueOrNull()?.onInterceptBackPressed() ?: false
    }

    companion object {
        private const val TAB_TAG_PREFIX = "content_tab_"
    }
}
