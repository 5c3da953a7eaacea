/*
 * Drives the expanded Chromecast controller screen for on-demand video, where ad breaks are
 * stitched into the remote stream. Positions from the cast progress stream are absolute stream
 * time. The presenter subtracts the durations of ad breaks already passed to show content-only
 * time on the seekbar, and while inside a break it reports ad progress instead. User seeks go the
 * other way, adding passed break durations back before seeking the remote client. initializeViews
 * must run first, since it computes the content duration that ad markers and seekbar updates rely
 * on and starts the listeners.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.chromecast.doOnStreamEnding
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.percentOf
import com.evtetec.datg.android.abc.common.extensions.toMetaFormat
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.chromecast.ChromecastManager
import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAd
import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAdBreak
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class CastControllerVodPresenter(
    castManager: CastManager,
    private val controllerVodView: CastControllerVod.View,
    private val castListeningSubject: CastListeningSubject,
    analyticsTracker: AnalyticsTracker,
    navigator: Navigator,
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
) : CastControllerPresenter(castManager, controllerVodView, castListeningSubject, analyticsTracker, navigator, subscribeOn, observeOn), CastControllerVod.Presenter {

    /**
     * Content-only length in ms: the remote stream duration minus all ad break durations, set once
     * in figureOutDuration.
     */
    private var duration: Long = 0
    /**
     * Stream position where playback was last seen paused; null means playing, and togglePlayback
     * decides its action from this alone.
     */
    private var pausedAt: Int? = null
    private var currentAdBreak: ReceiverAdBreak? = null
    /**
     * Last content-only position, handed to the view when the session ends.
     */
    private var castVideoPosition: Int = 0
    /**
     * Latches true the first time the remote client reports playing and is never reset.
     */
    private var streamHasStarted = false

    /**
     * True from a seek request until the remote seek result arrives, so progress ticks in between
     * don't move the seekbar.
     */
    override var isUserSeeking = false
    /**
     * Content-relative rewind target; it is cleared by the next progressUpdated, which seekTo also
     * calls synchronously.
     */
    private var rewindTarget: Long? = null

    override val screenName = "cast:expanded:vod"

    override fun initializeViews(queueSize: Int) {
        super.initializeViews(queueSize)
        // Duration must be set before the ad markers and the first progress update, since both
        // scale against it and markers are skipped while it is 0.
        figureOutDuration()
        startRemoteListeners()

        mediaInfo?.metadata?.images?.getOrNull(0)?.let {
            controllerVodView.updatePlaybackImage(it.url.toString())
        }

        calculateAndSetAdMarkers()

        remoteMediaClient?.apply {
            // Pushes the current position once so the seekbar is correct before the first tick
            // arrives.
            progressUpdated(approximateStreamPosition)
        }

        if(queueSize == 1) {
            controllerVodView.updateProgressIndicator(true)
        }

        castdisposables.add(ChromecastManager.onAdIndexesWatchedObserver
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    controllerVodView.updateAdWatched(it)
            }, {
                Groot.debug(TAG, "Error onAdIndexWatchedObserver", it)
            }))

        // Syncs the play/pause button and may attach the stream-ending handler right away.
        handleStatusUpdate()
    }

    override fun destroy() {
        // Set before super.destroy so that progressUpdated ignores any progress ticks that still
        // arrive.
        isFinishing = true
        analyticsTracker.trackVideoPlaybackPause(castManager.mediaPlayer, true)
        super.destroy()
    }

    private fun startRemoteListeners() {
        castdisposables.add(castListeningSubject.castProgressSubject
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe { (progress: Long, _: Long) -> progressUpdated(progress) })
    }

    private fun checkPlaybackState() {
        remoteMediaClient?.isPlaying?.let {
            controllerVodView.updatePlayPauseButton(it)
            // Records where playback paused, or clears it while playing, keeping isVideoPaused in
            // step with the receiver.
            pausedAt = if(!it) remoteMediaClient?.approximateStreamPosition?.toInt() else null
        }
    }

    private fun resumePlayback() {
        pausedAt = null
        remoteMediaClient?.play()?.setResultCallback {
            controllerVodView.updatePlayPauseButton(true)
        }
    }

    override fun togglePlayback() {
        if (isVideoPaused()) {
            resumePlayback()
            analyticsTracker.trackSimpleScreenClick(screenName, "play")
        } else {
            pausePlayback()
            analyticsTracker.trackSimpleScreenClick(screenName, "pause")
        }
    }

    private fun pausePlayback() {
        remoteMediaClient?.pause()?.setResultCallback {
            // pausedAt is set only once the receiver confirms the pause, so a second toggle before
            // then pauses again instead of resuming.
            pausedAt = remoteMediaClient?.approximateStreamPosition?.toInt()
            controllerVodView.updatePlayPauseButton(false)
        }
    }

    private fun isVideoPaused() = pausedAt != null

    private fun progressUpdated(progress: Long) {
        if(isFinishing) return

        // A pending rewind position is shown once and then dropped; the normal update below still
        // runs with the incoming progress.
        rewindTarget?.let {
            controllerVodView.updateElapsedPosition(it.toInt(), duration.toInt())
            rewindTarget = null
        }

        //update ad info
        currentAdBreak = findCurrentAdBreak(progress)
        if (currentAdBreak != null) {
            updateAdInformation(progress)
        }
        else {
            //set time
            castVideoPosition =  progress.toInt() - getAdDurationUpToProgress(progress)
            
            //set seekbar
            if (!isUserSeeking) {
                controllerVodView.updateElapsedPosition(castVideoPosition, duration.toInt())
            }
        }
    }

    private fun findCurrentAdBreak(progressMs: Long): ReceiverAdBreak? {
        return receiverMetaData?.adBreaks?.filter {
            // Both bounds are inclusive, so a position equal to a break's end still counts as
            // inside it; the first matching break wins.
            progressMs >= it.start && progressMs <= it.end
        }?.getOrNull(0)
    }

    private fun updateAdInformation(progressMs: Long) {
        val playableAds = mutableListOf<ReceiverAd>()
        currentAdBreak!!.adGroups?.forEach { group ->
            group.ads?.filter { it.isPlayable }?.forEach { ad ->
                playableAds += ad
                ad.duration
            }
        }

        // Time left until the break ends, not the break's total length.
        val adBreakDurationMs = currentAdBreak!!.end - progressMs
        // The zero-based index counts playable ads across all groups of the break.
        playableAds.forEachIndexed { index, ad ->
            if (ad.start <= progressMs && progressMs <= ad.end) {
                controllerVodView.updateAdProgress(index, playableAds.size, adBreakDurationMs.toInt())
            }
        }
    }

    private fun getAdDurationUpToProgress(progressMs: Long) =
        receiverMetaData?.adBreaks?.filter {
            // Only breaks the position has fully passed count; a break in progress adds nothing.
            it.end <= progressMs
        }?.sumOf { it.duration } ?: 0

    private fun figureOutDuration() {
        remoteMediaClient?.let {
            duration = it.streamDuration
        }
        Groot.debug(TAG, "duration before ads removed = $duration/${duration.toInt().toMetaFormat()}")
        var adsDuration = 0
        receiverMetaData?.adBreaks?.forEach {
            adsDuration += it.duration
        }
        Groot.debug(TAG, "Ads duration of stream = $adsDuration/${adsDuration.toMetaFormat()}")

        // For example, a 1,800,000 ms stream with breaks of 30,000 and 60,000 ms gives 1,710,000.
        duration = duration.minus(adsDuration)
        Groot.debug(TAG, "duration after ads $duration/${duration.toInt().toMetaFormat()}")
    }

    private fun calculateAndSetAdMarkers() {
        receiverMetaData?.adBreaks?.let { adBreaks ->
            val adBreaksInfo = mutableListOf<ReceiverAdBreak>()
            val adMarkers = mutableListOf<Int>()
            var adDurationCount = 0
            if (duration > 0) {
                adBreaks.forEach { info ->
                    val startPosition = info.start - adDurationCount
                    if (startPosition >= 0) {
                        adBreaksInfo.add(info)
                        adMarkers.add(percentOf(startPosition.toInt(), duration.toInt()))
                    }
                    // Counted even for skipped breaks, so later starts still shift correctly.
                    adDurationCount += info.duration
                }
            }
            // Called even when duration is 0, which leaves the view with no markers.
            controllerVodView.setAdMarkers(adMarkers, adBreaksInfo)
        }
    }

    override fun isCaptioningAvailable(): Boolean {
        // Missing metadata or a missing flag counts as available.
        return receiverMetaData?.closedCaption?.enabled ?: true
    }

    override fun onNewAudioSelection(position: Int): Single<Int> = castManager.selectAudioTrackSingle(position)

    override fun onNewSubtitleSelection(position: Int): Single<Int> = castManager.selectTextTrackSingle(position)

    override fun showMultiLanguagePrompt() {
        controllerVodView.showMultiLanguagePrompt(
            castManager.audioTracks,
            castManager.textTracks,
            castManager.getCurrentAudioTrackPosition(),
            castManager.getCurrentTextTrackPosition())
    }

    override fun finishSubtitleSelection(selectedPosition: Int) {
        // selectedPosition is not used; only the subtitle button state is refreshed.
        changeButtonSubtitleState()
    }

    override fun retryPinPlayback(pin: String?) {
        // Does nothing when no video is currently loaded.
        castManager.currentVideoData?.let {
            castManager.startCasting(it, pin)
        }
    }

    override fun seekTo(progress: Int) {
        isUserSeeking = true
        Groot.debug(TAG, progress.toString())
        // Updates the view at once with the requested value instead of waiting for the next tick.
        progressUpdated(progress.toLong())
        analyticsTracker.trackChromeCastVideoSeek(
            castManager.currentVideoData?.video,
            progress
        )
        // progress is content-relative and is converted back to stream time before seeking.
        remoteMediaClient?.seek(relativeToAbsoluteProgress(progress).toLong())?.setResultCallback {
            isUserSeeking = false
        }
    }

    override fun rewind() {
        analyticsTracker.trackSimpleScreenClick(screenName, "rewind")
        if (rewindTarget == null) {
            rewindTarget = remoteMediaClient?.approximateStreamPosition?.let {
                it - getAdDurationUpToProgress(it)
            }
        }
        Groot.debug(TAG, rewindTarget.toString())
        // Steps back 10 seconds of content time, clamped at the start. For example, 15,000 becomes
        // 5,000 and 4,000 becomes 0.
        rewindTarget = rewindTarget?.minus(10000)?.coerceAtLeast(0L)
        Groot.debug(TAG, rewindTarget.toString())

        seekTo(rewindTarget!!.toInt())
    }

    private fun relativeToAbsoluteProgress(progressMs: Int): Long {
        var progress = progressMs.toLong()
        receiverMetaData?.adBreaks?.forEach {
            // progress grows as breaks are added, so each later break is compared with the already
            // shifted position. For example, content 470,000 with a 30,000 ms break ending at
            // 300,000 becomes 500,000.
            if (it.end <= progress) progress += it.duration
        }
        return progress
    }

    override fun handleStatusUpdate() {
        checkPlaybackState()
        if(remoteMediaClient?.isPlaying == true) {
            streamHasStarted = true
        }
        // The ending handler is attached only after playback has been seen playing, not on status
        // updates that come before the stream first plays.
        if (streamHasStarted) {
            remoteMediaClient?.doOnStreamEnding {
                controllerVodView.finishActivity(1, 0)
                analyticsTracker.trackChromeCastContentComplete(
                    castManager.currentVideoData?.video,
                    castManager.currentVideoData?.video?.duration
                )
            }
        }
    }

    override fun handleSessionEnding() {
        // Reports the last content-only position along with the finish.
        controllerVodView.finishActivity(2, castVideoPosition)
    }

    companion object {
        private const val TAG = "CastControllerVodPresenter"
    }
}
