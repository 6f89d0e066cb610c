package com.lansano.otpublishers.headless.Public.DataModel

import android.graphics.Typeface

/** The host's settings for the consent screens: the typefaces it gives for font names. */
class OTConfiguration(private val typeFaces: Map<String, Typeface> = emptyMap()) {
    fun getOtTypeFaceMap(fontName: String): Typeface? = typeFaces[fontName]
}
