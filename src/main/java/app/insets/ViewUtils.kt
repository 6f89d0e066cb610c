/*
 * Extension helpers for walking and scrolling a view hierarchy.
 */
package app.insets

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.facebook.react.uimanager.ThemedReactContext

/**
 * Only ScrollView and NestedScrollView scroll here, and any other ViewGroup is left as is. Each
 * branch calls that class's own member through the smart cast.
 */
fun ViewGroup.smoothScrollTo(x: Int, y: Int) {
    when (this) {
        is ScrollView -> smoothScrollTo(x, y)
        is NestedScrollView -> smoothScrollTo(x, y)
    }
}

/**
 * Looks for the android.R.id.content container among this view's ancestors. If none matches, it
 * looks the container up in the current activity, which can return null.
 */
fun View.findContentView(reactContext: ThemedReactContext): ViewGroup? {
    var parent: ViewParent? = this.parent
    while (parent != null) {
        if (parent is ViewGroup && parent.id == android.R.id.content) {
            return parent
        }
        parent = parent.parent
    }

    val currentActivity = reactContext.currentActivity
    return currentActivity?.findViewById(android.R.id.content)
}

/**
 * Detached views always give false, and a view counts as a descendant of itself.
 */
fun View.isDescendantOf(ancestor: View): Boolean {
    if (!isAttachedToWindow) {
        return false
    }

    var currentView: View? = this
    while (currentView != null) {
        if (currentView === ancestor) {
            return true
        }
        currentView = currentView.parent as? View
    }

    return false
}
