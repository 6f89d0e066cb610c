package com.solletix.core.models.storelocator

import android.os.Parcelable
import com.solletix.core.jsonmodels.Address
import com.solletix.core.jsonmodels.Coordinates
import com.solletix.core.jsonmodels.Opening_hours
import com.solletix.core.jsonmodels.Store_tag
import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier
import kotlinx.parcelize.Parcelize

/**
 * A store of the store locator, kept in the DataCore under its [Id].
 */
data class Store(
    val id: Id,
    val name: String,
    val address: Address?,
    val openingHours: Opening_hours?,
    val image: String?,
    val coordinates: Coordinates?,
    val official: Boolean?,
    val contactDetails: Contacts,
    val tags: List<Store_tag>?,
) : Entity<Store> {

    class Id(id: String) : StringIdentifier<Store>(Store::class.java, id) {
        val storeId: String
            get() = stringValue
    }

    data class Contacts(val telephone: String?, val email: String?)

    override val identifier: Id
        get() = id
}

/**
 * The ids of the stores of one store search, in the order the API returned them.
 */
data class Stores(val id: String, val storeIds: List<Store.Id>) : Entity<Stores> {
    class Identifier(id: String) : StringIdentifier<Stores>(Stores::class.java, id)

    override val identifier: Identifier
        get() = Identifier(id)
}

data class StoreTag(val id: Id, val name: String?) : Entity<StoreTag> {
    class Id(id: String) : StringIdentifier<StoreTag>(StoreTag::class.java, id)

    override val identifier: Id
        get() = id
}

/**
 * The ids of the store tags that can be filtered on, in API order.
 */
data class StoreTags(val id: String, val storeTagsIds: List<StoreTag.Id>) : Entity<StoreTags> {
    class Identifier(id: String) : StringIdentifier<StoreTags>(StoreTags::class.java, id)

    override val identifier: Identifier
        get() = Identifier(id)
}

/**
 * Stock of a product in a store: at least [qtyMin] can be bought, in steps of [qtyIncrement].
 */
data class Availability(
    val id: String,
    val available: Boolean?,
    val qty: Int,
    val qtyMin: Int,
    val qtyIncrement: Int,
    val availabilityClass: String?,
    val message: String?,
)

data class StoreAvailability(val id: Id, val availability: Availability, val store: Store) : Entity<StoreAvailability> {
    class Id(id: String) : StringIdentifier<StoreAvailability>(StoreAvailability::class.java, id)

    override val identifier: Id
        get() = id
}

/**
 * The ids of the availabilities of one product across stores, in API order.
 */
data class StoreAvailabilityList(val id: String, val storeAvailabilityIds: List<StoreAvailability.Id>) : Entity<StoreAvailabilityList> {
    class Identifier(id: String) : StringIdentifier<StoreAvailabilityList>(StoreAvailabilityList::class.java, id)

    override val identifier: Identifier
        get() = Identifier(id)
}

/**
 * The pick-up store shown on the checkout overview.
 */
@Parcelize
data class StoreCheckoutOverview(val storeId: String, val name: String, val address: String?) : Parcelable
