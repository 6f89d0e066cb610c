@file:JvmName("HCSSKt")

package com.solletix.core.library.theming.hcss

import android.content.Context
import android.graphics.Typeface
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.sydevia.hcss.parsing.IR
import java.io.IOException

/**
 * Applies an external theme definition to the engine. A font is named as in the theme
 * (`font: "Gotham-Bold" 14;`) and read from the app's `fonts/` assets (`.otf`, then `.ttf`),
 * each font once. [theme] is the store theme the definition was loaded into; its colors already
 * come from the definition (HcssThemeColors), so the rules need nothing else from it.
 */
fun initializeWithThemeDefinition(engine: ThemingEngine, context: Context, theme: StoreTheme, definition: IR.Theme) {
    val fonts = HashMap<String, Typeface?>()
    engine.addThemeDefinitionRules(definition) { name ->
        fonts.getOrPut(name) { fontAsset(context, name) }
    }
}

private fun fontAsset(context: Context, name: String): Typeface? {
    for (extension in listOf("otf", "ttf")) {
        try {
            context.assets.open("fonts/$name.$extension").close()
            return Typeface.createFromAsset(context.assets, "fonts/$name.$extension")
        } catch (e: IOException) {
            // Not under this extension.
        }
    }
    return null
}
