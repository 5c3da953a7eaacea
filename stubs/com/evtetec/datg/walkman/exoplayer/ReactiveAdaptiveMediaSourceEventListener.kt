// Stand-in for the in-house player library (walkman): media source load callbacks as Rx streams.
package com.evtetec.datg.walkman.exoplayer

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ReactiveAdaptiveMediaSourceEventListener : MediaSourceEventListener {
    private val loadCompletedSubject = PublishSubject.create<MediaLoadData>()
    private val downstreamFormatChangedSubject = PublishSubject.create<MediaLoadData>()

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) =
        loadCompletedSubject.onNext(mediaLoadData)

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) =
        downstreamFormatChangedSubject.onNext(mediaLoadData)

    fun loadCompletedObservable(): Observable<MediaLoadData> = loadCompletedSubject.share()

    fun downstreamFormatChangedObservable(): Observable<MediaLoadData> = downstreamFormatChangedSubject.share()
}
