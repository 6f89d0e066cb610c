package com.solletix.core.library.theming.themables

import android.content.res.ColorStateList
import com.solletix.core.library.util.StatefulColorUtils
import com.solletix.core.ui.TextInputLayout

/**
 * Themes the app's [TextInputLayout]: the input text, the hint while empty and while floating,
 * the box outline and the error text.
 */
open class TextInputLayoutThemable(view: TextInputLayout) : ViewThemable<TextInputLayout>(view) {

    /**
     * @param textColor color of the entered text and of the floating hint
     * @param hintColor color of the hint while the field is empty
     * @param lineColor color of the box outline when not focused
     * @param focusedColor color of the outline and hint while focused
     * @param errorColor color of the error text and of the outline while an error shows
     */
    fun setColors(textColor: Int, hintColor: Int, lineColor: Int, focusedColor: Int, errorColor: Int) {
        view.editText?.setTextColor(textColor)
        view.editText?.setHintTextColor(hintColor)
        view.defaultHintTextColor = ColorStateList.valueOf(hintColor)
        view.hintTextColor = ColorStateList.valueOf(focusedColor)
        view.setBoxStrokeColorStateList(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_focused), StatefulColorUtils.EMPTY_STATE_SET),
                intArrayOf(focusedColor, lineColor)
            )
        )
        view.setErrorTextColor(ColorStateList.valueOf(errorColor))
        view.boxStrokeErrorColor = ColorStateList.valueOf(errorColor)
    }
}
