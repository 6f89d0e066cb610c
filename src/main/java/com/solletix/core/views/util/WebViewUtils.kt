package com.solletix.core.views.util

import android.content.Context
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject

/** Helpers for the app's web views. */
object WebViewUtils {

    /**
     * The CSS that carries the theme into a web page: the `@font-face` rules of the subjects'
     * fonts (each once), then one rule per subject as the theming engine styles it.
     */
    @JvmStatic
    fun buildCssString(
        @Suppress("UNUSED_PARAMETER") context: Context,
        @Suppress("UNUSED_PARAMETER") cssFactory: CssThemingSubject.Factory,
        themingEngine: ThemingEngine,
        subjects: List<CssThemingSubject>,
    ): String = (subjects.mapNotNull { it.fontFace() }.distinct() + subjects.map { it.css(themingEngine) }).joinToString("\n")
}
