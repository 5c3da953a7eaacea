/*
 * Drives the on-screen ad countdown during playback and publishes companion-ad state for other
 * components. The init block subscribes to the ad handler's break-start, display and completion
 * streams and to the player's ad progress, all delivered on the main thread. A break start stores
 * the break, shows the view and locks its width. Each progress tick recomputes the ad counter and
 * the remaining time and republishes companion state. Completion clears the stored break, hides
 * the view and restores its width, and onDestroy drops the subscriptions.
 */
package com.evtetec.datg.android.androidtv.ads.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.ads.AdBreakState
import com.evtetec.datg.android.androidtv.ads.AdHandler
import com.evtetec.datg.android.androidtv.ads.util.AdsUtil
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.common.extensions.updatePaddingRelative
import com.evtetec.datg.android.androidtv.util.TimeFormatter
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.ads.model.AdCompanion
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

class AdsController(
    context: Context,
    private val mediaPlayer: MediaPlayer,
    ads: Ads,
    private val adsView: View,
    private val videoEventInfo: VideoEventInfo
) {

    private val adCounter = adsView.findViewById<TextView>(R.id.ad_countdown_counter)
    private val adRemainingTime = adsView.findViewById<TextView>(R.id.ad_countdown_remaining_time)

    private val adHandler = AdHandler(mediaPlayer)
    private val adCounterLabel = context.getString(R.string.ad_counter)
    private val adRemainingTimeLabel = context.getString(R.string.ad_remaining_time)
    private val timeFormatter = TimeFormatter()
    private val disposables = CompositeDisposable()
    /**
     * This is captured before lockWidth zeroes the end padding, so lockWidth can still count it in
     * the width and unlockWidth can put it back.
     */
    private val adsViewInitialPaddingEnd = adsView.paddingEnd
    /**
     * This is non-null only between a break start that has ads for the counter and that break's
     * completion. onPositionUpdated ignores ticks while it is null.
     */
    private var currentAdBreak: AdBreak? = null
    private var currentAdIndex = 0

    private val adBreakStateSubject: PublishSubject<AdBreakState> = PublishSubject.create()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Consecutive states that compare equal are dropped, and hide stops callers from casting back
     * to the subject and emitting. Because this is a PublishSubject, a late subscriber misses
     * earlier states.
     */
    fun getAdBreakStateObservable(): Observable<AdBreakState> =
        adBreakStateSubject
            .distinctUntilChanged()
            .hide()

    init {
        updateContentTitle(adsView.findViewById(R.id.ad_countdown_content_title))

        inject(context)

        // Each stream is subscribed on the IO scheduler and observed on the main thread, since the
        // handlers write to views. An error is only logged, and it ends that stream.
        disposables.add(adHandler.adBreakStarted()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { Groot.debug(TAG, "onAdBreakStarted") }
                .subscribe(
                        { onAdBreakStarted(it) },
                        { Groot.error(TAG, it.message ?: "") }
                )
        )
        disposables.add(adHandler.adDisplayUpdated()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { Groot.debug(TAG, "onAdDisplayUpdated.onCompleted") }
                .subscribe(
                        { onAdDisplayUpdated(it) },
                        { Groot.error(TAG, "onAdDisplayUpdated.onError ${it.message}") }
                )
        )
        disposables.add(adHandler.adBreakCompleted()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { Groot.debug(TAG, "onBreakCompleted") }
                .subscribe(
                        { onBreakCompleted(it) },
                        { Groot.error(TAG, it.message ?: "") })
        )
        disposables.add(ads.adProgressObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { Groot.info(TAG, "onPositionUpdated") }
                .subscribe(
                        { onPositionUpdated(it) },
                        { Groot.error(TAG, "Error updating position", it) }
                )
        )
    }

    private fun inject(context: Context) {
        AndroidTvApplication[context].applicationComponent.inject(this)
    }

    private fun lockWidth() {
        // measure(0, 0) passes UNSPECIFIED specs, which gives the text's natural width. The larger
        // of that width plus both paddings, or the view's current width, is fixed so the view
        // keeps one size while the countdown text changes.
        adRemainingTime.measure(0, 0)
        val maxWidth = Math.max(adRemainingTime.measuredWidth
                + adsView.paddingStart
                + adsViewInitialPaddingEnd, adsView.measuredWidth)

        adsView.layoutParams.width = maxWidth
        adsView.updatePaddingRelative(paddingEnd = 0)
        adsView.requestLayout()
    }

    private fun onAdBreakStarted(adBreak: AdBreak) {
        Groot.info(TAG, "onAdBreakStarted.onNext $adBreak")
        initTimeRemaining(adBreak)
        lockWidth()
        // Showing the view and storing the break depend on two different AdsUtil counts. Started
        // is published only when the first ad of the first group carries a matching companion.
        if (AdsUtil.getTotalAdsForAdCounter(adBreak) > 0) {
            displayAdsView(true)
        }

        if (AdsUtil.getAllAdsForAdCounter(adBreak) > 0) {
            currentAdBreak = adBreak
            currentAdBreak?.let {
                getAdCompanionFromAdBreak(it)?.let {
                    adBreakStateSubject.onNext(AdBreakState.Started(it))
                }
            }
        }
    }

    private fun onAdDisplayUpdated(adDisplayUpdated: Boolean) {
        Groot.info(TAG, "onAdDisplayUpdated.onNext $adDisplayUpdated")
        displayAdsView(adDisplayUpdated)
    }

    private fun onBreakCompleted(adBreak: AdBreak) {
        Groot.info(TAG, "onBreakCompleted.onNext $adBreak")

        // Completed is published only if the stored break opened with a companion, which mirrors
        // the Started state emitted at break start.
        currentAdBreak?.let { ab ->
            getAdCompanionFromAdBreak(ab)?.let {
                adBreakStateSubject.onNext(AdBreakState.Completed)
            }
        }

        currentAdBreak = null
        currentAdIndex = 0
        displayAdsView(false)
        unlockWidth()
    }

    private fun onPositionUpdated(pair: Pair<AdInfo, Int>) {
        currentAdBreak?.let { adBreak ->
            val adInfo = pair.first
            // adInfo.index is treated as one-based, and the zero-based value lines up with the
            // positions in AdsUtil.getAds.
            val index = adInfo.index - 1
            val ad = adInfo.ad

            if (AdsUtil.isBumperAd(ad)) {
                displayAdsView(false)
            } else {
                val ads = AdsUtil.getAds(adBreak)

                // Sums every ad before the current one plus every bumper anywhere in the break.
                // For example, take duration 90 and ads [bumper 5, 30, 30, 25] with adInfo.index
                // 3: index becomes 2 and the sum is 35. With a second pair value of 10, the
                // remaining time is 90 - 10 - 35 = 45, clamped at 0.
                var totalAdDuration = 0
                ads.forEachIndexed { i, adItem ->
                    if (i < index || AdsUtil.isBumperAd(adItem)) {
                        totalAdDuration += adItem.duration
                    }
                }

                val adsWithoutBumpers = AdsUtil.getAdsWithoutBumpers(ads)
                // Bumpers are left out of the counter, so in that example the current ad shows as
                // 2 of 3.
                val currentAdForAdCounter = adsWithoutBumpers.indexOf(ad) + 1
                updateAdCounter(currentAdForAdCounter, adsWithoutBumpers.size)

                val remainingTime = max(0, adBreak.duration - pair.second - totalAdDuration)
                updateAdRemainingTime(timeFormatter.formatToMinutes(remainingTime.toLong()))
                // This is republished on every tick, and distinctUntilChanged on the public
                // observable keeps repeats of an equal state from reaching subscribers.
                validateAdInfoToHandleAdCompanion(adInfo)
            }

            // currentAdIndex is reset to 0 at break completion, and this branch runs whenever the
            // zero-based index moves to a different ad.
            if (index != currentAdIndex) {
                currentAdIndex = index
                trackIndividualAdEvents(index)
            }
        }
    }

    private fun trackIndividualAdEvents(index: Int) {
        if (currentAdBreak == null) {
            Groot.error(TAG, "trackIndividualAdEvents called with null currentAdBreak")
        }
    }

    private fun unlockWidth() {
        adsView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        adsView.updatePaddingRelative(paddingEnd = adsViewInitialPaddingEnd)
    }

    private fun updateContentTitle(view: TextView) {
        val video = videoEventInfo.video ?: return
        // Short-form videos show their own title and other videos show the show title. With no
        // video, the view keeps its layout text.
        val title = if (video.type == Video.Type.SHORT_FORM) {
            video.title
        } else {
            video.show?.title
        }

        view.text = title
    }

    private fun validateAdInfoToHandleAdCompanion(adInfo: AdInfo) {
        val state = getAdCompanionFromAd(adInfo.ad)?.let { companion -> AdBreakState.Started(companion) }
                ?: AdBreakState.Completed
        adBreakStateSubject.onNext(state)
    }

    private fun getAdCompanionFromAd(ad: Ad?): AdCompanion? {
        // Only the first companion is checked. Lowercasing with Locale.US makes the match
        // case-insensitive whatever the device locale, and a null ad yields null.
        return if (ad?.companions?.firstOrNull()?.apiFramework?.toLowerCase(Locale.US)?.contains(API_FRAMEWORK_BRIGHTLINE) == true) {
            ad.companions?.first()
        } else {
            null
        }
    }

    fun onDestroy() {
        adHandler.unsubscribeAdEvents()
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        displayAdsView(false)
    }

    private fun displayAdsView(show: Boolean) {
        // INVISIBLE rather than GONE keeps the view's layout space.
        adsView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun getAdCompanionFromAdBreak(adBreak: AdBreak): AdCompanion? {
        // Only the first ad of the first group is inspected. The plain let passes a null ad on,
        // and getAdCompanionFromAd turns it into null.
        return adBreak.adGroups?.firstOrNull()?.ads?.firstOrNull().let { ad -> getAdCompanionFromAd(ad) }
    }

    private fun initTimeRemaining(adBreak: AdBreak) {
        // Shows the whole break duration before the first progress tick arrives.
        val remainingTime = adBreak.duration

        updateAdRemainingTime(timeFormatter.formatToMinutes(remainingTime.toLong()))
    }

    private fun updateAdCounter(position: Int, adsCount: Int) {
        // adCounterLabel is a format string that takes the position and then the total, for
        // example 2 and 3.
        adCounter.text = String.format(adCounterLabel, position, adsCount)
    }

    private fun updateAdRemainingTime(time: String) {
        adRemainingTime.text = String.format(adRemainingTimeLabel, time)
    }

    companion object {
        private const val TAG = "AdsController"
        private const val API_FRAMEWORK_BRIGHTLINE = "brightline"
    }
}
