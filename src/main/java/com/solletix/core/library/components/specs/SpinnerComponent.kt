package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.displayMessage
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Spinner
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A choice among [options] in a form: the [hint] above a [Spinner], and the [error] below it. The
 * key of the chosen option is reported to the host as [ComponentEvent.ValueChanged] under the
 * field's identifier.
 */
class SpinnerComponent private constructor(
    identifier: String?,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?,
    val hint: String,
    val options: Array<Spinner.SpinnerOption>,
    val error: ValidationError?,
    private val resources: Resources
) : Component<SpinnerComponent, LinearLayout>(identifier, ViewConfiguration(ComponentViewClass.LINEAR_LAYOUT), layout, themingSelector) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun createView(context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val hintView = TextView(context)
        ThemingUtils.style(hintView).c(R.string.theme_identifier_class_caption1)
        layout.addView(hintView)
        layout.addView(Spinner(context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val errorView = TextView(context)
        ThemingUtils.style(errorView).c(R.string.theme_identifier_state_error)
        layout.addView(errorView)
        return layout
    }

    override fun update(view: LinearLayout, previousComponent: SpinnerComponent?): Disposable? {
        val hintView = view.getChildAt(0) as TextView
        val spinner = view.getChildAt(1) as Spinner
        val errorView = view.getChildAt(2) as TextView
        if (previousComponent == null || previousComponent.hint != hint) hintView.text = hint
        if (previousComponent == null || !previousComponent.options.contentEquals(options)) spinner.setOptions(options)
        val errorText = error.displayMessage(resources)
        errorView.text = errorText
        errorView.visibility = if (errorText == null) View.GONE else View.VISIBLE
        spinner.setOnOptionSelectedListener { _, option -> dispatchEvent(ComponentEvent.ValueChanged(option.key)) }
        return Disposable.fromAction { spinner.setOnOptionSelectedListener(null) }
    }

    companion object {
        @JvmStatic
        fun create(
            identifier: String?,
            layout: ComponentLayout,
            themingSelector: ((Context) -> SimpleSelector<out View>)?,
            hint: String,
            options: Array<Spinner.SpinnerOption>,
            error: ValidationError?,
            resources: Resources
        ) = SpinnerComponent(identifier, layout, themingSelector, hint, options, error, resources)
    }
}
