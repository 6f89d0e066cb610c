package com.solletix.core.models.checkout

/**
 * A structure to keep the pick up points that are near to the provided checkout object
 * @param nearby map of pick up points orders by their method code
 * @param base the checkout around which the pick up points are sorted
 */
data class NearbyPickUpPoints(val nearby: Map<String, List<PickUpPoint.Id>>, val base: Checkout) {

    /**
     * Replaces any earlier list stored under the same method code instead of merging, and keeps
     * base unchanged.
     */
    fun adding(points: List<PickUpPoint.Id>, methodCode: String): NearbyPickUpPoints {
        // Works on a mutable copy so this instance's map is never altered.
        val newNearby = nearby.toMutableMap()

        newNearby[methodCode] = points

        // Return a copy
        return copy(
                nearby = newNearby.toMap()

        )
    }

}
