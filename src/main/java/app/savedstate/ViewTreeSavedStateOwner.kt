/*
 * Stores and finds a SavedStateRegistryOwner in a view tag under the androidx view-tree key. The
 * lookup starts at this view and climbs parents, including disjoint parents, and returns the
 * nearest owner or null.
 */
package app.savedstate

import android.view.View
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

fun View.findViewTreeSavedStateOwner(): SavedStateRegistryOwner? {
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        current = current.getParentOrViewTreeDisjointParent() as? View
    }
    return null
}

fun View.setViewTreeSavedStateOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
