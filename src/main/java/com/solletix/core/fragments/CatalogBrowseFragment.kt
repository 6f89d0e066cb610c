package com.solletix.core.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.lookbooks.LookbooksFragment
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.catalog.CatalogBrowseSpec
import com.solletix.core.library.menu.AllSubcategoryMenuItemsProvider
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.menu.LookbooksMenuItemProvider
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.navigation.CategoryMenuItem
import com.solletix.core.models.navigation.HomeMenuItem
import com.solletix.core.models.navigation.MenuItem
import com.solletix.core.ui.FilterButton
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.CatalogBrowseViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel
import com.solletix.core.viewmodels.home.HomeWallViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseTabRequest
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * Browses the catalog from one menu item (or a product selection) down: the screen the shop tab
 * roots at, and each category level pushed from it. The item's children are the menu; the
 * selected one's page (the home wall, a category's filterable products, the lookbooks) shows
 * below it, or the item's own page when it has no children.
 */
class CatalogBrowseFragment : ComponentFragment<CatalogBrowseViewModel>(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<CatalogBrowseViewModel.Dependencies>

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var preferences: Preferences

    private val toolbarNavigationClicks = PublishSubject.create<Unit>()
    private var menuItems: List<MenuItem> = emptyList()
    private var rootItem: MenuItem? = null

    init {
        SolletixApplication.getComponent().inject(this)
    }

    val spec: CatalogBrowseSpec?
        get() = arguments?.getParcelable(KEY_SPEC)

    /** The menu item the browser starts at; null for a product selection. */
    val rootItemIdentifier: String?
        get() = spec?.rootMenuItemIdentifier

    /** The sub item selected below the root, changed by [handle]. */
    var selectedItemIdentifier: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedItemIdentifier = savedInstanceState?.getString(KEY_SELECTED_ITEM)
            ?: (spec as? CatalogBrowseSpec.MenuItemSpec)?.selectedSubItemIdentifier
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SELECTED_ITEM, selectedItemIdentifier)
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<*, *, *, CatalogBrowseViewModel>? {
        return AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            BackOnlyFragmentViewModel.Model(),
            ::CatalogBrowseViewModel
        )
    }

    override fun viewModelBindings(): BackOnlyFragmentViewModel.Bindings {
        return BackOnlyFragmentViewModel.Bindings(toolbarNavigationClicks)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val toolbar = Toolbar(inflater.context)
        toolbar.id = R.id.toolbar
        toolbar.title = (spec as? CatalogBrowseSpec.ProductSelectionSpec)?.title
        if (rootItemIdentifier != CatalogMenuController.ROOT_ITEM.id) {
            toolbar.setNavigationIcon(R.drawable.back_arrow)
            toolbar.setNavigationOnClickListener { toolbarNavigationClicks.onNext(Unit) }
        }
        layout.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val menuScroll = HorizontalScrollView(inflater.context)
        val menu = LinearLayout(inflater.context)
        menu.id = R.id.catalog_browse_menu
        menuScroll.addView(menu)
        layout.addView(menuScroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val filterButton = FilterButton(inflater.context)
        filterButton.id = R.id.filter_button
        filterButton.titleTextView.text = getString(R.string.filter_title)
        filterButton.visibility = View.GONE
        layout.addView(filterButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(48f)))
        val pages = FrameLayout(inflater.context)
        pages.id = R.id.catalog_browse_pages
        layout.addView(pages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return layout
    }

    override fun onViewModelAttached(viewModel: CatalogBrowseViewModel): Disposable {
        val view = requireView()
        val filterButton = view.findViewById<FilterButton>(R.id.filter_button)
        filterButton.setOnClickListener { viewModel.onFilterButtonClicked() }
        val disposables = CompositeDisposable(super.onViewModelAttached(viewModel),
            viewModel.filterButtonVisibility().subscribe { filterButton.visibility = if (it) View.VISIBLE else View.GONE })
        // A product selection is browsed as one filterable product list.
        val selectionSpec = spec as? CatalogBrowseSpec.ProductSelectionSpec
        if (selectionSpec != null) {
            showPage(CatalogBrowsePage.ProductSelectionPage(selectionSpec.id, selectionSpec.title ?: "", selectionSpec.productSelection))
            return disposables
        }
        val menuController = viewModel.getDependencies().catalogMenuController
        disposables.add(menuController.menuItem(MenuItem.Identifier(rootItemIdentifier ?: return disposables))
            .switchMap { root -> menuController.childItems(root).map { Pair(root, it) } }
            .subscribe({ (root, items) ->
                rootItem = root
                if (root != CatalogMenuController.ROOT_ITEM) view.findViewById<Toolbar>(R.id.toolbar).title = root.title
                showMenu(items.ifEmpty { listOf(root) })
            }, { /* Without the catalog the menu stays empty. */ }))
        return disposables
    }

    private fun showMenu(items: List<MenuItem>) {
        val menu = view?.findViewById<LinearLayout>(R.id.catalog_browse_menu) ?: return
        menuItems = items
        menu.removeAllViews()
        items.forEach { item ->
            val title = TextView(menu.context)
            title.text = item.title
            title.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f))
            title.setOnClickListener {
                if ((item as? CategoryMenuItem)?.category?.hasChildren() == true) viewModel?.openCategory(item.id) else select(item.id)
            }
            menu.addView(title)
        }
        select(selectedItemIdentifier)
    }

    /** Shows the page of the menu's item [identifier] (its first item when there is none). */
    private fun select(identifier: String?) {
        // A category's own products are its "all" entry.
        val item = menuItems.firstOrNull { it.id == identifier || (it as? AllSubcategoryMenuItemsProvider.AllSubcategoryMenuItem)?.categoryId == identifier }
            ?: menuItems.firstOrNull() ?: return
        selectedItemIdentifier = item.id
        val menu = view?.findViewById<LinearLayout>(R.id.catalog_browse_menu) ?: return
        menuItems.forEachIndexed { index, menuItem ->
            (menu.getChildAt(index) as TextView).setTypeface(null, if (menuItem == item) Typeface.BOLD else Typeface.NORMAL)
        }
        // A home wall's preview has its one item, the previewed wall.
        val preview = spec as? CatalogBrowseSpec.HomewallPreviewSpec
        showPage(if (preview != null) CatalogBrowsePage.HomeWallPreviewMenuItemPage(item, preview.homewallId)
            else CatalogBrowsePage.MenuItemPage(item, (spec as? CatalogBrowseSpec.MenuItemSpec)?.filterList))
    }

    private fun showPage(page: CatalogBrowsePage) {
        val current = childFragmentManager.findFragmentById(R.id.catalog_browse_pages)
        val fragment = if (current != null && current.tag == page.id) current else pageFragment(page) ?: return
        if (fragment !== current) {
            childFragmentManager.beginTransaction().replace(R.id.catalog_browse_pages, fragment, page.id).commitNowAllowingStateLoss()
            viewModel?.getDependencies()?.analyticsTracker?.viewCategory(page)
        }
        viewModel?.showPage((fragment as? FragmentInterface)?.fragmentViewModel ?: Observable.just(Optional.empty()))
    }

    private fun pageFragment(page: CatalogBrowsePage): Fragment? = when (page) {
        is CatalogBrowsePage.ProductSelectionPage -> FilterableProductListFragment.newInstance(page.productSelection, null, null)
        is CatalogBrowsePage.MenuItemPage -> when (val item = page.menuItem) {
            is HomeMenuItem -> HomeWallFragment()
            is CategoryMenuItem -> FilterableProductListFragment.newInstance(CategoryProductSelection(item.category), page.recommendations.recommendedProductDetails(), page.filterList)
            // The "all" entry lists the root category's products, with its recommendations.
            is AllSubcategoryMenuItemsProvider.AllSubcategoryMenuItem ->
                FilterableProductListFragment.newInstance(CategoryProductSelection(item.categoryId),
                    (rootItem as? CategoryMenuItem)?.personalRecommendations?.recommendedProductDetails(), page.filterList)
            is LookbooksMenuItemProvider.LookbooksMenuItem -> LookbooksFragment()
            else -> null
        }
        is CatalogBrowsePage.HomeWallPreviewMenuItemPage -> HomeWallFragment().apply { arguments = HomeWallViewModel.previewBundle(page.homewallId) }
        else -> null
    }

    /** Shows the menu item of a tab request below this (root) browser. */
    fun handle(request: CatalogBrowseTabRequest) {
        selectedItemIdentifier = request.identifier
        if (menuItems.isNotEmpty()) select(request.identifier)
    }

    override fun asFragment(): Fragment = this

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {
        // The browser does not follow the bottom navigation.
    }

    companion object {
        private const val KEY_SPEC = "catalog_browse_spec"
        private const val KEY_SELECTED_ITEM = "catalog_browse_selected_item"

        @JvmStatic
        fun newInstance(spec: CatalogBrowseSpec): CatalogBrowseFragment {
            val fragment = CatalogBrowseFragment()
            val args = Bundle()
            args.putParcelable(KEY_SPEC, spec)
            fragment.arguments = args
            return fragment
        }
    }
}
