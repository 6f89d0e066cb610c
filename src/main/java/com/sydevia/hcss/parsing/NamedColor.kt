package com.sydevia.hcss.parsing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The color keywords a stylesheet may use in place of a hex color, with the CSS values.
 */
@Serializable
enum class NamedColor(val color: IR.Color) {
    @SerialName("transparent") Transparent(IR.Color(0, 0, 0, 0)),
    @SerialName("black") Black(IR.Color(0, 0, 0, null)),
    @SerialName("white") White(IR.Color(255, 255, 255, null)),
    @SerialName("gray") Gray(IR.Color(128, 128, 128, null)),
    @SerialName("silver") Silver(IR.Color(192, 192, 192, null)),
    @SerialName("red") Red(IR.Color(255, 0, 0, null)),
    @SerialName("maroon") Maroon(IR.Color(128, 0, 0, null)),
    @SerialName("green") Green(IR.Color(0, 128, 0, null)),
    @SerialName("lime") Lime(IR.Color(0, 255, 0, null)),
    @SerialName("blue") Blue(IR.Color(0, 0, 255, null)),
    @SerialName("navy") Navy(IR.Color(0, 0, 128, null)),
    @SerialName("yellow") Yellow(IR.Color(255, 255, 0, null)),
    @SerialName("orange") Orange(IR.Color(255, 165, 0, null)),
    @SerialName("purple") Purple(IR.Color(128, 0, 128, null)),
    @SerialName("teal") Teal(IR.Color(0, 128, 128, null)),
}
