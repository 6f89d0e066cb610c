package app.svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

/**
 * A Drawable that wraps a Picture for vector graphics rendering.
 */
class SvgPictureDrawable constructor(
    picture: Picture,
    width: Int,
    height: Int
) : PictureDrawable(picture) {

    /**
     * These hold the size passed by the caller, which may differ from the Picture's own recorded
     * size.
     */
    private val width: Int
    private val height: Int

    init {
        this.width = width
        this.height = height
    }

    /**
     * Get the width of this drawable
     */
    fun getWidth(): Int = width

    /**
     * Get the height of this drawable
     */
    fun getHeight(): Int = height
}
