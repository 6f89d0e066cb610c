package com.solletix.core.models.lookbooks

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.IntIdentifier

/**
 * Two timeframes at the same timestamp get equal identifiers even with different product_id
 * values.
 */
class Timeframe(val timestamp: Int, val product_id: String) : Entity<Timeframe> {
    /**
     * The identifier of a timeframe.
     *
     * @param id The timestamp of the timeframe.
     */
    class Identifier(id: Int) : IntIdentifier<Timeframe>(Timeframe::class.java, id)

    /**
     * Keyed by timestamp, which is an Int and so cannot hold values past Int.MAX_VALUE.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in Timeframe> get() = Identifier(timestamp)
}
