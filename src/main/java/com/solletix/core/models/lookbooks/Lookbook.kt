package com.solletix.core.models.lookbooks

import com.solletix.core.library.datacore.Entity
import com.solletix.core.library.datacore.IntIdentifier

/**
 * A model of a lookbook.
 *
 * To specify a lookbook do so using one of its qualified aliases. e.g.:
 * 1. `Lookbook.Companion.Identifier(255)`
 *
 * @property id The id of the lookbook.
 * @property type The type of the lookbook.
 * @property title The title of the lookbook.
 * @property imageUrl The preview image URL of the lookbook.
 */
sealed class Lookbook constructor(
    val id: Int,
    val type: Type,
    val title: String,
    val imageUrl: String
) : Entity<Lookbook> {

    /**
     * Identifier is nested in the companion, so it must be written as
     * Lookbook.Companion.Identifier outside this class.
     */
    companion object {
        /**
         * The identifier of a specific lookbook.
         *
         * @property id The ID of the lookbook.
         */
        data class Identifier(
            override val id: Int
        ) : IntIdentifier<Lookbook>(Lookbook::class.java, id)
    }

    /**
     * The type of lookbook.
     *
     * @property ref The unique integer id of the type.
     * @property id The id of the type.
     */
    enum class Type(val ref: Int, val id: String){
        /**
         * The ref values are fixed integers, so reordering the entries does not change them.
         */
        IMAGE(0, "image"),
        VIDEO(1, "video")
    }

    /**
     * Subclasses take type separately, so an ImageLookbook can be built with VIDEO; nothing here
     * checks that they match.
     */
    class ImageLookbook(id: Int, type: Type, title: String, imageUrl: String) : Lookbook(id, type, title, imageUrl)
    class VideoLookbook(id: Int, type: Type, title: String, imageUrl: String, val videoPreview: VideoLookbookPreview) : Lookbook(id, type, title, imageUrl)

    /**
     * The return type is widened to Identifier<in Lookbook>, so callers get no concrete Identifier
     * type.
     */
    override val identifier: com.solletix.core.library.datacore.Identifier<in Lookbook> get() = Companion.Identifier(
        id = id
    )

    /**
     * A sealed class cannot be a data class, so these operators enable destructuring over the four
     * shared fields; videoPreview is not included.
     */
    operator fun component1(): Int = id

    operator fun component2(): Type = type

    operator fun component3(): String = title

    operator fun component4(): String = imageUrl

    /**
     * The [Looks.Identifier] of the looks associated with the lookbook.
     */
    val looksIdentifier by lazy { 
        // Looks keyed by the lookbook's own id, so a lookbook and its looks share the same number.
        Looks.Identifier(
            id = id
        ) 
    }

}
