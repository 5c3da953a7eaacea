/*
 * Fills the settings page from messageHandler and runs videoProgressManager.clearAllProgress on
 * click. A single disposable keeps at most one clear in flight.
 */
package com.evtetec.datg.android.androidtv.account.settings

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Clears every resume point of the viewer, on the device and on the profile. */
class SettingsPresenter(
    private val view: Settings.View,
    private val messageHandler: MessageHandler,
    private val videoProgressManager: VideoProgressManager,
    private val analyticsTracker: AnalyticsTracker
) : Settings.Presenter {

    /**
     * Holds the clear in progress, or the last one started; it is null before the first click.
     */
    private var disposable: Disposable? = null

    override fun loadContent() {
        view.loadClearHistory(messageHandler.settingsClearVideoHistoryHeader, messageHandler.settingsClearVideoHistoryMessage,
            messageHandler.settingsClearVideoHistoryButton)
    }

    override fun onClearHistoryClick() {
        // A repeat click cancels the running clear, and its callbacks with it, before starting a
        // new one.
        disposable?.dispose()
        // Work runs on the io scheduler and results come back on the main thread; doFinally hides
        // the spinner after success, failure or cancellation.
        disposable = videoProgressManager.clearAllProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.toggleLoading(true) }
            .doFinally { view.toggleLoading(false) }
            .subscribe({
                view.showHistoryCleared(messageHandler.settingsClearVideoHistoryButtonHistoryCleared)
            }, {
                Groot.error(TAG, "Viewing history not cleared", it)
                // An Oops is tracked as it is; any other error is wrapped with the player
                // component codes.
                analyticsTracker.trackGenericError(it as? Oops
                    ?: Oops("Viewing history not cleared", it, Component.NOVA_CORPS_PLAYER, Element.DEFAULT, ErrorCode.DEFAULT))
                view.showError(messageHandler.settingsClearVideoHistoryError)
            })
    }

    /**
     * Disposing cancels a running clear, so no result reaches the view afterwards.
     */
    override fun onDestroy() {
        disposable?.dispose()
    }

    private companion object {
        const val TAG = "SettingsPresenter"
    }
}
