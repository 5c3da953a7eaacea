/*
 * Wraps a MediaPlayer and reports its content playback and ad playback to Nielsen measurement.
 * prepare subscribes to ad start, ad completion and content completion, and keeps those
 * subscriptions in one composite that release disposes. initialize runs once: it loads the VOD
 * session and starts content measurement. After that, pause and start, together with the ad
 * callbacks, alternate between the ad and content start/stop calls. While an ad plays, the
 * reported playhead is the ad's own position; otherwise it is the content position.
 */
package com.evtetec.datg.novacorps.player.ext.nielsen

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.extension.getAdBreakForAd
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from create, which hands them out typed as
 * MediaPlayer.
 */
internal class NielsenVodMediaPlayer private constructor(
        player: MediaPlayer,
        private val media: NielsenMedia,
        private val isTv: Boolean = false
) : NielsenMediaPlayer(player) {
    /**
     * Holds the ad most recently reported as started, so that start can resume ad measurement for
     * it after a pause.
     */
    private var currentAd: Ad? = null
    private val compositeDisposable = CompositeDisposable()
    private val measurement = NielsenMeasurement()
    /**
     * Becomes true when content is initialized outside an ad or when any adStart fires;
     * canGetPlayheadPosition stays false until then.
     */
    private var isAdInitialized = false
    private var isInitialized = false
    private var isReleasing = false
    /**
     * Every pause sets this flag so the next start restarts the measurement that pause stopped;
     * the first start after prepare leaves it false and relies on initialize alone.
     */
    private var isResuming = false

    override fun completionObservable(): Observable<MediaPlayer> {
        return super.completionObservable().map { this }
    }

    override fun getPlayheadPosition(): Long {
        return if (isInAd()) {
            // During an ad the playhead is the ad's position in whole seconds, not the content
            // position.
            ads.getCurrentPosition(TimeUnit.SECONDS).toLong()
        } else {
            super.getPlayheadPosition()
        }
    }

    override fun pause() {
        super.pause()
        isResuming = true
        if (isInAd()) {
            measurement.adStop()
        } else {
            measurement.vodStop()
        }
    }

    override fun prepare(): Single<MediaPlayer> {
        return super.prepare()
                .doOnSuccess { player ->
                    val adStartedDisposable = ads.adStartedObservable()
                            .subscribe({ info ->
                                currentAd = info.ad
                                // Content is stopped only when the first ad of a break that is not
                                // a preroll starts. For example, index 1 of a midroll break calls
                                // vodStop, while index 2 of the same break goes straight to
                                // adStart.
                                initialize()
                                if (info.index == 1) {
                                    if (info.ad.getAdBreakForAd(ads)?.nielsenAdType() != NielsenMeasurement.NielsenAdType.PREROLL) {
                                        measurement.vodStop()
                                    }
                                }
                                adStart(info.ad)
                            }, { e ->
                                Groot.error(TAG, "Failed to fire Nielsen ad start", e)
                            })
                    // Ads that complete with an error are filtered out here, so they never reach
                    // adStop.
                    val adCompletedDisposable = ads.adCompletedObservable()
                            .filter { info ->
                                !info.completedWithError
                            }
                            .subscribe({ info ->
                                measurement.adStop()
                                // When the last ad of a break finishes (index 3 with adBreakSize
                                // 3), content measurement restarts, except after a postroll, since
                                // no content follows it.
                                if (info.index >= info.adBreakSize) {
                                    if (info.ad.getAdBreakForAd(ads)?.nielsenAdType() != NielsenMeasurement.NielsenAdType.POSTROLL) {
                                        vodStart()
                                    }
                                }
                            }, { e ->
                                Groot.error(TAG, "Failed to fire Nielsen ad stop", e)
                            })
                    val completionDisposable = player.completionObservable()
                            .subscribe({
                                // Reaching the end of the content closes the VOD session.
                                measurement.vodEnd()
                            }, { e ->
                                Groot.error(TAG, "Failed to fire Nielsen content end", e)
                            })

                    compositeDisposable.addAll(
                            adStartedDisposable,
                            adCompletedDisposable,
                            completionDisposable
                    )
                }
                .map { this }
    }

    override fun release() {
        isReleasing = true

        super.release()

        // Disposing stops all three subscriptions created in prepare from firing after release.
        compositeDisposable.apply {
            dispose()
            clear()
        }
    }

    override fun seekObservable(): Observable<MediaPlayer> {
        return super.seekObservable().map { this }
    }

    override fun start() {
        isReleasing = false

        super.start()

        // initialize returns at once after the first call, so calling it on every start is
        // harmless.
        initialize()

        // Measurement restarts only on a start that follows a pause; otherwise start ends here.
        if (!isResuming) return

        if (isInAd()) {
            adStart(currentAd)
        } else {
            vodStart()
        }

        isResuming = false
    }

    override fun startAt(position: Int, playWhenReady: Boolean) {
        super.startAt(position, playWhenReady)

        // A positioned start also initializes, but it never consults isResuming.
        initialize()
    }

    override fun canGetPlayheadPosition(): Boolean {
        return super.canGetPlayheadPosition() && isAdInitialized && !isReleasing
    }

    private fun adStart(ad: Ad? = null) {
        // The ad type comes from the ad's own break, else from the break at the current content
        // position in milliseconds (a postroll's break is at no content position).
        val previousAdBreak = ad?.getAdBreakForAd(ads) ?: ads.getAdBreakForPosition(getCurrentPosition(TimeUnit.MILLISECONDS))
        measurement.adStart(
                adId = ad?.id ?: "none",
                adType = previousAdBreak.nielsenAdType(),
                subBrand = media.subBrand,
                channelName = media.analyticsId
        )

        isAdInitialized = true
    }

    private fun initialize() {
        if (isInitialized) return

        // If initialization happens mid-ad, isAdInitialized is left for adStart to set.
        if (!isInAd()) {
            isAdInitialized = true
        }

        measurement.vodLoad(
                title = media.title ?: "",
                url = media.assetId
        )

        vodStart()

        isInitialized = true
    }

    private fun vodStart() {
        with(media) {
            measurement.dcrStart(
                    uniqueId = assetId,
                    nielsenAppId = isFullEpisode,
                    nielsenGenre = program,
                    title = title ?: "",
                    vodLength = videoLength,
                    segB = segB,
                    segC = segC,
                    streamId = tmsId,
                    airDate = airTime,
                    type = adLoadType,
                    subBrand = subBrand,
                    assetId = analyticsId,
                    progrm = if (isTv) progen else null,
                    section = section,
                    clientId = clientid
            )
        }
    }

    companion object {
        private const val TAG = "NielsenVodMediaPlayer"

        // A break starting at zero is a preroll, one at a negative offset (IMA's postroll cue point
        // of -1 s) a postroll; everything else is reported as a midroll.
        private fun AdBreak?.nielsenAdType(): NielsenMeasurement.NielsenAdType {
            // Examples: a break starting at 0 is PREROLL, one at -1 is POSTROLL, and one at 300 is
            // MIDROLL. A null break makes this?.start null, which falls to MIDROLL.
            return when (this?.start) {
                0 -> NielsenMeasurement.NielsenAdType.PREROLL
                in Int.MIN_VALUE..-1 -> NielsenMeasurement.NielsenAdType.POSTROLL
                else -> NielsenMeasurement.NielsenAdType.MIDROLL
            }
        }

        @JvmStatic
        fun create(mediaPlayer: MediaPlayer, media: NielsenMedia, isTv: Boolean = false): MediaPlayer {
            return NielsenVodMediaPlayer(mediaPlayer, media, isTv)
        }
    }
}
