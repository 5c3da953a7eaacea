/*
 * Defines the presenter and view contract for the video player screen. The presenter holds a
 * reference to its view and handles loading, lifecycle calls and ads. The view supplies the
 * playback context, such as the playlist, video, media player and PAL nonce loader. It also
 * renders what the presenter decides: loading state, captions, ad companions, errors, and moves to
 * the PIN or activation screens.
 */
package com.evtetec.datg.android.androidtv.videoplayer

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.endcard.EndCard
import com.evtetec.datg.android.androidtv.util.ttl.view.TimeToLiveView
import com.evtetec.datg.nebula.ads.model.AdCompanion
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.Completable

interface VideoPlayerContract {
    interface Presenter {
        /**
         * Declared mutable so the presenter can be given its view after it is built.
         */
        var view: View

        fun loadVideoPlayer(playlistId: String? = null)
        fun clearPlayer()
        fun onPause()
        fun onResume()
        fun onStop()
        fun onUserInteraction()
        fun shouldDisplayAreYouStillWatching(): Boolean
        /**
         * A Completable carries no value, so subscribers only learn when the timer completes or
         * fails.
         */
        val areYouStillWatchingAlertTimer: Completable
        val ads: Ads?
    }

    /**
     * The view also extends TimeToLiveView, EndCard.View and PlayerControlsContainer, so one
     * screen object meets all four contracts.
     */
    interface View : TimeToLiveView, EndCard.View, PlayerControlsContainer {
        val playlistId: String
        val playlistName: String
        val collectionName: String
        val video: Video?
        fun getContext(): Context
        val videoEventInfo: VideoEventInfo
        val adsView: android.view.View
        val mediaPlayer: MediaPlayer?
        val parentalControlPin: String?
        val nonceLoader: NonceLoader
        fun getNonceRequest(): NonceRequest
        val screenSizeInPixels: Pair<Int, Int>
        val isFromDeeplink: Boolean

        /**
         * Here collectionName defaults to null, while playlistId is required.
         */
        fun loadVideoPlayer(videoEventInfo: VideoEventInfo, playlistId: String, collectionName: String? = null)
        fun updateLoadingState(loading: Boolean)
        fun startVideo(mediaPlayer: MediaPlayer, video: Video, videoEventInfo: VideoEventInfo, videoProgress: VideoProgress?)
        /**
         * isUserInteraction defaults to true, so callers must pass false on purpose for changes
         * the user did not trigger.
         */
        fun setCaptions(enabled: Boolean, isUserInteraction: Boolean = true)
        fun provideAdCompanion(adCompanion: AdCompanion)
        fun releaseAdCompanion()
        fun showErrorScreen(message: String, subMessage: String, throwable: Throwable, errorCode: String)
        fun clearCurrentPlayer()
        fun showNetworkError()
        fun showConcurrencyMonitoringError()
        fun startPinScreen(shouldClearPreviousActivity: Boolean)
        fun startActivationScreen()
        fun updateVideoAspectRatio(aspectRatio: Float)
        fun initPalNonce(videoEventInfo: VideoEventInfo)
    }

    interface PlayerControlsContainer {
        fun onUserInteraction()
        fun openMultilanguageView()
        fun onBackPressed()
        fun showProgressBar()
        fun hideProgressBar()
        /**
         * This is the only member with a body, and it returns false unless an implementer
         * overrides it.
         */
        fun isInteractiveAdShowing() = false
    }
}
