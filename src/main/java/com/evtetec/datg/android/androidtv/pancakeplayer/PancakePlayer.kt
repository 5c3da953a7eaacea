/*
 * Contract between a screen that shows a player behind its content and the presenter that drives
 * it. The View gives the presenter the surface, caption and ad containers the player draws into,
 * and its size. It also reports whether the controls are up and can swap the content for the
 * controls. The Presenter receives the screen's lifecycle calls and the removal of the controls,
 * and starts, pauses or hides content when asked.
 */
package com.evtetec.datg.android.androidtv.pancakeplayer

import android.view.SurfaceHolder
import android.view.ViewGroup
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorContract
import com.evtetec.datg.android.androidtv.model.PlayerControlsData
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControls
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads

/** A screen with a player behind its content, which the player's controls can replace. */
interface PancakePlayer {
    interface View : ErrorContract.View {
        val surfaceHolder: SurfaceHolder
        val closedCaptionsContainer: android.view.View
        val adContainer: ViewGroup
        val playerSize: String
        val areControlsEnabled: Boolean
        val shouldPlayContent: Boolean
        val playerControlsController: PlayerControls.Controller?

        fun showProgressBar()
        fun hideProgressBar()
        fun replaceContentWithControlsFragment()
        fun resetSurfaceViewVisibility()
        fun cleanUpController()
        fun setupPlayerControlsController(
            videoPlayer: MediaPlayer,
            videoInfo: VideoEventInfo,
            buildConfig: AppBuildConfig,
            playerControlsData: PlayerControlsData,
            ads: Ads?,
            playbackType: PlaybackType
        )
    }

    interface Presenter {
        fun onResume()
        fun onPause()
        fun onDestroy()
        /**
         * PancakePlayerActivity calls this only after it has removed the controls fragment and
         * made the content visible again.
         */
        fun onControlsRemoved()
        fun hideMainContent()
        fun pauseMediaPlayer()
        fun startMediaPlayer()
    }
}
