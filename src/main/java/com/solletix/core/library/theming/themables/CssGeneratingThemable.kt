package com.solletix.core.library.theming.themables

import android.content.Context
import android.widget.TextView
import com.solletix.core.library.theming.subjects.CssThemingSubject

/**
 * Themes the stand-in view of a [CssThemingSubject]: besides what any text view takes, a rule can
 * add raw CSS declarations, which the subject writes into its CSS rule as given (after, and so
 * over, the ones it derives from the view).
 */
open class CssGeneratingThemable(view: SubjectView) : TextViewThemable<CssGeneratingThemable.SubjectView>(view) {

    fun addCustomDeclaration(property: String, value: String) {
        view.customDeclarations[property] = value
    }

    /** The never-shown text view a [CssThemingSubject] themes; it keeps the custom declarations. */
    class SubjectView(context: Context) : TextView(context) {
        val customDeclarations = LinkedHashMap<String, String>()
    }
}
