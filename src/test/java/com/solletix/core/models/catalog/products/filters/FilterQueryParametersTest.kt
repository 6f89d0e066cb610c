package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solletix.core.jsonmodels.Filter as JsonFilter
import com.solletix.core.library.productselections.CategoryProductSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterQueryParametersTest {

    private val json = """[
        {"id": "color", "name": "Colour", "type": "in", "values": [{"id": "red", "name": "Red"}, {"id": "blue", "name": "Blue"}]},
        {"id": "size", "name": "Size", "type": "eq", "values": [{"id": "s", "name": "S"}, {"id": "m", "name": "M"}]},
        {"id": "fit", "name": "Fit", "type": "in", "values": [{"id": "slim", "name": "Slim"}]}
    ]"""

    /** The filters offered by the search API, as a product list gets them. */
    private fun template(): FilterList {
        val jsonFilters: List<JsonFilter> = Gson().fromJson(json, object : TypeToken<List<JsonFilter>>() {}.type)
        return FilterList(jsonFilters.map {
            when (it.type) {
                JsonFilter.Type.EQ -> SingleSelectFilter.createFromJsonOptions(it.id, it.name, it.values)
                else -> MultiSelectFilter.createFromJsonOptions(it.id, it.name, it.values)
            }
        })
    }

    private fun select(list: FilterList, filterId: String, optionId: String): FilterList {
        val filter = list.filterForCode(filterId) as SelectFilter
        val option = template().filterForCode(filterId)!!.values.first { it.id == optionId }
        return FilterList(list.filters.map { if (it.id == filterId) filter.toggle(option) else it })
    }

    @Test
    fun selectedOptionsBecomeSearchParameters() {
        var selection = template().empty()
        selection = select(selection, "color", "red")
        selection = select(selection, "color", "blue")
        selection = select(selection, "size", "s")
        // A single-select filter replaces its option; toggling a selected one removes it.
        selection = select(selection, "size", "m")
        selection = select(selection, "color", "red")
        selection = select(selection, "color", "red")

        // Filters without selection ("fit") are left out; options are joined by id.
        assertEquals(
            listOf("color:in" to "blue|red", "size:eq" to "m"),
            selection.apiParameters.map { it.key to it.value })
        assertEquals(2, selection.getNonEmptyFilters().size)
    }

    @Test
    fun equalityFilterSendsOptionNames() {
        val filter = EqualityFilter("brand", "Brand", listOf(FilterOption("b1", "Acme"), FilterOption("b2", "Zeta")))
        val parameter = FilterList(listOf(filter)).apiParameters.single()
        assertEquals("brand:eq" to "Acme|Zeta", parameter.key to parameter.value)
    }

    @Test
    fun selectionSurvivesParcel() {
        val selection = select(select(template().empty(), "color", "blue"), "size", "m")
        val parcel = Parcel.obtain()
        selection.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = FilterList.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(selection, restored)
        assertEquals(selection.apiParameters.map { it.key to it.value }, restored.apiParameters.map { it.key to it.value })
    }

    @Test
    fun productSelectionMergesNewFiltersAndReplacesSort() {
        val first = select(template().empty(), "color", "red")
        val sizeOnly = FilterList(listOf(SingleSelectFilter("size", "Size", listOf(FilterOption("m", "M")))))
        val recolored = FilterList(listOf(MultiSelectFilter("color", "Colour", listOf(FilterOption("blue", "Blue")))))

        val selection = CategoryProductSelection("shirts", null, first, "price_asc")
            .withSortingAndFilters(sizeOnly, null)
            .withSortingAndFilters(recolored, "newest")

        assertEquals("newest", selection.sortingOption)
        assertEquals(
            listOf("color:in" to "blue", "size:eq" to "m"),
            selection.filterList!!.apiParameters.map { it.key to it.value }.sortedBy { it.first })

        // An empty filter list and an empty sort are kept as absent.
        val bare = CategoryProductSelection("shirts", null, FilterList(emptyList()), "")
        assertFalse(bare.containsFilters())
        assertNull(bare.sortingOption)
    }
}
