/*
 * Models a filter that allows at most one selected option and is parceled through kotlinx
 * Parcelize. Toggling an option already selected (matched by id) removes it, while toggling any
 * other option replaces the whole selection. The API parameter uses the key "<id>:eq" with the
 * selected option ids, and analytics receives the option names joined by ", ".
 */
package com.solletix.core.models.catalog.products.filters

import com.solletix.core.jsonmodels.Filter_option
import com.solletix.core.util.Optional
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue

/**
 * Parcelize builds the Parcel code from the constructor properties mId, mName and mValues. The
 * same values are passed on to FilterImpl.
 */
@Parcelize
class SingleSelectFilter(val mId: String, val mName: String, val mValues: List<FilterOption>) : FilterImpl(mId, mName, mValues), SelectFilter {

    companion object {
        //region Api
        fun createFromJsonOptions(id: String, name: String, filterOptions: List<Filter_option>): SingleSelectFilter {
            val options = FilterImpl.convertJsonOptionToPojo(filterOptions)
            return SingleSelectFilter(id, name, options)
        }
        //endregion
    }

    //region SelectFilter
    override fun empty(): SingleSelectFilter {
        return SingleSelectFilter(this.id, this.name, LinkedList())
    }

    override fun toggle(filterOption: FilterOption): Filter {
        val newFilterValues: MutableList<FilterOption> = LinkedList<FilterOption>(this.values)
        // The match is by id, so an option equal in id but different in other fields still counts
        // as selected.
        val optionToRemove = values.firstOrNull { it.id == filterOption.id }
        if (optionToRemove != null) {
            newFilterValues.remove(optionToRemove)
        } else {
            // Replace the current selection with the new option.
            newFilterValues.clear()
            newFilterValues.add(filterOption)
        }
        // Sorting uses the natural ordering of FilterOption, so the list stays ordered whatever
        // was toggled.
        Collections.sort<FilterOption>(newFilterValues)

        return SingleSelectFilter(this.id, this.name, newFilterValues)
    }
    //endregion

    //region Filter
    override fun getApiParameter(): Optional<KeyValue<String, String>> {
        // Ids are joined here, not names. Example: id "size" with a selected option whose id is
        // "42" gives "size:eq" and "42". With nothing selected the value is an empty string.
        var value = ""
        for (i in values.indices) {
            if (i != 0) {
                value += "|"
            }
            value += values[i].id
        }
        val key = String.format(Locale.US, "%s:eq", this.id)
        return Optional.of(DefaultKeyValue(key, value))
    }

    override fun getAnalyticsValue(): String {
        var analyticsValue = ""
        for (option in values) {
            if (analyticsValue.isNotEmpty()) {
                analyticsValue += ", "
            }
            analyticsValue += option.name
        }
        return analyticsValue
    }
    //endregion

    //region Parcelable
    override fun describeContents(): Int = 0
    //endregion
}
