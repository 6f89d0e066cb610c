package com.solletix.core.library.components.specs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A labelled separator: a line, the [text], and another line, side by side (as in
 * "—— or ——"). The lines have the divider class, the label the paragraph class.
 */
class SeparatorComponent private constructor(
    val text: String,
    layout: ComponentLayout
) : Component<SeparatorComponent, LinearLayout>(null, ViewConfiguration(ComponentViewClass.LINEAR_LAYOUT), layout, null) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun createView(context: Context): View {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.addView(line(context), LinearLayout.LayoutParams(0, ViewUtils.dpToPx(1f), 1f))
        val label = TextView(context)
        ThemingUtils.style(label).c(R.string.theme_identifier_class_paragraph)
        val labelParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        labelParams.marginStart = ViewUtils.dpToPx(16f)
        labelParams.marginEnd = ViewUtils.dpToPx(16f)
        row.addView(label, labelParams)
        row.addView(line(context), LinearLayout.LayoutParams(0, ViewUtils.dpToPx(1f), 1f))
        return row
    }

    private fun line(context: Context): View =
        View(context).also { ThemingUtils.style(it).c(R.string.theme_identifier_class_divider) }

    override fun update(view: LinearLayout, previousComponent: SeparatorComponent?): Disposable? {
        if (previousComponent == null || previousComponent.text != text) {
            (view.getChildAt(1) as TextView).text = text
        }
        return null
    }

    companion object {
        @JvmStatic
        fun create(text: String, layout: ComponentLayout) = SeparatorComponent(text, layout)
    }
}
