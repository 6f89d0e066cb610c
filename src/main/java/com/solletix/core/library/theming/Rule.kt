package com.solletix.core.library.theming

import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.themables.Themable

/**
 * A selector and the declaration applied to the views it matches. [order] is the position in
 * which the rule was added, which breaks ties between rules of equal specificity.
 */
class Rule(val selector: Selector<*>, val declaration: Declaration<out Themable>, val order: Int) {

    @Suppress("UNCHECKED_CAST")
    fun apply(themable: Themable) {
        (declaration as Declaration<Themable>).call(themable)
    }
}
