/*
 * Renders the expanded on-demand cast controls and sends user actions to an injected presenter,
 * which pushes state back through the View methods. Position updates show the seek bar, the time
 * labels and the rewind and captions buttons. Ad progress updates hide them and show the ad index
 * and countdown instead, so only one group is visible at a time. A drag marks the presenter as
 * seeking and ends in seekTo with the released position.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.CastControllerVodModule
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.roundMillisToPreviousSecondInMillis
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.toMetaFormat
import com.evtetec.datg.android.abc.common.ui.player.SeekBarWithMarks
import com.evtetec.datg.android.abc.common.ui.player.multilanguage.MultiLanguageDialogFragment
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAdBreak
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import javax.inject.Inject

class CastControllerVodFragment : CastControllerFragment(), CastControllerVod.View {

    @Inject
    lateinit var presenter: CastControllerVod.Presenter

    @Inject
    lateinit var geoStatusRepository: GeoStatusRepository

    private var adViewsVisible = false
    private var controlsVisible = false

    /**
     * Also feeds every progress change, whether from the user or from code, back into
     * updateElapsedPosition.
     */
    private class SeekBarChangeListener constructor(
        private val presenter: CastControllerVod.Presenter,
        private val view: CastControllerVod.View
    ) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            view.updateElapsedPosition(progress, seekBar?.max ?: 0)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            presenter.isUserSeeking = true
            (seekBar as? SeekBarWithMarks)?.showingThumb = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // A null seek bar seeks to zero; otherwise the progress goes through the same rounding
            // helper that the elapsed label uses.
            val roundedProgress = if (seekBar != null) roundMillisToPreviousSecondInMillis(seekBar.progress) else 0
            // Cleared before seekTo, so the presenter already sees the drag as over when it
            // handles the seek.
            presenter.isUserSeeking = false
            presenter.seekTo(roundedProgress)
            (seekBar as? SeekBarWithMarks)?.showingThumb = false
        }
    }

    override fun updateAdProgress(index: Int, adCount: Int, remainingMs: Int) {
        setAdViewsVisible(true)
        // The index is zero-based, so index 0 of 3 ads is formatted with 1 and 3.
        requireView().findViewById<TextView>(R.id.castAdIndexTextView).text =
            getString(R.string.cast_vod_ad_index_format, index + 1, adCount)

        requireView().findViewById<TextView>(R.id.castAdDurationTextView).text =
            getString(R.string.cast_vod_ad_resume_in, remainingMs.toMetaFormat(remainingMs))
    }

    private fun setAdViewsVisible(visible: Boolean) {
        adViewsVisible = visible
        requireView().findViewById<TextView>(R.id.castAdDurationTextView).setVisible(visible)
        requireView().findViewById<TextView>(R.id.castAdIndexTextView).setVisible(visible)

        // Each visibility helper hides the other group only when showing its own, so the mutual
        // calls stop after one level.
        if (visible) {
            setControlsVisible(false)
        }
    }

    override fun updateAdWatched(adBreakIndexes: List<Int>) {
        // getOrNull and the null-safe receiverAdBreaks skip out-of-range indexes and an unset
        // break list.
        adBreakIndexes.forEach {
            requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar).receiverAdBreaks?.getOrNull(
                it
            )?.hasBeenWatched = true
        }
        // The flags change objects the seek bar already holds, so it must be redrawn to show them.
        requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar).invalidate()
    }

    override fun updateCaptioningButton(enabled: Boolean) {
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).apply {
            isActivated = enabled
        }
    }

    override fun updateElapsedPosition(elapsedTimeMs: Int, duration: Int) {
        setControlsVisible(true)

        requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar).apply {
            // Max goes first because progress is clamped to the current max; otherwise a position
            // past a shorter old max would be cut down.
            max = duration
            // This fires onProgressChanged, which calls back here with the same values; an
            // unchanged progress is not notified again, so the loop stops there.
            progress = elapsedTimeMs
        }
        val displayedElapsedTimeMs = roundMillisToPreviousSecondInMillis(elapsedTimeMs)
        requireView().findViewById<TextView>(R.id.timeElapsedView).text =
            displayedElapsedTimeMs.toMetaFormat(duration)
        // Remaining time subtracts the rounded elapsed value, so both labels come from the same
        // rounding.
        requireView().findViewById<TextView>(R.id.totalTimeView).text =
            (duration - displayedElapsedTimeMs).toMetaFormat(duration)
    }

    private fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
        requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar).setVisible(visible)
        requireView().findViewById<TextView>(R.id.timeElapsedView).setVisible(visible)
        requireView().findViewById<TextView>(R.id.totalTimeView).setVisible(visible)
        requireView().findViewById<ImageView>(R.id.rewindButton).setVisible(visible)
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).setVisible(visible)

        if (visible) {
            setAdViewsVisible(false)
        }
    }

    override fun updatePlayPauseButton(isPlaying: Boolean) {
        requireView().findViewById<ImageView>(R.id.playPauseButton)?.apply {
            // Drawable level 0 is set while playing and level 1 while paused.
            setImageLevel(if (isPlaying) 0 else 1)
        }
    }

    override fun updatePlaybackImage(assetUrl: String) {
        // The fallback drawable shows while loading and on failure, and the fetched source data is
        // kept in the disk cache.
        Glide.with(this)
            .load(assetUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.cast_drawable_fallback)
            .error(R.drawable.cast_drawable_fallback)
            .centerCrop()
            .into(requireView().findViewById(R.id.castTheme))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        return inflater.inflate(R.layout.fragment_vod_expanded_controls, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Needs the inflated view and the injected presenter; on each start a fresh listener
        // replaces the old one.
        setupSeekBars()
    }

    private fun setupSeekBars() {
        requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar)
            .setOnSeekBarChangeListener(SeekBarChangeListener(presenter, this))
    }

    override fun inject() {
        // Fills the presenter and geo repository fields through a subcomponent built with a module
        // bound to this fragment.
        applicationComponent.plus(CastControllerVodModule(this)).inject(this)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()

        requireView().findViewById<ImageView>(R.id.playPauseButton).setOnClickListener {
            presenter.togglePlayback()
        }
        requireView().findViewById<ImageView>(R.id.rewindButton).setOnClickListener {
            presenter.rewind()
        }
        requireView().findViewById<ImageView>(R.id.castCaptionsButton).setOnClickListener {
            presenter.showMultiLanguagePrompt()
        }
    }

    override fun showMultiLanguagePrompt(
        audios: List<AudioTrack>,
        subtitles: List<TextTrack>,
        currentAudioTrackIndex: Int,
        currentTextTrackIndex: Int
    ) {
        // The host activity must be a CastExpandedControllerActivity, and the presenter serves as
        // the dialog's track-selection listener.
        MultiLanguageDialogFragment.show(
            activity as CastExpandedControllerActivity,
            audios,
            subtitles,
            currentAudioTrackIndex,
            currentTextTrackIndex,
            geoStatusRepository,
            presenter
        )
    }

    /**
     * The ad break objects are kept so that updateAdWatched can later flag them as watched.
     */
    override fun setAdMarkers(adMarkers: List<Int>, adBreaks: List<ReceiverAdBreak>) {
        requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar)
            .markersPercentage = adMarkers

        requireView().findViewById<SeekBarWithMarks>(R.id.timeElapsedSeekBar)
            .receiverAdBreaks = adBreaks
    }

    override fun getBasePresenter(): CastControllerVod.Presenter {
        return presenter
    }
}
