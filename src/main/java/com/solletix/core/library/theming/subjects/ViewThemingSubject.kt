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
        return when (view) {
            is TextView -> TextViewThemable(view)
            else -> ViewThemable(view)
        }
    }
}
