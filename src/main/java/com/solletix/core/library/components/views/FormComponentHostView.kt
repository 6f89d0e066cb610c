package com.solletix.core.library.components.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FormViewModel
import com.solletix.core.ui.Spinner
import io.reactivex.rxjava3.core.Observable

/**
 * Hosts a form's components and turns their events into what a form's view model follows: values
 * entered into fields, the focused field, clicks on the background and requests for dialogs and
 * web pages. Values and focus can also be set from outside ([setFieldValue], [focusField]).
 */
open class FormComponentHostView<C> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ComponentHostView<C>(context, attrs) {

    /** Each value a field's input reports, keyed by the field id (the input's identifier). */
    fun valueChanges(): Observable<FormViewModel.SettableField> =
        events(false).filter { it.second is ComponentEvent.ValueChanged }
            .map { FormViewModel.SettableField(it.first, (it.second as ComponentEvent.ValueChanged).value) }

    /** The id of the field that got the focus, or empty when a field lost it. */
    fun focusChanges(): Observable<Optional<String>> =
        events(false).filter { it.second is ComponentEvent.FocusChanged }
            .map { if ((it.second as ComponentEvent.FocusChanged).focused) Optional.of(it.first) else Optional.empty() }

    /** Clicks on the form's background. */
    fun backgroundClicks(): Observable<Any> = clicksForComponent(FormComponent.FormComponentImpl.backgroundId)

    /** Dialogs (such as date pickers) that inputs ask to show. */
    fun datePickerOpenRequests(): Observable<DialogFragment> =
        events(true).filter { it.second is ComponentEvent.DialogRequest }.map { (it.second as ComponentEvent.DialogRequest).dialog }

    /** Addresses of links tapped in the form's texts. */
    fun externalWebPageRequests(): Observable<String> =
        events(true).filter { it.second is ComponentEvent.UrlRequest }.map { (it.second as ComponentEvent.UrlRequest).url }

    /** Puts [value] into the input of the field [fieldId]. */
    fun setFieldValue(fieldId: String, value: Any?) {
        when (val view = viewForComponent(fieldId)) {
            is TextInputLayout -> view.editText?.let { if (it.text.toString() != (value?.toString() ?: "")) it.setText(value?.toString()) }
            is CompoundButton -> view.isChecked = value == true
            is TextView -> view.text = value?.toString()
            is android.view.ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
                .filterIsInstance<Spinner>().firstOrNull()?.setSelectedKey(value?.toString())
        }
    }

    /** Focuses the input of [fieldId]; null clears the focus. */
    fun focusField(fieldId: String?) {
        if (fieldId == null) {
            findFocus()?.clearFocus()
            return
        }
        val view = viewForComponent(fieldId) ?: return
        ((view as? TextInputLayout)?.editText ?: view).requestFocus()
    }
}
