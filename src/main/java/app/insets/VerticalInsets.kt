package app.insets

/**
 * Top and bottom insets in pixels, as ScreenUtils reads them from the system bars and cutout.
 */
data class VerticalInsets(val top: Int, val bottom: Int)
