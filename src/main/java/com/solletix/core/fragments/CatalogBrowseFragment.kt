package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.catalog.CatalogBrowseSpec
import com.solletix.core.library.menu.CatalogMenuController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.CatalogBrowseViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.BackOnlyFragmentViewModel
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
 * roots at, and each category level pushed from it.
 */
class CatalogBrowseFragment : ComponentFragment<CatalogBrowseViewModel>(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var viewModelDependenciesProvider: Provider<CatalogBrowseViewModel.Dependencies>

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var preferences: Preferences

    private val toolbarNavigationClicks = PublishSubject.create<Unit>()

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
        if (rootItemIdentifier == CatalogMenuController.ROOT_ITEM.id) {
            val menu = LinearLayout(inflater.context)
            menu.id = R.id.catalog_browse_menu
            layout.addView(menu, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val pages = FrameLayout(inflater.context)
        pages.id = R.id.catalog_browse_pages
        layout.addView(pages, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A product selection is browsed as one filterable product list.
        val selectionSpec = spec as? CatalogBrowseSpec.ProductSelectionSpec
        if (selectionSpec != null && childFragmentManager.findFragmentById(R.id.catalog_browse_pages) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.catalog_browse_pages, FilterableProductListFragment.newInstance(selectionSpec.productSelection, null, null))
                .commit()
        }
    }

    /** The root browser names the menu's top items (home and the catalog's top categories). */
    override fun onViewModelAttached(viewModel: CatalogBrowseViewModel): Disposable {
        val menu = view?.findViewById<LinearLayout>(R.id.catalog_browse_menu) ?: return super.onViewModelAttached(viewModel)
        return CompositeDisposable(super.onViewModelAttached(viewModel),
            viewModel.getDependencies().catalogMenuController.childItems(CatalogMenuController.ROOT_ITEM).subscribe({ items ->
                menu.removeAllViews()
                items.forEach { item ->
                    val title = TextView(menu.context)
                    title.text = item.title
                    title.setPadding(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f))
                    menu.addView(title)
                }
            }, { /* Without the catalog the menu stays empty. */ }))
    }

    /** Shows the menu item of a tab request below this (root) browser. */
    fun handle(request: CatalogBrowseTabRequest) {
        selectedItemIdentifier = request.identifier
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
