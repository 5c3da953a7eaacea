package com.evtetec.datg.android.androidtv.live

import com.evtetec.datg.nebula.pluto.model.Channel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Tells when what a channel airs changes: at the end of each of its airings, on the main thread, until
 * disposed or its airings run out.
 */
class LiveContentChangeObserver {
    private var disposable: Disposable? = null

    fun observeContent(channel: Channel, onContentChanged: (Channel) -> Unit) {
        disposable?.dispose()
        val now = System.currentTimeMillis()
        val changes = channel.airings.orEmpty()
            .mapNotNull { airing -> airing.displayAirTime?.time?.plus(airing.duration) }
            .filter { it > now }
            .sorted()
        disposable = Observable.fromIterable(changes)
            .concatMap { end -> Observable.timer(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onContentChanged(channel) }, {})
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
