/*
 * Describes, as a parcelable sealed hierarchy, four ways to say what a catalog browse screen
 * shows: a product selection, a datasource spec, a homewall preview, or a menu item with optional
 * filters. Each subtype writes its fields to a Parcel in a fixed order, and its Parcel constructor
 * reads them back in that same order. A companion named CREATOR rebuilds each subtype from a
 * Parcel. rootMenuItemIdentifier is null for the selection and datasource variants and a required
 * constructor field for the other two.
 */
package com.solletix.core.library.catalog

import android.os.Parcel
import android.os.Parcelable
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.models.catalog.products.filters.FilterList
import java.util.UUID

sealed class CatalogBrowseSpec : Parcelable {
    /**
     * Fixed to null in ProductSelectionSpec and DatasourceSpec; HomewallPreviewSpec and
     * MenuItemSpec take it as a non-null constructor value.
     */
    abstract val rootMenuItemIdentifier: String?

    data class ProductSelectionSpec(
            val id: String,
            val title: String?,
            val productSelection: ProductSelection) : CatalogBrowseSpec() {
        override val rootMenuItemIdentifier: String? = null

        // Generates a random UUID string as the id, so two specs built from the same title and
        // selection still differ in id and are not equal as data classes.
        constructor(title: String?, productSelection: CategoryProductSelection)
                : this(id = UUID.randomUUID().toString(), title = title, productSelection = productSelection)

        // Reads id, title, then selection, matching writeToParcel; a null id or selection makes
        // `!!` throw, while title may be null. The class loader of CategoryProductSelection is
        // used to resolve the stored selection.
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable<ProductSelection>(CategoryProductSelection::class.java.classLoader)!!) {
        }

        // The write order here must stay in step with the Parcel constructor above, or fields are
        // read into the wrong slots.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeParcelable(productSelection, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Android looks up a Parcelable's creator through the static field named CREATOR, which a
        // companion object with this name provides.
        companion object CREATOR : Parcelable.Creator<ProductSelectionSpec> {
            override fun createFromParcel(parcel: Parcel): ProductSelectionSpec {
                return ProductSelectionSpec(parcel)
            }

            override fun newArray(size: Int): Array<ProductSelectionSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DatasourceSpec(
            val id: String,
            val title: String?,
            val spec: ProductDatasourceFactory.Spec) : CatalogBrowseSpec() {
        override val rootMenuItemIdentifier: String? = null

        /**
         * Same order as writeToParcel; a null id or null spec in the parcel throws via `!!`.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(ProductDatasourceFactory.Spec::class.java.classLoader)!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeParcelable(spec, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DatasourceSpec> {
            override fun createFromParcel(parcel: Parcel): DatasourceSpec {
                return DatasourceSpec(parcel)
            }

            override fun newArray(size: Int): Array<DatasourceSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class HomewallPreviewSpec(
            override val rootMenuItemIdentifier: String,
            val selectedSubItemIdentifier: String,
            val homewallId: String) : CatalogBrowseSpec() {
        /**
         * All three values are read with `!!`, so a null string in the parcel throws rather than
         * building a partial spec.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rootMenuItemIdentifier)
            parcel.writeString(selectedSubItemIdentifier)
            parcel.writeString(homewallId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HomewallPreviewSpec> {
            override fun createFromParcel(parcel: Parcel): HomewallPreviewSpec {
                return HomewallPreviewSpec(parcel)
            }

            override fun newArray(size: Int): Array<HomewallPreviewSpec?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MenuItemSpec @JvmOverloads constructor(
            override val rootMenuItemIdentifier: String,
            val selectedSubItemIdentifier: String?,
            val filterList: FilterList? = null) : CatalogBrowseSpec() {

        /**
         * filterList is read without `!!`, so a null written by writeParcelable comes back as
         * null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(FilterList::class.java.classLoader)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(rootMenuItemIdentifier)
            parcel.writeString(selectedSubItemIdentifier)
            // Writing a null filterList stores a null marker that the nullable read in the Parcel
            // constructor accepts.
            parcel.writeParcelable(filterList, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MenuItemSpec> {
            override fun createFromParcel(parcel: Parcel): MenuItemSpec {
                return MenuItemSpec(parcel)
            }

            override fun newArray(size: Int): Array<MenuItemSpec?> {
                return arrayOfNulls(size)
            }
        }
    }
}
