/*
 * Contract for the shows page. The presenter owns the channel list and layout, which the pager
 * adapter reads by position. The view gets loading, loaded, error and theme callbacks.
 */
package com.evtetec.datg.android.abc.shows

import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

interface Shows {

    interface Presenter : PagePresenter {
        fun loadChannels()
        fun destroy()
        val layout: Layout?
        val channels: List<TileGroup>
        fun getChannelCount(): Int
        /**
         * Maps a channel resource back to its pager position.
         */
        fun getChannelIndex(channelResource: String): Int
        fun getChannelTitle(position: Int): String
        fun trackChannelClicked(position: Int)
        fun cancelPendingNavigation()
    }

    interface View : PageView {
        fun showChannelsLoading()
        /**
         * With no position given, the first channel is shown.
         */
        fun onChannelsLoaded(position: Int = 0)
        /**
         * Only the title is required; message and call-to-action may be left out.
         */
        fun onErrorLoadingChannels(title: String?, message: String? = null, cta: String? = null)
        fun hideChannelsLoadingAnimation()
        fun changeTheme(theme: Theme)
        fun changeThemeToDefault()
    }
}
