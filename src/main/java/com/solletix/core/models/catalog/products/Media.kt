package com.solletix.core.models.catalog.products

/**
 * An image or a video of a product gallery.
 */
sealed class Media {
    abstract val url: String

    data class Image(override val url: String) : Media()

    /** A video and the image shown until it plays. */
    data class Video(override val url: String, val placeholder: String?) : Media()
}
