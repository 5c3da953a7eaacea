/*
 * Drives the live event screen from a layout: loadLayout takes the event of the first event player
 * module, fills the view's metadata, shows a countdown, watch button or ended notice from the
 * event's times, and starts loading the related events list. The watch button checks TV provider
 * access for the first channel of the layout's first video player, then either asks the view for a
 * player or opens sign-in; stop, destroy, and back while playing release that player and return to
 * the metadata view. The layout, the event and the current player are kept between calls, so
 * loadLayout must run before the button and lifecycle callbacks that read them. Related events and
 * countdown subscriptions share one disposable set cleared on destroy, while the player request
 * has its own handle so a retry can cancel the previous one.
 */
package com.evtetec.datg.android.androidtv.live.liveevent

import androidx.paging.PagedList
import com.evtetec.datg.android.androidtv.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.Event
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A live event's page: what it is and when, a countdown before it starts, its stream once it is live (behind a
 * TV provider sign-in where its channel needs one), a notice once it has ended, and the related events.
 */
class LiveEventPresenter(
    private val view: LiveEvent.View,
    private val apiProxy: ApiProxy,
    private val earlyAuthCheck: EarlyAuthCheck,
    private val messageHandler: MessageHandler,
    private val paginationConfig: PagedList.Config,
    private val analyticsTracker: AnalyticsTracker
) : LiveEvent.Presenter {

    /**
     * Holds the related events and countdown subscriptions; it is disposed in destroy, and
     * anything added to it after that is disposed at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only the latest player request; it is disposed before each new request and on stop.
     */
    private var playerDisposable: Disposable? = null
    private var layout: Layout? = null
    private var event: Event? = null
    /**
     * Non-null only between a successful player request and stopPlayback; back, directional and
     * lifecycle callbacks branch on it.
     */
    private var player: MediaPlayer? = null

    override fun loadLayout(layout: Layout) {
        this.layout = layout
        val eventModule = layout.modules?.filterIsInstance<EventPlayer>()?.firstOrNull()
        val event = eventModule?.event
        this.event = event
        // Without an event player module or its event, only an error is shown: no metadata, state,
        // related events or analytics, and state() then reports POST.
        if (event == null) {
            view.showErrorMessage(messageHandler.playerUnavailableMessage, messageHandler.okButton, layout.title.orEmpty())
            return
        }
        view.updateMetadata(
            event.images?.getFirstImage("sponsor")?.assetUrl.orEmpty(),
            event.competition.orEmpty(),
            event.title.orEmpty(),
            event.description.orEmpty(),
            LiveEventUtils.getEventDateMessage(view.context, event).orEmpty(),
            layout.title.orEmpty()
        )
        view.showMetadata(true)
        view.hidePlayback()
        showState()
        loadRelatedEvents(layout)
        analyticsTracker.trackLivePageEvent(AnalyticsLayoutData(layout, eventModule, 0))
    }

    /**
     * Epoch fields are in seconds and are scaled to milliseconds to compare with the clock. An end
     * time that has passed wins over everything; after that, a future start gives PRE and a past
     * start gives LIVE. Only when there is no start does the event's own state decide, falling
     * back to POST. Example: start 1,000 s and end 4,600 s with the clock at 2,000,000 ms:
     * 2,000,000 is below 4,600,000 and not below 1,000,000, so the result is LIVE.
     */
    private fun state(): State {
        val event = event ?: return State.POST
        val now = System.currentTimeMillis()
        val start = event.startEpoch?.times(MS_PER_SECOND)
        val end = event.endEpoch?.times(MS_PER_SECOND)
        return when {
            end != null && now >= end -> State.POST
            start != null && now < start -> State.PRE
            start != null -> State.LIVE
            else -> event.state ?: State.POST
        }
    }

    /**
     * Each branch hides what the other states show, so this can run again after playback, a
     * dismissed error or a countdown end. PRE hands the view the start in milliseconds, or 0 when
     * there is none.
     */
    private fun showState() {
        when (state()) {
            State.PRE -> {
                view.hideWatchButton()
                view.hideEventEndedMessage()
                view.startCountdown(event?.startEpoch?.times(MS_PER_SECOND) ?: 0L)
            }
            State.LIVE -> {
                view.clearCountdown()
                view.hideCountdown()
                view.hideEventEndedMessage()
                view.showWatchButton()
                view.focusWatchButton()
            }
            State.POST -> {
                view.hideCountdown()
                view.hideWatchButton()
                view.showEventEndedMessage()
            }
        }
    }

    private fun loadRelatedEvents(layout: Layout) {
        // The related list is the first tile group of type event list; with none, or with no
        // resource to load from, the section is hidden and nothing is loaded.
        val related = layout.modules?.filterIsInstance<TileGroup>()?.firstOrNull { it.type == LayoutModuleType.EVENT_LIST }
        val resource = related?.resource
        if (related == null || resource.isNullOrEmpty()) {
            view.hideRelatedEvents(true)
            return
        }
        // The current event is filtered out of each page of tiles; with no current id, tiles whose
        // event or id is null are dropped instead.
        val currentId = event?.id
        val factory = RelatedEventDataSource.Factory(apiProxy, resource, related.tiles?.filterIsInstance<EventTile>()) { tiles ->
            tiles.filter { it.event?.id != currentId }
        }
        // Page change notices run on the main thread, while page fetches run on the one shared
        // background thread.
        val mainExecutor = Executor { command -> AndroidSchedulers.mainThread().scheduleDirect(command) }
        // Building the list runs its first load, so it is done on an io thread and only the
        // finished list reaches the view on the main thread.
        disposables += Single.fromCallable {
            PagedList.Builder(factory.create(), paginationConfig)
                .setFetchExecutor(FETCH_EXECUTOR)
                .setNotifyExecutor(mainExecutor)
                .build()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ events ->
                if (events.isEmpty()) {
                    view.hideRelatedEvents(true)
                } else {
                    view.updateRelatedEvents(related.title.orEmpty(), events)
                    view.showRelatedEvents(true)
                }
            }, { error ->
                Groot.error(TAG, "Related events failed", error)
                view.hideRelatedEvents(true)
            })
    }

    /**
     * Access is checked only for the first channel of the first video player module; a layout with
     * no such channel counts as open, so playback starts without sign-in.
     */
    private fun isAccessible(): Boolean {
        val channel = layout?.modules?.filterIsInstance<VideoPlayer>()?.firstOrNull()?.channels?.firstOrNull() ?: return true
        return earlyAuthCheck.hasAccessAuthN(channel)
    }

    /**
     * The previous request is disposed first, so an earlier request can no longer deliver a
     * player. On success the metadata and related events are hidden, controls are shown and
     * playback starts. On failure the error's own message is shown when it has one, and an
     * instrumentation code is shown only for Oops errors.
     */
    private fun startPlayback() {
        playerDisposable?.dispose()
        view.hideErrorMessage()
        view.showPlayerLoadingState()
        playerDisposable = view.createEventPlayerRequest()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mediaPlayer ->
                player = mediaPlayer
                view.hidePlayerLoadingState()
                view.hideWatchButton()
                view.hideMetadata(false)
                view.hideRelatedEvents(false)
                view.showPlayback()
                view.showPlayerControls(true)
                mediaPlayer.start()
            }, { error ->
                Groot.error(TAG, "Event player creation failed", error)
                view.hidePlayerLoadingState()
                val code = (error as? Oops)?.instrumentationCode()
                view.showErrorMessage(error.message ?: messageHandler.playerUnavailableMessage, messageHandler.okButton, code.orEmpty())
            })
    }

    /**
     * Disposing the request first keeps a player that arrives late from starting after the stop;
     * the screen then returns to the metadata and to the state for the current time.
     */
    private fun stopPlayback() {
        playerDisposable?.dispose()
        player?.release()
        player = null
        view.hidePlayback()
        view.hidePlayerControls(true)
        view.showMetadata(false)
        view.showRelatedEvents(false)
        showState()
    }

    override fun destroy() {
        disposables.dispose()
        stopPlayback()
    }

    override fun onRetryButtonClicked() = startPlayback()

    override fun onCancelButtonClicked() {
        view.hideErrorMessage()
        showState()
    }

    /**
     * Each countdown end reads the clock again through showState, so a countdown that ends at the
     * start time switches the screen to LIVE.
     */
    override fun watchCountdownEnd(countdownEndSingle: Single<Unit>) {
        disposables += countdownEndSingle
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showState() }, { Groot.error(TAG, "Countdown failed", it) })
    }

    /**
     * Back leaves playback first and closes the screen only when nothing is playing.
     */
    override fun onBackButtonClicked() {
        if (player != null) stopPlayback() else view.close()
    }

    override fun onChannelLogoLoaded(silent: Boolean) = view.showChannelLogo(silent)

    override fun onWatchButtonClicked() {
        if (isAccessible()) startPlayback() else view.goToActivationFlow()
    }

    override fun onDirectionalButtonClicked() {
        if (player != null) view.showPlayerControls(true)
    }

    override fun onStopButtonClicked() = stopPlayback()

    /**
     * Resumes only a player that is not playing, so a repeated start does nothing extra.
     */
    override fun onStart() {
        player?.takeIf { !it.isPlaying }?.start()
    }

    /**
     * Pauses only a playing player.
     */
    override fun onStop() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    /** Back from sign-in: the stream starts when the viewer now may watch it. */
    override fun onActivationFlowClosed() {
        // The state is checked again because the event may have ended while sign-in was open.
        if (state() == State.LIVE && isAccessible()) startPlayback()
    }

    private companion object {
        const val TAG = "LiveEventPresenter"
        /**
         * Event epochs are in seconds.
         */
        const val MS_PER_SECOND = 1000L
        /**
         * One thread shared by every presenter instance, so related event pages of all screens are
         * fetched one at a time.
         */
        val FETCH_EXECUTOR: Executor = Executors.newSingleThreadExecutor()
    }
}
