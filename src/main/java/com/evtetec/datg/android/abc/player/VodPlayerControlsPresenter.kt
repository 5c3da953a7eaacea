/*
 * Drives the on-demand player controls around server-side ads. On construction it pushes the video
 * duration and seek-bar ad-marker percentages to the view, then subscribes to the media player's
 * ad streams. Those streams share mutable state: the current ad break and its index, a count of
 * regular ads and the bumper time already played. Ad-started events update that state and the ad
 * overlay, progress events are corrected for bumper time before reaching the view, and break
 * completion resets the counters. A separate position subscription feeds the seek bar and can be
 * stopped and restarted; destroy disposes of it and clears the ad subscriptions.
 */
package com.evtetec.datg.android.abc.player

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.common.extensions.durationMinusInteractiveAds
import com.evtetec.datg.android.abc.common.extensions.getSizeExcludingBumper
import com.evtetec.datg.android.abc.common.extensions.getTotalBumperDuration
import com.evtetec.datg.android.abc.common.extensions.indexOf
import com.evtetec.datg.android.abc.common.extensions.isBumper
import com.evtetec.datg.android.abc.common.extensions.isNotPreroll
import com.evtetec.datg.android.abc.common.extensions.isTrueXAd
import com.evtetec.datg.android.abc.common.extensions.percentOf
import com.evtetec.datg.android.abc.common.extensions.sponsorUrlFor
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager
import com.evtetec.datg.android.abc.common.ui.player.PlayerControlsPresenter
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.ServerSideAds
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import com.evtetec.datg.nebula.ads.model.AdBreak

