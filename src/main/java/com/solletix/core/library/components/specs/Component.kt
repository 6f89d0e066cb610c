package com.solletix.core.library.components.specs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentParent
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.components.MountContext
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Immutable description of one view. Mounting creates the view from [viewConfiguration], applies
 * [layout], themes it, binds it with [update] and mounts the [children] into it.
 * Self is the concrete component type, so update receives the previous spec of the same type.
 */
abstract class Component<Self : Component<Self, V>, V : View>(
    open val identifier: String? = null,
    val viewConfiguration: ViewConfiguration,
    layoutParams: ComponentLayout = ComponentLayout.WRAP_CONTENT,
    val themingSelector: ((Context) -> SimpleSelector<out View>)? = null
) {
    constructor(
        viewConfiguration: ViewConfiguration,
        layoutParams: ComponentLayout,
        themingSelector: ((Context) -> SimpleSelector<out View>)?
    ) : this(null, viewConfiguration, layoutParams, themingSelector)

    /** View class to create and an optional selector the component's own view is themed with. */
    class ViewConfiguration(
        val viewClass: ComponentViewClass,
        val themingSelector: ((Context) -> SimpleSelector<out View>)? = null
    )

    /**
     * The mounted view and what must be disposed when it is unmounted; [children] are the results
     * of the mounted children in order, [own] what the component's own bind returned (disposed when
     * the view is bound again).
     */
    class MountResult @JvmOverloads constructor(
        val view: View,
        val disposable: Disposable,
        val children: List<MountResult> = emptyList(),
        val own: Disposable? = null
    )

    /** The layout this component's view gets inside its parent. */
    val layout: ComponentLayout = layoutParams

    abstract val children: Array<Component<*, *>>?

    /** Binds this spec to the view; previousComponent is null on the first bind. */
    abstract fun update(view: V, previousComponent: Self?): Disposable?

    /** Set when the component is mounted (or bound to a mounted view); events are sent through it. */
    var mountContext: MountContext? = null

    /** Reports an event to the host under this component's identifier; unmounted or anonymous components drop it. */
    protected fun dispatchEvent(event: ComponentEvent) {
        val id = identifier ?: return
        mountContext?.eventSink?.invoke(id to event)
    }

    /**
     * Binds this spec to [view], which was mounted for [previous] (a spec of the same kind), and
     * makes events reach the host through [context].
     */
    @Suppress("UNCHECKED_CAST")
    fun rebind(view: View, previous: Component<*, *>, context: MountContext?): Disposable? {
        mountContext = context
        applyStyle(view)
        return update(view as V, previous as Self)
    }

    /**
     * Gives the view the style classes and id of the component's selectors, so the theme's rules
     * for them reach it.
     */
    private fun applyStyle(view: View) {
        listOfNotNull(viewConfiguration.themingSelector, themingSelector).forEach { selectorFor ->
            val selector = selectorFor(view.context)
            selector.classes.forEach { ThemingUtils.addStyleClass(view, it) }
            selector.id?.let { ThemingUtils.setStyleId(view, it) }
        }
    }

    open fun createView(context: Context): View = viewConfiguration.viewClass.createView(context)

    /**
     * Creates the view, adds it to the parent with the given layout params (or the component's
     * own margin params), themes it and binds it and its children.
     */
    open fun mount(
        parent: ComponentParent?,
        context: MountContext?,
        layoutParams: ViewGroup.LayoutParams?,
        engine: ThemingEngine?
    ): MountResult {
        val ctx = context ?: throw IllegalStateException("Cannot mount $this without a MountContext")
        mountContext = ctx
        val view = createView(ctx.context)
        applyStyle(view)
        val params = layoutParams ?: layout.marginLayoutParams()
        if (parent != null) parent.addView(view, params) else view.layoutParams = params
        layout.apply(view, null)
        val disposables = CompositeDisposable()
        val childResults = ArrayList<MountResult>()
        if (view is ViewGroup) {
            val childParent = ComponentParent(view)
            children?.forEach { child ->
                // Unthemed: this component themes its whole subtree below, after every child's update.
                val result = child.mount(childParent, ctx, childLayoutParams(view, child), null)
                childResults.add(result)
                disposables.add(result.disposable)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val own = update(view as V, null)
        own?.let { disposables.add(it) }
        // Themed after the first bind, so theming rules win over defaults set in update.
        engine?.themeView(view)
        return MountResult(view, disposables, childResults, own)
    }

    /**
     * Layout params for a child of this container; by default the child's own layout. Containers
     * override this to give params of their view group's type.
     */
    open fun childComponentLayoutParams(component: Component<*, *>): ViewGroup.LayoutParams =
        component.layout.marginLayoutParams()

    /** Params of the child converted to the type the mounted view group expects. */
    fun childLayoutParams(parent: ViewGroup, child: Component<*, *>): ViewGroup.LayoutParams {
        val params = childComponentLayoutParams(child)
        if (params !is ViewGroup.MarginLayoutParams) return params
        return when (parent) {
            is android.widget.LinearLayout ->
                if (params is android.widget.LinearLayout.LayoutParams) params
                else android.widget.LinearLayout.LayoutParams(params).also { it.weight = child.layout.weight }
            is android.widget.RelativeLayout ->
                params as? android.widget.RelativeLayout.LayoutParams ?: android.widget.RelativeLayout.LayoutParams(params)
            is android.widget.FrameLayout ->
                params as? android.widget.FrameLayout.LayoutParams ?: android.widget.FrameLayout.LayoutParams(params)
            else -> params
        }
    }

    override fun toString(): String = "${javaClass.simpleName}(${identifier ?: ""})"
}
