package com.solletix.core.library.theming.subjects

import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.solletix.core.library.theming.Declaration
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.themables.ViewThemable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewThemingSubjectTest {

    class ProgressThemable(view: ProgressBar) : ViewThemable<ProgressBar>(view) {
        fun setMax(max: Int) {
            view.max = max
        }
    }

    @Test
    fun declarationsForARegisteredThemableReachItsViewsAndSubclassesOnly() {
        ViewThemingSubject.registerThemable(ProgressBar::class.java) { ProgressThemable(it) }
        val engine = ThemingEngine()
        engine.addRule(Selector.Builder.sel<android.view.View>().build(), Declaration<ProgressThemable> { it.setMax(7) })
        val context = RuntimeEnvironment.getApplication()
        val seekBar = SeekBar(context)
        val text = TextView(context)

        engine.themeView(seekBar)
        // A text view gets a text themable; the declaration for progress bars is skipped for it.
        engine.themeView(text)

        assertEquals(7, seekBar.max)
    }
}
