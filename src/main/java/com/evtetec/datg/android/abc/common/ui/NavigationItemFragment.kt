package com.evtetec.datg.android.abc.common.ui

import androidx.fragment.app.Fragment

/**
 * A fragment hosted as one tab of the main bottom navigation.
 */
abstract class NavigationItemFragment : Fragment() {
    open fun onExitNavigationItem() {}

    open fun resetScrollState() {}

    /**
     * True when the fragment handled the back press itself.
     */
    open fun onBackPressed(): Boolean = false

    open fun onUserInteraction() {}
}
