package com.solletix.core.viewmodels.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The content area of the main screen: the bottom tabs and which one is selected. The selected
 * tab survives recreation through the saved state.
 */
class ContentViewModel(
    private val resources: Resources,
    private val bottomTabProvider: BottomTabProvider
) : FragmentViewModel {

    val tabs: List<BottomTabProvider.BottomTab> by lazy { bottomTabProvider.tabs() }

    private val selectedTab = BehaviorSubject.createDefault(0)
    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    override fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {
        savedInstanceState?.let { selectedTab.onNext(it.getInt(SELECTED_TAB_KEY, 0).coerceIn(0, maxOf(0, tabs.size - 1))) }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SELECTED_TAB_KEY, selectedTab.value ?: 0)
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    /** The index of the selected tab; emits on change. */
    fun selectedTabIndex(): Observable<Int> = selectedTab.distinctUntilChanged()

    val currentTabIndex: Int get() = selectedTab.value ?: 0

    fun selectTab(index: Int) {
        require(index in tabs.indices) { "No tab at $index" }
        selectedTab.onNext(index)
    }

    /** Selects the tab with this id; false when the tab is not shown. */
    fun selectTab(id: BottomTabProvider.TabId): Boolean {
        val index = tabs.indexOfFirst { it.id == id }
        if (index < 0) return false
        selectedTab.onNext(index)
        return true
    }

    class Factory(private val resources: Resources, private val bottomTabProvider: BottomTabProvider) {
        fun create(): ContentViewModel = ContentViewModel(resources, bottomTabProvider)
    }

    companion object {
        private const val SELECTED_TAB_KEY = "ContentViewModel.selectedTab"
    }
}
