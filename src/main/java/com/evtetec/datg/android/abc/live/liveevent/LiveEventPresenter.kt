/*
 * Drives a live-event screen from a layout. It takes the first event-player and event-list
 * modules, shows their metadata, and reloads each on an RxJava timer. The timer delay is zero when
 * forced, otherwise the module's refreshSeconds or a configured fallback. Each successful reload
 * replaces the stored module and its slot in layout.modules, then schedules the next reload, so
 * both modules poll until disposed. handleState maps the event state to view setups and remembers
 * the last state. init must run before onStart, because the refreshes return early while no module
 * has been found.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.content.Context

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.getEventRefreshIntervalFallback
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.Event
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LiveEventPresenter(private val context: Context,
                         private val view: LiveEvent.View,
                         private var layout: Layout?,
                         private val contentManager: Content.Manager,
                         private val authenticationManager: AuthenticationManager,
                         private val earlyAuthCheck: EarlyAuthCheck,
                         private val navigator: Navigator,
                         private val subscribeOn: Scheduler = Schedulers.io(),
                         private val observeOn: Scheduler = AndroidSchedulers.mainThread())
    : LiveEvent.Presenter {

    companion object {
        /**
         * Image type keys passed to getImage: this one picks the background asset and
         * LOGO_IMAGE_TYPE picks the metadata logo.
         */
        private const val BACKGROUND_IMAGE_TYPE = "1x1"
        private const val LOGO_IMAGE_TYPE = "overlay"
    }

    /**
     * Assigned only in setupEventLayout; stays null when the player module or a matching image is
     * absent.
     */
    private var backgroundImageUrl: String? = null
    override fun getLayout() = layout
    override fun getBackgroundImageUrl() = backgroundImageUrl
    /**
     * Last state passed to handleState, so a LIVE poll can tell a fresh transition from a repeat.
     */
    private var currentState: State? = null
    private var eventList: TileGroup? = null
    private var event: Event? = null
    private var eventPlayer: EventPlayer? = null

    /**
     * Holds the authentication subscriptions; each entry into LIVE adds one, and only onDestroy
     * clears them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each pending chain has its own handle, so a new refresh or onStop can cancel just that
     * chain.
     */
    private var eventPlayerDisposable: Disposable? = null
    private var eventListDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null

    override fun init() {
        setupEventLayout()
    }

    override fun onDestroy() {
        // onStop already released the three timers, so only the auth subscriptions remain here.
        disposables.dispose()
    }

    override fun onStart() {
        // Forced refreshes replace the unforced timers started by init with immediate reloads.
        refreshEvent(0, forceUpdate = true)
        refreshEventList(0, forceUpdate = true)
    }

    override fun onStop() {
        eventPlayerDisposable?.dispose()
        eventPlayerDisposable = null
        eventListDisposable?.dispose()
        eventListDisposable = null
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    /**
     * When the countdown Single emits, the pending player reload is dropped and a forced reload
     * fetches the event's new state at once.
     */
    override fun watchCountdownEnd(countdownObserver: Single<Unit>) {
        countdownDisposable?.dispose()
        countdownDisposable = countdownObserver
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            eventPlayerDisposable?.dispose()
                            eventPlayerDisposable = null
                            refreshEvent(0, forceUpdate = true)
                        },
                        { throwable ->
                            Groot.debug("LiveEventPresenter", "Error notifying countdown change", throwable)
                        }
                )
    }

    override fun checkAuthenticationAndPlay() {
        if (hasAccessAuthN) {
            // startEpoch only matters for PRE, so 0 is passed.
            handleState(State.LIVE, 0)
        } else {
            navigator.goToSignIn()
        }
    }

    /**
     * event is assigned only in setupEventLayout, so this check uses the event from the initial
     * layout, not later reloads.
     */
    override fun getHasAccessAuthN() = earlyAuthCheck.hasAccessAuthN(event)

    private fun checkAuthentication() {
        // Each emission switches the view between the authenticated and unauthorized live setups.
        disposables +=
                authenticationManager.isAuthenticatedObservable
                        .subscribeOn(subscribeOn)
                        .observeOn(observeOn)
                        .subscribe(
                                { isAuthenticated ->
                                    if (isAuthenticated) {
                                        view.setupAuthenticatedLiveState()
                                    } else {
                                        view.setupUnauthorizedLiveState()
                                    }
                                },
                                { throwable ->
                                    Groot.debug("Error getting authentication and location", throwable)
                                }
                        )
    }

    // Forced updates run immediately; otherwise the server's delay or the configured fallback is used
    private fun decideRefreshSeconds(delay: Int, forceUpdate: Boolean = false): Long {
        // Example: delay 30, not forced, gives 30; delay 0 gives the fallback in seconds, e.g.
        // 60000 ms becomes 60.
        return when {
            forceUpdate -> 0L
            delay > 0   -> delay.toLong()
            else        -> TimeUnit.MILLISECONDS.toSeconds(Guardians.getEventRefreshIntervalFallback())
        }
    }

    private fun displayEventsRow(refreshSeconds: Int) {
        layout?.let {
            // Shows the row for the whole layout, then schedules an unforced list reload using the
            // given interval.
            view.showEventRow(it)
            refreshEventList(refreshSeconds)
        }
    }

    private fun handleState(state: State, startEpoch: Long) {
        // Flags, in order: event ended, live but not authorized, not yet started.
        view.handleEventState(
                state == State.POST,
                state == State.LIVE && !earlyAuthCheck.hasAccessAuthN(eventPlayer?.event),
                state == State.PRE
        )
        when (state) {
            // Guarded so repeated LIVE polls don't stack authentication subscriptions.
            State.LIVE -> if (currentState != state) {
                countdownDisposable?.dispose()
                countdownDisposable = null

                checkAuthentication()
            }
            State.POST -> {
                countdownDisposable?.dispose()
                countdownDisposable = null

                view.setupPostState()
            }
            State.PRE -> {
                // Both sides are in epoch seconds: start 1000 with now 900 shows a countdown; a
                // missing start (0) never does.
                if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) < startEpoch) {
                    view.setupPreCountdown(startEpoch)
                } else {
                    view.setupPreWithoutCountdown()
                }
            }
        }

        // Set last, so the check above compares against the previous state.
        currentState = state
    }

    private fun refreshEvent(delay: Int,
                             forceUpdate: Boolean = false) {
        // Without a player module with a resource, no polling starts.
        val resource = eventPlayer?.resource ?: return
        val refreshSeconds = decideRefreshSeconds(delay, forceUpdate)

        // Disposing first keeps at most one pending player reload.
        eventPlayerDisposable?.dispose()
        // A failure resubscribes the whole chain, timer included, so with refreshSeconds 30 the
        // retry fires about a minute plus 30 seconds later.
        eventPlayerDisposable =
                Single.timer(refreshSeconds, TimeUnit.SECONDS)
                        .flatMap { contentManager.loadEventModule(resource) }
                        // Retry a minute after each failure
                        .retryWhen { it.delay(1, TimeUnit.MINUTES) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // The module is stored before setupMetadata, which reruns
                                    // handleState and schedules the next reload from the new
                                    // refreshSeconds.
                                    updateEventPlayer(it)
                                    setupMetadata(it)
                                },
                                {
                                    Groot.error("LiveEventPresenter", "Error requesting the event module $resource", it)
                                }
                        )
    }

    private fun refreshEventList(delay: Int,
                                 start: Int = 0,
                                 size: Int = 10,
                                 forceUpdate: Boolean = false) {
        // start and size select the page of the list; the defaults request the first 10 entries.
        val resource = eventList?.resource ?: return
        val refreshSeconds = decideRefreshSeconds(delay, forceUpdate)
        eventListDisposable?.dispose()
        eventListDisposable = Single.timer(refreshSeconds, TimeUnit.SECONDS)
                .flatMap { contentManager.loadEventListModule(resource, start, size) }
                // Retry a minute after each failure
                .retryWhen { it.delay(1, TimeUnit.MINUTES) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The new list is stored first, so displayEventsRow shows it and the
                            // next reload uses its resource.
                            updateEventList(it)
                            view.updateEventRow(it)
                            // Chains the next reload with the server-supplied interval, continuing
                            // the polling loop.
                            displayEventsRow(it.refreshSeconds)
                        },
                        {
                            Groot.error("LiveEventPresenter", "Error requesting the event list module $resource", it)
                        })
    }

    private fun setupEventLayout() {
        val modules = layout?.modules

        // The as? cast yields null if a module has the matching type tag but another class.
        eventPlayer = modules?.firstOrNull { it.type == LayoutModuleType.EVENT_PLAYER } as? EventPlayer
        eventList = modules?.firstOrNull { it.type == LayoutModuleType.EVENT_LIST } as? TileGroup

        event = eventPlayer?.event

        backgroundImageUrl = eventPlayer?.images
                ?.let { it.getImage(BACKGROUND_IMAGE_TYPE, context)?.assetUrl }

        // The player is only shown when the event carries a state.
        eventPlayer?.event?.state?.let { state -> view.showLivePlayer(PlayType.AUTO, state, layout) }

        // Besides filling the view, this starts the unforced player polling.
        eventPlayer?.let { setupMetadata(it) }

        eventList?.let { displayEventsRow(it.refreshSeconds) }
    }

    private fun setupMetadata(eventPlayer: EventPlayer) {
        val date = LiveEventUtils.getEventDateMessage(context, eventPlayer.event)

        view.showEventMetadata(
                eventPlayer.images?.let { it.getImage(LOGO_IMAGE_TYPE, context)?.assetUrl },
                eventPlayer.event?.title,
                eventPlayer.event?.competition,
                date,
                eventPlayer.event?.description)

        // A missing start time becomes 0, which in PRE means no countdown.
        val startEpoch = eventPlayer.event?.startEpoch ?: 0L

        eventPlayer.event?.state?.let { handleState(it, startEpoch) }

        // Schedules the next player reload from this module's own interval.
        refreshEvent(eventPlayer.refreshSeconds)
    }

    private fun updateEventList(eventList: TileGroup) {
        // Reloaded modules may lack a resource; copying the old one keeps the next refresh from
        // returning early and ending the polling.
        if (eventList.resource == null) {
            eventList.resource = this.eventList?.resource
        }
        this.eventList = eventList

        val modules = layout?.modules ?: return
        // indexOfFirst gives -1 when no list module exists; coerceAtLeast turns that into 0, so
        // the first module is replaced. With [hero, list] the index is 1.
        val index = modules
                .indexOfFirst { module -> module.type == LayoutModuleType.EVENT_LIST && module is TileGroup }
                .coerceAtLeast(0)
        modules[index] = eventList
    }

    private fun updateEventPlayer(eventPlayer: EventPlayer) {
        // Same carry-over as for the list, so player polling continues.
        if (eventPlayer.resource == null) {
            eventPlayer.resource = this.eventPlayer?.resource
        }
        this.eventPlayer = eventPlayer

        val modules = layout?.modules ?: return
        // Same lookup as in updateEventList, keyed on the player type; -1 again becomes slot 0.
        val index = modules
                .indexOfFirst { module -> module.type == LayoutModuleType.EVENT_PLAYER && module is EventPlayer }
                .coerceAtLeast(0)
        modules[index] = eventPlayer
    }
}
