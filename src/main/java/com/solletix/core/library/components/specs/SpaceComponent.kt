/*
 * Declares an empty placeholder view with no children, whose update never touches the view; by
 * default it uses the FILL layout.
 */
package com.solletix.core.library.components.specs

import android.view.View

import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass

import io.reactivex.rxjava3.disposables.Disposable

class SpaceComponent(
    layoutParams: ComponentLayout = FILL
) : Component<SpaceComponent, View>(
    viewConfiguration = ViewConfiguration(ComponentViewClass.SPACE),
    layoutParams = layoutParams
) {

    override val children: Array<Component<*, *>>? get() = null
    override fun update(view: View, previousSpec: SpaceComponent?): Disposable? = null

    companion object {
        /**
         * FILL gives zero width and height with a weight of 1f, so any size the spacer gets comes
         * from its weight share.
         */
        val FILL: ComponentLayout = ComponentLayout
            .b()
            .setWidth(0)
            .setHeight(0)
            .setWeight(1f)
            .build()
    }
}
