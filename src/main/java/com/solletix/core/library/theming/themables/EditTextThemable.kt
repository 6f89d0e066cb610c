package com.solletix.core.library.theming.themables

import android.widget.EditText

/**
 * Themes an [EditText]: its text color and the color of its hint.
 */
open class EditTextThemable(view: EditText) : TextViewThemable<EditText>(view) {

    /** Text in [textColor], the hint in [hintColor]. */
    fun setForegroundColor(textColor: Int, hintColor: Int) {
        setForegroundColor(textColor)
        view.setHintTextColor(hintColor)
    }
}
