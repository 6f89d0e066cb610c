/*
 * Describes a filter that sends its selected options to the API as a key of the form "<id>:eq"
 * with the selected option names joined by "|". It reports the same names to analytics joined by
 * ", ". Construction, parceling and the values list all come from FilterImpl, which this class
 * extends without adding state.
 */
package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.util.Optional
import java.util.LinkedList
import java.util.Locale
import org.apache.commons.collections4.KeyValue
import org.apache.commons.collections4.keyvalue.DefaultKeyValue

class EqualityFilter : FilterImpl {
    constructor(id: String, name: String, values: List<FilterOption>) : super(id, name, values)

    constructor(parcel: Parcel) : super(parcel)

    override fun getApiParameter(): Optional<KeyValue<String, String>> {
        val builder = StringBuilder()
        for (i in values.indices) {
            if (i != 0) {
                builder.append("|")
            }
            builder.append(values[i].name)
        }
        // Even with no values the Optional is present, with an empty string as its value. Example:
        // id "color" with options named "red" and "blue" gives the key "color:eq" and the value
        // "red|blue". The key is formatted with Locale.US so it does not depend on the device
        // locale.
        return Optional.of(DefaultKeyValue(String.format(Locale.US, "%s:eq", id), builder.toString()))
    }

    override fun getAnalyticsValue(): String {
        val builder = StringBuilder()
        for (value in values) {
            // The separator is added only once something has been written, so two names "red" and
            // "blue" become "red, blue".
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }
            builder.append(value.name)
        }
        return builder.toString()
    }

    override fun empty(): Filter {
        // Keeps the id and name but drops every selected value, giving the cleared form of this
        // filter.
        return EqualityFilter(id, name, LinkedList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the superclass data is written, which matches the Parcel constructor that reads
        // back through super(parcel).
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EqualityFilter> {
        override fun createFromParcel(parcel: Parcel): EqualityFilter {
            return EqualityFilter(parcel)
        }

        override fun newArray(size: Int): Array<EqualityFilter?> {
            return arrayOfNulls(size)
        }
    }
}
