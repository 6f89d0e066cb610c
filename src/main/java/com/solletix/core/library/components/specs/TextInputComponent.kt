package com.solletix.core.library.components.specs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.displayMessage
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.TextInputLayout
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A text field of a form in a [TextInputLayout]: the [hint] floats above the entered text, the
 * [error] shows below it (a server's message, else a generic one), else the [helper] text. The
 * entered text is reported to the host as [ComponentEvent.ValueChanged] and the focus as
 * [ComponentEvent.FocusChanged], both under the field's identifier. The text itself is the host's
 * to set; the spec does not carry it.
 */
class TextInputComponent private constructor(
    identifier: String?,
    val hint: String,
    val inputType: Int,
    val error: ValidationError?,
    val helper: String?,
    layout: ComponentLayout,
    inputSelector: (Context) -> SimpleSelector<out View>,
    val enabled: Boolean,
    val viewId: Int?,
    private val resources: Resources
) : Component<TextInputComponent, TextInputLayout>(identifier, ViewConfiguration(ComponentViewClass.TEXT_INPUT_LAYOUT), layout, inputSelector) {

    override val children: Array<Component<*, *>>?
        get() = null

    override fun update(view: TextInputLayout, previousComponent: TextInputComponent?): Disposable? {
        val editText = view.editText ?: return null
        if (previousComponent == null || previousComponent.hint != hint) view.hint = hint
        if (previousComponent == null || previousComponent.inputType != inputType) editText.inputType = inputType
        if (previousComponent == null || previousComponent.enabled != enabled) view.isEnabled = enabled
        if (viewId != null && (previousComponent == null || previousComponent.viewId != viewId)) editText.id = viewId
        val errorText = errorMessage()
        if (previousComponent == null || previousComponent.errorMessage() != errorText) {
            view.error = errorText
            view.isErrorEnabled = errorText != null
        }
        if (previousComponent == null || previousComponent.helper != helper) {
            view.helperText = helper
            view.isHelperTextEnabled = helper != null
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                dispatchEvent(ComponentEvent.ValueChanged(s?.toString()))
            }
        }
        editText.addTextChangedListener(watcher)
        editText.setOnFocusChangeListener { _, hasFocus -> dispatchEvent(ComponentEvent.FocusChanged(hasFocus)) }
        return Disposable.fromAction {
            editText.removeTextChangedListener(watcher)
            editText.onFocusChangeListener = null
        }
    }

    private fun errorMessage(): String? = error.displayMessage(resources)

    companion object {
        @JvmStatic
        fun create(
            identifier: String?,
            hint: String,
            inputType: Int,
            error: ValidationError?,
            helper: String?,
            layout: ComponentLayout,
            inputSelector: (Context) -> SimpleSelector<out View>,
            resources: Resources
        ) = TextInputComponent(identifier, hint, inputType, error, helper, layout, inputSelector, true, null, resources)

        @JvmStatic
        fun createWithId(
            identifier: String?,
            hint: String,
            inputType: Int,
            error: ValidationError?,
            helper: String?,
            layout: ComponentLayout,
            inputSelector: (Context) -> SimpleSelector<out View>,
            enabled: Boolean = true,
            viewId: Int? = null,
            resources: Resources
        ) = TextInputComponent(identifier, hint, inputType, error, helper, layout, inputSelector, enabled, viewId, resources)
    }
}
