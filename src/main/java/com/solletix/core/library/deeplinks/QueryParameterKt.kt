/*
 * Turns the "filters" object of a parsed query tree into a FilterList of MultiSelectFilter
 * entries, each built from an entry's "attribute" string and its "in" values.
 */
@file:JvmName("QueryParameterKt")

package com.solletix.core.library.deeplinks

import com.solletix.core.models.catalog.products.filters.FilterList
import com.solletix.core.models.catalog.products.filters.FilterOption
import com.solletix.core.models.catalog.products.filters.MultiSelectFilter

fun QueryParameter.getFilterList(): FilterList? {
    return this["filters"].objectValue?.mapNotNull { (_, objectQueryParam) ->
        val primaryCode = objectQueryParam["attribute"].stringValue
        // "in" may be an array or an object, because containedValues covers both; non-string items
        // are dropped, and labels are left empty.
        val filterOptionCodes = objectQueryParam["in"].containedValues?.mapNotNull { it.stringValue?.let { FilterOption(it, "")}}
        // Entries missing either part are skipped.
        if (primaryCode != null && filterOptionCodes != null) {
            return@mapNotNull MultiSelectFilter(primaryCode, "", filterOptionCodes)
        } else {
            return@mapNotNull null
        }
    }?.let {
        // A missing or non-object "filters" yields null, not an empty list.
        return FilterList(it.toMutableList())
    }
}
