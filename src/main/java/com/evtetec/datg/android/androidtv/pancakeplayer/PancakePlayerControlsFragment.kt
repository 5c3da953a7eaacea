package com.evtetec.datg.android.androidtv.pancakeplayer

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
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.action.PlaybackType
import com.evtetec.datg.android.androidtv.model.ErrorContent
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControls
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads

/** The playback controls that take the place of a pancake player screen's content: what plays, its timeline and buttons. */
class PancakePlayerControlsFragment : Fragment(), PlayerControls.View {

    private var controller: PlayerControls.Controller? = null
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var timeline: ProgressBar
    private lateinit var rewind: Button
    private lateinit var playPause: Button
    private lateinit var fastForward: Button
    private lateinit var captions: Button
    private lateinit var mvpdLogo: ImageView

    override var isShowing: Boolean
        get() = view?.visibility == View.VISIBLE
        set(value) {
            view?.setVisible(value)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tv_fragment_pancake_controls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        timeline = view.findViewById(R.id.pancakeControlsTimeline)
        rewind = view.findViewById(R.id.pancakeControlsRewind)
        playPause = view.findViewById(R.id.pancakeControlsPlayPause)
        fastForward = view.findViewById(R.id.pancakeControlsFastForward)
        captions = view.findViewById(R.id.pancakeControlsCaptions)
        mvpdLogo = view.findViewById(R.id.pancakeControlsMvpdLogo)
        playPause.setOnClickListener { controller?.run { if (isPlaying()) pause() else resume() } }
        captions.setOnClickListener { controller?.setCaptionsEnabled(!captions.isActivated) }
        rewind.setOnClickListener { dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_REWIND) }
        fastForward.setOnClickListener { dispatchMediaKey(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) }
    }

    private fun dispatchMediaKey(keyCode: Int) {
        val controller = controller ?: return
        controller.onKeyDown(keyCode, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        controller.onKeyUp(keyCode, KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    override fun setMetadata(channel: String, title: String, description: String, imageUrl: String, videoTitle: CharSequence?) {
        this.title.text = videoTitle ?: title
        subtitle.setTextOrHide(listOf(channel, title).filter { it.isNotEmpty() && it != videoTitle?.toString() }.joinToString(" | "))
    }

    override fun hideThumbnail() = Unit

    override fun showThumbnail(imageUrl: String) = Unit

    override fun setUpController(controller: PlayerControls.Controller) {
        this.controller = controller
    }

    override fun onReady(initialPositionMs: Long?, thumbVttProgressPoints: FloatArray, isLive: Boolean) {
        setVodViewsVisibility(!isLive)
        playPause.requestFocus()
    }

    override fun syncCaptionsButtonState(showCaptions: Boolean, enabled: Boolean) {
        captions.isActivated = showCaptions
        captions.isEnabled = enabled
    }

    override fun getCurrentTime(): Int = timeline.progress

    override fun setCurrentTime(value: Int) {
        timeline.progress = value
    }

    override fun syncPlayPauseButtonState(playing: Boolean) {
        playPause.setText(if (playing) R.string.video_controls_pause else R.string.video_controls_play)
    }

    override fun setBufferedProgress(value: Int) {
        timeline.secondaryProgress = value
    }

    override fun enterAdDisplayState() = setVodViewsVisibility(false)

    override fun exitAdDisplayState() = setVodViewsVisibility(true)

    override fun announceAdStarting() {
        view?.announceForAccessibility(getString(R.string.video_controls_ad_starting))
    }

    override fun setAdBreakWatched(value: Int) = Unit

    override fun setUpNextVideo(nextVideoId: String) {
        view?.contentDescription = getString(R.string.video_controls_up_next, nextVideoId)
    }

    override fun setUpPreviousVideo(previousVideoId: String) = Unit

    override fun setUpNotifications(context: Context, id: String, mediaPlayer: MediaPlayer, ads: Ads?, playbackType: PlaybackType) = Unit

    override fun announceRewind(rewindTime: String) {
        view?.announceForAccessibility(getString(R.string.video_controls_skipped_back, rewindTime))
    }

    override fun announceFastForward(rewindTime: String) {
        view?.announceForAccessibility(getString(R.string.video_controls_skipped_forward, rewindTime))
    }

    override fun setVodViewsVisibility(show: Boolean) {
        timeline.setVisible(show)
        rewind.setVisible(show)
        fastForward.setVisible(show)
    }

    override fun setTvRatingVisibility(show: Boolean) = Unit

    override fun unPressRewindButton() {
        rewind.isPressed = false
    }

    override fun unPressFastForwardButton() {
        fastForward.isPressed = false
    }

    override fun focusOnCaptionsButton() {
        captions.requestFocus()
    }

    override fun focusOnPlayPauseButton() {
        playPause.requestFocus()
    }

    override fun pressRewindButton() {
        rewind.isPressed = true
    }

    override fun pressFastForwardButton() {
        fastForward.isPressed = true
    }

    override fun pressOnCaptionsButton(showCaptions: Boolean) = syncCaptionsButtonState(showCaptions, true)

    override fun setMvpdLogo(url: String) {
        if (url.isNotEmpty()) Glide.with(this).load(url).into(mvpdLogo)
    }

    override fun showPromptDialog(error: ErrorContent) {
        (activity as? BaseActivity)?.showPromptDialog(error.title, error.message, error.instrumentationCode, error.primary, error.primaryAction)
    }
}
