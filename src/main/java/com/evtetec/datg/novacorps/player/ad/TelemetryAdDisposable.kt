/*
 * Turns ad playback events from `Ads` and the `Walkman` ad player into `AdEvent` telemetry calls,
 * `ErrorEvent` reports and beacon requests. `subscribe()` attaches one Rx subscription per event
 * kind and collects them all in a `CompositeDisposable`, which `dispose()` clears. Two fields are
 * state shared between subscriptions. `isInAd` is set by the ad break start and complete handlers,
 * and the stalling handler reads it. `currentAd` is set when a non-interactive ad starts, and the
 * error handler reads it. Each beacon helper sends the URL through `Rocket` on the IO scheduler
 * and also reports it to telemetry with `adBeacon`.
 */
package com.evtetec.datg.novacorps.player.ad

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.telemetry.AdEvent
import com.evtetec.datg.groot.telemetry.ErrorEvent
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.extension.adCount
import com.evtetec.datg.novacorps.player.ad.extension.getAdType
import com.evtetec.datg.novacorps.player.ad.extension.isTrueXAd
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import com.evtetec.datg.novacorps.player.ad.model.AdQuartile
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.model.StallingEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Nothing is observed until `subscribe()` is called. `videoId` is used only as context for ad
 * error events.
 */
