package com.solletix.core.library.theming.hcss

import com.solletix.core.library.stores.ThemeColors
import com.sydevia.hcss.parsing.IR

/**
 * The palette of an external HCSS theme: each color is the theme variable of the same name
 * (`@tintColor1: #00385f;`).
 */
class HcssThemeColors(private val colors: Map<String, IR.Color>) : ThemeColors {

    private fun color(name: String): Int =
        colors[name]?.toArgb() ?: throw IllegalStateException("The theme defines no color @$name")

    override fun tintColor1() = color("tintColor1")
    override fun tintColor2() = color("tintColor2")
    override fun tintColor3() = color("tintColor3")
    override fun textColor1() = color("textColor1")
    override fun textColor2() = color("textColor2")
    override fun specialTextColor1() = color("specialTextColor1")
    override fun specialTextColor2() = color("specialTextColor2")
    override fun specialTextColor3() = color("specialTextColor3")
    override fun menuBarColor1() = color("menuBarColor1")
    override fun menuBarColor2() = color("menuBarColor2")
    override fun menuBarColor3() = color("menuBarColor3")
    override fun titleBarColor() = color("titleBarColor")
    override fun statusBarColor() = color("statusBarColor")
    override fun productBackgroundColor() = color("productBackgroundColor")
    override fun popoverBackgroundColor() = color("popoverBackgroundColor")
    override fun dividerColor() = color("dividerColor")
    override fun inactiveColor() = color("inactiveColor")
    override fun errorColor() = color("errorColor")
}
