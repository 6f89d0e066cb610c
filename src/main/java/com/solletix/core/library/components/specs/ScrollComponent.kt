package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.ui.NestedScrollView
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Scrolls its single child. The extra bottom space (dp) is added as bottom padding that the
 * content scrolls through, so the end of the content can be scrolled clear of overlays such as a
 * pinned button.
 */
class ScrollComponent @JvmOverloads constructor(
    val child: Component<*, *>,
    val extraBottomScrollSpace: Float = 20f,
    layout: ComponentLayout = ComponentLayout.MATCH_PARENT,
    themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) : Component<ScrollComponent, NestedScrollView>(
    child.identifier?.let { "Scroll{$it}" },
    ViewConfiguration(ComponentViewClass.SCROLL_VIEW),
    layout,
    themingSelector
) {

    override val children: Array<Component<*, *>>
        get() = arrayOf(child)

    override fun update(view: NestedScrollView, previousComponent: ScrollComponent?): Disposable? {
        if (previousComponent == null || previousComponent.extraBottomScrollSpace != extraBottomScrollSpace) {
            view.clipToPadding = false
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ViewUtils.dpToPx(extraBottomScrollSpace))
        }
        return null
    }

    companion object {
        @JvmStatic
        fun create(child: Component<*, *>): ScrollComponent = ScrollComponent(child)
    }
}
