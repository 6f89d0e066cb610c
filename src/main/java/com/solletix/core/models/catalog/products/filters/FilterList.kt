/*
 * Holds an ordered list of filters for a product selection page and derives new lists from it: the
 * selected filters only, all filters cleared, filters matched to a template, or two lists merged
 * by id. It also collects the API parameters of every selected filter. The JSON factory builds
 * each filter according to its type and tags the list with an Identifier for the page. Lists built
 * by the other methods, and lists read back from a Parcel, have a null identifier. Because equals
 * compares the identifier, such a list is not equal to an otherwise identical tagged list.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.jsonmodels.Filter as JsonFilter
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.TypedIdentifier
import com.solletix.core.library.productselections.ProductSelectionPage
import com.solletix.core.util.MinMax
import java.util.ArrayList
import java.util.LinkedList
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue

/**
 * The constructor that takes an identifier is private, so only the JSON factory can set one. The
 * public constructors always pass null.
 */
class FilterList private constructor(val filters: List<Filter>, override val identifier: Identifier?) : Parcelable, Entity<FilterList> {
    //region Constructors

    constructor(filters: List<Filter>) : this(filters, null)

    constructor(source: Parcel) : this(readFilters(source), null)

    //endregion

    /**
     * Returns a list containing all non empty filters and an empty list if there are no non empty filters
     *
     * @return the non empty filter list
     */
    fun getNonEmptyFilters(): FilterList {
        // Keeps the filters whose hasSelection() is true, in their original order. The result
        // carries no identifier.
        val filtersWithSelection: MutableList<Filter> = ArrayList()
        for (filter in filters) {
            if (filter.hasSelection()) {
                filtersWithSelection.add(filter)
            }
        }
        return FilterList(filtersWithSelection)
    }

    /**
     * Returns a list of api parameters
     *
     * @return the parameters as a LinkedList<KeyValue<String, String>>
     */
    val apiParameters: LinkedList<KeyValue<String, String>> get() {
        val keyValues = LinkedList<KeyValue<String, String>>()
        for (filter in filters) {
            // Unselected filters are skipped entirely. A selected filter whose Optional is empty
            // adds nothing. Each pair that is kept is copied into a new DefaultKeyValue.
            if (filter.hasSelection()) {
                val optionalKeyValue = filter.apiParameter
                val keyValue = optionalKeyValue.valueOrNull
                keyValue?.let { keyValues.add(DefaultKeyValue(it.key, it.value)) }
            }
        }
        return keyValues
    }

    /**
     * returns the number of filters in the list
     */
    @get:JvmName("size") val size: Int get() = filters.size

    /**
     * Returns an empty filter list with the same filters
     */
    fun empty(): FilterList {
        // Clears every filter through its own empty(), so ids, names and order are kept.
        val empty = ArrayList<Filter>(filters.size)
        filters.forEach { empty.add(it.empty()) }
        return FilterList(empty)
    }

    fun hasOptions(): Boolean? {
        // Returns true if at least one filter has options. Although the return type is nullable,
        // this never returns null.
        return filters.any { it.size() > 0 }
    }

    /**
     * Creates a filter list with the filters of the template, taking the filter with the same id from this
     * filter list where present and an empty filter otherwise
     *
     * @param template the filter list whose filters are matched
     * @return the matched filter list
     */
    fun matchFiltersOf(template: FilterList): FilterList {
        // The result follows the template's order and ids. Example: this list holds a and c, and
        // the template holds a, b and c. The result is this list's a, a cleared copy of the
        // template's b, and this list's c.
        return FilterList(template.filters.map { dstFilter ->
            filters.firstOrNull { dstFilter.id == it.id }
                    ?: dstFilter.empty()
        })
    }

    fun filterForCode(code: String): Filter? = filters.firstOrNull { it.id == code }

    fun mergeWith(list: FilterList): FilterList {
        val ownById = filters.groupBy { it.id }
        val otherById = list.filters.groupBy { it.id }
        // Adding the two maps keeps this list's ids first. For an id present in both, the other
        // list's filter takes that id's place, and ids found only in the other list are appended.
        // Example: own [a1, b1] and other [b2, c2] give [a1, b2, c2]. If one list repeats an id,
        // only its first filter with that id is used.
        return FilterList((ownById + otherById).map { it.value.first() })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterList

        // Two lists are equal only if their filters match in order and their identifiers are equal
        // too.
        if (filters != other.filters) return false
        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filters.hashCode()
        result = 31 * result + (identifier?.hashCode() ?: 0)
        return result
    }

    companion object {
        val EMPTY: FilterList = FilterList(emptyList())

        @JvmField
        val CREATOR: Parcelable.Creator<FilterList> = object : Parcelable.Creator<FilterList> {
            override fun createFromParcel(source: Parcel): FilterList = FilterList(source)
            override fun newArray(size: Int): Array<FilterList?> = arrayOfNulls(size)
        }

        //region Api
        fun createFromJsonFilterList(jsonFilters: List<JsonFilter>, pageIdentifier: ProductSelectionPage.Identifier): FilterList {
            val filters = LinkedList<Filter>()
            for (jsonFilter in jsonFilters) {
                // IN builds a multi-select filter and EQ a single-select filter. RANGE uses the
                // option values when present, and otherwise needs both min and max. A RANGE with
                // no values and a missing min or max is skipped without error. Any other type
                // throws IllegalArgumentException.
                when (jsonFilter.type) {
                    JsonFilter.Type.IN -> filters.add(MultiSelectFilter.createFromJsonOptions(jsonFilter.id, jsonFilter.name, jsonFilter.values))
                    JsonFilter.Type.EQ -> filters.add(SingleSelectFilter.createFromJsonOptions(jsonFilter.id, jsonFilter.name, jsonFilter.values))
                    JsonFilter.Type.RANGE -> {
                        if (jsonFilter.values != null) {
                            filters.add(RangeFilter.createFromJsonOptions(jsonFilter.id, jsonFilter.name, jsonFilter.values))
                        } else {
                            jsonFilter.min?.let {
                                jsonFilter.max?.let {
                                    // Both bounds are converted with toInt() before they are
                                    // wrapped in MinMax.
                                    filters.add(RangeFilter.createFromJsonMinMax(jsonFilter.id, jsonFilter.name, MinMax(jsonFilter.min.toInt(), jsonFilter.max.toInt())))
                                }
                            }
                        }
                    }
                    else -> throw IllegalArgumentException("Filters of type ${jsonFilter.type} are not supported")
                }
            }
            // Ties the list to the page it was built for, which is what gives it an identity as an
            // Entity.
            val id = Identifier(pageIdentifier)
            return FilterList(filters, id)
        }
        //endregion

        //region Methods
        fun readFilters(source: Parcel): List<Filter> {
            val filters = ArrayList<Filter>()
            // Uses the class loader of Filter so the concrete Parcelable filter classes can be
            // found while reading.
            source.readList(filters, Filter::class.java.classLoader)
            return filters
        }
        //endregion
    }

    //region Parcelable
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the filters are written. The identifier is not, so a list rebuilt from the Parcel
        // has a null identifier.
        dest.writeList(filters)
    }

    override fun describeContents(): Int = 0
    //endregion

    //region Entity
    data class Identifier(val pageIdentifier: ProductSelectionPage.Identifier) : TypedIdentifier<FilterList>(FilterList::class.java, pageIdentifier)
    //endregion
}
