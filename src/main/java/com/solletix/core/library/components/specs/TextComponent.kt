package com.solletix.core.library.components.specs

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import io.reactivex.rxjava3.disposables.Disposable

/** A text view showing [text]; a non-null [lines] limits it to that many lines, ellipsized. */
class TextComponent private constructor(
    identifier: String?,
    val text: CharSequence,
    val lines: Int?,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<TextComponent, AppCompatTextView>(
    identifier,
    ViewConfiguration(ComponentViewClass.TEXT_VIEW),
    layout,
    themingSelector
) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: AppCompatTextView, previousComponent: TextComponent?): Disposable? {
        if (previousComponent == null || previousComponent.text != text) {
            view.text = text
        }
        if (previousComponent == null || previousComponent.lines != lines) {
            if (lines == null) {
                view.maxLines = Int.MAX_VALUE
                view.ellipsize = null
            } else {
                view.maxLines = lines
                view.ellipsize = android.text.TextUtils.TruncateAt.END
            }
        }
        return null
    }

    companion object {
        @JvmStatic
        fun create(
            identifier: String? = null,
            text: CharSequence,
            lines: Int? = null,
            layout: ComponentLayout = ComponentLayout.WRAP_CONTENT,
            themingSelector: ((Context) -> SimpleSelector<out View>)? = null
        ) = TextComponent(identifier, text, lines, layout, themingSelector)

        @JvmStatic
        fun create(text: CharSequence, layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?) =
            TextComponent(null, text, null, layout, themingSelector)

        @JvmStatic
        fun create(text: CharSequence, themingSelector: ((Context) -> SimpleSelector<out View>)?) =
            TextComponent(null, text, null, ComponentLayout.WRAP_CONTENT, themingSelector)

        /**
         * Reads the text as HTML and shows its emphasised (italic, e.g. `<em>`) parts underlined
         * instead, as used for links inside footnotes.
         */
        @JvmStatic
        fun underLineEmphasis(text: String): CharSequence {
            val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val result = SpannableStringBuilder(html)
            for (span in result.getSpans(0, result.length, StyleSpan::class.java)) {
                if (span.style != Typeface.ITALIC) continue
                val start = result.getSpanStart(span)
                val end = result.getSpanEnd(span)
                result.removeSpan(span)
                result.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return result
        }
    }
}
