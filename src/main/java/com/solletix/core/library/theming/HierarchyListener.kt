package com.solletix.core.library.theming

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solletix.core.SolletixApplication
import javax.inject.Inject

/**
 * Themes each view added under a view group, and listens in the same way on added groups.
 * ThemingEngine.init(activity) sets one on the activity's content view.
 */
class HierarchyListener(context: Context) : ViewGroup.OnHierarchyChangeListener {
    @Inject
    lateinit var engine: ThemingEngine

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onChildViewAdded(parent: View, child: View) {
        if (child is ViewGroup) listenOn(child)
        engine.themeView(child)
    }

    private fun listenOn(group: ViewGroup) {
        group.setOnHierarchyChangeListener(this)
        for (i in 0 until group.childCount) {
            val nested = group.getChildAt(i)
            if (nested is ViewGroup) listenOn(nested)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}
