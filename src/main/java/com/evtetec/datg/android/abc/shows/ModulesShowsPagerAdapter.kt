/*
 * Supplies one ShowsCategoryFragment per channel to a pager, taking the count, resource, title and
 * layout from the presenter. Each created fragment is recorded by position so the current page can
 * be looked up. When the data changes, a page is kept only if its channel's position is unchanged;
 * otherwise it is rebuilt.
 */
package com.evtetec.datg.android.abc.shows

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment

import java.util.HashMap

class ModulesShowsPagerAdapter(fm: FragmentManager, private val showsPresenter: Shows.Presenter) :
    UpdatableShowsPagerAdapter(fm, showsPresenter) {

    /**
     * Filled only in getItem; an entry is replaced when its position is created again.
     */
    private val fragmentsMap = HashMap<Int, Fragment>()

    fun getCurrentFragment(currentPosition: Int): NavigationItemFragment? {
        // Returns null when nothing is recorded at that position.
        return fragmentsMap[currentPosition] as? ShowsCategoryFragment
    }

    override fun getCount(): Int {
        return showsPresenter.getChannelCount()
    }

    override fun getItem(position: Int): Fragment {
        return ShowsCategoryFragment.newInstance(
            showsPresenter.channels[position].resource, "browse:${showsPresenter.getChannelTitle(position)}:showpage", showsPresenter.layout, position
        ).apply {
            fragmentsMap[position] = this
        }
    }

    override fun getItemPosition(obj: Any): Int {
        (obj as? ShowsCategoryFragment)?.channelResource?.let {
            if (channelPositionUnchanged(it)) {
                return POSITION_UNCHANGED
            }
        }
        return POSITION_NONE
    }
}
