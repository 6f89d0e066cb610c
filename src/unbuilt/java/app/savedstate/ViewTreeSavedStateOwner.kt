package app.savedstate

import android.view.View
import viewtree.ViewParents

/**
 * Starts at this view itself, so the nearest tagged view wins over its ancestors.
 */
fun View.findViewTreeSavedStateOwner(): app.savedstate.LifecycleOwnerHost? {
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(ViewTags.savedStateOwnerTag) as? app.savedstate.LifecycleOwnerHost
        if (owner != null) {
            return owner
        }
        current = ViewParents.parentOf(current) as? View
    }
    return null
}

/**
 * Passing null clears the tag, so lookups fall through to ancestors.
 */
fun View.setViewTreeSavedStateOwner(owner: app.savedstate.LifecycleOwnerHost?) {
    setTag(ViewTags.savedStateOwnerTag, owner)
}
