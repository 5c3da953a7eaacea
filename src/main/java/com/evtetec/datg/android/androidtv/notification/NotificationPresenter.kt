/*
 * Shows an overlay alert of what one station broadcasts now and reacts when the viewer picks or
 * closes it. start asks the service off the main thread and shows the answer on the main thread,
 * but only when alerts are on, the broadcast has a title and that alert was not closed before. An
 * alert is identified by the string "station:title", which is the key the repository remembers
 * closed alerts under. stop cancels a request still in flight. A later start cancels the previous
 * request before it asks again.
 */
package com.evtetec.datg.android.androidtv.notification

import android.content.Context
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.action.ActionHandler
import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Alerts the viewer, while alerts are on, of what [station] broadcasts now, unless they closed that alert before;
 * picking it plays the station, unless a video is already loading.
 */
class NotificationPresenter(context: Context, private val view: Notification.View, private val station: String) {

    /**
     * These fields are filled by the inject call in init, so they are set before any method of the
     * presenter can run.
     */
    @Inject lateinit var notificationService: Notification.Service
    @Inject lateinit var notificationRepository: Notification.Repository
    @Inject lateinit var actionHandler: ActionHandler
    @Inject lateinit var mediaPlayerRepository: MediaPlayerRepository
    @Inject lateinit var messageHandler: MessageHandler
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Holds the running request so that start and stop can cancel it. It stays null until the
     * first start.
     */
    private var request: Disposable? = null

    init {
        // Injection runs from the constructor. That is why the lateinit fields above are safe to
        // read later.
        AndroidTvApplication[context].applicationComponent.inject(this)
    }

    fun start() {
        // With alerts turned off, nothing is asked for and nothing is shown.
        if (!notificationRepository.isEnabled) return
        // Cancelling the earlier request keeps two answers from both reaching the view.
        request?.dispose()
        // The request runs on the io scheduler. The answer is observed on the main thread because
        // it touches the view.
        request = notificationService.requestBroadcast(station)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                val title = item.title ?: return@subscribe
                // A broadcast with no title shows nothing. For example, station "S1" airing "News"
                // is checked under the id "S1:News".
                if (!notificationRepository.isDismissed(id(title))) view.showNotification(title, item.episodeTitle)
            }, { Groot.warn(TAG, "No alert for $station: $it") })
    }

    /**
     * Picking the alert always hides it. The station is played only when no content is loading.
     */
    fun onNotificationSelected() {
        view.hideNotification()
        // A null loading value counts as not loading, because only true blocks the action.
        if (mediaPlayerRepository.isLoadingContent().value != true) actionHandler.post(ShowVideoAction(resource = station))
    }

    fun onNotificationDismissed(title: String) {
        // The alert is recorded as closed before it is hidden. The same title on this station will
        // not show again, but a new title on the same station will.
        notificationRepository.dismiss(id(title))
        view.hideNotification()
    }

    fun stop() {
        // The reference is kept after disposing. Disposing an already disposed request again has
        // no effect in RxJava.
        request?.dispose()
    }

    /**
     * The station is part of the key, so the same title on two stations counts as two separate
     * alerts.
     */
    private fun id(title: String) = "$station:$title"

    private companion object {
        const val TAG = "NotificationPresenter"
    }
}

/**
 * Sets each injected field of a NotificationPresenter, one setter per field.
 */
object NotificationPresenter_MembersInjector {
    @JvmStatic fun injectNotificationService(instance: NotificationPresenter, value: Notification.Service) { instance.notificationService = value }
    @JvmStatic fun injectNotificationRepository(instance: NotificationPresenter, value: Notification.Repository) { instance.notificationRepository = value }
    @JvmStatic fun injectActionHandler(instance: NotificationPresenter, value: ActionHandler) { instance.actionHandler = value }
    @JvmStatic fun injectMediaPlayerRepository(instance: NotificationPresenter, value: MediaPlayerRepository) { instance.mediaPlayerRepository = value }
    @JvmStatic fun injectMessageHandler(instance: NotificationPresenter, value: MessageHandler) { instance.messageHandler = value }
    @JvmStatic fun injectAnalyticsTracker(instance: NotificationPresenter, value: AnalyticsTracker) { instance.analyticsTracker = value }
}
