/*
 * Passes to the view whether a cast stream is playing, for as long as the screen is resumed.
 */
package com.evtetec.datg.android.abc.live

import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.groot.Groot
import io.reactivex.disposables.Disposable

class LiveCastingPresenter(
    private val view: LiveCasting.View,
    private val castManager: CastManager
) : LiveCasting.Presenter {
    var disposable: Disposable? = null

    override fun onPause() {
        disposable?.dispose()
    }

    override fun onResume() {
        // Each resume starts a new subscription, which onPause disposes. Errors are only logged.
        disposable = castManager.isCastingStreamObservable().subscribe(
            {
                view.changeIsPlaying(it)
            },
            {
                Groot.error("Error listening to metadata changes", it)
            }
        )
    }

    override fun onDestroy() {
    }
}
