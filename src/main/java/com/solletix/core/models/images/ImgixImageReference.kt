package com.solletix.core.models.images

import android.net.Uri

/**
 * An image on an imgix content store, which scales images by URL parameters.
 */
class ImgixImageReference private constructor(private val resourceIdentifier: String) : ImageReference {

    override fun url(width: Int, height: Int): String =
        Uri.parse(resourceIdentifier).buildUpon()
            .appendQueryParameter("w", width.toString())
            .appendQueryParameter("h", height.toString())
            .appendQueryParameter("fit", "max")
            .build()
            .toString()

    override fun equals(other: Any?): Boolean = other is ImgixImageReference && other.resourceIdentifier == resourceIdentifier

    override fun hashCode(): Int = resourceIdentifier.hashCode()

    companion object {
        /** @param resourceIdentifier the image URL or path the API gave, e.g. "/myimage.jpg" */
        @JvmStatic
        fun create(resourceIdentifier: String): ImgixImageReference = ImgixImageReference(resourceIdentifier)
    }
}
