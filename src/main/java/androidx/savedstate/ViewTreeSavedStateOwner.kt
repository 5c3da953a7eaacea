/*
 * Stores the owner, or null to clear it, as this view's tag.
 */
package androidx.savedstate

import android.view.View

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
