package util

/** Unit conversion for ScrollStateEmitter, which stores frame sizes and offsets in dp. */
object SpriteMesh {
    fun pixelsToDp(pixels: Int, density: Float): Float = pixels / density
}
