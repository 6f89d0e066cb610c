/*
 * Holds the state types a store list screen uses: parameters for a nearby-stores query, which view
 * and section are visible, the stage of the location permission, and the store list of each
 * section, gathered in SectionsState. SectionSpec and SectionsState replace data-class equality. A
 * section whose list is null equals only the same instance, while an empty list compares by
 * content. deepCopy on either type gives specs with new list objects that still share the item
 * view models.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.viewmodels.StoreListItemViewModel

interface StoreListViewModel {
    data class NearbyStoreParams(val long: String, val lat: String, val maxDistance: Int, val limit: Int)
    enum class VisibleView { SKELETON_LOADING, RESULT_LOADING, RESULT, LOADING_FAILED }
    enum class Section { ALL_STORES, NEARBY_STORES, SEARCH_RESULT }
    enum class LocationPermission { UNKNOWN, REQUESTED, DENIED, DENIED_ON_SYSTEM_LEVEL, GRANTED }
    /**
     * Both properties are var, so changing one after the spec sits in a hashed set or map changes
     * its hash there.
     */
    data class SectionSpec(var section: Section, var listOfStores: List<StoreListItemViewModel>?) {

        companion object {
            /**
             * The INITIAL specs and SEARCH_EMPTY hold null lists, so each equals only itself.
             * ALL_EMPTY equals any other ALL_STORES spec with an empty list.
             */
            val INITIAL_STATE_ALL = SectionSpec(Section.ALL_STORES, null)
            val INITIAL_STATE_NEARBY = SectionSpec(Section.NEARBY_STORES, null)
            val INITIAL_STATE_SEARCH = SectionSpec(Section.SEARCH_RESULT, null)
            val ALL_EMPTY = SectionSpec(Section.ALL_STORES, listOf())
            val NEARBY_EMPTY = SectionSpec(Section.NEARBY_STORES, listOf())
            val SEARCH_EMPTY = SectionSpec(Section.SEARCH_RESULT, null)
        }

        /**
         * Equal specs need the same section and a non-null list equal to the other's. Two
         * separately built SectionSpec(NEARBY_STORES, null) therefore compare false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            else if (javaClass != other?.javaClass) return false
            else return section == (other as SectionSpec).section && listOfStores != null && listOfStores == other.listOfStores
        }

        /**
         * A null list adds 0, so SectionSpec(ALL_STORES, null) hashes to ALL_STORES.hashCode() *
         * 31.
         */
        override fun hashCode(): Int {
            return section.hashCode() * 31 + (listOfStores?.hashCode() ?: 0)
        }

        /**
         * toList builds a new list holding the same StoreListItemViewModel objects; a null list
         * stays null.
         */
        fun deepCopy() = SectionSpec(this.section, this.listOfStores?.toList())
    }

    data class SectionsState(
        val allStoresSection: SectionSpec,
        val nearbyStoresSection: SectionSpec,
        val searchResultsSection: SectionSpec,
        val searchResultsQuery: String?
    ) {

        companion object {
            val INITIAL = SectionsState(SectionSpec.INITIAL_STATE_ALL, SectionSpec.INITIAL_STATE_NEARBY, SectionSpec.INITIAL_STATE_SEARCH, null)
            val EMPTY = SectionsState(SectionSpec.ALL_EMPTY, SectionSpec.NEARBY_EMPTY, SectionSpec.SEARCH_EMPTY, null)
        }

        /**
         * Each section comparison goes through SectionSpec.equals, so two distinct states that
         * both hold a null-list section are unequal.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) true
            else if (javaClass != other?.javaClass) false
            else (allStoresSection == (other as SectionsState).allStoresSection && nearbyStoresSection == other.nearbyStoresSection && searchResultsSection == other.searchResultsSection && searchResultsQuery == other.searchResultsQuery)
        }

        override fun hashCode(): Int {
            // The fold runs from the last object, giving ((h(all) * 31 + h(query)) * 31 +
            // h(search)) * 31 + h(nearby), with null hashing to 0.
            return computeHashOutOfObjects(allStoresSection.hashCode(), listOf(nearbyStoresSection, searchResultsSection, searchResultsQuery))
        }

        /**
         * When the search section has no list, the copy's query becomes "" instead of the stored
         * query.
         */
        fun deepCopy() = SectionsState(this.allStoresSection.deepCopy(), this.nearbyStoresSection.deepCopy(), this.searchResultsSection.deepCopy(), if (this.searchResultsSection.listOfStores == null) "" else this.searchResultsQuery)

        // Folds the hashes of the objects into the result, starting from the last one
        private fun computeHashOutOfObjects(initialResult: Int, objects: List<Any?>): Int {
            return if (objects.isEmpty()) initialResult else {
                val currentHash = objects.last()?.hashCode() ?: 0
                // Each call drops the last element, so the recursion depth equals the list size,
                // here three.
                computeHashOutOfObjects(initialResult * 31 + currentHash, objects.subList(0, objects.size - 1))
            }
        }
    }

    data class StoresSearchState(val query: String = "", val isEditing: Boolean = false, val shouldShowClearQueryButton: Boolean = false, val shouldShowUserLocationButton: Boolean = false, val executedQuery: String = "")

    companion object {
        const val POPOVER_SHOWN_TO_USER = "popover_shown_to_user"
        const val POPOVER_SHOWN_TO_USER_FOR_AVAILABILITY = "popover_shown_to_user_for_availability"
        const val LOCATION_PERMISSION_DENIED_ON_SYSTEM_LEVEL = "location_permission_denied_on_system_level"
    }
}
