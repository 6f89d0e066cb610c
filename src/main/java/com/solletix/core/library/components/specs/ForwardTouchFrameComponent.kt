/*
 * Wraps child components in a frame backed by ForwardTouchFrameLayout, passing layout, children
 * and theming on to AbstractFrameComponent. When no identifier is given, one is derived from the
 * children's identifiers before the superclass receives it.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.ForwardTouchFrameLayout

/** A frame component that forwards its touch events to its children. */

class ForwardTouchFrameComponent(
    layout: ComponentLayout,
    children: Array<Component<*, *>>,
    themingSelector: (Context.() -> SimpleSelector<out View>)? = null,
    identifier: String? = null
) : AbstractFrameComponent<ForwardTouchFrameComponent, ForwardTouchFrameLayout>(
    createIdentifier(identifier, children),
    Component.ViewConfiguration(ComponentViewClass.FORWARD_TOUCH_FRAME_LAYOUT),
    layout, children, themingSelector
) {

    /**
     * Three-argument overload that passes a null identifier, so the identifier is always derived
     * from the children.
     */
    constructor(
        layout: ComponentLayout,
        children: Array<Component<*, *>>,
        themingSelector: (Context.() -> SimpleSelector<out View>)? = null
    ) : this(layout, children, themingSelector, null)

    companion object {
        fun createIdentifier(identifier: String?, components: Array<out Component<*, *>>): String? {
            // A given identifier wins. Otherwise, children with identifiers "a" and "b" yield
            // "ForwardTouchFrame{a, b}", and children without identifiers are skipped. If no child
            // has an identifier, including when the array is empty, the result is null.
            return identifier ?: components.mapNotNull { it.identifier }.let { i ->
                if (i.isEmpty()) null else "ForwardTouchFrame{${i.joinToString(", ")}}"
            }
        }
    }
}
