/*
 * Converts JSON store-locator data into model objects and records each result in a DataCore
 * through putEntity. Each public method first writes every item it builds. It then writes one list
 * entity under the caller's identifier, which holds the item ids in input order. Stores and store
 * tags are deduplicated by id first, but availability entries are not. Each availability entry
 * also stores its embedded Store.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Store
import com.solletix.core.jsonmodels.Store_availability
import com.solletix.core.jsonmodels.Store_tag
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.models.storelocator.StoreAvailabilityList
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.models.storelocator.StoreTags
import com.solletix.core.models.storelocator.Stores

class StoreParser {
    /**
     * Returns the parsed stores in first-seen order. Only ids that survive deduplication are
     * written under identifier in the Stores entity.
     */
    fun parseUniqueStores(dataCore: DataCore, identifier: String, jsonStores: List<Store>): List<com.solletix.core.models.storelocator.Store> {
        val stores = mutableListOf<com.solletix.core.models.storelocator.Store>()

        // Filter out duplicate stores
        val alreadyParsedIds = HashSet<String>()
        val uniqueProductDatas: MutableList<Store> = mutableListOf()

        for (storeData in jsonStores) {
            // HashSet.add returns false for an id already seen, so only the first occurrence is
            // kept. For input ids [a, b, a], stores a and b are parsed once each and the third
            // entry is dropped.
            if (alreadyParsedIds.add(storeData.id)) {
                uniqueProductDatas.add(storeData)
            }
        }

        // Parse the unique stores
        for (storeData in uniqueProductDatas) {
            val store = parseStore(dataCore, storeData)
            stores.add(store)
        }
        val storeIds = stores.map { it.id }
        // This runs after every store has been put, so the ids listed here match entities already
        // written in this call.
        dataCore.putEntity(
            Stores(
                id = identifier,
                storeIds = storeIds
            )
        )
        return stores
    }

    /**
     * Follows the same dedupe, parse and list steps as parseUniqueStores, applied to store tags.
     * The tag ids are written under identifier as a StoreTags entity.
     */
    fun parseUniqueAvailableStoreTags(
        dataCore: DataCore,
        identifier: String,
        jsonStoreTags: List<Store_tag>
    ): List<StoreTag> {
        val stores = mutableListOf<StoreTag>()

        // Filter out duplicate store tags
        val alreadyParsedIds = HashSet<String>()
        val uniqueStoreDatas: MutableList<Store_tag> = mutableListOf()

        for (storeTagData in jsonStoreTags) {
            if (alreadyParsedIds.add(storeTagData.id)) {
                uniqueStoreDatas.add(storeTagData)
            }
        }

        // Parse the unique store tags
        for (storeTagData in uniqueStoreDatas) {
            val store = parseAvailableStoreTag(dataCore, storeTagData)
            stores.add(store)
        }
        val storeAvailabilityIds = stores.map { it.id }
        dataCore.putEntity(
            StoreTags(
                id = identifier,
                storeTagsIds = storeAvailabilityIds
            )
        )
        return stores
    }

    /**
     * Input entries are not deduplicated. Repeated entries produce repeated ids in the
     * StoreAvailabilityList, in input order.
     */
    fun parseStoreAvailabilityList(
        dataCore: DataCore,
        identifier: String,
        jsonStoreAvailability: List<Store_availability>
    ): List<StoreAvailability> {
        val availableStores = jsonStoreAvailability.map { jsonStoreAvailability ->
            parseStoreAvailability(dataCore, jsonStoreAvailability)
        }
        val storeAvailabilityIds = availableStores.map { it.id }
        dataCore.putEntity(
            StoreAvailabilityList(
                id = identifier,
                storeAvailabilityIds = storeAvailabilityIds
            )
        )
        return availableStores
    }

    /**
     * Maps the JSON fields one to one into the model Store, including contact details and tags. It
     * puts the Store into dataCore before returning it.
     */
    private fun parseStore(
        dataCore: DataCore,
        jsonStore: Store
    ): com.solletix.core.models.storelocator.Store {
        val store = com.solletix.core.models.storelocator.Store(
            id = com.solletix.core.models.storelocator.Store.Id(jsonStore.id),
            name = jsonStore.name,
            address = jsonStore.address,
            openingHours = jsonStore.opening_hours,
            image = jsonStore.image,
            coordinates = jsonStore.coordinates,
            official = jsonStore.official,
            contactDetails = com.solletix.core.models.storelocator.Store.Contacts(
                telephone = jsonStore.contact_details.telephone,
                email = jsonStore.contact_details.email,
                ),
            tags = jsonStore.tags
        )
        dataCore.putEntity(store)
        return store
    }

    private fun parseAvailableStoreTag(
        dataCore: DataCore,
        jsonStoreTag: Store_tag
    ): StoreTag {
        val data = StoreTag(
            id = StoreTag.Id(jsonStoreTag.id),
            name = jsonStoreTag.name,
        )
        dataCore.putEntity(data)
        return data
    }

    /**
     * Builds three objects from one entry: the Store, its Availability and the StoreAvailability
     * that joins them. The Store and the StoreAvailability are each put into dataCore. The
     * Availability is not put on its own; it is kept only inside the StoreAvailability.
     */
    private fun parseStoreAvailability(
        dataCore: DataCore,
        jsonStoreAvailability: Store_availability
    ): StoreAvailability {

        val jsonStore = jsonStoreAvailability.store
        // This Store mapping matches parseStore field for field. A change to one must be made in
        // the other too.
        val store = com.solletix.core.models.storelocator.Store(
            id = com.solletix.core.models.storelocator.Store.Id(jsonStore.id),
            name = jsonStore.name,
            address = jsonStore.address,
            openingHours = jsonStore.opening_hours,
            image = jsonStore.image,
            coordinates = jsonStore.coordinates,
            official = jsonStore.official,
            contactDetails = com.solletix.core.models.storelocator.Store.Contacts(
                telephone = jsonStore.contact_details.telephone,
                email = jsonStore.contact_details.email,
            ),
            tags = jsonStore.tags
        )
        dataCore.putEntity(store)

        val jsonAvailability = jsonStoreAvailability.availability
        // When qty_min or qty_increment is null, the value defaults to 1. An entry with no qty_min
        // therefore gets qtyMin 1, and qty is always converted.
        val availability = com.solletix.core.models.storelocator.Availability(
            id = jsonAvailability.id,
            available = jsonAvailability.available,
            qty = jsonAvailability.qty.toInt(),
            qtyMin = jsonAvailability.qty_min?.toInt() ?: 1,
            qtyIncrement = jsonAvailability.qty_increment?.toInt() ?: 1,
            availabilityClass = jsonAvailability.availability_class,
            message = jsonAvailability.message,
        )

        // The StoreAvailability id comes from the availability's id, not the store's. Two entries
        // with the same availability id get the same id.
        val data = StoreAvailability(
            id = StoreAvailability.Id(jsonAvailability.id),
            availability = availability,
            store = store,
        )
        dataCore.putEntity(data)
        return data
    }
}
