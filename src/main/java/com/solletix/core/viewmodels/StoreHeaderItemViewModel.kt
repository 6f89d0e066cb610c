package com.solletix.core.viewmodels

import com.solletix.core.viewmodels.navigation.StoreListViewModel

/**
 * The header row of a section of a store list, e.g. "3 stores nearby".
 */
class StoreHeaderItemViewModel(val label: String, val section: StoreListViewModel.Section) : StoreListItemViewModel(null) {

    override val viewType: Int
        get() = VIEW_TYPE_HEADER

    override fun equals(other: Any?): Boolean =
        other is StoreHeaderItemViewModel && other.label == label && other.section == section

    override fun hashCode(): Int = label.hashCode() * 31 + section.hashCode()
}
