package app.glide

import com.bumptech.glide.load.Option

/** The Glide option SvgTranscoder reads: a colour to fill the SVG with; unset leaves it as drawn. */
object SvgOptions {
    private val COLOR: Option<Int> = Option.memory("app.glide.SvgOptions.color")

    @JvmStatic
    fun colorOption(): Option<Int> = COLOR
}
