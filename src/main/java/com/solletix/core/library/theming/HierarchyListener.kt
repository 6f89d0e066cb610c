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
        if (child is ViewGroup) child.setOnHierarchyChangeListener(this)
        engine.themeView(child)
    }

    override fun onChildViewRemoved(parent: View, child: View) {
    }
}
