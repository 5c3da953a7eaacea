/*
 * Decorates a MediaPlayer so that, once preparation succeeds, it reports to Nielsen. A one-second
 * poll sends the playhead position, and PRIV info entries are forwarded as ID3 tags. Subclasses
 * change the playhead source through the two protected hooks.
 */
package com.evtetec.datg.novacorps.player.ext.nielsen

import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.novacorps.player.DecoratorMediaPlayer
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Base class for adding Nielsen measurement to media.
 */
open class NielsenMediaPlayer(mediaPlayer: MediaPlayer) : DecoratorMediaPlayer(mediaPlayer) {

    private val measurement = NielsenMeasurement()

    private val compositeDisposable = CompositeDisposable()

    override fun prepare(): Single<MediaPlayer> {
        // Ticks while not playing are skipped, and distinctUntilChanged sends a position only when
        // it differs from the last one sent.
        return super.prepare().doOnSuccess {
            // register for periodic updates of playhead
            val d1 = Flowable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                .filter { canGetPlayheadPosition() }
                .map { getPlayheadPosition() }
                .distinctUntilChanged()
                .subscribe { measurement.updatePlayheadPosition(it) }

            val d2 = infoObservable().subscribe { (name, value) ->
                if (name == "PRIV") {
                    // Only info entries named "PRIV" are forwarded; all others are ignored.
                    measurement.sendId3Tag(value)
                }
            }

            compositeDisposable.addAll(d1, d2)
        }
    }


    override fun release() {
        super.release()

        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    protected open fun canGetPlayheadPosition(): Boolean = isPlaying

    protected open fun getPlayheadPosition(): Long = getCurrentPosition(TimeUnit.SECONDS).toLong()
}
