/*
 * At creation, asks the end card service for what follows the current video, keeps the first
 * eligible next video, and reports through a replaying flag whether one was found. showEndCard
 * fills the view and runs a countdown whose end plays that video; a click plays it at once. The
 * request and the countdown share one disposable set.
 */
package com.evtetec.datg.android.androidtv.endcard

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.event.InitiationType
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.endcard.service.EndCardService
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The end card of a video: the next video of its playlist or show, which plays by itself once the countdown of the
 * continuous playback settings ends, or at once when the viewer picks it. A next video the viewer may not play
 * without a TV provider sign-in is not offered.
 */
class EndCardPresenter(
    context: Context,
    private val view: EndCard.View,
    private val video: Video,
    private val videoEventInfo: VideoEventInfo,
    playlistId: String?
) : EndCard.Presenter {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var endCardService: EndCardService
    @Inject
    lateinit var earlyAuthCheck: EarlyAuthCheck

    /**
     * Starts as false and hands its latest value to each new subscriber.
     */
    private val loaded = BehaviorSubject.createDefault(false)
    private val disposables = CompositeDisposable()
    /**
     * Null until the request succeeds with an eligible video; written on the main thread.
     */
    private var nextVideo: Video? = null

    init {
        // Must run before the request below, which reads lateinit fields that would throw if still
        // unset.
        AndroidTvApplication.get(context).applicationComponent.inject(this)
        // A missing setting counts as on; only an explicit false skips the request, which leaves
        // loaded false.
        if (Guardians.videoPlayer?.continuousPlayback?.enabled != false && videoEventInfo.endCardEnabled) {
            // Keeps the first VideoTile across the TileGroups, in order, whose id is non-empty,
            // differs from the current one and passes hasAccessAuthN. For tile ids current, empty
            // and B, B wins.
            disposables += endCardService.requestEndCard(playlistId, video.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ layout ->
                    nextVideo = layout.modules.orEmpty().filterIsInstance<TileGroup>()
                        .flatMap { it.tiles.orEmpty() }
                        .filterIsInstance<VideoTile>()
                        .map { it.video }
                        .firstOrNull { it.id.isNotEmpty() && it.id != video.id && earlyAuthCheck.hasAccessAuthN(it) }
                    // A failed request only logs, so no value follows the initial false.
                    loaded.onNext(nextVideo != null)
                }, { error -> Groot.error(TAG, "End card request failed", error) })
        }
    }

    /** True once a next video is known. */
    override fun endCardLoadedObservable(): Observable<Boolean> = loaded.hide()

    /** Shows the next video and counts down to playing it. */
    fun showEndCard() {
        // With no next video, the view finishes the video instead.
        val next = nextVideo ?: return view.finishVideo()
        val imageUrl = next.images?.getFirstImage("background")?.assetUrl.orEmpty()
        if (next.type == Video.Type.SHORT_FORM) {
            view.loadShortFormEndCard(next.title, imageUrl, next.id)
        } else {
            view.loadLongFormEndCard(next.title, next.description, imageUrl, next.show.title, next.id)
        }
        view.setBackgroundImage(imageUrl)
        // The length follows the type of the video just watched, not the next one; unset means 10
        // seconds.
        val timingMs = (if (video.type == Video.Type.SHORT_FORM) Guardians.videoPlayer?.continuousPlayback?.sfTiming
            else Guardians.videoPlayer?.continuousPlayback?.lfTiming) ?: DEFAULT_TIMING_MS
        // Truncates: 10 500 ms gives 10, and anything under 1 000 ms gives 0.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timingMs)
        // Emits 0 up to seconds, the first at once and then one per second. For 10 it shows 10
        // down to 0 and then plays; for 0 it shows 0 and plays at once.
        disposables += Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.updateAutoPlayTime((seconds - it).toString()) }, {}, { continuousPlayback() })
    }

    override fun continuousPlayback() = play(InitiationType.AUTO)

    override fun clickEndCard() = play(InitiationType.GENERAL_CLICK)

    private fun play(initiationType: InitiationType) {
        val next = nextVideo ?: return
        // Stops the countdown so a click is not followed by a second, automatic play; the set
        // stays usable after clear.
        disposables.clear()
        view.hideEndCard()
        // Adds one to the binge count and uses the current brand when the next video has none.
        val info = VideoEventInfo(
            initiationType = initiationType,
            bingeCount = videoEventInfo.bingeCount + 1,
            brand = next.brand ?: videoEventInfo.brand,
            video = next,
            layoutType = videoEventInfo.layoutType,
            layoutModuleTitle = videoEventInfo.layoutModuleTitle,
            layoutModuleType = videoEventInfo.layoutModuleType,
            playlistId = videoEventInfo.playlistId,
            collectionId = videoEventInfo.collectionId
        )
        view.playEndCardVideo(info, next, next.assets.firstOrNull()?.url.orEmpty())
    }

    override fun destroy() {
        // Later additions are disposed at once, so no countdown runs after this.
        disposables.dispose()
    }

    private companion object {
        const val TAG = "EndCardPresenter"
        const val DEFAULT_TIMING_MS = 10_000L
    }
}
