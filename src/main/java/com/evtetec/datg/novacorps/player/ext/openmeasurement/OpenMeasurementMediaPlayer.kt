/*
 * Decorates a media player so that, once preparation succeeds, ad progress, stalling and error
 * events from the wrapped player are forwarded to an OpenMeasurementTracker. One success callback
 * in prepare subscribes to all these streams and keeps every subscription in a shared
 * CompositeDisposable. release finishes the tracker session and clears that container. For each
 * started ad, an ad session is created first, and the start calls run only if that creation
 * succeeds. Instances are built only through the static create factory.
 */
package com.evtetec.datg.novacorps.player.ext.openmeasurement

import android.view.View
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.DecoratorMediaPlayer
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.extension.getAdBreakForAd
import com.evtetec.datg.walkman.model.StallingEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OpenMeasurementMediaPlayer private constructor(mediaPlayer: MediaPlayer,
                                 private val adView: View,
                                 private val friendlyObstructions: List<View>? = null,
                                 private val openMeasurementTracker: OpenMeasurementTracker) : DecoratorMediaPlayer(mediaPlayer) {

    companion object {
        private const val TAG = "OpenMeasurementMediaPlayer"

        @JvmStatic
        fun create(mediaPlayer: MediaPlayer,
                   adView: View,
                   friendlyObstructions: List<View>? = null,
                   openMeasurementTracker: OpenMeasurementTracker): MediaPlayer = OpenMeasurementMediaPlayer(mediaPlayer, adView, friendlyObstructions, openMeasurementTracker)
    }

    /**
     * Holds every subscription made in prepare so that release can drop them together. Since clear
     * leaves it usable, a later prepare can add to it again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun prepare(): Single<MediaPlayer> {
        return super.prepare()
                .doOnSuccess{ _ ->
            val adStartedDisposable = ads.adStartedObservable()
                    .flatMapMaybe { (ad) ->
                        openMeasurementTracker.createAdSession(ad)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(Schedulers.io())
                            .map{ ad.getAdBreakForAd(ads) to ad.duration }
                            .doOnError { Groot.error(TAG, it.message ?: "") }
                            .toMaybe()
                            .onErrorComplete()
                    }
                    .subscribe({
                        // Reached only when createAdSession succeeded. On failure, the error is
                        // logged and onErrorComplete turns it into an empty Maybe, so that ad is
                        // skipped and the stream stays subscribed for later ads.
                        val adBreak = it.first
                        val pAdDuration = it.second
                        openMeasurementTracker.registerFriendlyObstructions(adView, friendlyObstructions)
                        openMeasurementTracker.trackSessionStart()
                        openMeasurementTracker.trackAdLoaded(adBreak)
                        openMeasurementTracker.trackAdImpression()
                        // ad.duration is taken as milliseconds, and the conversion truncates, so
                        // 15999 ms is passed as 15f.
                        openMeasurementTracker.trackAdStart(TimeUnit.SECONDS.convert(pAdDuration.toLong(),
                            TimeUnit.MILLISECONDS).toFloat(), 1f)
                    }, {
                        Groot.error(TAG, it.message ?: "")
                    })

            val adFirstQuartileDisposable = ads.adFirstQuartileObservable()
                    .subscribe {
                        openMeasurementTracker.firstQuartile()
                    }

            val adMidpointDisposable = ads.adMidpointObservable()
                    .subscribe {
                        openMeasurementTracker.midpoint()
                    }

            val adThirdQuartileDisposable = ads.adThirdQuartileObservable()
                    .subscribe {
                        openMeasurementTracker.thirdQuartile()
                    }

            val adCompletedDisposable = ads.adCompletedObservable()
                    .subscribe {
                        // The session is finished here on ad completion and again by sessionFinish
                        // in release.
                        openMeasurementTracker.adCompleteAndSessionFinish()
                    }

            val stateDisposable = stallingObservable()
                    .subscribe {
                        // Any stalling event other than STARTED is reported as the end of
                        // buffering.
                        if (it == StallingEvent.STARTED) {
                            openMeasurementTracker.bufferStart()
                        } else {
                            openMeasurementTracker.bufferFinish()
                        }
                    }

            val errorDisposable = errorObservable().subscribe {
                openMeasurementTracker.error(it.message)
            }

            compositeDisposable.addAll(stateDisposable, adStartedDisposable, adFirstQuartileDisposable,
                adMidpointDisposable, adThirdQuartileDisposable, adCompletedDisposable, errorDisposable)

        }.map {
            // Emits this decorator rather than the inner player, so callers keep the tracking
            // wrapper.
            this
        }
    }

    override fun release() {
        super.release()
        // Runs after the inner player is released and before the subscriptions are cleared, so
        // events can still reach the tracker until clear.
        openMeasurementTracker.sessionFinish()
        compositeDisposable.clear()
    }
}
