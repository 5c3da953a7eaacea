/*
 * Turns IMA SDK callbacks into RxJava streams: the class listens for both ad errors and ad events,
 * and each callback pushes onto the subject for that event type, which callers see only through
 * `hide()`. Content pause and resume requests use BehaviorSubjects, so a late subscriber still
 * gets the latest value, while every other stream is a PublishSubject that delivers only events
 * after subscription. The one piece of shared state, `currentAd`, links the two content events: a
 * pause stores its ad and the next resume re-emits that ad.
 */
package com.evtetec.datg.novacorps.player.ext.ima.ad

import com.evtetec.datg.drax.Optional
import com.evtetec.datg.drax.emptyOptional
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject

import io.reactivex.Observable

class DefaultImaReactiveInternalEvents : ImaReactiveInternalEvents, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    /**
     * Because this is a BehaviorSubject, a subscriber that attaches after a pause request still
     * receives the most recent paused Ad at once.
     */
    private val contentPauseRequestSubject = BehaviorSubject.create<Ad>()
    /**
     * Wrapped in Optional because a resume can arrive with no earlier pause, in which case the
     * empty optional that `currentAd` starts with is emitted.
     */
    private val contentResumeRequestSubject = BehaviorSubject.create<Optional<Ad>>()
    private val adStartedSubject = PublishSubject.create<Ad>()
    private val adCompletedSubject = PublishSubject.create<Ad>()
    private val adClickedSubject = PublishSubject.create<Ad>()
    private val adFirstQuartileSubject = PublishSubject.create<Ad>()
    private val adMidPointSubject = PublishSubject.create<Ad>()
    private val adThirdQuartileSubject = PublishSubject.create<Ad>()
    private val adPausedSubject = PublishSubject.create<Ad>()
    private val adResumedSubject = PublishSubject.create<Ad>()
    private val allAdsCompleteSubject = PublishSubject.create<Unit>()
    private val adsLoadedSubject = PublishSubject.create<Ad>()
    private val adProgressSubject = PublishSubject.create<Ad>()
    private val adStallingSubject = PublishSubject.create<Unit>()
    /**
     * Errors are reduced to a type/code pair, so subscribers get no message or cause.
     */
    private val adErrorSubject = PublishSubject.create<Pair<AdError.AdErrorType, AdError.AdErrorCode>>()

    /**
     * `hide()` returns a plain Observable, so callers cannot cast it back to the subject and push
     * events themselves.
     */
    override fun getContentPauseRequestObservable(): Observable<Ad> = contentPauseRequestSubject.hide()
    override fun getContentResumeRequestObservable(): Observable<Optional<Ad>> = contentResumeRequestSubject.hide()
    override fun getAdStartedObservable(): Observable<Ad> = adStartedSubject.hide()
    override fun getAdCompletedObservable(): Observable<Ad> = adCompletedSubject.hide()
    override fun getAdClickedObservable(): Observable<Ad> = adClickedSubject.hide()
    override fun getAdFirstQuartileObservable(): Observable<Ad> = adFirstQuartileSubject.hide()
    override fun getAdMidPointObservable(): Observable<Ad> = adMidPointSubject.hide()
    override fun getAdThirdQuartileObservable(): Observable<Ad> = adThirdQuartileSubject.hide()
    override fun getAdPausedObservable(): Observable<Ad> = adPausedSubject.hide()
    override fun getAdResumedObservable(): Observable<Ad> = adResumedSubject.hide()
    override fun getAllAdsCompletedObservable(): Observable<Unit> = allAdsCompleteSubject.hide()
    override fun getAdLoadedObservable(): Observable<Ad> = adsLoadedSubject.hide()
    override fun getAdProgressObservable(): Observable<Ad> = adProgressSubject.hide()
    override fun getAdStallingObservable(): Observable<Unit> = adStallingSubject.hide()
    override fun getAdErrorObservable(): Observable<Pair<AdError.AdErrorType, AdError.AdErrorCode>> = adErrorSubject.hide()

    // Ad from the last content pause request, emitted again on content resume
    private var currentAd: Optional<Ad> = emptyOptional<Ad>()

    /**
     * A null event, or an event with a null error, is silently ignored.
     */
    override fun onAdError(event: AdErrorEvent?) {
        event?.error?.let {
            adErrorSubject.onNext(it.errorType to it.errorCode)
        }
    }

    /**
     * A null event gives a null type and falls into `else`, as do event types not listed, so both
     * are dropped.
     */
    override fun onAdEvent(event: AdEvent?) {
        when (event?.type) {
            AdEvent.AdEventType.LOADED -> adsLoadedSubject.onNext(event.ad)
            // Buffering is reported as a payload-free stall signal.
            AdEvent.AdEventType.AD_BUFFERING -> adStallingSubject.onNext(Unit)
            AdEvent.AdEventType.AD_PROGRESS -> adProgressSubject.onNext(event.ad)
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // Stored before emitting, so anything that reacts to the pause already sees the
                // new value; a null ad becomes an empty Optional.
                currentAd = Optional.fromNullable(event.ad)
                contentPauseRequestSubject.onNext(event.ad)
            }
            // The resume event's own ad is not read; `currentAd` is never cleared, so two resumes
            // after one pause both emit the same ad.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> contentResumeRequestSubject.onNext(currentAd)
            AdEvent.AdEventType.STARTED -> adStartedSubject.onNext(event.ad)
            AdEvent.AdEventType.COMPLETED -> adCompletedSubject.onNext(event.ad)
            AdEvent.AdEventType.CLICKED -> adClickedSubject.onNext(event.ad)
            AdEvent.AdEventType.PAUSED -> adPausedSubject.onNext(event.ad)
            AdEvent.AdEventType.RESUMED -> adResumedSubject.onNext(event.ad)
            AdEvent.AdEventType.FIRST_QUARTILE -> adFirstQuartileSubject.onNext(event.ad)
            AdEvent.AdEventType.MIDPOINT -> adMidPointSubject.onNext(event.ad)
            AdEvent.AdEventType.THIRD_QUARTILE -> adThirdQuartileSubject.onNext(event.ad)
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> allAdsCompleteSubject.onNext(Unit)
            else -> {}
        }
    }

}
