// Stand-in for the in-house player SDK (novacorps): a player's ads, and the tracker of server-side (stitched) ad breaks.
package com.evtetec.datg.novacorps.player.ad

import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.ad.interactive.TrueXEvent
import com.evtetec.datg.novacorps.player.ad.interactive.VpaidEvent
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

interface Ads {
    val adBreaks: List<AdBreak>?
    val isAdGraceActive: Boolean
    val isPlayingInteractiveAd: Boolean
    val containsPreRoll: Boolean get() = adBreaks?.any { it.start <= 0 } ?: false

    fun getAdBreakForPosition(position: Int): AdBreak?
    /** The position within the current ad. */
    fun getCurrentPosition(timeUnit: TimeUnit = TimeUnit.MILLISECONDS): Int
    fun adBreakStartedObservable(): Observable<AdBreak>
    fun adBreakCompletedObservable(): Observable<AdBreak>
    fun adBreakProgressObservable(): Observable<Pair<AdBreak, Int>>
    fun adBreakUnlockedObservable(): Observable<AdBreak>
    fun adStartedObservable(): Observable<AdInfo>
    fun adCompletedObservable(): Observable<AdInfo>
    fun adFirstQuartileObservable(): Observable<AdInfo>
    fun adMidpointObservable(): Observable<AdInfo>
    fun adThirdQuartileObservable(): Observable<AdInfo>
    fun adProgressObservable(): Observable<Pair<AdInfo, Int>>
    fun clickThruUrlObservable(): Observable<String>
    fun trueXAdEventObservable(): Observable<Pair<Ad, TrueXEvent>>
    fun vpaidAdEventObservable(): Observable<Pair<Ad, VpaidEvent>>
    fun release()
}

/** Ads stitched into the stream: the breaks come with the play manifest and are played through by position. */
interface ServerSideAds : Ads {
    val isInAd: Boolean
    /** The ad playing now, if any. */
    val currentAd: AdInfo?
    fun setAdBreaks(adBreaks: List<AdBreak>?)
    /** Follows the stream position, in milliseconds. */
    fun track(positions: Observable<Int>)
}

/** Client-side ads, played between content segments. */
abstract class AbcClientSideAds : Ads {
    abstract fun emptyAdBreakCrossedObservable(): Observable<AdBreak>
}

class AbcServerSideAds : ServerSideAds {
    final override var adBreaks: List<AdBreak>? = null
        private set
    override val isAdGraceActive = false
    override val isPlayingInteractiveAd = false
    override var isInAd = false
        private set

    private var position = 0
    private var currentBreak: AdBreak? = null
    override var currentAd: AdInfo? = null
        private set
    private var quartile = 0
    private var tracking: Disposable? = null

    private val adBreakStarted = PublishSubject.create<AdBreak>()
    private val adBreakCompleted = PublishSubject.create<AdBreak>()
    private val adBreakProgress = PublishSubject.create<Pair<AdBreak, Int>>()
    private val adStarted = PublishSubject.create<AdInfo>()
    private val adCompleted = PublishSubject.create<AdInfo>()
    private val adQuartiles = List(3) { PublishSubject.create<AdInfo>() }
    private val adProgress = PublishSubject.create<Pair<AdInfo, Int>>()

    override fun setAdBreaks(adBreaks: List<AdBreak>?) {
        this.adBreaks = adBreaks?.sortedBy { it.start }
    }

    override fun track(positions: Observable<Int>) {
        tracking?.dispose()
        tracking = positions.subscribe(::onPosition) {}
    }

    private fun AdBreak.ads(): List<Ad> = adGroups?.flatMap { it.ads.orEmpty() }.orEmpty()

    private fun AdBreak.endPosition(): Int = ads().lastOrNull()?.end ?: (start + duration)

    override fun getAdBreakForPosition(position: Int) = adBreaks?.firstOrNull { position >= it.start && position < it.endPosition() }

    override fun getCurrentPosition(timeUnit: TimeUnit): Int =
        currentAd?.let { timeUnit.convert((position - it.ad.start).toLong(), TimeUnit.MILLISECONDS).toInt() } ?: 0

    /** Moves the break and ad state to [position]: leaving fires completions, entering fires starts, then quartiles. */
    private fun onPosition(position: Int) {
        this.position = position
        val adBreak = getAdBreakForPosition(position)
        if (adBreak !== currentBreak) {
            endAd()
            currentBreak?.let { adBreakCompleted.onNext(it) }
            currentBreak = adBreak
            isInAd = adBreak != null
            adBreak?.let { adBreakStarted.onNext(it) }
        }
        val breakIndex = adBreaks?.indexOf(adBreak) ?: -1
        if (adBreak == null) return
        adBreakProgress.onNext(adBreak to position - adBreak.start)
        val ads = adBreak.ads()
        val ad = ads.firstOrNull { position >= it.start && position < it.end }
        if (ad !== currentAd?.ad) {
            endAd()
            ad?.let {
                currentAd = AdInfo(it, ads.indexOf(it) + 1, breakIndex, ads.size).also { info -> adStarted.onNext(info) }
            }
        }
        currentAd?.let { info ->
            val elapsed = position - info.ad.start
            adProgress.onNext(info to elapsed / 1000)
            while (quartile < 3 && info.ad.duration > 0 && elapsed * 4 >= info.ad.duration * (quartile + 1)) {
                adQuartiles[quartile++].onNext(info)
            }
        }
    }

    private fun endAd() {
        currentAd?.let { adCompleted.onNext(it) }
        currentAd = null
        quartile = 0
    }

    override fun adBreakStartedObservable(): Observable<AdBreak> = adBreakStarted.hide()
    override fun adBreakCompletedObservable(): Observable<AdBreak> = adBreakCompleted.hide()
    override fun adBreakProgressObservable(): Observable<Pair<AdBreak, Int>> = adBreakProgress.hide()
    override fun adBreakUnlockedObservable(): Observable<AdBreak> = Observable.never()
    override fun adStartedObservable(): Observable<AdInfo> = adStarted.hide()
    override fun adCompletedObservable(): Observable<AdInfo> = adCompleted.hide()
    override fun adFirstQuartileObservable(): Observable<AdInfo> = adQuartiles[0].hide()
    override fun adMidpointObservable(): Observable<AdInfo> = adQuartiles[1].hide()
    override fun adThirdQuartileObservable(): Observable<AdInfo> = adQuartiles[2].hide()
    override fun adProgressObservable(): Observable<Pair<AdInfo, Int>> = adProgress.hide()
    override fun clickThruUrlObservable(): Observable<String> = Observable.never()
    override fun trueXAdEventObservable(): Observable<Pair<Ad, TrueXEvent>> = Observable.never()
    override fun vpaidAdEventObservable(): Observable<Pair<Ad, VpaidEvent>> = Observable.never()

    override fun release() {
        tracking?.dispose()
    }
}
