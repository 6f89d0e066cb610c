package com.solletix.core.models.catalog.products.filters

import android.os.Parcel
import android.os.Parcelable

/**
 * One value of a filter: [id] is sent to the API, [name] is shown. Options sort by name, then id.
 */
data class FilterOption(val id: String, val name: String) : Parcelable, Comparable<FilterOption> {

    override fun compareTo(other: FilterOption): Int {
        val byName = name.compareTo(other.name)
        return if (byName != 0) byName else id.compareTo(other.id)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = object : Parcelable.Creator<FilterOption> {
            override fun createFromParcel(source: Parcel) = FilterOption(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FilterOption>(size)
        }
    }
}
