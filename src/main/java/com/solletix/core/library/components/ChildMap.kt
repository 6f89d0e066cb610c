package com.solletix.core.library.components

import com.solletix.core.library.components.specs.Component

/** Keyed registry of the components of a form, filled while the component tree is built. */
class ChildMap {
    private val children = LinkedHashMap<String, Component<*, *>>()

    /** Stores the component under the key and returns it, so it can be added to the tree inline. */
    fun <C : Component<*, *>> set(key: String, component: C): C {
        children[key] = component
        return component
    }

    operator fun get(key: String): Component<*, *>? = children[key]
}
