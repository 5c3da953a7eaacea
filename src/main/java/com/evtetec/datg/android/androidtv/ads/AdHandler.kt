/*
 * Relays a media player's ad break streams. The start and completion streams are passed through as
 * they are. They are also turned into true and false on one subject, which feeds adDisplayUpdated
 * until unsubscribeAdEvents clears those two subscriptions.
 */
package com.evtetec.datg.android.androidtv.ads

import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/** The ad break events of a player, and whether the ad overlay should show. */
class AdHandler(private val mediaPlayer: MediaPlayer) {
    private val disposables = CompositeDisposable()
    private val displayUpdated = PublishSubject.create<Boolean>()

    init {
        // Errors from the ad streams are swallowed here, so they never reach the display subject
        // as an error.
        disposables.add(mediaPlayer.ads.adBreakStartedObservable().subscribe({ displayUpdated.onNext(true) }, {}))
        disposables.add(mediaPlayer.ads.adBreakCompletedObservable().subscribe({ displayUpdated.onNext(false) }, {}))
    }

    fun adBreakStarted(): Observable<AdBreak> = mediaPlayer.ads.adBreakStartedObservable()

    fun adBreakCompleted(): Observable<AdBreak> = mediaPlayer.ads.adBreakCompletedObservable()

    fun adDisplayUpdated(): Observable<Boolean> = displayUpdated.hide()

    fun unsubscribeAdEvents() = disposables.clear()
}
