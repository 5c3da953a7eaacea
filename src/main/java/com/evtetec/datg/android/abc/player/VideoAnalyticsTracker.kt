/*
 * Turns a MediaPlayer's Rx event streams into AnalyticsTracker calls and keeps an AnalyticsWatch
 * in step with playback. init subscribes to the content-start, position, completion, ad-start,
 * ad-completion, ad-break-completion and trueX streams and keeps those subscriptions in one
 * CompositeDisposable, which destroy clears. A separate one-second playhead poll has its own
 * disposable, so pause, stop and completion can end it and resume can restart it. The ad callbacks
 * share mutable state: the current ad, break and indices, plus a flag that holds back an ad-break
 * completion until an ad completes. init must run first, because the public pause, resume and
 * click methods read the player and ad state that it sets up.
 */
package com.evtetec.datg.android.abc.player

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker
import com.evtetec.datg.android.abc.common.extensions.indexOf
import com.evtetec.datg.android.abc.common.extensions.shouldStartFromBeginning
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoAnalyticsTracker(
    private val data: PlayerData,
    val analyticsTracker: AnalyticsTracker,
    val analyticsWatch: AnalyticsWatch,
    private val subscribeOn: Scheduler = Schedulers.io()
) {

    /**
     * Stays null until init, so tracking calls made before init pass a null player to the tracker.
     */
    var mediaPlayer: MediaPlayer? = null
    private val video: Video = data.video

    private var firstQuartileTracked = false
    private var secondQuartileTracked = false
    private var thirdQuartileTracked = false
    private var fourthQuartileTracked = false

    /**
     * Set by the ad-started stream and cleared by the ad-completed stream, so pause, resume, stop
     * and click report the ad that is playing, or null between ads.
     */
    private var currentAdInfo: AdInfo? = null
    private var currentAdBreak: AdBreak? = null
    /**
     * Zero-based: taken from AdInfo.index - 1, so an ad with index 1 is reported as 0.
     */
    private var currentAdIndex: Int = 0
    private var currentAdBreakNumber: Int = 0
    /**
     * Gates the playhead poll. When a pre-roll is expected, it becomes true only once the first ad
     * starts, so no position is reported while the pre-roll loads.
     */
    private var isAdInitialized = false

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var playheadPositionDisposable: Disposable? = null
    /**
     * Three states: null means no break is pending, false means a break has started, and true
     * means the break finished but its completion has not yet been reported.
     */
    private var hasAdBreakFinished: Boolean? = null
    private var adBreakNumber: Int = 0

    private fun playheadPositionObservable(player: MediaPlayer): Flowable<Long> {
        // Ticks every second. Dropped ticks are acceptable, and the filter skips every tick while
        // the player is paused or before ads are initialised.
        return Flowable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .onBackpressureDrop()
            .filter { player.isPlaying && isAdInitialized }
            .map {
                (if (player.isInAd) {
                    // During an ad the position is measured within the ad, otherwise within the
                    // content, and is truncated to whole seconds in both cases.
                    player.ads.getCurrentPosition(TimeUnit.SECONDS)
                } else {
                    player.getCurrentPosition(TimeUnit.SECONDS)
                }).toLong()
            }
    }

    /**
     * Looks for the break that contains the started ad. If none contains it, currentAdBreak stays
     * as it was.
     */
    private fun setCurrentAdBreak(adInfo: AdInfo) {
        mediaPlayer?.ads?.adBreaks?.orEmpty()?.forEach { adBreak ->
            adBreak.adGroups.orEmpty().forEach { adGroup ->
                adGroup.ads.orEmpty().forEach { ad ->
                    if (ad == adInfo.ad && adBreak != currentAdBreak) {
                        Groot.debug(TAG, "ad break started")
                        currentAdBreak = adBreak
                        // Falls back to break number 0 when there is no player.
                        currentAdBreakNumber = mediaPlayer?.ads?.indexOf(currentAdBreak) ?: 0
                        analyticsTracker.trackAdBreakStarted(currentAdBreak, currentAdBreakNumber)
                        hasAdBreakFinished = false
                    }
                }
            }
        }
    }

    private fun subscribeToPlayheadPositionObservable() {
        // Disposes the previous poll first so that two polls never report at once. Without this, a
        // resume after a resume would double every position report.
        playheadPositionDisposable?.dispose()
        playheadPositionDisposable = mediaPlayer?.let {
            playheadPositionObservable(it)
                .subscribeOn(subscribeOn)
                .subscribe(Consumer { playheadPosition ->
                    analyticsTracker.trackPlayheadPosition(playheadPosition)
                })
        }
    }

    private fun trackVideoLoaded(data: PlayerData) {
        analyticsTracker.trackVideoLoaded(data)
    }

    /**
     * Resets the quartile flags and subscriptions but not the ad-break state. clear() leaves the
     * composite usable, so init can add to it again later.
     */
    fun destroy() {
        firstQuartileTracked = false
        secondQuartileTracked = false
        thirdQuartileTracked = false
        fourthQuartileTracked = false
        analyticsTracker.trackComScoreEnd()
        analyticsWatch.reset()
        disposables.clear()
        playheadPositionDisposable?.dispose()
    }

    /**
     * The player must be assigned before subscribeToPlayheadPositionObservable, because that
     * method reads the field and does nothing while it is null.
     */
    fun init(mediaPlayer: MediaPlayer, progress: VideoProgress?, data: PlayerData) {
        this.mediaPlayer = mediaPlayer

        subscribeToPlayheadPositionObservable()

        initializeVideoEvent(data)

        val contentStartDisposable = mediaPlayer.contentStartObservable(progress, data.fromEndCard)
            .subscribeOn(subscribeOn)
            .subscribe {
                // true means playback starts from the beginning; false means playback resumes
                // mid-content.
                if (it) { // from beginning
                    analyticsTracker.trackVideoContentStart(data)
                } else {
                    analyticsTracker.trackVideoContentResume(data)
                }
                analyticsWatch.start()
            }
        disposables.add(contentStartDisposable)

        trackVideoLoaded(data)
        // && binds tighter than ||, so the poll is enabled at once either when there is no
        // pre-roll or when resuming with saved progress that should not restart. For example, a
        // video with a pre-roll and resumed progress still enables it here.
        if (!mediaPlayer.ads.containsPreRoll || progress != null && !progress.shouldStartFromBeginning) {
            isAdInitialized = true
        }

        val positionDisposable = mediaPlayer.positionUpdatedObservable()
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeOn(subscribeOn)
            .subscribe(Consumer { watchPosition ->
                analyticsWatch.positionInMillis = watchPosition
            })
        disposables.add(positionDisposable)

        val completionDisposable = mediaPlayer.completionObservable()
            .subscribeOn(subscribeOn)
            .subscribe {
                // Stops position reporting at the end of content before reporting the end.
                playheadPositionDisposable?.dispose()
                analyticsTracker.trackVideoEnd()
                analyticsWatch.stop()
            }
        disposables.add(completionDisposable)

        val adStartDisposable = mediaPlayer.ads.adStartedObservable()
            .doOnNext {
                // Runs before the subscriber, so currentAdInfo already holds this ad when the
                // ad-start handling below runs.
                currentAdInfo = it
            }
            .subscribeOn(subscribeOn)
            .subscribe {
                currentAdIndex = it.index - 1
                // Must come before trackAdStarted so that the ad is reported with the break it
                // belongs to, not with the previous one.
                setCurrentAdBreak(it)
                analyticsTracker.trackAdStarted(data, currentAdBreak, it.ad, currentAdIndex)
                isAdInitialized = true
            }
        disposables.add(adStartDisposable)

        val adEventDisposable = mediaPlayer.ads.trueXAdEventObservable()
            .toFlowable(BackpressureStrategy.DROP)
            .subscribeOn(subscribeOn)
            .subscribe(
                Consumer { adEvent ->
                    val ad = adEvent.first
                    // The event arrives as an (ad, event) pair. The group index comes from the
                    // file's AdBreak?.indexOf and is -1 when there is no current break or no group
                    // holds the ad.
                    val trueXEvent = adEvent.second
                    Groot.debug(TAG, "trueX event $ad $trueXEvent")
                    analyticsTracker.trackTrueXAdEvent(
                        data,
                        currentAdBreakNumber,
                        ad,
                        currentAdBreak.indexOf(ad),
                        trueXEvent
                    )
                },
                Consumer {
                    // errors are ignored
                }
            )
        disposables.add(adEventDisposable)

        val adBreakCompletedDisposable = mediaPlayer.ads.adBreakCompletedObservable()
            .map {
                // Only breaks whose index is non-negative pass the filter below.
                mediaPlayer.ads.indexOf(it)
            }
            .filter {
                it >= 0
            }
            .subscribeOn(subscribeOn)
            .subscribe {
                adBreakNumber = it
                // Only records the completion. It is reported from the ad-completed handler, so
                // the last ad's completion is tracked before its break's.
                hasAdBreakFinished = true
            }
        disposables.add(adBreakCompletedDisposable)

        val adCompletedDisposable = mediaPlayer.ads.adCompletedObservable()
            .doOnNext {
                currentAdInfo = null
            }
            .subscribeOn(subscribeOn)
            .subscribe { adInfo ->
                analyticsTracker.trackAdCompleted(adInfo.ad, adInfo.index - 1)

                // Fires only when a break-completed event arrived before this ad completed.
                // Resetting both values makes each break report completion once.
                if (hasAdBreakFinished == true && currentAdBreak != null) {
                    analyticsTracker.trackAdBreakCompleted(data, currentAdBreak, adBreakNumber)
                    currentAdBreak = null
                    hasAdBreakFinished = null
                }
            }

        disposables.add(adCompletedDisposable)
    }

    fun initializeVideoEvent(data: PlayerData) {
        analyticsTracker.initializeVideoEvent(data)
    }

    fun startWatch() {
        analyticsWatch.start()
    }

    fun stopWatch() {
        analyticsWatch.stop()
    }

    /**
     * Ends the playhead poll and reports the ad position from the watch, in seconds.
     */
    fun trackAdPlaybackPause(isSkip: Boolean) {
        playheadPositionDisposable?.dispose()
        analyticsTracker.trackAdPlaybackPause(
            mediaPlayer,
            isSkip,
            analyticsWatch.positionInSeconds,
            currentAdBreak,
            currentAdInfo?.ad,
            currentAdIndex
        )
    }

    /**
     * Restarts the playhead poll before reporting, so positions resume with playback.
     */
    fun trackAdPlaybackResume() {
        subscribeToPlayheadPositionObservable()
        analyticsTracker.trackAdPlaybackResume(
            mediaPlayer,
            currentAdBreak,
            currentAdInfo?.ad,
            analyticsWatch.positionInSeconds,
            currentAdIndex
        )
    }

    /**
     * Unlike the pause method, this leaves the playhead poll running.
     */
    fun trackAdPlaybackStop() {
        analyticsTracker.trackAdPlaybackStop(
            mediaPlayer,
            analyticsWatch.positionInSeconds,
            currentAdBreak,
            currentAdInfo?.ad,
            currentAdIndex
        )
    }

    fun trackComScoreEnd() {
        analyticsTracker.trackComScoreEnd()
    }

    fun trackComScoreStop() {
        analyticsTracker.trackComScoreStop()
    }

    /**
     * Reports the click against the ad, break and index that are current when the click happens.
     */
    fun trackSponsorSiteClick() {
        analyticsTracker.trackAdClick(
            mediaPlayer,
            analyticsWatch.positionInSeconds,
            currentAdBreak,
            currentAdInfo?.ad,
            currentAdIndex
        )
    }

    fun trackVideoError(playerData: PlayerData, throwable: Throwable, videoErrorCode: Int) {
        analyticsTracker.trackVideoError(playerData, throwable, videoErrorCode)
    }

    fun trackVideoInitiate(data: PlayerData) {
        analyticsTracker.trackVideoInitiate(data)
    }

    fun trackVideoInterruptEnd() {
        analyticsTracker.trackTelemetryVideoEvent(
            TelemetryTracker.VideoEventType.INTERRUPT_END,
            mediaPlayer
        )
    }

    fun trackVideoInterruptStart() {
        analyticsTracker.trackTelemetryVideoEvent(
            TelemetryTracker.VideoEventType.INTERRUPT_START,
            mediaPlayer
        )
    }

    /**
     * Ends the playhead poll; trackVideoPlaybackResume restarts it.
     */
    fun trackVideoPlaybackPause(isSkip: Boolean) {
        playheadPositionDisposable?.dispose()
        Groot.debug(TAG, "Playback pause")
        analyticsTracker.trackVideoPlaybackPause(mediaPlayer, isSkip)
    }

    /**
     * Reports the session with the player argument, while the restarted poll reads the mediaPlayer
     * field.
     */
    fun trackVideoPlaybackResume(player: MediaPlayer) {
        subscribeToPlayheadPositionObservable()
        Groot.debug(TAG, "Playback resume")
        analyticsTracker.trackVideoPlaybackResumeSession(player, data)
    }

    fun trackVideoPlaybackStop() {
        playheadPositionDisposable?.dispose()
        Groot.debug(TAG, "Playback stop")
        analyticsTracker.trackTelemetryVideoEvent(TelemetryTracker.VideoEventType.STOP, mediaPlayer)
    }

    private companion object {
        const val TAG = "VideoAnalyticsTracker"
    }
}

