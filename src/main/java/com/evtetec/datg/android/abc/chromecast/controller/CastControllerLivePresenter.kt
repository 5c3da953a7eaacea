/*
 * Live-stream variant of the cast controller presenter. It reuses the base presenter and changes
 * only session ending, initialization (adding the channel image), status updates (which it
 * ignores), PIN retry, caption availability and the screen name.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import android.app.Activity
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler

open class CastControllerLivePresenter(
    castManager: CastManager,
    private val controllerLiveView: CastControllerLive.View,
    castListeningSubject: CastListeningSubject,
    analyticsTracker: AnalyticsTracker,
    navigator: Navigator,
    subscribeOn: Scheduler = Schedulers.io(),
    observeOn: Scheduler = AndroidSchedulers.mainThread()
) : CastControllerPresenter(
    castManager,
    controllerLiveView,
    castListeningSubject,
    analyticsTracker,
    navigator,
    subscribeOn,
    observeOn
) {
    override val screenName: String = "cast:expanded:live"

    override fun handleSessionEnding() {
        // The view closes with result code 2 and RESULT_CANCELED.
        controllerLiveView.finishActivity(2, Activity.RESULT_CANCELED)
    }

    override fun initializeViews(volume: Int) {
        super.initializeViews(volume)
        // The channel image is requested only after the base initialization has run.
        showChannelImageOrFallback()
    }

    override fun handleStatusUpdate() {
        // No status handling for live casting
    }

    override fun retryPinPlayback(selectedPin: String?) {
        // Retrying starts live casting again with the chosen PIN.
        castManager.startLiveCasting(false, selectedPin)
    }

    override fun isCaptioningAvailable(): Boolean {
        // Captions count as available only when there are more than one text track. For example,
        // null tracks count as 0 and give false, 1 track gives false, and 2 tracks give true.
        return (castManager.textTracks?.size ?: 0) > 1
    }

    protected open fun showChannelImageOrFallback() {
        // Any missing link in the chain yields null, which makes the view show the show name
        // instead. A null name becomes an empty string.
        val showImage = mediaInfo?.metadata?.images?.getOrNull(0)?.url?.toString()
        val showName = receiverMetaData?.showName
        controllerLiveView.updateChannelImage(showImage, showName ?: "")
    }
}
