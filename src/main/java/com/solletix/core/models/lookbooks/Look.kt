package com.solletix.core.models.lookbooks

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.IntIdentifier

/**
 * A model of a look.
 *
 * To specify a look do so using one of its qualified aliases. e.g.:
 * 1. `Look.Identifier(255)`
 *
 * If the need arises do note that the model uses [Int]s where they are specified for the API.
 *
 * @property id The id of the look.
 * @property image The preview image of the look.
 * @property hotspots The fashion items of the look.
 */
data class Look(
    val id: Int,
    val image: String,
    val hotspots: List<Hotspot>
) : Entity<Look> {

    /**
     * The identifier of the look.
     *
     * @property id The ID of the look.
     */
    data class Identifier(
        override val id: Int
    ) : IntIdentifier<Look>(Look::class.java, id)

    /**
     * Equality rests on id alone, so two looks with the same id but different hotspots share one
     * identifier.
     */
    override val identifier: Identifier get() = Identifier(
        id = id
    )

}
