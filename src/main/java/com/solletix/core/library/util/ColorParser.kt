package com.solletix.core.library.util

import android.graphics.Color

class ColorParser : Color() {
    companion object {
        /**
         * Alpha 0.0–1.0 is scaled and rounded up, e.g. 0.5 gives ceil(127.5) = 128.
         */
        fun parseRGBA(r: Int, g: Int, b: Int, a: Float): Int {
            return Color.argb(Math.ceil(a.toDouble() * 255).toInt(), r, g, b)
        }

        /*
            Expects a list of Double
            [0, 0, 0, 1] the first 3 values represent the RGB color range 0 - 255,
            the last value is for the alpha -> values between 0.0 - 1.0
            if you want to be opaque, this value must be 1.0, 0.0 is transparent.
         */
        fun parseListRGBA(list: List<Double>?): Int? {
            // The list needs at least four entries; a shorter one throws
            // IndexOutOfBoundsException.
            if (list == null) return null
            for (index in 0..2) {
                // Fractions are truncated before the range check, so 255.9 passes as 255.
                val value = list[index].toInt()
                if (value in 0..255) continue
                else return null
            }
            list[3].toFloat().let {
                if (it in 0.0..1.0) {
                    return parseRGBA(list[0].toInt(), list[1].toInt(), list[2].toInt(), list[3].toFloat())
                }
                else return null
            }
        }
    }
}
