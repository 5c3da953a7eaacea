/*
 * Draws the playback controls for one player screen and turns clicks on them into calls on a
 * PlayerControls.Controller. That controller pushes state back through the View methods.
 * onViewCreated looks up the timeline and the four buttons once and wires their clicks. Later
 * calls reach the views through nullable references, so calls made before the view exists do
 * nothing. Clicks have no effect until setUpController hands in the controller. onReady first
 * shows the controls, and each showing starts a timer that hides them again while the controller
 * reports playback.
 */
package com.evtetec.datg.android.androidtv.videoplayer.controls

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.isVisible
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.model.ErrorContent
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The playback controls over a player: the video's titles, its position and buffer, play and pause, skipping and
 * captions. They hide a few seconds after they show while the video plays; its controller drives them.
 */
class PlayerControlsFragment : Fragment(), PlayerControls.View {

    /**
     * Stays null until setUpController; every click path uses a safe call on it, so earlier clicks
     * are dropped.
     */
    private var controller: PlayerControls.Controller? = null
    private var root: View? = null
    private var timeline: ProgressBar? = null
    private var playPauseButton: Button? = null
    private var captionsButton: Button? = null
    private var rewindButton: View? = null
    private var fastForwardButton: View? = null
    /**
     * In milliseconds and never negative, because only setDuration writes it. It is both the
     * timeline's max and the total in the time text.
     */
    private var duration = 0
    /**
     * Set by onReady; while true, setCurrentTime blanks the time text.
     */
    private var isLive = false
    /**
     * At most one pending auto-hide; it is disposed on every isShowing write and in onDestroyView.
     */
    private var hideTimer: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tv_fragment_player_controls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        root = view
        timeline = view.findViewById(R.id.videoControlsProgress)
        playPauseButton = view.findViewById<Button>(R.id.videoControlsPlayPause).apply {
            // The controller's state at click time decides between pause and resume, not the
            // button's label.
            setOnClickListener { controller?.run { if (isPlaying()) pause() else resume() } }
        }
        captionsButton = view.findViewById<Button>(R.id.videoControlsCaptions).apply {
            // isActivated mirrors the current caption state (see syncCaptionsButtonState), so a
            // click asks for the opposite.
            setOnClickListener { controller?.setCaptionsEnabled(!isActivated) }
        }
        // The on-screen skip buttons send a synthetic key pair, so they take the same controller
        // path as the remote's media keys.
        rewindButton = view.findViewById<View>(R.id.videoControlsRewind).apply { setOnClickListener { sendKey(KeyEvent.KEYCODE_MEDIA_REWIND) } }
        fastForwardButton = view.findViewById<View>(R.id.videoControlsFastForward).apply {
            setOnClickListener { sendKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) }
        }
    }

    /**
     * Sends a down event, then an up event, for the same key code; with no controller it does
     * nothing.
     */
    private fun sendKey(keyCode: Int) {
        controller?.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        controller?.onKeyUp(keyCode, KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    /**
     * Reads true only when the root view exists and is visible.
     */
    override var isShowing: Boolean
        get() = root?.isVisible == true
        set(value) {
            root?.isVisible = value
            // Any write cancels the previous timer, so showing again restarts the full countdown,
            // and hiding leaves no timer behind.
            hideTimer?.dispose()
            if (value) {
                // After HIDE_SECONDS on the main thread, the controls hide only if the controller
                // says it is playing. While paused they stay up until shown or hidden again.
                hideTimer = Completable.timer(HIDE_SECONDS, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { if (controller?.isPlaying() == true) root?.isVisible = false }
            }
        }

    override fun setMetadata(channel: String, title: String, description: String, imageUrl: String, videoTitle: CharSequence?) {
        view?.findViewById<TextView>(R.id.videoControlsChannel)?.text = channel
        // A non-null videoTitle wins over title.
        view?.findViewById<TextView>(R.id.videoControlsTitle)?.text = videoTitle ?: title
        view?.findViewById<TextView>(R.id.videoControlsDescription)?.text = description
    }

    override fun hideThumbnail() = Unit

    override fun showThumbnail(imageUrl: String) = Unit

    override fun setUpController(controller: PlayerControls.Controller) {
        this.controller = controller
    }

    override fun onReady(initialPositionMs: Long?, thumbVttProgressPoints: FloatArray, isLive: Boolean) {
        // isLive is stored before setCurrentTime so the first time text is already blank for live
        // streams. A null start position shows as 0.
        this.isLive = isLive
        setVodViewsVisibility(!isLive)
        setCurrentTime(initialPositionMs?.toInt() ?: 0)
        // Going through the isShowing setter also starts the auto-hide timer.
        isShowing = true
    }

    /** The video's length, which the position and time shown are read against. */
    fun setDuration(durationMs: Int) {
        // A negative length such as -1 becomes 0.
        duration = durationMs.coerceAtLeast(0)
        timeline?.max = duration
    }

    override fun syncCaptionsButtonState(showCaptions: Boolean, enabled: Boolean) {
        captionsButton?.isActivated = showCaptions
        captionsButton?.isEnabled = enabled
    }

    /**
     * Reads back the timeline's progress, or 0 before the view exists.
     */
    override fun getCurrentTime(): Int = timeline?.progress ?: 0

    override fun setCurrentTime(value: Int) {
        timeline?.progress = value
        // For example, value 125000 with duration 3600000 gives "2:05 / 60:00". Called before
        // setDuration, the total reads "0:00".
        view?.findViewById<TextView>(R.id.videoControlsTime)?.text = if (isLive) "" else "${formatTime(value)} / ${formatTime(duration)}"
    }

    private fun formatTime(ms: Int): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms.toLong())
        // Minutes are not folded into hours: 3600 seconds gives "60:00", and 125 seconds gives
        // "2:05".
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    override fun syncPlayPauseButtonState(playing: Boolean) {
        playPauseButton?.setText(if (playing) R.string.video_controls_pause else R.string.video_controls_play)
    }

    override fun setBufferedProgress(value: Int) {
        // Uses the same scale as progress, with max equal to duration, and ProgressBar clamps it
        // to 0..max.
        timeline?.secondaryProgress = value
    }

    override fun enterAdDisplayState() {
        // During an ad the timeline and both skip buttons are disabled, so the viewer cannot seek.
        timeline?.isEnabled = false
        rewindButton?.isEnabled = false
        fastForwardButton?.isEnabled = false
    }

    override fun exitAdDisplayState() {
        // All three are re-enabled together, whatever they were before the ad.
        timeline?.isEnabled = true
        rewindButton?.isEnabled = true
        fastForwardButton?.isEnabled = true
    }

    override fun announceAdStarting() {
        root?.announceForAccessibility(getString(R.string.video_controls_ad_starting))
    }

    override fun setAdBreakWatched(value: Int) = Unit

    override fun setUpNextVideo(nextVideoId: String) {
        // The next video is exposed only as the root's accessibility description.
        root?.contentDescription = getString(R.string.video_controls_up_next, nextVideoId)
    }

    override fun setUpPreviousVideo(previousVideoId: String) = Unit

    override fun setUpNotifications(context: Context, id: String, mediaPlayer: MediaPlayer, ads: Ads?, playbackType: PlaybackType) {
        // Of the arguments, only the player's duration is used here.
        setDuration(mediaPlayer.getDuration())
    }

    override fun announceRewind(rewindTime: String) {
        root?.announceForAccessibility(getString(R.string.video_controls_skipped_back, rewindTime))
    }

    override fun announceFastForward(rewindTime: String) {
        root?.announceForAccessibility(getString(R.string.video_controls_skipped_forward, rewindTime))
    }

    override fun setVodViewsVisibility(show: Boolean) {
        // Live playback hides the timeline and both skip buttons.
        timeline?.isVisible = show
        rewindButton?.isVisible = show
        fastForwardButton?.isVisible = show
    }

    override fun setTvRatingVisibility(show: Boolean) {
        // The rating shows only when asked for and when it has text.
        view?.findViewById<TextView>(R.id.videoControlsRating)?.run { isVisible = show && !text.isNullOrEmpty() }
    }

    override fun unPressRewindButton() {
        // Only the visual pressed state changes; the controller pairs this with pressRewindButton
        // around a held key.
        rewindButton?.isPressed = false
    }

    override fun unPressFastForwardButton() {
        fastForwardButton?.isPressed = false
    }

    override fun focusOnCaptionsButton() {
        captionsButton?.requestFocus()
    }

    override fun focusOnPlayPauseButton() {
        playPauseButton?.requestFocus()
    }

    override fun pressRewindButton() {
        rewindButton?.isPressed = true
    }

    override fun pressFastForwardButton() {
        fastForwardButton?.isPressed = true
    }

    /**
     * Always leaves the captions button enabled.
     */
    override fun pressOnCaptionsButton(showCaptions: Boolean) = syncCaptionsButtonState(showCaptions, true)

    override fun setMvpdLogo(url: String) {
        // Returns early when the view is gone; an empty URL leaves any earlier logo in place.
        val logo = view?.findViewById<ImageView>(R.id.videoControlsMvpdLogo) ?: return
        if (url.isNotEmpty()) Glide.with(this).load(url).into(logo)
    }

    /**
     * Forwards to the hosting activity; if the fragment is detached or the host is not a
     * BaseActivity, nothing shows.
     */
    override fun showPromptDialog(error: ErrorContent) {
        (activity as? BaseActivity)?.showPromptDialog(error.title, error.message, error.instrumentationCode, error.primary, error.primaryAction)
    }

    override fun onDestroyView() {
        // Disposed before the view is torn down, so a pending hide doesn't fire afterwards.
        hideTimer?.dispose()
        super.onDestroyView()
    }

    private companion object {
        /**
         * Seconds the controls stay up before the auto-hide check.
         */
        const val HIDE_SECONDS = 5L
    }
}
