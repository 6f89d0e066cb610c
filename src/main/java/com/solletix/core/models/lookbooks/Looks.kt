package com.solletix.core.models.lookbooks

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.IntIdentifier

/**
 * A model of an array of [Look]s.
 *
 * To specify a series of looks do so using one of its qualified aliases. e.g.:
 * 1. `Looks.Identifier(255)`
 *
 * @property looks An array of looks.
 */
class Looks(
    val id: Int,
    val looks: List<Look>
) : ArrayList<Look>(looks), Entity<Looks> {

    /**
     * The [Identifier] of the looks of a lookbook.
     *
     * @param id The ID of a lookbook.
     */
    class Identifier(
        id: Int
    ) : IntIdentifier<Looks>(Looks::class.java, id)

    /**
     * The list is copied from looks at construction, so later changes to either do not carry over.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in Looks> get() = Identifier(
        id = id
    )

}
