package com.solletix.core.models.lookbooks

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.IntIdentifier

/**
 * type is a raw String here, not Lookbook.Type, so values outside "image" and "video" pass
 * through.
 */
data class LookbookDetail(
    val id: Int,
    val type: String,
    val title: String,
    val image: String,
    val looks: Looks,
    val videoUrl: String,
    val timeframes: ArrayList<Timeframe>) : Entity<LookbookDetail> {

    /**
     * The identifier of the lookbook detail.
     *
     * @property id The ID of the lookbook.
     */
    data class Identifier(override val id: Int) : IntIdentifier<LookbookDetail>(LookbookDetail::class.java, id)

    /**
     * Shares its id with Lookbook and Looks but stays distinct because each identifier carries its
     * own class.
     */
    override val identifier: Identifier get() = Identifier(
            id = id
    )
}
