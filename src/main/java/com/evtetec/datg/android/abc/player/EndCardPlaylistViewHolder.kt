/*
 * Adds end card behaviour to the shared playlist tile holder: a countdown label, a hidden progress
 * bar, and a click path that shows loading while navigating. showLoadingAndNavigate always asks
 * the presenter to open the video with autoplay on and the holder's layout data. It clears the
 * loading state when the navigation observable emits or fails.
 */
package com.evtetec.datg.android.abc.player

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.bumptech.glide.RequestManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.ui.playlist.PlaylistViewHolder
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Video

import java.util.Date

/**
 * View holder for each of the VideoTiles in the endcard of the video player
 */
class EndCardPlaylistViewHolder(
        view: View,
        isTablet: Boolean,
        private val analyticsLayoutData: AnalyticsLayoutData?,
        private val endCardPlaylistPresenter: VodPlayer.EndCardPlaylistPresenter,
        serverTime: Date,
        isSingleShowPlaylist: Boolean,
        requestManager: RequestManager,
        earlyAuthCheck: EarlyAuthCheck) : PlaylistViewHolder(view, isTablet, endCardPlaylistPresenter, serverTime, isSingleShowPlaylist, requestManager, earlyAuthCheck) {

    /**
     * The lookup is nullable, so a layout without this view simply skips showing the countdown.
     */
    private val autoPlayCountdownTime: TextView? = itemView.findViewById(R.id.autoPlayCountdownTime)

    fun hideVideoProgress() {
        videoProgressBar?.setVisible(false)
    }

    fun showCountdown(countdownTime: Int) {
        autoPlayCountdownTime?.let {
            it.setVisible(true)
            it.text = countdownTime.toString()
        }
    }

    fun stopCountdown() {
        autoPlayCountdownTime?.setVisible(false)
    }

    /**
     * The disposable returned by subscribe is not kept, and this lint check is silenced.
     */
    @SuppressLint("CheckResult")
    fun showLoadingAndNavigate(video: Video, position: Int) {
        // Loading is switched on before subscribing so the tile shows it during navigation.
        setLoadingStates(true)
        endCardPlaylistPresenter.openVideo(video, position, true, analyticsLayoutData)
                .subscribe(
                        { setLoadingStates(false) },
                        {
                            // On failure the tile leaves its loading state and passes the
                            // throwable to the presenter's page loading error handling.
                            Groot.error("EndCardPlaylistViewHolder", "Error while navigating")
                            setLoadingStates(false)
                            endCardPlaylistPresenter.handlePageLoadingError(it)
                        })
    }
}
