package com.solletix.core.models.catalog.products.filters

import com.solletix.core.jsonmodels.Filter_option
import com.solletix.core.util.MinMax
import com.solletix.core.util.Optional
import java.util.LinkedList
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue

/**
 * A filter on a numeric range (e.g. price). It holds either range options (values) or a
 * [min]..[max] bound.
 */
@Parcelize
class RangeFilter(val mId: String, val mName: String, val mValues: List<FilterOption>, val min: Int? = null, val max: Int? = null) : FilterImpl(mId, mName, mValues) {

    companion object {
        fun createFromJsonOptions(id: String, name: String, filterOptions: List<Filter_option>): RangeFilter {
            return RangeFilter(id, name, FilterImpl.convertJsonOptionToPojo(filterOptions))
        }

        fun createFromJsonMinMax(id: String, name: String, minMax: MinMax): RangeFilter {
            return RangeFilter(id, name, LinkedList(), minMax.min, minMax.max)
        }
    }

    override fun size(): Int = if (min != null && max != null) 1 else values.size

    override fun hasSelection(): Boolean = size() > 0

    override fun empty(): RangeFilter = RangeFilter(id, name, LinkedList())

    /**
     * "<id>:range" with "min|max" for a bound, or the option ids joined by "|" otherwise.
     */
    override fun getApiParameter(): Optional<KeyValue<String, String>> {
        val value = if (min != null && max != null) "$min|$max" else values.joinToString("|") { it.id }
        return Optional.of(DefaultKeyValue(String.format(Locale.US, "%s:range", id), value))
    }

    override fun getAnalyticsValue(): String =
            if (min != null && max != null) "$min - $max" else values.joinToString(", ") { it.name }

    override fun equals(other: Any?): Boolean = super.equals(other) && other is RangeFilter && min == other.min && max == other.max

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + (min ?: 0)) + (max ?: 0)

    override fun describeContents(): Int = 0
}
