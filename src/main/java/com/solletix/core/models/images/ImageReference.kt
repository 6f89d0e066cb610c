package com.solletix.core.models.images

/**
 * An image that can be fetched at the size it is shown at.
 */
interface ImageReference {
    /** The URL of the image scaled to fit in [width] x [height] pixels. */
    fun url(width: Int, height: Int): String
}
