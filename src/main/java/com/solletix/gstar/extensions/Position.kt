/*
 * Holds two fixed sets of resource key names paired with a style resource ID; callout can be
 * reassigned, bottom cannot.
 */
package com.solletix.gstar.extensions

import com.solletix.gstar.R

object Position {

    var callout = Attributes("callout_text", "callout_bg_color", "callout_color",
            R.string.theme_identifier_class_gstar_top_left)

    val bottom = Attributes("annotation_text.", "annotation_bg_color.", "annotation_color.",
            R.string.theme_identifier_class_gstar_bottom)

    data class Attributes(
            val textID: String,
            val bgColorID: String,
            val textColorID: String,
            val styleID: Int
    )
}
