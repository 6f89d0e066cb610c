package com.solletix.core.library.theming.subjects

import android.view.View
import com.solletix.core.R
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.stores.ThemeColors
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.selectors.Selector.Builder.sel
import com.solletix.core.library.theming.themables.CssGeneratingThemable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CssThemingSubjectTest {

    @Test
    fun kotlinRuleWritesViewPropertiesAndCustomDeclarationsIntoTheCssRule() {
        val context = RuntimeEnvironment.getApplication()
        val metrics = context.resources.displayMetrics
        val theme = object : StoreTheme(metrics, context) {
            override fun getMerchantColors(): ThemeColors = throw UnsupportedOperationException()
        }
        val subject = CssThemingSubject(context, metrics, theme, R.string.theme_identifier_id_description_gstar_icon)
        val engine = ThemingEngine()
        // Written as the brand theme writes its web content rules: a plain themable, cast for CSS.
        engine.addRule(sel<View>().id(context, R.string.theme_identifier_id_description_gstar_icon).build()) { themable ->
            themable.allCaps = true
            themable.textSize = 12F
            themable as CssGeneratingThemable
            themable.addCustomDeclaration("margin", "0pt auto")
            themable.addCustomDeclaration("text-transform", "none")
        }

        val css = subject.css(engine)

        val declarations = css.substringAfter("{ ").substringBefore(" }").split("; ").associate {
            it.substringBefore(": ") to it.substringAfter(": ").removeSuffix(";")
        }
        assertEquals(String.format(java.util.Locale.US, "%.1fpx", 12 * metrics.scaledDensity / metrics.density), declarations["font-size"])
        assertEquals("0pt auto", declarations["margin"])
        // A custom declaration wins over the one derived from the view.
        assertEquals("none", declarations["text-transform"])
        assertEquals("#description_gstar_icon, .description_gstar_icon", css.substringBefore(" {"))
    }
}
