/*
 * Declares the contracts between the video player screen's presenter and view, and a narrower
 * contract for showing and auto-hiding the playback controls. The view interface carries default
 * behaviour: putting the activity into user-rotatable landscape with volume keys on the music
 * stream, a fullscreen test on a flag mask, and an error check that delegates to the optional
 * error view. The fullscreen and non-fullscreen flag masks are resolved once in the companion
 * object and shared by every implementer.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.view.SurfaceView
import com.evtetec.datg.android.abc.chromecast.CastButton
import com.evtetec.datg.android.abc.common.Lifecycle
import com.evtetec.datg.android.abc.common.extensions.resolveFullscreenFlags
import com.evtetec.datg.android.abc.common.extensions.resolveNonFullscreenFlags
import com.evtetec.datg.android.abc.common.ui.ProgressView
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerError
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl
import com.google.android.exoplayer2.ui.SubtitleView

interface Player {
    interface Presenter: PlayerSurfaceView.Presenter, CastButton.Player, Lifecycle.Presenter {
        fun init(guid: String?)
        fun pausePlayback(isDownloading: Boolean = false, autoPlayNext: Boolean = false)
        fun resumePlaybackIfNeeded()
        fun userIsStillWatching()
        fun userNoLongerWatching()
        /**
         * With no argument, close() passes true for userNotWatching.
         */
        fun close(userNotWatching: Boolean = true)
        fun trackError(message: Throwable, isError: Boolean = false)
        fun toggleControlsVisibility()
        fun retryPinPlayback(pin: String?)
        fun goToSignInIfAuthenticationAuthExpired()
        fun openMoreInfoLink(uri: String, episodeTitle: String)
        fun share()
        fun disableWifiOnlySetting()
        fun clearControlsFadeOutTimer()
        fun restartControlsFadeOutTimer()
        fun resetAreYouStillWatchingCountdown()
        fun toggleClosedCaption()
        fun isNetworkSettingMatchesConnectionType() : Boolean
    }

    interface View: ProgressView, PlayerSurfaceView.View, ParentalControl.InputPresenter {
        var showingControls: Boolean
        var errorView: PlayerError.View?
        var captionsLayout: SubtitleView
        /**
         * Implementers call this with the hosting activity; it changes requested orientation and
         * the volume stream, and nothing else.
         */
        fun initializePlayerView(activity: Activity) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            activity.volumeControlStream = AudioManager.STREAM_MUSIC
        }

        /**
         * Kotlin binds the infix and tighter than !=, so this is true when any bit of
         * FULLSCREEN_FLAGS is also set in flags; if the mask has two bits and flags carries only
         * one of them, the result is still true.
         */
        fun fullscreenCheck(flags: Int): Boolean = FULLSCREEN_FLAGS and flags != 0
        fun displayMvpdLogo(logoUrl: String?)
        fun showSystemBarsAndControls()
        fun hideSystemBarsAndControls()
        fun navigateBack()
        fun showShareDialog()
        fun updateVideoAspectRatio(ratio: Float)
        fun showAreYouStillWatchingPrompt()
        fun dismissAreYouStillWatchingPromptAndNavigateBack()
        fun setCaptioning(enabled: Boolean)
        /**
         * A null errorView counts as no error being shown.
         */
        fun showingError(): Boolean = errorView?.showingError ?: false
        fun showBuffering()
        fun hideBuffering()

        /**
         * The super<...> qualifier picks the PlayerSurfaceView.View default as the body that runs.
         */
        override fun initializeSurfaceView(surfaceView: SurfaceView, presenter: PlayerSurfaceView.Presenter) {
            super<PlayerSurfaceView.View>.initializeSurfaceView(surfaceView, presenter)
        }

        /**
         * Both of these overrides run the ProgressView default.
         */
        override fun showGenericErrorDialog() {
            super<ProgressView>.showGenericErrorDialog()
        }

        override fun showNoInternetConnectionError() {
            super<ProgressView>.showNoInternetConnectionError()
        }
    }

    /**
     * The clear, restart and toggle methods have the same signatures as those on Presenter, and
     * this interface adds scheduleControlsFadeOut.
     */
    interface ControlsPresenter {
        fun clearControlsFadeOutTimer()
        fun restartControlsFadeOutTimer()
        fun scheduleControlsFadeOut()
        fun toggleControlsVisibility()
    }

    /**
     * Computed when the companion is first accessed, so every caller reads the same two masks.
     */
    companion object {
        @SuppressLint("InlinedApi")
        val FULLSCREEN_FLAGS = resolveFullscreenFlags()
        val NON_FULLSCREEN_FLAGS = resolveNonFullscreenFlags()
    }
}
