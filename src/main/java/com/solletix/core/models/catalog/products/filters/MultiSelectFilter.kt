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
 * A filter of which any number of options can be selected; a product matches when it has one of
 * them.
 */
@Parcelize
class MultiSelectFilter(val mId: String, val mName: String, val mValues: List<FilterOption>) : FilterImpl(mId, mName, mValues), SelectFilter {

    companion object {
        fun createFromJsonOptions(id: String, name: String, filterOptions: List<Filter_option>): MultiSelectFilter {
            return MultiSelectFilter(id, name, FilterImpl.convertJsonOptionToPojo(filterOptions))
        }
    }

    override fun empty(): MultiSelectFilter = MultiSelectFilter(id, name, LinkedList())

    /**
     * Adds the option, or removes it when an option with the same id is selected; the others stay.
     */
    override fun toggle(filterOption: FilterOption): Filter {
        val newValues: MutableList<FilterOption> = LinkedList(values)
        val selected = values.firstOrNull { it.id == filterOption.id }
        if (selected != null) {
            newValues.remove(selected)
        } else {
            newValues.add(filterOption)
        }
        Collections.sort(newValues)
        return MultiSelectFilter(id, name, newValues)
    }

    /**
     * "<id>:in" with the option ids joined by "|", e.g. colour red and blue give "color:in" = "red|blue".
     */
    override fun getApiParameter(): Optional<KeyValue<String, String>> {
        val value = values.joinToString("|") { it.id }
        return Optional.of(DefaultKeyValue(String.format(Locale.US, "%s:in", id), value))
    }

    override fun getAnalyticsValue(): String = values.joinToString(", ") { it.name }

    override fun describeContents(): Int = 0
}
