package com.solletix.core.library.components

import com.solletix.core.library.components.specs.Component

/** Collects the children added by a DSL block, in the order they are added. */
open class ContainerComponentCollector {
    val children: MutableList<Component<*, *>> = ArrayList()

    open fun addChild(component: Component<*, *>) {
        children.add(component)
    }
}
