/*
 * Connects a player's controls view to a MediaPlayer. The init block injects the analytics,
 * captions, progress, distributor and action dependencies. initialize then fills the view,
 * restores captions from the stored preference and sets focus. It also subscribes to a one-second
 * position tick, to buffering updates and, when ads are given, to ad start and end; these
 * subscriptions share one CompositeDisposable that clearPlayerSession clears. Media keys are
 * split: key-down only presses the skip buttons, while key-up shows the controls and does the
 * action. A duration of zero or less counts as live, which hides the on-demand views and stops
 * skipping.
 */
package com.evtetec.datg.android.androidtv.videoplayer.controls

import android.content.Context
import android.view.KeyEvent
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.model.PlayerControlsData
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Drives the playback controls of a player: play and pause, skipping back and forward, captions, audio and subtitle
 * tracks, the playlist's previous and next videos, and the position and buffer shown while the video plays.
 */
class PlayerControlsController(
    private val context: Context,
    private val view: PlayerControls.View,
    private val mediaPlayer: MediaPlayer,
    private val videoEventInfo: VideoEventInfo,
    private val buildConfig: AppBuildConfig,
    private val playerControlsData: PlayerControlsData?,
    private val ads: Ads?,
    private val playbackType: PlaybackType
) : PlayerControls.Controller {

    /**
     * Set by the inject call in init, while the controller is constructed.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var captionsRepository: ClosedCaptionsSharedPreferencesRepository
    @Inject
    lateinit var videoProgressManager: VideoProgressManager
    @Inject
    lateinit var distributorProvider: DistributorProvider
    @Inject
    lateinit var actionHandler: ActionHandler

    private val disposables = CompositeDisposable()
    /**
     * Read afresh on each use, so it follows the player's current duration.
     */
    private val isLive get() = mediaPlayer.getDuration() <= 0

    override var lastFocusedButton: PlayerControls.Button? = null

    /**
     * False when there is no playlist data.
     */
    override val hasPreviousVideo: Boolean get() = playerControlsData?.previousPlaylistContent != null

    override val hasNextVideo: Boolean get() = playerControlsData?.nextPlaylistContent != null

    init {
        AndroidTvApplication.get(context).applicationComponent.inject(this)
    }

    override fun initialize(isActivityFirstLaunch: Boolean, defaultHighlightedButton: PlayerControls.Button) {
        // The view gets this controller before any of its content is set.
        view.setUpController(this)
        val video = videoEventInfo.video
        val metadata = playerControlsData?.metadata
        // The two show titles prefer opposite sources, video show then metadata and the reverse,
        // each falling back to the other and then to an empty string.
        view.setMetadata(
            video?.show?.title ?: metadata?.showTitle.orEmpty(),
            metadata?.showTitle ?: video?.show?.title.orEmpty(),
            video?.description.orEmpty(),
            mediaPlayer.getThumbnailUrlForTime(0).orEmpty(),
            metadata?.episodeTitle ?: video?.title
        )
        view.setVodViewsVisibility(!isLive)
        // The rating is shown only on the activity's first launch.
        view.setTvRatingVisibility(isActivityFirstLaunch)
        distributorProvider.signedInDistributorLogo?.let { view.setMvpdLogo(it) }
        playerControlsData?.nextPlaylistContent?.let { view.setUpNextVideo(it.title) }
        playerControlsData?.previousPlaylistContent?.let { view.setUpPreviousVideo(it.title) }
        video?.id?.let { view.setUpNotifications(context, it, mediaPlayer, ads, playbackType) }
        view.onReady(mediaPlayer.getCurrentPosition().toLong(), FloatArray(0), isLive)
        // Passing false applies the stored choice without writing it back.
        setCaptionsEnabled(captionsRepository.captionsEnabled, false)
        lastFocusedButton = defaultHighlightedButton
        // Only CAPTIONS focuses its own button; every other default focuses play/pause.
        when (defaultHighlightedButton) {
            PlayerControls.Button.CAPTIONS -> view.focusOnCaptionsButton()
            else -> view.focusOnPlayPauseButton()
        }

        // Every second, on the main thread, the shown time and play state are synced with the
        // player.
        disposables += Observable.interval(PROGRESS_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view.setCurrentTime(mediaPlayer.getCurrentPosition())
                view.syncPlayPauseButtonState(mediaPlayer.isPlaying)
            }
        // Errors on this stream and on the ad streams are ignored.
        disposables += mediaPlayer.bufferingUpdateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setBufferedProgress(it) }, {})
        ads?.let { playerAds ->
            disposables += playerAds.adStartedObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({ onAdStart() }, {})
            disposables += playerAds.adCompletedObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({ onAdEnd() }, {})
        }
        // Synced once now, rather than a second later at the first tick.
        view.syncPlayPauseButtonState(mediaPlayer.isPlaying)
    }

    override fun isPlaying(): Boolean = mediaPlayer.isPlaying

    override fun start() {
        mediaPlayer.start()
        view.syncPlayPauseButtonState(true)
    }

    override fun pause() {
        // A player that can't pause is left playing and not tracked; the button then follows the
        // player's real state.
        if (mediaPlayer.canPause()) {
            analyticsTracker.trackVideoPause(mediaPlayer, false)
            mediaPlayer.pause()
        }
        view.syncPlayPauseButtonState(mediaPlayer.isPlaying)
    }

    override fun resume() {
        // Start and the resume event happen only when the player is stopped; the button shows
        // playing either way.
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
            analyticsTracker.trackVideoResume(mediaPlayer, videoEventInfo.video)
        }
        view.syncPlayPauseButtonState(true)
    }

    /** Back first hides the controls; once they are hidden it is the screen's. */
    override fun backPressed(): Boolean {
        if (!view.isShowing) return false
        view.isShowing = false
        return true
    }

    override fun clearPlayerSession() {
        // clear, not dispose, so the same CompositeDisposable can take new subscriptions if
        // initialize runs again.
        disposables.clear()
    }

    override fun setCaptionsEnabled(enabled: Boolean, emitEvents: Boolean) {
        mediaPlayer.setCaptionsEnabled(enabled)
        // emitEvents decides whether the choice is saved as the preference.
        if (emitEvents) captionsRepository.captionsEnabled = enabled
        // The captions button is available only when the player has subtitle tracks and is not in
        // an ad.
        view.syncCaptionsButtonState(enabled, getSubtitleTracks().isNotEmpty() && !mediaPlayer.isInAd())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // During an ad no key is handled here.
        if (mediaPlayer.isInAd()) return false
        return when (keyCode) {
            // Key-down only shows the button pressed; the seek happens on key-up.
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                view.pressRewindButton()
                true
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                view.pressFastForwardButton()
                true
            }
            else -> false
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Any key release shows the controls first, whether or not it is handled below.
        view.isShowing = true
        return when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                // Play/pause toggles on the player's state at release time.
                if (mediaPlayer.isPlaying) pause() else resume()
                true
            }
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                resume()
                true
            }
            KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                pause()
                true
            }
            KeyEvent.KEYCODE_MEDIA_REWIND -> {
                view.unPressRewindButton()
                // Ten seconds back; SKIP_MS is 10,000.
                skip(-SKIP_MS)
                true
            }
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                view.unPressFastForwardButton()
                skip(SKIP_MS)
                true
            }
            KeyEvent.KEYCODE_CAPTIONS -> {
                // The new value is the negation of the stored preference, and the pressed state
                // shows the preference read afterward.
                setCaptionsEnabled(!captionsRepository.captionsEnabled)
                view.pressOnCaptionsButton(captionsRepository.captionsEnabled)
                true
            }
            // With no next or previous item this returns false and the key is not consumed.
            KeyEvent.KEYCODE_MEDIA_NEXT -> playPlaylistContent(playerControlsData?.nextPlaylistContent?.action)
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> playPlaylistContent(playerControlsData?.previousPlaylistContent?.action)
            else -> false
        }
    }

    /** Skips by [deltaMs] within the video, announcing it; live streams and ads are not skipped. */
    private fun skip(deltaMs: Int) {
        if (isLive || mediaPlayer.isInAd()) return
        // From 5,000 ms, rewinding by 10,000 gives -5,000, clamped to 0; going forward past the
        // end stops at the duration.
        val position = (mediaPlayer.getCurrentPosition() + deltaMs).coerceIn(0, mediaPlayer.getDuration())
        mediaPlayer.seekTo(position)
        view.setCurrentTime(position)
        // Whole seconds for the announcement: 10,000 ms gives "10".
        val seconds = (kotlin.math.abs(deltaMs) / 1000).toString()
        if (deltaMs < 0) view.announceRewind(seconds) else view.announceFastForward(seconds)
    }

    private fun playPlaylistContent(action: com.evtetec.datg.android.androidtv.content.action.ShowVideoAction?): Boolean {
        action ?: return false
        actionHandler.post(action)
        return true
    }

    override fun onAdStart() {
        view.enterAdDisplayState()
        view.announceAdStarting()
    }

    override fun onAdEnd() {
        view.exitAdDisplayState()
    }

    override fun getSubtitleTracks(): List<TextTrack?> = mediaPlayer.textTracks

    override fun getAudioTracks(): List<AudioTrack?> = mediaPlayer.audioTracks

    /**
     * Negative positions become null; zero and above pass through.
     */
    override fun getCurrentTextTrackPosition(): Int? = mediaPlayer.currentTextTrackPosition.takeIf { it >= 0 }

    override fun getCurrentAudioTrackPosition(): Int? = mediaPlayer.currentAudioTrackPosition.takeIf { it >= 0 }

    override fun selectSubtitleSingle(position: Int): Single<Int> = mediaPlayer.selectTextTrackSingle(position)

    override fun selectAudioSingle(position: Int): Single<Int> = mediaPlayer.selectAudioTrackSingle(position)

    override fun trackClick(trackName: String) {
        // Clicks are attributed to the "video player" layout.
        analyticsTracker.trackClick(trackName, LAYOUT_TITLE)
    }

    private companion object {
        const val PROGRESS_INTERVAL_SECONDS = 1L
        const val SKIP_MS = 10_000
        const val LAYOUT_TITLE = "video player"
    }
}