import io.reactivex.BackpressureStrategy
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VodPlayerControlsPresenter(private val playerData: PlayerData,
                                 mediaPlayer: MediaPlayer,
                                 override val view: VodPlayer.View,
                                 private var analyticsWatch: AnalyticsWatch,
                                 private val analyticsTracker: AnalyticsTracker,
                                 accessibilityManager: AccessibilityManager,
                                 subscribeOn: Scheduler = Schedulers.io(),
                                 observeOn: Scheduler = AndroidSchedulers.mainThread()) : PlayerControlsPresenter(mediaPlayer, view, accessibilityManager, subscribeOn, observeOn),
                                                                            VodPlayer.ControlsPresenter {

    companion object {
        private const val TAG = "VodControlsPresenter"
    }

    /**
     * Set only when an ad from a different break starts. It is not cleared on break completion, so
     * after a break it still holds the last one.
     */
    private var currentAdBreak: AdBreak? = null
    private var currentAdBreakNumber: Int? = null
    /**
     * Counts non-bumper ads started in the current break, including interactive non-TrueX ads, and
     * is reset to 0 when the break completes.
     */
    private var currentRegularAdIndex = 0

    /**
     * Sum of the durations of bumper ads started so far in the current break, added back when
     * progress is reduced by the break's total bumper duration.
     */
    private var pastBumperDuration: Int = 0
    private val addisposables = CompositeDisposable()

    /**
     * Property initializers and init blocks run in declaration order, so this subscription exists
     * before the init block below runs.
     */
    private var positionUpdatedDisposable: Disposable = subscribeToPositionUpdate()

    init {
        val videoDuration = mediaPlayer.duration
        view.setDuration(videoDuration)

        val isServerSideAds = mediaPlayer.ads is ServerSideAds
        // Kotlin's assert only checks when JVM assertions are enabled; otherwise execution
        // continues with whatever ads implementation is present.
        assert(isServerSideAds) { "Marker position calculation is specific for server side ads." }
        val adBreaks = mediaPlayer.ads.adBreaks
        // Marker positions are built from every break (skipping start 0), while the list handed
        // alongside is filtered with isNotPreroll.
        view.setAdMarkers(calculateAdMarkerPositions(adBreaks, videoDuration), adBreaks?.filter { it.isNotPreroll() })
        subscribeToAdEvents()
    }

    /**
     * Calculate ad markers by taking accumulated ad duration from the current ad break offsetting the
     * the total video duration.
     */
    private fun calculateAdMarkerPositions(adBreaks: List<AdBreak>?, videoDuration: Int): List<Int> {
        // A null or empty break list, or a non-positive duration, yields no markers.
        if (adBreaks.isNullOrEmpty() || videoDuration <= 0) {
            return emptyList()
        }

        val markers = mutableListOf<Int>()
        // Ad time of earlier breaks is subtracted from each start. For breaks at 0 (30 long) and
        // 630 (60 long), the second marker becomes percentOf(600, videoDuration).
        var offset = 0

        adBreaks.forEach { adBreak ->
            adBreak.apply {
                // A break at 0 gets no marker, but its duration still adds to the offset for later
                // breaks.
                if (start > 0) {
                    markers.add(percentOf(start - offset, videoDuration))
                }
                offset += durationMinusInteractiveAds()
            }
        }
        return markers
    }

    /**
     * Finds the break containing the started ad by equality across all groups. If no break
     * matches, the state is left unchanged.
     */
    private fun setCurrentAdBreak(adInfo: AdInfo) {
        val adBreakList = mediaPlayer.ads.adBreaks ?: emptyList()
        adBreakList.forEach { adBreak ->
            adBreak.adGroups.orEmpty().forEach { adGroup ->
                adGroup.ads.orEmpty().forEach { adObj ->
                    if (adObj == adInfo.ad) {
                        // State and analytics change only when the break differs from the current
                        // one, so later ads in the same break do not stop the watch again.
                        if (adBreak != currentAdBreak) {
                            Groot.debug(TAG, "ad break started")
                            currentAdBreak = adBreak
                            currentAdBreakNumber = mediaPlayer.ads.indexOf(adBreak)
                            if (currentAdBreak?.start != 0) {
                                // Non-preroll breaks pause the analytics watch; the matching start
                                // happens in the break-completed handler.
                                analyticsWatch.stop()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun subscribeToAdEvents() {

        // Each subscription below goes into addisposables. Every error handler logs and reports an
        // ad error with the current break, its number and the watch's elapsed seconds.
        val adBreakCompletedDisposable = mediaPlayer.ads
                .adBreakCompletedObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ adBreak ->
                    Groot.debug(TAG, "ad break completed")
                    view.hideAdControls()
                    // Resets the per-break counters so the next break starts counting from zero.
                    pastBumperDuration = 0
                    currentRegularAdIndex = 0
                    // Mirrors setCurrentAdBreak: the watch restarts only for breaks that do not
                    // start at 0.
                    if (adBreak.start != 0) {
                        analyticsWatch.start()
                    }
                }, { throwable ->
                    Groot.error(TAG, "Error on adBreakCompletedObservable", throwable)
                    analyticsTracker.trackAdError(currentAdBreak, currentAdBreakNumber, playerData,
                            throwable, analyticsWatch.elapsedSeconds)
                })
        addisposables.add(adBreakCompletedDisposable)

        val adStartedDisposable = mediaPlayer.ads
                .adStartedObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ adInfo ->
                    setCurrentAdBreak(adInfo)
                    // Runs after setCurrentAdBreak so the overlay reads the sponsor URL and ad
                    // count of the new break.
                    updateAdOverlay(adInfo)
                }, { throwable ->
                    Groot.error(TAG, "Error on adStartedObservable", throwable)
                    analyticsTracker.trackAdError(currentAdBreak, currentAdBreakNumber, playerData,
                            throwable, analyticsWatch.elapsedSeconds)
                })
        addisposables.add(adStartedDisposable)

        val adCompletedDisposable = mediaPlayer.ads
                .adCompletedObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ adInfo ->
                    // Hide the buffering indicator once an interactive ad completes
                    if (adInfo.ad.isInteractive) {
                        view.hideBuffering()
                    }
                }, { throwable ->
                    Groot.error(TAG, "Error on adCompletedObservable", throwable)
                    analyticsTracker.trackAdError(currentAdBreak, currentAdBreakNumber, playerData,
                            throwable, analyticsWatch.elapsedSeconds)
                })
        addisposables.add(adCompletedDisposable)

        // With the DROP strategy, progress events arriving while the main thread is still busy are
        // discarded rather than queued.
        val adBreakProgressDisposable = mediaPlayer.ads
                .adBreakProgressObservable()
                .toFlowable(BackpressureStrategy.DROP)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe({ (adBreak, progress) ->
                    currentAdBreak?.let {

                        // Subtract expected total bumper duration of the ad break
                        val adsOnlyProgress = (progress - it.getTotalBumperDuration()) + pastBumperDuration

                        // Only update progress when it is not negative
                        if (adsOnlyProgress >= 0) {
                            // Example: total bumper duration 10 and 5 of bumper played, so a
                            // progress of 12 is shown as 7. A progress of 3 gives -2 and is
                            // skipped.
                            view.updateAdProgress(Pair(adBreak, adsOnlyProgress))
                        }
                    }
                }, { throwable ->
                    Groot.error(TAG, "Error on adBreakProgressObservable", throwable)
                    analyticsTracker.trackAdError(currentAdBreak, currentAdBreakNumber,
                            playerData, throwable, analyticsWatch.elapsedSeconds)
                })
        addisposables.add(adBreakProgressDisposable)
    }

    /**
     * Position events are also dropped under backpressure; any error is reported as a video error
     * rather than an ad error.
     */
    private fun subscribeToPositionUpdate(): Disposable =
            mediaPlayer
                    .positionUpdatedObservable()
                    .toFlowable(BackpressureStrategy.DROP)
                    .subscribeOn(subscribeOn)
                    .observeOn(observeOn)
                    .subscribe({ position ->
                        updateSeekBar(position)
                    }, { throwable ->
                        Groot.error(TAG, "Error on positionUpdatedObservable", throwable)
                        analyticsTracker.trackVideoError(playerData, throwable, analyticsWatch.elapsedSeconds)
                    })

    private fun toggleAdsControlsVisibility() {
        if (view.isAdsControlsHidden) {
            view.showSystemBarsAndControls()
            // Showing controls restarts the fade-out timer, so they hide again after a delay.
            restartControlsFadeOutTimer()
        } else {
            view.hideSystemBarsAndControls()
        }
    }

    private fun updateAdOverlay(adInfo: AdInfo) {
        Groot.debug(TAG, "ad started is interactive: ${adInfo.ad.isInteractive}")
        // Passes adInfo.index minus one. With no current break the URL is null and is still passed
        // on to the view.
        val sponsorUrl = currentAdBreak?.sponsorUrlFor(adInfo.index - 1)
        view.updateSponsorSiteButton(sponsorUrl)
        // Interactive TrueX ads hide the counter without counting. Other interactive ads are
        // counted but leave the counter text unchanged. Bumpers add to pastBumperDuration. Regular
        // ads update the counter, for example to (1, size from getSizeExcludingBumper).
        if (adInfo.ad.isInteractive) {
            view.hideAdControls()
            if (adInfo.ad.isTrueXAd()) {
                view.hideAdCounterAndTimer()
            } else {
                currentRegularAdIndex++
                view.showAdCounterAndTimer()
            }

            view.showProgressIndicator()
        } else {
            if (adInfo.ad.isBumper()) {
                pastBumperDuration += adInfo.ad.duration
                view.hideAdCounterAndTimer()
            } else {
                currentRegularAdIndex++
                // Update ad counter text to reflect new ad index
                view.updateAdCounter(Pair(currentRegularAdIndex, currentAdBreak.getSizeExcludingBumper()))
                view.showAdControls()
                view.showAdCounterAndTimer()

                restartControlsFadeOutTimer()
            }
        }
    }

    /**
     * Ad subscriptions are only created in the init block, so they are not recreated after
     * destroy.
     */
    override fun destroy() {
        Groot.debug(TAG, "destroy")
        positionUpdatedDisposable.dispose()
        addisposables.clear()
    }

    override fun startAutoUpdatingVideoPosition() {
        // Resubscribes only after a dispose, so repeated calls never stack position subscriptions.
        if (positionUpdatedDisposable.isDisposed) {
            positionUpdatedDisposable = subscribeToPositionUpdate()
        }
    }

    override fun stopAutoUpdatingVideoPosition() {
        positionUpdatedDisposable.dispose()
    }

    override fun toggleControlsVisibility() {
        Groot.debug(TAG, "Toggle VideoPaused=${!mediaPlayer.isPlaying}, AdsPlaying=${mediaPlayer.isInAd}, AdsControlsHidden=${view.isAdsControlsHidden}")
        // Order matters: paused outside an ad always shows controls, any ad toggles the ad
        // controls, and only normal playback falls back to the base behaviour.
        when {
            !mediaPlayer.isPlaying && !mediaPlayer.isInAd -> {
                view.showSystemBarsAndControls()
            }
            mediaPlayer.isInAd -> {
                toggleAdsControlsVisibility()
            }
            else -> {
                super.toggleControlsVisibility()
            }
        }
    }

    override fun updateSeekBar(position: Int) {
        view.updatePosition(position, mediaPlayer.duration)
    }
}
