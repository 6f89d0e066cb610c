package com.solletix.core.library.forms

import android.content.Context
import android.view.View
import com.solletix.core.R
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector

/**
 * A form shown as components: the [form] whose fields the inputs edit, the component tree under
 * [root], and the [children] registered by key while the tree was built (inputs under their field
 * ids, the submit button under [FormComponentImpl.submitButtonId]).
 */
interface FormComponent<F : Form<*>, R : Component<R, V>, V : View> {
    val identifier: String?
    val form: F
    val children: ChildMap
    val root: R

    /**
     * The base of the app's form components. A click on the background (the component registered
     * as [backgroundId]) clears the focus; the submit button is registered as [submitButtonId].
     */
    open class FormComponentImpl<F : Form<*>, R : Component<R, V>, V : View>(
        override val identifier: String?,
        override val form: F,
        override val children: ChildMap,
        override val root: R
    ) : FormComponent<F, R, V> {

        constructor(form: F, children: ChildMap, root: R) : this(null, form, children, root)

        /** The [root], under the name the form components read it. */
        val component: R
            get() = root

        /** The [children], as a field for Java callers. */
        @JvmField
        val childMap: ChildMap = children

        companion object {
            const val submitButtonId = "FormComponent::submitButtonId"
            const val backgroundId = "FormComponent::backgroundId"

            /** The error to show at the field [fieldId] of [form] in [state]; null for a field the form lacks. */
            @JvmStatic
            fun error(form: Form<*>, fieldId: String, state: Form<*>.State): ValidationError? =
                if (form.getField(fieldId) == null) null else state.error(fieldId)
        }
    }

    companion object {
        /** The selector of the text inputs of forms. */
        @JvmField
        val INPUT_TEXT_SELECTOR: (Context) -> SimpleSelector<out View> = { context ->
            Selector.Builder.sel<View>().c(context, R.string.theme_identifier_class_text_input_layout).build()
        }
    }
}
