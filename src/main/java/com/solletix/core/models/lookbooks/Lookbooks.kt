package com.solletix.core.models.lookbooks

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.StringIdentifier

/**
 * A model representation of an array of [Lookbook.Companion.Identifier]s.
 *
 * To specify a series of lookbooks do so using one of its qualified aliases. e.g.:
 * 1. `Lookbooks.Identifier("whats-trending")`
 *
 * @property lookbookIdentifiers An array of the identifiers of lookbooks.
 */
data class Lookbooks(
    val id: String,
    val lookbookIdentifiers: Collection<Lookbook.Companion.Identifier>
) : ArrayList<Lookbook.Companion.Identifier>(lookbookIdentifiers), Entity<Lookbooks> {

    /**
     * The identifier of a specific set of lookbooks.
     *
     * @param id A slug identifying the desired lookbooks.
     */
    class Identifier(
        id: String
    ) : StringIdentifier<Lookbooks>(Lookbooks::class.java, id)

    /**
     * As a data class extending ArrayList, equality and hashCode come from the data class fields
     * id and lookbookIdentifiers, not the list contents.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in Lookbooks> get() = Identifier(
        id = id
    )

}
