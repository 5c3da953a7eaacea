/*
 * Turns ExoPlayer's Player.EventListener callbacks into RxJava streams: each callback pushes its
 * arguments, sometimes bundled into a Pair, into its own PublishSubject, and a matching method
 * exposes that subject as an Observable. Nothing flows until the listener is registered with a
 * player. A PublishSubject keeps no history, so a subscriber only sees events raised after it
 * subscribes. The subjects are never completed or errored, so the streams stay open for as long as
 * this listener lives.
 */
package com.evtetec.datg.walkman.exoplayer

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import io.reactivex.subjects.PublishSubject

import io.reactivex.Observable

class ReactiveEventListener : Player.EventListener {

    /**
     * The stream type declares selections nullable, while the onTracksChanged parameter that feeds
     * it is non-null.
     */
    private val tracksChangedSubject = PublishSubject.create<Pair<TrackGroupArray, TrackSelectionArray?>>()
    /**
     * Errors travel as ordinary onNext items rather than onError, so one error does not end the
     * stream and later errors still arrive.
     */
    private val playerErrorSubject = PublishSubject.create<ExoPlaybackException>()
    private val loadingChangedSubject = PublishSubject.create<Boolean>()
    private val positionDiscontinuitySubject = PublishSubject.create<Int>()
    /**
     * Items carry no data; each Unit only marks that a seek was processed.
     */
    private val seekProcessedSubject = PublishSubject.create<Unit>()
    private val shuffleModeEnabledChangedSubject = PublishSubject.create<Boolean>()
    /**
     * Only the timeline and manifest are kept; the reason passed to onTimelineChanged is dropped.
     */
    private val timelineChangedSubject = PublishSubject.create<Pair<Timeline?, Any?>>()
    /**
     * The pair holds playWhenReady first and playbackState second.
     */
    private val playerStateChangedSubject = PublishSubject.create<Pair<Boolean, Int>>()
    private val playbackParametersChangedSubject = PublishSubject.create<PlaybackParameters>()
    private val repeatModeChangedSubject = PublishSubject.create<Int>()

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        tracksChangedSubject.onNext(trackGroups to trackSelections)
    }

    /**
     * share() multicasts the subject to every subscriber of the returned Observable and keeps it
     * connected while at least one subscriber remains. Each call returns a new shared wrapper over
     * the same subject. Callers get an Observable rather than the subject, so they cannot push
     * events into it.
     */
    fun tracksChangedObservable(): Observable<Pair<TrackGroupArray, TrackSelectionArray?>> = tracksChangedSubject.share()

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        timelineChangedSubject.onNext(timeline to manifest)
    }

    fun timelineChangedObservable(): Observable<Pair<Timeline?, Any?>> = timelineChangedSubject.share()

    override fun onPlayerError(error: ExoPlaybackException) {
        playerErrorSubject.onNext(error)
    }

    fun playerErrorObservable(): Observable<ExoPlaybackException> = playerErrorSubject.share()

    override fun onLoadingChanged(isLoading: Boolean) {
        loadingChangedSubject.onNext(isLoading)
    }

    fun loadingChangedObservable(): Observable<Boolean> = loadingChangedSubject.share()

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        playbackParametersChangedSubject.onNext(playbackParameters)
    }

    fun playbackParametersChangedObservable(): Observable<PlaybackParameters> = playbackParametersChangedSubject.share()

    override fun onSeekProcessed() {
        seekProcessedSubject.onNext(Unit)
    }

    fun seekProcessedObservable(): Observable<Unit> = seekProcessedSubject.share()

    override fun onPositionDiscontinuity(reason: Int) {
        positionDiscontinuitySubject.onNext(reason)
    }

    fun positionDiscontinuityObservable(): Observable<Int> = positionDiscontinuitySubject.share()

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        shuffleModeEnabledChangedSubject.onNext(shuffleModeEnabled)
    }

    fun shuffleModeEnabledChangedObservable(): Observable<Boolean> = shuffleModeEnabledChangedSubject.share()

    override fun onRepeatModeChanged(repeatMode: Int) {
        repeatModeChangedSubject.onNext(repeatMode)
    }

    fun repeatModeChangedObservable(): Observable<Int> = repeatModeChangedSubject.share()

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playerStateChangedSubject.onNext(playWhenReady to playbackState )
    }

    fun playerStateChangedObservable(): Observable<Pair<Boolean, Int>> = playerStateChangedSubject.share()
}
