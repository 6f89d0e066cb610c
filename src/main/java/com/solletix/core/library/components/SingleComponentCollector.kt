package com.solletix.core.library.components

import android.view.View
import com.solletix.core.library.components.specs.Component

/** Collector that hosts a single child component, throwing an exception when more are tried to be added. */
class SingleComponentCollector<C : Component<C, V>, V : View> : ContainerComponentCollector() {
    /**
     * Cast is unchecked; calling child before any addChild throws because first() on an empty
     * collection fails.
     */
    @Suppress("UNCHECKED_CAST")
    val child: C
        get() = children.first() as C

    /**
     * Allows exactly one child; a second add throws before the parent collector is touched.
     */
    override fun addChild(component: Component<*, *>) {
        if (children.isNotEmpty()) {
            throw RuntimeException("Cannot add $component to a SingleComponentCollector")
        }
        super.addChild(component)
    }
}
