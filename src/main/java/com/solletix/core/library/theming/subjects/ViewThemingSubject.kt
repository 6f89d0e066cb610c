package com.solletix.core.library.theming.subjects

import android.view.View
import android.widget.TextView
import com.solletix.core.library.theming.themables.TextViewThemable
import com.solletix.core.library.theming.themables.ViewThemable

/**
 * Hands out the themable for a view, reusing recycled themables kept per view class.
 */
object ViewThemingSubject {
    private val cache = HashMap<Class<*>, ArrayDeque<ViewThemable<*>>>()
    private val factories = ArrayList<Pair<Class<out View>, (View) -> ViewThemable<*>>>()

    /**
     * Makes views of [viewClass] (and its subclasses) get the themable [create] makes; the first
     * registered class a view is an instance of wins, so register subclasses before their parents.
     */
    @JvmStatic
    fun <V : View> registerThemable(viewClass: Class<V>, create: (V) -> ViewThemable<*>) {
        if (factories.none { it.first == viewClass }) {
            @Suppress("UNCHECKED_CAST")
            factories.add(viewClass to { view: View -> create(view as V) })
        }
    }

    @JvmStatic
    fun addToCache(viewClass: Class<out View>, themable: ViewThemable<*>) {
        cache.getOrPut(viewClass) { ArrayDeque() }.addLast(themable)
    }

    @JvmStatic
    fun themableFor(view: View): ViewThemable<*> {
        cache[view.javaClass]?.removeLastOrNull()?.let {
            it.initialize(view)
            return it
        }
        factories.firstOrNull { it.first.isInstance(view) }?.let { return it.second(view) }
        return when (view) {
            is TextView -> TextViewThemable(view)
            else -> ViewThemable(view)
        }
    }
}
