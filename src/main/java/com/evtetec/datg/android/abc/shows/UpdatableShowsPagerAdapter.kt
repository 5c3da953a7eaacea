package com.evtetec.datg.android.abc.shows

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evtetec.datg.nebula.pluto.model.module.TileGroup

abstract class UpdatableShowsPagerAdapter(fm: FragmentManager, private val showsPresenter: Shows.Presenter) :
    FragmentStatePagerAdapter(fm) {
    private var itemPosition: Int = -1
    /**
     * Snapshot taken at construction and compared against the presenter's list on each
     * notifyDataSetChanged.
     */
    private var cachedChannels: List<TileGroup> = showsPresenter.channels

    // Records the first position whose channel differs from the cached list, or -1 when none does.
    private fun checkFromWhereUpdateIsNeeded() {
        for (channelIndex in showsPresenter.channels.indices) {
            // Indices past the end of the cached list count as changed; a shorter new list
            // matching the cached prefix yields -1.
            if (cachedChannels.getOrNull(channelIndex) != showsPresenter.channels[channelIndex]) {
                itemPosition = channelIndex
                return
            }
        }
        itemPosition = -1
    }

    // True when nothing changed or the channel with this resource lies before the first changed position.
    protected fun channelPositionUnchanged(resource: String): Boolean {
        val channelFound = cachedChannels.firstOrNull { it.resource == resource }

        return itemPosition == -1 || (cachedChannels.contains(channelFound) && cachedChannels.indexOf(
            channelFound
        ) < itemPosition)
    }

    override fun getCount() = showsPresenter.getChannelCount()

    override fun getPageTitle(position: Int): CharSequence? =
        showsPresenter.getChannelTitle(position)

    override fun notifyDataSetChanged() {
        // Computed against the old cache before super runs, and the cache is replaced only
        // afterwards, so channelPositionUnchanged sees the old order during the refresh.
        checkFromWhereUpdateIsNeeded()
        super.notifyDataSetChanged()
        cachedChannels = showsPresenter.channels
    }
}