// Emits true once content playback starts (after the pre-roll, if any), or false when resuming mid-content.
private fun MediaPlayer.contentStartObservable(
    progress: VideoProgress?,
    forceStart: Boolean
): Observable<Boolean> {
    // Resuming saved progress, unless the video was opened from the end card, emits false at once,
    // and no pre-roll is awaited.
    return if (progress != null && !progress.shouldStartFromBeginning && !forceStart) {
        Observable.just(false)
    } else {
        if (!ads.containsPreRoll) {
            Observable.just(true)
        } else {
            // Waits for the pre-roll break to complete, then for the next position update, and
            // then emits true. firstOrError makes the stream fail if positions end without one.
            ads.preRollCompletedObservable()
                .flatMapSingle { positionUpdatedObservable().firstOrError() }
                .map { true }
        }
    }
}

/**
 * Any break that starts at 0 counts as a pre-roll. A null break list means there is no pre-roll.
 */
private val Ads.containsPreRoll: Boolean
    get() = adBreaks?.any { it.start == 0 } ?: false

private fun Ads.preRollCompletedObservable() =
    adBreakCompletedObservable().filter { it.start == 0 }

// Index of the ad group that contains the given ad, or -1 if none does.
private fun AdBreak?.indexOf(ad: Ad) = this
    ?.adGroups
    ?.indexOfFirst {
        // Comparing with == true treats a group whose ads list is null as not containing the ad.
        it.ads?.contains(ad) == true
    }
    ?: -1
