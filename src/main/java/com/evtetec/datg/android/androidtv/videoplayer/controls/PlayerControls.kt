/*
 * Defines the contracts for the on-screen playback controls. View renders metadata, progress, ad
 * state and the focus or pressed state of each button. Controller handles playback, key events,
 * captions, and audio and subtitle track selection. Helper offers key handling plus an initialize,
 * pause and resume lifecycle. View.setUpController links a view to its Controller, and the Button
 * enum names the controls a Controller can highlight.
 */
package com.evtetec.datg.android.androidtv.videoplayer.controls

import android.content.Context
import android.view.KeyEvent
import com.evtetec.datg.android.androidtv.accessibility.AccessibilityFocusListener
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorContract
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import io.reactivex.Single

interface PlayerControls {

    interface View : ErrorContract.View {
        var isShowing: Boolean

        fun setMetadata(channel: String, title: String, description: String, imageUrl: String, videoTitle: CharSequence?)
        fun hideThumbnail()
        fun showThumbnail(imageUrl: String)
        fun setUpController(controller: Controller)
        /**
         * The start position is a nullable Long in milliseconds, unlike getCurrentTime and
         * setCurrentTime, which use Int.
         */
        fun onReady(initialPositionMs: Long?, thumbVttProgressPoints: FloatArray, isLive: Boolean)
        fun syncCaptionsButtonState(showCaptions: Boolean, enabled: Boolean)
        fun getCurrentTime(): Int
        fun setCurrentTime(value: Int)
        fun syncPlayPauseButtonState(playing: Boolean)
        fun setBufferedProgress(value: Int)
        fun enterAdDisplayState()
        fun exitAdDisplayState()
        fun announceAdStarting()
        fun setAdBreakWatched(value: Int)
        fun setUpNextVideo(nextVideoId: String)
        fun setUpPreviousVideo(previousVideoId: String)
        fun setUpNotifications(context: Context, id: String, mediaPlayer: MediaPlayer, ads: Ads?, playbackType: PlaybackType)
        fun announceRewind(rewindTime: String)
        fun announceFastForward(rewindTime: String)
        fun setVodViewsVisibility(show: Boolean)
        fun setTvRatingVisibility(show: Boolean)
        fun unPressRewindButton()
        fun unPressFastForwardButton()
        fun focusOnCaptionsButton()
        fun focusOnPlayPauseButton()
        fun pressRewindButton()
        fun pressFastForwardButton()
        fun pressOnCaptionsButton(showCaptions: Boolean)
        fun setMvpdLogo(url: String)
    }

    interface Helper {
        fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
        fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean
        fun initialize()
        fun pause()
        fun resume()
    }

    interface Controller : AccessibilityFocusListener {
        fun isPlaying(): Boolean

        /**
         * Called with no arguments, this treats the launch as not the first one and highlights
         * PLAY_PAUSE.
         */
        fun initialize(isActivityFirstLaunch: Boolean = false, defaultHighlightedButton: Button = Button.PLAY_PAUSE)

        fun start()

        fun pause()

        fun resume()

        fun backPressed(): Boolean

        fun clearPlayerSession()

        fun setCaptionsEnabled(enabled: Boolean, emitEvents: Boolean = true)

        /**
         * These key handlers match Android's onKeyDown and onKeyUp signatures and return a Boolean
         * for whether the event was handled.
         */
        fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean

        fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean

        /**
         * This may be null when no button has been recorded.
         */
        var lastFocusedButton: Button?

        val hasPreviousVideo: Boolean

        val hasNextVideo: Boolean

        fun onAdStart()

        fun onAdEnd()

        /**
         * Both track lists can hold null entries, and the current-position getters can return
         * null, so callers must check for null before indexing into a list.
         */
        fun getSubtitleTracks(): List<TextTrack?>

        fun getAudioTracks(): List<AudioTrack?>

        fun getCurrentTextTrackPosition(): Int?

        fun getCurrentAudioTrackPosition(): Int?

        fun selectSubtitleSingle(position: Int): Single<Int>

        /**
         * Track selection is asynchronous: both select methods return a Single that emits an Int
         * rather than returning at once.
         */
        fun selectAudioSingle(position: Int): Single<Int>

        fun trackClick(trackName: String)
    }

    /**
     * Serves as the default highlight in Controller.initialize and as the type of
     * lastFocusedButton.
     */
    enum class Button {
        REWIND, PLAY_PAUSE, FAST_FORWARD, SKIP_FORWARD, SKIP_BACKWARD, CAPTIONS
    }
}
