/*
 * Turns ExoPlayer media-source load callbacks into a stream of MediaSourceEvents values. Each of
 * the four callbacks logs, then pushes a matching event into one shared subject that callers read
 * through events. Load info, media data and error objects are dropped, so subscribers get only the
 * period id and window index.
 */
package com.evtetec.datg.novacorps.player.ext.ima.player.exo

import com.evtetec.datg.groot.Groot
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException

class MediaSourceReactiveEvents : MediaSourceEventListener {
    /**
     * A PublishSubject keeps no history, so a subscriber sees only events emitted after it
     * subscribes.
     */
    private val eventsSubject = PublishSubject.create<MediaSourceEvents>()

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push events into it.
     */
    val events: Observable<MediaSourceEvents> = eventsSubject.hide()

    override fun onLoadCanceled(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData) {
        Groot.debug("MediaSourceEvents", "onLoadCanceled index: $windowIndex $mediaPeriodId")
        // A callback with no period id is logged but emits nothing; the other three callbacks
        // behave the same way.
        mediaPeriodId?.let { eventsSubject.onNext(MediaSourceEvents.OnLoadCanceled(it, windowIndex)) }
    }

    override fun onLoadCompleted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData) {
        Groot.debug("MediaSourceEvents", "onLoadCompleted index: $windowIndex $mediaPeriodId")
        mediaPeriodId?.let { eventsSubject.onNext(MediaSourceEvents.OnLoaded(it, windowIndex)) }
    }

    override fun onLoadError(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean) {
        Groot.debug("MediaSourceEvents", "onLoadError index: $windowIndex $mediaPeriodId")
        // OnLoadError is emitted whether or not wasCanceled is set, and the IOException itself is
        // not passed on.
        mediaPeriodId?.let { eventsSubject.onNext(MediaSourceEvents.OnLoadError(it, windowIndex)) }
    }

    override fun onLoadStarted(
            windowIndex: Int,
            mediaPeriodId: MediaSource.MediaPeriodId?,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData) {
        Groot.debug("MediaSourceEvents", "onLoadStarted index: $windowIndex $mediaPeriodId")
        mediaPeriodId?.let { eventsSubject.onNext(MediaSourceEvents.OnLoad(it, windowIndex)) }
    }
}
