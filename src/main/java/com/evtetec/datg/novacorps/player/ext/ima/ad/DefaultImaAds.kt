/*
 * Adapts an IMA ads manager and a reactive stream of its internal events to the ImaAds interface.
 * Cue points read at construction seed the adBreaks list. Later pods and ads are matched against
 * that list or appended to it, and each ad is wrapped as an AdInfo that is reused while the same
 * ad keeps playing. Subscriptions made in init keep the playing, in-ad, preroll and stall flags
 * current. The break started and completed streams emit nothing until onPlaybackStarted connects
 * them, start initializes the manager once, and release tears everything down.
 */
package com.evtetec.datg.novacorps.player.ext.ima.ad

import com.evtetec.datg.drax.Present
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.ads.model.AdGroup
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.player.ad.interactive.TrueXEvent
import com.evtetec.datg.novacorps.player.ad.interactive.VpaidEvent
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import com.evtetec.datg.walkman.model.StallingEvent
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.UiElement
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class DefaultImaAds(private val imaAdsLoader: AdsLoader,
                    private val imaAdsManager: AdsManager,
                    private val imaInternalEvents: ImaReactiveInternalEvents,
                    private val adDisplayContainer: AdDisplayContainer,
                    private val displayImaCountdown: Boolean,
                    private val enablePreload: Boolean,
                    private val playerMimeTypesSupported: List<String>? = null) : ImaAds {

    /**
     * hasPreroll changes how midroll names are numbered. needToWaitPreroll starts true only when
     * the first cue point is at zero, and it is cleared by the first content pause, content
     * resume, ad start or all-ads-completed event.
     */
    private var hasPreroll = false
    private var needToWaitPreroll = false

    /**
     * Is set to true once [start] has initialized the ads manager.
     */
    private var hasStarted = false

    /**
     * Is set to true while an ad is playing and cleared
     * once the ad is paused or completed or the content resumes.
     */
    override var isPlaying = false
        private set

    /**
     * Is set to true if playing an ad and a stall has started.
     * Is set to false when playback progresses again or the content resumes.
     */
    private var isStalling = false

    /**
     * Is set to true once the content is paused for an ad break and
     * cleared once the content resumes or all ads are completed.
     */
    override var isInAd = false
        private set

    override var isAdGraceActive = false
        private set

    override var isPlayingInteractiveAd = false
        private set

    /**
     * The ad position when a stall begins.
     */
    private var stallingPosition = 0

    private var currentAdInfo: AdInfo? = null

    private val compositeDisposable = CompositeDisposable()

    private val adStallingSubject = PublishSubject.create<StallingEvent>()
    private val shouldPlayContentSubject = PublishSubject.create<Boolean>()

    override val adBreaks = mutableListOf<AdBreak>()

    init {
        // Cue points are offsets in seconds. The AdBreak returned by createAdBreak is ignored here
        // because it is already appended to adBreaks.
        with(imaAdsManager.adCuePoints ?: emptyList()) {
            forEachIndexed { index, timeOffset ->
                createAdBreak(index, timeOffset.toDouble())
            }
        }
    }

    private fun createAdBreak(index: Int, timeOffsetSeconds: Double?): AdBreak {
        // A null offset gives -1; otherwise seconds are truncated to milliseconds, so 15.5 becomes
        // 15500.
        val timeOffsetMillis = if (timeOffsetSeconds == null) -1 else (timeOffsetSeconds * SEC_TO_MILLIS).toInt()

        // if preroll
        if (index == 0 && timeOffsetMillis == 0) {
            hasPreroll = true
            needToWaitPreroll = true
        }

        val adBreakName = adBreakName(index, timeOffsetMillis)
        val adBreak = AdBreak(name = adBreakName,
                adGroups = mutableListOf(),
                index = index,
                start = timeOffsetMillis)
        adBreaks.add(adBreak)
        return adBreak
    }

    /**
     * publish() makes this stream connectable, so pauses before onPlaybackStarted connects it are
     * not delivered. Pauses whose ad has no pod info produce no break.
     */
    private val adBreakStartedConnectable = imaInternalEvents.contentPauseRequestObservable
            .filter { it.adPodInfo != null }
            .map { it.toAdBreak() }
            .publish()

    /**
     * The resume event may carry no ad; in that case an empty AdBreak() is emitted instead of a
     * matched one.
     */
    private val adBreakCompletedConnectable = imaInternalEvents.contentResumeRequestObservable
            .map { (it as? Present<Ad>)?.value?.toAdBreak() ?: AdBreak() }
            .publish()

    private val adClickedObservable = imaInternalEvents.adClickedObservable.toAdInfo()
            .share()
    /**
     * Duration and position are both in milliseconds, and integer division gives whole seconds.
     * For example, a 30000 ms ad at 12000 ms gives 18. distinctUntilChanged makes this emit once
     * per changed second rather than on every progress tick.
     */
    private val adRemainingSecondsObservable = imaInternalEvents.adProgressObservable
            .map { (currentAdDuration - getCurrentPosition(TimeUnit.MILLISECONDS)) / SEC_TO_MILLIS }
            .distinctUntilChanged()
            .share()
    /**
     * The position comes from the same call that records stallingPosition, so the stall-end check
     * compares like values. Repeated pairs are dropped while the position is unchanged.
     */
    private val adProgressObservable = imaInternalEvents.adProgressObservable.toAdInfo()
            .map { it to getCurrentPosition() }
            .distinctUntilChanged()
            .share()
    private val adStartedObservable = imaInternalEvents.adStartedObservable.toAdInfo()
            .share()
    private val adCompletedObservable = imaInternalEvents.adCompletedObservable.toAdInfo()
            .share()
    private val adFirstQuartileObservable = imaInternalEvents.adFirstQuartileObservable.toAdInfo()
            .share()
    private val adMidpointObservable = imaInternalEvents.adMidPointObservable.toAdInfo()
            .share()
    private val adThirdQuartileObservable = imaInternalEvents.adThirdQuartileObservable.toAdInfo()
            .share()

    /**
     * Errors whose type is LOAD are attributed to the loader; every other type is attributed to
     * the manager. The second value's name becomes the Oops message.
     */
    private val oopsObservable = imaInternalEvents.adErrorObservable
            .map {
                val element = if (it.first  == AdError.AdErrorType.LOAD) Element.IMA_ADS_LOADER
                else Element.IMA_ADS_MANAGER
                Oops(it.second.name,
                        component = Component.NOVA_CORPS_PLAYER,
                        element = element)
            }
            .share()

    /**
     * This block must follow the observable fields, because prepareSubscriptions subscribes to
     * adProgressObservable, which is still null during the first init block.
     */
    init {
        prepareSubscriptions()
    }

    override val adRemainingSeconds: Observable<Int> = adRemainingSecondsObservable

    override val adClicked: Observable<AdInfo> = adClickedObservable

    /**
     * distinctUntilChanged drops a repeated STARTED or ENDED.
     */
    override val stalls: Observable<StallingEvent> = adStallingSubject.hide().distinctUntilChanged()

    override val shouldPlayContent: Observable<Boolean> = shouldPlayContentSubject.hide()

    override val errors: Observable<Oops> = oopsObservable

    override val shouldWaitForPreroll: Boolean
        get() = needToWaitPreroll

    private fun Observable<Ad>.toAdInfo(): Observable<AdInfo> = map { it.getOrCreateAdInfo() }

    /**
     * Reuses the current ad info while the same ad keeps playing.
     */
    private fun Ad.getOrCreateAdInfo(): AdInfo {
        val adInfo = currentAdInfo
        // An ad is the same only when its id, its position in the pod and its pod index all match.
        // Reuse matters because createAdInfo also appends an AdGroup to the break, which would
        // otherwise happen on every event.
        if (adInfo != null &&
                adId == adInfo.ad?.id &&
                adPodInfo.adPosition == adInfo.index &&
                adPodInfo.podIndex == adInfo.adBreakIndex) {
            return adInfo
        }
        val newAdInfo = createAdInfo()
        currentAdInfo = newAdInfo
        return newAdInfo
    }

    private fun Ad.createAdInfo(): AdInfo {
        val index = adPodInfo.podIndex

        val adBreak = toAdBreak()
        // the new ad starts where the last known ad of the break ends
        val end = adBreak.adGroups?.lastOrNull()?.ads?.lastOrNull()?.end ?: adBreak.start
        val durationMillis = (duration * 1_000).toInt()
        val imaAd = com.evtetec.datg.nebula.ads.model.Ad(
                id = adId,
                start = end,
                end = end + durationMillis,
                durationMillis = durationMillis)
        val adInfo = AdInfo(ad = imaAd,
                index = adPodInfo.adPosition,
                adBreakIndex = index,
                adBreakCount = adPodInfo.totalAds)

        // The add only happens when adGroups is a MutableList, as it is for breaks built by
        // createAdBreak; for other list types the group is silently not recorded.
        adBreak.adGroups.let {
            (it as? MutableList<AdGroup>)?.add(AdGroup(listOf(adInfo.ad)))
        }

        return adInfo
    }

    private fun maybeEmitStallingEnd() {
        // The flag is cleared before emitting, so each STARTED is followed by at most one ENDED.
        if (isStalling) {
            isStalling = false
            adStallingSubject.onNext(StallingEvent.ENDED)
        }
    }

    private fun prepareSubscriptions() {
        compositeDisposable.addAll(
            // content is paused
            imaInternalEvents.contentPauseRequestObservable
                .subscribe {
                    // Entering a break tells the player to stop content through shouldPlayContent.
                    isInAd = true
                    needToWaitPreroll = false
                    shouldPlayContentSubject.onNext(false)
                },

            // content is resumed
            imaInternalEvents.contentResumeRequestObservable
                .subscribe {
                    isPlaying = false
                    isInAd = false
                    needToWaitPreroll = false
                    // A resume during a stall closes the stall first, so subscribers never see
                    // content resume with a stall still open.
                    maybeEmitStallingEnd()
                    shouldPlayContentSubject.onNext(true)
                },

            // a new ad is started
            imaInternalEvents.adStartedObservable
                .subscribe {
                    isPlaying = true
                    needToWaitPreroll = false
                },

            // all ads are completed, so no ad break is playing anymore
            imaInternalEvents.allAdsCompletedObservable
                .subscribe {
                    isPlaying = false
                    isInAd = false
                    needToWaitPreroll = false
                },

            // ad is marked as playing again when it is resumed
            imaInternalEvents.adResumedObservable
                .subscribe {
                    isPlaying = true
                },

            imaInternalEvents.adCompletedObservable
                .subscribe {
                    isPlaying = false
                },

            imaInternalEvents.adPausedObservable
                .subscribe {
                    isPlaying = false
                },

            // normalize different stalling states to just two states
            imaInternalEvents.adStallingObservable
                .filter {
                    // Only a stall reported while an ad is playing and none is already open starts
                    // a stall. Several buffering reports therefore collapse into one STARTED, and
                    // the position at that moment is remembered.
                    isPlaying && !isStalling
                }
                .subscribe {
                    isStalling = true
                    stallingPosition = getCurrentPosition()
                    adStallingSubject.onNext(StallingEvent.STARTED)
                },

            // playback has resumed when current position is different than
            // position when stalling started.
            adProgressObservable
                .filter { pair ->
                    isStalling && pair.second != stallingPosition
                }
                .subscribe({
                    // The empty error handler keeps an error on the progress stream from being
                    // rethrown by RxJava as an unhandled error.
                    maybeEmitStallingEnd()
                }, {})
        )
    }

    /**
     * Every pod gets a break: it is found by the pod's own time offset or created from it.
     */
    private fun Ad.toAdBreak() = adBreaks.find {
        // The pod offset in seconds is converted the same way as cue points, so 600.0 matches a
        // break starting at 600000. When no break matches, a new break is created with the pod
        // index as its index and appended.
        it.start == (adPodInfo.timeOffset.toFloat().toDouble() * SEC_TO_MILLIS).toInt()
    } ?: createAdBreak(adPodInfo.podIndex, adPodInfo.timeOffset.toFloat().toDouble())

    override fun getAdBreakForPosition(position: Int): AdBreak? {
        // an ad break matches when it starts within 200 ms of the position
        return adBreaks.find {
            it.start - 200L <= position && it.start + 200L >= position
        }
    }

    override fun getCurrentPosition(timeUnit: TimeUnit): Int {
        // currentTime is truncated to whole seconds before conversion, so 12.7 s becomes 12000 in
        // milliseconds. With no progress available the result is 0.
        return timeUnit.convert(imaAdsManager.adProgress?.currentTime?.toLong() ?: 0L, TimeUnit.SECONDS).toInt()
    }

    override fun adBreakCompletedObservable(): Observable<AdBreak> {
        // hide() keeps callers from casting back to the connectable and connecting it themselves.
        return adBreakCompletedConnectable.hide()
    }

    override fun adBreakStartedObservable(): Observable<AdBreak> {
        return adBreakStartedConnectable.hide()
    }

    override fun adBreakProgressObservable(): Observable<Pair<AdBreak, Int>> {
        // Observable.never() neither emits nor completes, so subscribers here and in the other
        // never-returning methods simply wait.
        return Observable.never()
    }

    override fun adBreakUnlockedObservable(): Observable<AdBreak> {
        return Observable.never()
    }

    override fun adCompletedObservable(): Observable<AdInfo> {
        return adCompletedObservable
    }

    override fun adFirstQuartileObservable(): Observable<AdInfo> {
        return adFirstQuartileObservable
    }

    override fun adMidpointObservable(): Observable<AdInfo> {
        return adMidpointObservable
    }

    override fun adProgressObservable(): Observable<Pair<AdInfo, Int>> {
        return adProgressObservable
    }

    override fun adStartedObservable(): Observable<AdInfo> {
        return adStartedObservable
    }

    override fun adThirdQuartileObservable(): Observable<AdInfo> {
        return adThirdQuartileObservable

    }

    override fun clickThruUrlObservable(): Observable<String> {
        return Observable.never()
    }

    override fun contentCompleted() {
        imaAdsLoader.contentComplete()
    }

    override fun discard() {
        // discardAdBreak drops the current break on the manager; the local flags change only when
        // the resulting events arrive.
        imaAdsManager.discardAdBreak()
    }

    override fun onPlaybackStarted() {
        // Connecting here starts delivery of break events, and adding the connections to
        // compositeDisposable lets release disconnect them.
        compositeDisposable.addAll(adBreakStartedConnectable.connect(),
                adBreakCompletedConnectable.connect())
    }

    override fun pause() {
        imaAdsManager.pause()
    }

    override fun release() {
        // Once compositeDisposable is disposed, the flags and subjects stop receiving updates.
        adDisplayContainer.unregisterAllFriendlyObstructions()
        adDisplayContainer.destroy()
        imaAdsManager.destroy()
        compositeDisposable.dispose()
    }

    override fun resume() {
        imaAdsManager.resume()
    }

    override fun skip() {
        imaAdsManager.skip()
    }

    override fun start() {
        // The guard makes later calls no-ops, so the manager is initialized with rendering
        // settings only once.
        if (hasStarted) return
        hasStarted = true

        val uiElements =
                when {
                    // Attribution and countdown are shown only when displayImaCountdown is set;
                    // otherwise the UI element set is empty.
                    displayImaCountdown -> setOf(UiElement.AD_ATTRIBUTION, UiElement.COUNTDOWN)
                    else -> setOf()
                }
        ImaSdkFactory.getInstance()
                .createAdsRenderingSettings()
                .apply {
                    setUiElements(uiElements)
                    enablePreloading = enablePreload
                    setMimeTypes(playerMimeTypesSupported)

                    // The configured ad bitrate takes precedence; when it is absent, the cap is
                    // 2048 kbps.
                    val maxImaBitrate = Guardians.ads?.maxImaBitrateKbps ?: MAX_BITRATE_KBPS
                    bitrateKbps = maxImaBitrate
                }.let {
                    imaAdsManager.init(it)
                }
    }

    override fun trueXAdEventObservable(): Observable<Pair<com.evtetec.datg.nebula.ads.model.Ad, TrueXEvent>> {
        return Observable.never()
    }

    override fun vpaidAdEventObservable(): Observable<Pair<com.evtetec.datg.nebula.ads.model.Ad, VpaidEvent>> {
        return Observable.never()
    }

    private fun adBreakName(index: Int, timeOffsetMillis: Int): String {
        // The naming depends on whether a preroll exists. With cue points at 0 and 600 s the names
        // are preroll and midroll1; with cue points at 600 s and 1200 s only, the names are
        // midroll1 and midroll2.
        return if (index == 0 && timeOffsetMillis ==0) "preroll"
        else "midroll${if (!hasPreroll) index + 1 else index}"
    }

    private val currentAdDuration: Int
        get() = imaAdsManager.currentAd?.duration?.let { (it * SEC_TO_MILLIS).toInt() } ?: 0

    companion object {

        /**
         * Shared factor for the seconds-to-milliseconds conversions above.
         */
        const val SEC_TO_MILLIS = 1000

        private const val MAX_BITRATE_KBPS = 2048

    }
}
