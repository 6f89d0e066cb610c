package com.solletix.core.library.theming

import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.library.theming.hcss.addThemeDefinitionRules
import com.solletix.core.library.theming.utils.ThemingUtils
import com.sydevia.hcss.parsing.Result
import com.sydevia.hcss.parsing.compile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HcssThemingTest {

    @Test
    fun stylesheetRulesThemeTextViewsInSpecificityOrder() {
        val theme = (compile(
            """
            .card .title { color: #00385f; }
            .title { color: #c8102e; font-size: 20; }
            """.trimIndent()
        ) as Result.Succeeded).value
        val engine = ThemingEngine()
        engine.setApplyRulesInSpecificityOrder(true)
        engine.addThemeDefinitionRules(theme) { null }

        val context = RuntimeEnvironment.getApplication()
        val card = FrameLayout(context)
        val inCard = TextView(context)
        val alone = TextView(context)
        card.addView(inCard)
        ThemingUtils.addStyleClass(card, "card")
        ThemingUtils.addStyleClass(inCard, "title")
        ThemingUtils.addStyleClass(alone, "title")

        engine.themeView(card)
        engine.themeView(alone)

        assertEquals(0xFFC8102E.toInt(), alone.currentTextColor)
        assertEquals(20 * context.resources.displayMetrics.scaledDensity, alone.textSize, 0.01f)
        // The descendant rule is more specific, so it is applied last although written first.
        assertEquals(0xFF00385F.toInt(), inCard.currentTextColor)
    }
}
