/*
 * Adapts ExoPlayer's VideoListener callbacks to RxJava. Each callback emits into its own
 * PublishSubject, and a matching method exposes that subject as a shared Observable. Subscribers
 * receive only events raised after they subscribe.
 */
package com.evtetec.datg.walkman.exoplayer

import com.google.android.exoplayer2.video.VideoListener

import io.reactivex.subjects.PublishSubject

import io.reactivex.Observable

class ReactiveVideoListener : VideoListener {

    private val videoSizeChangedSubject = PublishSubject.create<Pair<Int, Int>>()
    private val surfaceSizeChangedSubject = PublishSubject.create<Pair<Int, Int>>()
    private val renderedFirstFrameSubject = PublishSubject.create<Unit>()

    override fun onRenderedFirstFrame() {
        renderedFirstFrameSubject.onNext(Unit)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        surfaceSizeChangedSubject.onNext(width to height)
    }

    /**
     * Only width and height are forwarded, in that order, so a 1920x1080 video arrives as
     * Pair(1920, 1080). The rotation and pixel aspect ratio are discarded.
     */
    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        videoSizeChangedSubject.onNext(width to height)
    }

    fun renderedFirstFrameObservable(): Observable<Unit> = renderedFirstFrameSubject.share()

    fun surfaceSizeChangedObservable(): Observable<Pair<Int, Int>> = surfaceSizeChangedSubject.share()

    fun videoSizeChangedObservable(): Observable<Pair<Int, Int>> = videoSizeChangedSubject.share()
}