class TelemetryAdDisposable(
        private val ads: Ads,
        private val adEvent: AdEvent,
        private val mediaPlayer: MediaPlayer,
        private val adPlayer: Walkman,
        private val videoId: String? = null): Disposable {

    /**
     * Holds every subscription made in `subscribe()`, including the optional empty-ad-break one.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Becomes true on ad break start and false on ad break completion. While it is false, stalling
     * events are dropped.
     */
    private var isInAd: Boolean = false
    /**
     * Set only for non-interactive ads, from inside the bitrate `switchMap`, and never reset.
     * After an interactive ad or a completed ad, it still refers to the last non-interactive ad
     * started.
     */
    private var currentAd: Ad? = null

    /**
     * `clear()` disposes every added subscription but does not mark the composite itself as
     * disposed.
     */
    override fun dispose() {
        compositeDisposable.clear()
    }

    /**
     * Reports the composite's own flag, which `clear()` in `dispose()` does not set.
     */
    override fun isDisposed(): Boolean = compositeDisposable.isDisposed

    /**
     * Returns this object so the caller can hold it as a `Disposable`. If the composite has been
     * disposed, nothing is subscribed.
     */
    fun subscribe(): Disposable {
        if (compositeDisposable.isDisposed) {
            return this
        }

        // Start emitting progress events when an ad starts. Only stop once that ad is complete.
        val startEndIntervalObservable = ads.adStartedObservable().switchMap { adInfo ->
                Observable.interval(500, TimeUnit.MILLISECONDS).map { adInfo }.takeUntil(ads.adCompletedObservable())
        }
        // The 500 ms ticker re-emits the current `AdInfo`. `switchMap` drops the previous ad's
        // ticker as soon as a new ad starts. Positions are whole seconds, and position 0 is
        // dropped. `distinctUntilChanged` compares only the position, so ticks at 0.5 s, 1.0 s,
        // 1.5 s and 2.0 s with positions 0, 1, 1, 2 produce events for 1 and 2 only. A new ad
        // whose first position equals the previous ad's last emitted position is also suppressed.
        compositeDisposable.add(
                startEndIntervalObservable
                    .filter { adPlayer.isPlaying || it.ad.isInteractive }
                    .map { Pair(it, ads.getCurrentPosition(TimeUnit.SECONDS)) }
                    .filter { it.second > 0 }
                    .distinctUntilChanged { pair: Pair<AdInfo, Int> -> pair.second }
                    .subscribe({
                        val adInfo = it.first
                        val position = it.second
                        // Telemetry gets the ad index minus one, so index 1 becomes 0. Stream
                        // quality is sent as null unless it is positive. Both the content position
                        // and the ad position are in seconds.
                        adEvent.adProgress(adInfo.adBreakIndex,
                                adInfo.index - 1,
                                adInfo.ad.id,
                                adInfo.ad.getAdType(),
                                adInfo.ad.format?.value,
                                adInfo.ad.renditionId,
                                adPlayer.streamQuality.takeIf { it > 0 },
                                mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                                position)
                    }, {
                        // A failure here ends the progress subscription for the rest of this
                        // object's life.
                        Groot.error("Failed to fire Telemetry ad progress", it)
                    })
        )

        // Emits a bitrate update only when the ad player's stream quality changes while it is
        // playing. Interactive ads are skipped entirely. Values of zero or less are dropped.
        compositeDisposable.add(
          ads.adStartedObservable()
                  .filter { !(it.ad.isInteractive) }
                  .switchMap {
                      // This side effect runs once per non-interactive ad start, before the inner
                      // metadata stream is subscribed.
                      currentAd = it.ad
                      // The metadata is first deduplicated on `ray` and then mapped to stream
                      // quality and deduplicated again. So two metadata updates with different
                      // `ray` but the same quality produce one event. The inner stream ends when
                      // the ad completes.
                      adPlayer.metadataObservable()
                              .filter { adPlayer.isPlaying }
                              .takeUntil(ads.adCompletedObservable())
                              .distinctUntilChanged { metadata -> metadata.ray }
                              .map { adPlayer.streamQuality }
                              .distinctUntilChanged()
                  }
                  .filter { it > 0 }
                  .subscribe(
                          {
                              // The bitrate is reported alongside the content position in seconds,
                              // not the ad position.
                              adEvent.adBitrateUpdate(mediaPlayer.getCurrentPosition(TimeUnit.SECONDS), it)
                          },
                          {
                              Groot.error("Failed to fire Telemetry ad bitrate update $it")
                          }
                  )
        )

        compositeDisposable.add(
                ads.adStartedObservable().subscribe(
                        Consumer {
                            // The duration is divided by 1000 with integer division, so 15500
                            // becomes 15. The ad position is sent as 0 because the ad has just
                            // started.
                            adEvent.adStart(it.adBreakIndex,
                                    it.index - 1,
                                    it.ad.id,
                                    it.ad.getAdType(),
                                    it.ad.format?.value,
                                    it.ad.renditionId,
                                    it.ad.assetUrl,
                                    it.ad.duration / 1000,
                                    null,
                                    mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                                    0)
                            // The start beacons go out after the `adStart` telemetry call, in the
                            // same handler.
                            fireAdStartBeacons(it)
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry ad_start and starts ad beacons events: $it")
                        }
                )
        )

        // Completion beacons are skipped for ads that completed with an error. The `adEnd`
        // telemetry below still fires for those ads.
        compositeDisposable.add(
                ads.adCompletedObservable()
                        .filter { !it.completedWithError }
                        .subscribe(
                                Consumer {
                                    fireAdCompleteBeacons(it)
                                },
                                Consumer {
                                    Groot.error("Failed to fire Telemetry completes ad beacons: $it")
                                }
                        )
        )

        compositeDisposable.add(
                ads.adCompletedObservable().subscribe(
                        Consumer {
                            // Fires for every completion, including those with an error. It passes
                            // the ad position at the moment of completion.
                            adEvent.adEnd(it.adBreakIndex,
                                    it.index - 1,
                                    it.ad.id,
                                    it.ad.getAdType(),
                                    it.ad.format?.value,
                                    it.ad.renditionId,
                                    it.ad.assetUrl,
                                    null,
                                    mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                                    ads.getCurrentPosition(TimeUnit.SECONDS))
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry ad_end event: $it")
                        }
                )
        )

        // The quartile subscriptions only forward to their beacon helpers. They send no separate
        // telemetry event beyond the per-URL `adBeacon`.
        compositeDisposable.add(
                ads.adFirstQuartileObservable().subscribe(
                        Consumer {
                            fireAdFirstQuartileBeacons(it)
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry first quartile ad beacons: $it")
                        }
                )
        )

        compositeDisposable.add(
                ads.adMidpointObservable().subscribe(
                        Consumer {
                            fireAdMidpointBeacons(it)
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry midpoint ad beacons: $it")
                        }
                )
        )

        compositeDisposable.add(
                ads.adThirdQuartileObservable().subscribe(
                        Consumer {
                            fireAdThirdQuartileBeacons(it)
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry third quartile ad beacons: $it")
                        }
                )
        )

        compositeDisposable.add(
                ads.adBreakStartedObservable().subscribe(
                        Consumer {
                            // Gates the stalling subscription below until the break completes.
                            isInAd = true
                            // Null ad groups or null ad lists count as containing no TrueX ad.
                            val hasTrueX = it.adGroups?.any {
                                it.ads?.any { it.isTrueXAd() } ?: false
                            } ?: false
                            // The ad count is sent as null whenever the break holds a TrueX ad.
                            adEvent.adPodStart(it.index,
                                    if (hasTrueX) null else it.adCount(),
                                    it.type,
                                    mediaPlayer.getCurrentPosition(TimeUnit.SECONDS))
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry ad_pod_start event: $it")
                        }
                )
        )

        compositeDisposable.add(
                ads.adBreakCompletedObservable().subscribe(
                        Consumer {
                            // After this, stalling events are ignored until the next ad break
                            // starts.
                            isInAd = false
                            adEvent.adPodEnd(it.index,
                                    mediaPlayer.getCurrentPosition(TimeUnit.SECONDS))
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry ad_pod_end event: $it")
                        }
                )
        )

        // Break beacons use their own subscription, so an error in `adPodStart` does not stop
        // them.
        compositeDisposable.add(
                ads.adBreakStartedObservable().subscribe(
                        Consumer {
                            fireAdBreakStartBeacons(it)
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry ad break beacons: $it")
                        }
                )
        )

        compositeDisposable.add(
                ads.adBreakCompletedObservable().subscribe(
                        Consumer {
                            fireAdBreakCompleteBeacons(it)
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry ad break beacons: $it")
                        }
                )
        )

        compositeDisposable.add(
                adPlayer.errorObservable().subscribe(
                        Consumer {
                            // A new `ErrorEvent` is built for each ad player error. A null message
                            // is sent as an empty string.
                            val errorEvent = ErrorEvent()
                            errorEvent.adError(
                                    it.instrumentationCode(),
                                    it.message ?: "",
                                    it,
                                    currentAd?.id,
                                    currentAd?.assetUrl,
                                    currentAd?.renditionId,
                                    currentAd?.format?.value,
                                    currentAd?.getAdType(),
                                    videoId
                            )
                        },
                        Consumer {
                            Groot.error("Failed to fire Telemetry error event: $it")
                        }
                )
        )

        compositeDisposable.add(
                adPlayer.stallingObservable()
                    .filter { isInAd }
                    .subscribe(Consumer {
                        // Only `STARTED` and `ENDED` are handled. Any other value passes the
                        // filter but reports nothing.
                        when (it) {
                            // Both positions are in seconds: content first, then ad.
                            StallingEvent.STARTED -> adEvent.adStallingStart(mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                                    ads.getCurrentPosition(TimeUnit.SECONDS))
                            StallingEvent.ENDED -> adEvent.adStallingEnd(mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                                    ads.getCurrentPosition(TimeUnit.SECONDS))
                        }
                    }))

        // Ad breaks crossed without any ads still get their start and complete beacons.
        val emptyAdBreakDisposable = (ads as? AbcClientSideAds)?.emptyAdBreakCrossedObservable()?.subscribe(
                Consumer {
                    // Null breaks are ignored. A non-null break gets its start beacons and then
                    // its complete beacons back to back.
                    it?.let {
                        fireAdBreakStartBeacons(it)
                        fireAdBreakCompleteBeacons(it)
                    }
                },
                Consumer {
                    Groot.error("Failed to fire Telemetry ad break beacons: $it")
                }
        )

        // This subscription exists only when `ads` is an `AbcClientSideAds`.
        emptyAdBreakDisposable?.let { compositeDisposable.add(it) }

        return this
    }

    /**
     * For each tracker's start URL, a request is sent on the IO scheduler and its result is
     * ignored. Only a failure is logged. These request subscriptions are not added to the
     * composite, so `dispose()` does not cancel them. The telemetry beacon is sent right away,
     * without waiting for the request.
     */
    private fun fireAdStartBeacons(ad: AdInfo) {
        ad.ad.analyticsTrackers?.forEach {
            it.startBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire start beacons: $it")
                                })

                fireTelemetryAdBeacon(ad, it, AdQuartile.Type.START)
            }
        }
    }

    /**
     * Works like the ad start beacons, but reports through the ad break variant of the telemetry
     * beacon.
     */
    private fun fireAdBreakStartBeacons(ab: AdBreak) {
        ab.analyticsTrackers?.forEach {
            it.startBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire ad break start beacons: $it")
                                })

                fireTelemetryAdBreakBeacon(ab, it, AdQuartile.Type.START)
            }
        }
    }

    /**
     * Sends each first-quartile URL, then reports it with the ad's current position.
     */
    private fun fireAdFirstQuartileBeacons(ad: AdInfo) {
        ad.ad.analyticsTrackers?.forEach {
            it.firstQuartileBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire first quartile beacons: $it")
                                })

                fireTelemetryAdBeacon(ad, it, AdQuartile.Type.FIRST_QUARTILE)
            }
        }
    }

    /**
     * Sends each midpoint URL, then reports it with the ad's current position.
     */
    private fun fireAdMidpointBeacons(ad: AdInfo) {
        ad.ad.analyticsTrackers?.forEach {
            it.midPointBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire midpoint beacons: $it")
                                })

                fireTelemetryAdBeacon(ad, it, AdQuartile.Type.MIDPOINT)
            }
        }
    }

    /**
     * Sends each third-quartile URL, then reports it with the ad's current position.
     */
    private fun fireAdThirdQuartileBeacons(ad: AdInfo) {
        ad.ad.analyticsTrackers?.forEach {
            it.thirdQuartileBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire third quartile beacons: $it")
                                })

                fireTelemetryAdBeacon(ad, it, AdQuartile.Type.THIRD_QUARTILE)
            }
        }
    }

    /**
     * Called only for ads that completed without an error. The reported ad position is the one at
     * completion time.
     */
    private fun fireAdCompleteBeacons(ad: AdInfo) {
        ad.ad.analyticsTrackers?.forEach {
            it.completesBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire complete beacons: $it")
                                })

                fireTelemetryAdBeacon(ad, it, AdQuartile.Type.COMPLETE)
            }
        }
    }

    /**
     * Also reached from the empty-ad-break handler right after the break's start beacons.
     */
    private fun fireAdBreakCompleteBeacons(ab: AdBreak) {
        ab.analyticsTrackers?.forEach {
            it.completesBeacons?.forEach {
                Rocket.get(it)
                        .create()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer {

                                },
                                Consumer {
                                    Groot.error("Failed to fire ad break complete beacons: $it")
                                })

                fireTelemetryAdBreakBeacon(ab, it, AdQuartile.Type.COMPLETE)
            }
        }
    }

    /**
     * The ad position is 0 for `START` and the live ad position in seconds for every other
     * quartile. The ad index is passed minus one, as in the other ad events.
     */
    private fun fireTelemetryAdBeacon(ad: AdInfo,
                                      beaconUrl: String,
                                      adQuartile: AdQuartile.Type) {
        adEvent.adBeacon(ad.adBreakIndex,
                ad.index - 1,
                ad.ad.id,
                ad.ad.getAdType(),
                ad.ad.format?.value,
                ad.ad.renditionId,
                ad.ad.assetUrl,
                beaconUrl,
                adQuartile.toString(),
                mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                if (adQuartile == AdQuartile.Type.START) 0 else ads.getCurrentPosition(TimeUnit.SECONDS))
    }

    /**
     * A null break is sent as index -1. The ad index is always 0, every ad-specific field is null,
     * the break type fills the ad-type slot, and the ad position is always 0.
     */
    private fun fireTelemetryAdBreakBeacon(ab: AdBreak?,
                                      beaconUrl: String,
                                      adQuartile: AdQuartile.Type) {
        adEvent.adBeacon(ab?.index ?: -1,
                0,
                null,
                ab?.type,
                null,
                null,
                null,
                beaconUrl,
                adQuartile.toString(),
                mediaPlayer.getCurrentPosition(TimeUnit.SECONDS),
                0)
    }
}
