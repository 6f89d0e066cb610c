package com.solletix.core.library.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentParent
import com.solletix.core.library.components.MountContext
import com.solletix.core.library.components.specs.Component
import com.solletix.core.library.components.specs.CompositeComponent
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.library.theming.ThemingEngine
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Shows a component tree ([C] is a component, or a form component whose root is shown). A new tree
 * updates the views of the previous one in place where a component keeps its kind, identifier and
 * number of children, so inputs keep their text and focus; elsewhere the views are mounted anew.
 */
open class ComponentHostView<C> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ComponentHostViewEvents {

    /** What a component was mounted as, with its children's nodes. */
    private class Node(
        var component: Component<*, *>,
        val view: View,
        val children: MutableList<Node>,
        var own: io.reactivex.rxjava3.disposables.Disposable?
    )

    /** Themes mounted views; without one they are themed as the hierarchy listener sees them added. */
    var themingEngine: ThemingEngine? = null

    private val eventSubject = PublishSubject.create<Pair<String, ComponentEvent>>()
    private val mountContext = MountContext(context) { eventSubject.onNext(it) }
    private var current: C? = null
    private var root: Node? = null
    private val viewsById = HashMap<String, View>()

    /** The component shown now, or null before the first. */
    fun component(): C? = current

    /** Shows [component] in place of the current one. */
    open fun setComponent(component: C) {
        val newRoot = rootComponent(component)
        val oldRoot = root
        root = if (oldRoot == null || !sameShape(oldRoot.component, newRoot)) {
            oldRoot?.let { unmount(it) }
            removeAllViews()
            mount(ComponentParent(this), newRoot, null)
        } else {
            reconcile(oldRoot, newRoot)
            themingEngine?.themeView(oldRoot.view)
            oldRoot
        }
        current = component
        viewsById.clear()
        root?.let { index(it) }
    }

    /** The view mounted for the component with [identifier], if it is shown. */
    fun viewForComponent(identifier: String): View? = viewsById[identifier]

    override fun events(onlyEnabled: Boolean): Observable<Pair<String, ComponentEvent>> =
        if (!onlyEnabled) eventSubject else eventSubject.filter { viewsById[it.first]?.isEnabled != false }

    /** Clicks on the component with [identifier]. */
    fun clicksForComponent(identifier: String): Observable<Any> =
        events(true).filter { it.first == identifier && it.second === ComponentEvent.OnClick }.map { Unit }

    /** Disposes the bindings of the shown components and removes their views. */
    fun clear() {
        root?.let { unmount(it) }
        root = null
        current = null
        viewsById.clear()
        removeAllViews()
    }

    private fun rootComponent(component: C): Component<*, *> = when (component) {
        is Component<*, *> -> component
        is FormComponent<*, *, *> -> component.root
        else -> throw IllegalArgumentException("Not a component: $component")
    }

    private fun mount(parent: ComponentParent, component: Component<*, *>, params: ViewGroup.LayoutParams?): Node {
        val result = component.mount(parent, mountContext, params, themingEngine)
        return node(component, result)
    }

    private fun node(component: Component<*, *>, result: Component.MountResult): Node {
        val childComponents = component.children.orEmpty()
        val childNodes = ArrayList<Node>()
        childComponents.forEachIndexed { i, child ->
            result.children.getOrNull(i)?.let { childNodes.add(node(child, it)) }
        }
        return Node(component, result.view, childNodes, result.own)
    }

    private fun sameShape(old: Component<*, *>, new: Component<*, *>): Boolean {
        if (old.javaClass != new.javaClass || old.identifier != new.identifier) return false
        if (old.viewConfiguration.viewClass != new.viewConfiguration.viewClass) return false
        if (old is CompositeComponent<*, *, *> && new is CompositeComponent<*, *, *>) {
            return sameShape(old.component, new.component)
        }
        return true
    }

    private fun reconcile(node: Node, component: Component<*, *>) {
        val previous = node.component
        node.own?.dispose()
        // A composite binds its wrapped spec itself; that spec reports events too.
        var wrapped: Component<*, *> = component
        while (wrapped is CompositeComponent<*, *, *>) {
            wrapped = wrapped.component
            wrapped.mountContext = mountContext
        }
        node.own = component.rebind(node.view, previous, mountContext)
        component.layout.apply(node.view, previous.layout)
        val children = component.children.orEmpty()
        val group = node.view as? ViewGroup
        if (group == null || children.size != node.children.size) {
            // A different number of children: the subtree is mounted anew.
            if (group != null) {
                node.children.forEach { unmount(it) }
                node.children.forEach { group.removeView(it.view) }
                node.children.clear()
                children.forEach { node.children.add(mount(ComponentParent(group), it, component.childLayoutParams(group, it))) }
            }
        } else {
            children.forEachIndexed { i, child ->
                val childNode = node.children[i]
                if (sameShape(childNode.component, child)) {
                    reconcile(childNode, child)
                } else {
                    val index = group.indexOfChild(childNode.view)
                    unmount(childNode)
                    group.removeView(childNode.view)
                    val mounted = mount(ComponentParent(group), child, component.childLayoutParams(group, child))
                    group.removeView(mounted.view)
                    group.addView(mounted.view, index)
                    node.children[i] = mounted
                }
            }
        }
        node.component = component
    }

    private fun unmount(node: Node) {
        node.own?.dispose()
        node.children.forEach { unmount(it) }
    }

    private fun index(node: Node) {
        node.component.identifier?.let { viewsById[it] = node.view }
        node.children.forEach { index(it) }
    }
}
