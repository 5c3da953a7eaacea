/*
 * Runs the app's startup screen. It plays an intro video built from bundled assets while a startup
 * flow runs in the background, then sends the view to the main menu or to an error, update or
 * sunsetting screen. launchStartupFlow starts the video and the flow together. On the first launch
 * the flow's result also waits on an AsyncSubject, which the video listener completes when the
 * intro clip ends or playback fails. After a successful run, finishStartup fetches the menu layout
 * and maps its selected entry to a NavigationItem for the view. All subscriptions are held so that
 * destroy can release them.
 */
package com.evtetec.datg.android.androidtv.startup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.common.extensions.getStoreLink
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager
import com.evtetec.datg.android.androidtv.startup.exceptions.NoInternetException
import com.evtetec.datg.android.androidtv.startup.exceptions.StartupException
import com.evtetec.datg.android.androidtv.startup.exceptions.SunsettingNeeded
import com.evtetec.datg.android.androidtv.startup.exceptions.UpdateAvailable
import com.evtetec.datg.android.androidtv.util.assetExists
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.Rocket
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.subjects.AsyncSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Open so that subclasses can replace the splash asset names and finishStartup.
 */
open class SplashScreenController(
    private val context: Context,
    protected val view: StartupView,
    deepLinkUri: String?,
    private val messageHandler: MessageHandler,
    private val deeplinkHandler: DeeplinkHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val launchNumberRepository: LaunchNumberRepository,
    private val geoStatusRepository: GeoStatusRepository,
    private val apiProxy: ApiProxy,
    private val reboardingManager: ReboardingManager,
    private val startupFlow: StartupFlow,
    private val authenticationManager: Authentication.Manager,
    private val heroIndexRepository: HeroIndexRepository,
    private val navigator: Navigator,
    private val distributorProvider: DistributorProvider,
    private val activationRouter: ActivationRouter? = null
) {

    companion object {
        private const val TAG = "SplashScreenController"
        private const val ASSETS_PATH = "asset:///"
        /**
         * How many times the loop clip repeats after the intro clip has played once.
         */
        private const val SPLASH_LOOP_COUNT = 100
    }

    /**
     * Asset file names, resolved under ASSETS_PATH when the media sources are built.
     */
    open val splashPath = "splash.mp4"
    open val splashLoopPath = "splash_loop.mp4"

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that a new flow run can dispose only the previous flow
     * subscription.
     */
    private var startupFlowDisposable: Disposable? = null
    /**
     * An AsyncSubject hands its last value only after completing, and it replays that value to
     * late subscribers. The zip therefore still succeeds if the intro clip ended before the flow
     * subscribed.
     */
    private val baseVideoSubject = AsyncSubject.create<Unit>()

    init {
        // Stores the deep link URI before any launch or initialization events are tracked.
        analyticsTracker.setDeepLinkUri(deepLinkUri)
    }

    private fun beginStartupFlow() {
        var start = 0L
        // Launch numbers of 0 and 1 both count as a first launch. In that case success needs both
        // the flow and the intro clip to finish.
        val startupSingle =
            if (launchNumberRepository.retrieveLaunchNumber() <= 1) {
                // On the first launch the startup also waits for the intro video to finish
                Single.zip(startupFlow.start(),
                    baseVideoSubject.firstOrError(),
                    { _: Unit, _: Unit -> Unit })
            } else {
                startupFlow.start()
            }

        // Taken just before subscribing, so the logged duration covers the flow and, on a first
        // launch, the wait for the video.
        start = System.currentTimeMillis()
        // Drops any earlier run so that a repeated call cannot deliver two results to the view.
        startupFlowDisposable?.dispose()
        startupFlowDisposable =
            startupSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ _ ->
                Groot.debug(
                    "StartupSteps",
                    "---Startup Completed - " +
                        "Duration: ${System.currentTimeMillis() - start}---"
                )
                finishStartup()
            }, { t ->
                when (t) {
                    is SunsettingNeeded -> {
                        view.showSunsettingScreen()
                    }
                    is UpdateAvailable -> {
                        Groot.debug(SplashScreenController::class.java.simpleName,
                            "Startup finished in update available: ${t.javaClass.simpleName}")
                    }
                    else -> {
                        // Errors that are not already Oops are wrapped with default component,
                        // element and error codes, so the tracker always receives an Oops.
                        val oops = t as? Oops
                            ?: Oops("Startup finished in error",
                                t,
                                Component.APPLICATION,
                                Element.DEFAULT,
                                ErrorCode.DEFAULT)
                        analyticsTracker.trackGenericError(oops)
                        Groot.error(SplashScreenController::class.java.simpleName, "Startup finished in error: $t")
                    }
                }
                // Recorded here only where finishStartup, which records it too, does not follow.
                if (t is UpdateAvailable || t is CompositeException || t is StartupException) analyticsTracker.trackAppInitialized()
                // Routes the error after tracking. UpdateAvailable picks a screen from its forced
                // flag. CompositeException and StartupException go to handleError. Any other
                // throwable continues through finishStartup, so the menu still loads after a
                // generic failure.
                when (t) {
                    is UpdateAvailable -> {
                        if (t.forced) {
                            view.showForceUpdateScreen()
                        } else {
                            view.showOptionalUpdateScreen()
                        }
                    }
                    is CompositeException, is StartupException ->
                        handleError(t)
                    else ->
                        finishStartup()
                }
            })
    }

    /**
     * Plays the intro clip once, then the loop clip SPLASH_LOOP_COUNT times. If splash_loop.mp4 is
     * not among the assets, the intro clip itself is used as the looping part.
     */
    private fun getSplashMediaSource(dataSourceFactory: DefaultDataSourceFactory): MediaSource {
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
        val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(ASSETS_PATH + splashPath)))
        val loopPath = splashLoopPath.takeIf { assetExists(context, splashLoopPath) }
        val secondaryMediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(ASSETS_PATH + (loopPath ?: splashPath))))
        val loopingMediaSource = LoopingMediaSource(secondaryMediaSource, SPLASH_LOOP_COUNT)
        // The true argument makes the concatenation atomic, so the player treats intro plus loop
        // as one unit.
        return ConcatenatingMediaSource(true, mediaSource, loopingMediaSource)
    }

    /**
     * A NoInternetException shows the connectivity message. Otherwise only a StartupException,
     * taken directly or as the first inner error of a CompositeException, opens an error screen.
     * Any other error shows nothing here.
     */
    private fun handleError(it: Throwable) {
        when (it) {
            is NoInternetException ->
                startNoInternetConnectionErrorScreen()
            else -> {
                val exception = if (it is CompositeException) {
                    // Only the first inner error is inspected. For a composite of
                    // [StartupException, IOException], the StartupException's message is shown.
                    it.exceptions[0]
                } else {
                    it
                }

                if (exception is StartupException) {
                    startErrorScreen(exception)
                }
            }
        }
    }

    /**
     * Fetches the menu layout off the main thread and hands it, with the item to open, to
     * view.startupFinished. The view is always called, even on failure.
     */
    private fun requestMenu() {
        disposables += apiProxy.getMenuLayoutModuleParams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { menuModuleParams ->
                            val selectedItem = menuModuleParams.items?.firstOrNull { it.selected }
                            val selectedNavigationItem = selectedItem?.let {
                                val type = it.link.type
                                val title = it.title

                                // The link type is compared with string resources. An unknown type
                                // still opens Home, using the item's own title. News also carries
                                // the item id.
                                when {
                                    type == context.getString(R.string.home_type) -> NavigationItem.Home(title)
                                    type == context.getString(R.string.live_type) -> NavigationItem.Live(title)
                                    type == context.getString(R.string.browse_type) -> NavigationItem.Browse(title)
                                    type == context.getString(R.string.search_type) -> NavigationItem.Search(title)
                                    type == context.getString(R.string.account_type) -> NavigationItem.Account(title)
                                    type == context.getString(R.string.news) -> NavigationItem.News(title, it.id)
                                    else -> NavigationItem.Home(title)
                                }
                            } ?: NavigationItem.Home("")

                            view.startupFinished(menuModuleParams, selectedNavigationItem)

                        },
                        { e ->
                            Groot.debug(SplashScreenController::class.java.simpleName, "Error in menu service $e")
                            // On failure the view gets no menu parameters and a Home item with the
                            // localized home title.
                            val title = context.getString(R.string.home)
                            view.startupFinished(null, NavigationItem.Home(title))
                        }
                )
    }

    private fun startNoInternetConnectionErrorScreen() {
        view.startErrorScreen(messageHandler.noInternetErrorMessage, messageHandler.noInternetErrorHeader)
    }

    private fun startSplashVideo() {
        val dataSourceFactory = DefaultDataSourceFactory(context, Rocket.getDefaultUserAgent())
        val splashMediaSource = getSplashMediaSource(dataSourceFactory)
        // Signals the end of the intro clip to baseVideoSubject. A playback error counts as an end
        // too, so a broken video cannot hold up a first launch.
        view.addVideoEventListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                baseVideoComplete()
            }

            override fun onPositionDiscontinuity(reason: Int) {
                when (reason) {
                    // An automatic transition happens when playback moves from the intro clip into
                    // the loop part. Other reasons, such as seeks, are ignored.
                    Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> baseVideoComplete()
                }
            }

            // Removes itself after the first signal. Each later loop repetition is also an
            // automatic transition and would otherwise call this again.
            private fun baseVideoComplete() {
                baseVideoSubject.onNext(Unit)
                baseVideoSubject.onComplete()
                view.removeVideoEventListener(this)
            }
        })

        view.startVideo(splashMediaSource)
    }

    /**
     * Records the launch event on an IO thread, separately from the startup flow.
     */
    fun appLaunchStarted() {
        val appLaunchCompletable = Completable.fromAction {
            analyticsTracker.trackAppLaunched()
        }

        appLaunchCompletable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun startErrorScreen(e: StartupException) {
        view.startErrorScreen(e.errorMessage)
    }

    /**
     * The video starts first so that its listener is registered before the flow subscribes. On a
     * first launch the flow zips with the subject that this listener completes.
     */
    fun launchStartupFlow() {
        startSplashVideo()
        beginStartupFlow()
    }

    /**
     * Sends the capability update with the current authentication state and resets the hero index
     * to 0. It then records initialization and requests the menu; the menu result reaches the view
     * asynchronously.
     */
    protected open fun finishStartup() {
        deeplinkHandler.sendAmazonCapabilities(context, authenticationManager.isAuthenticated)
        heroIndexRepository.setNewIndex(0)
        analyticsTracker.trackAppInitialized()
        requestMenu()
    }

    fun shouldReboard(): Boolean = reboardingManager.shouldReboard

    /**
     * Loads the reboarding layout for the given menu item. If the request fails, the app opens the
     * menu with that item instead.
     */
    fun requestReboarding(menuItemSelected: NavigationItem) {
        disposables += apiProxy.requestReboarding()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ layout ->
                view.startReboardingScreen(layout, menuItemSelected)
            }, { throwable ->
                Groot.error(SplashScreenController::class.java.simpleName, "Error requesting the Reboarding layout", throwable)
                view.startWithMenu(menuItemSelected)
            })
    }

    open fun setupDeepLink(activity: Activity, intent: Intent, menuItemSelected: NavigationItem = NavigationItem.Home("")) {
        val uri = intent.data ?: return

        val pkg = Guardians

        if (!pkg.isConfigured) {
            return
        }

        if (intent.categories?.isNotEmpty() == true && intent.hasCategory(Intent.CATEGORY_BROWSABLE) || uri.host != "home") {
            disposables += deeplinkHandler.handleDeepLinkUri(uri)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { deepLink ->
                            navigator.goToDeeplink(context, deepLink, null, false, false)
                        },
                        { throwable ->
                            Groot.error(SplashScreenController::class.java.simpleName, "Error opening a deep link", throwable)
                            // If the deep link fails to resolve, the app falls back to the menu
                            // with the requested item.
                            view.startWithMenu(menuItemSelected)
                        }
                    )
        } else {
            view.startWithMenu(menuItemSelected)
        }
    }

    fun goToMarketPlace() {
        // The store link is built from this app's package name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Guardians.getStoreLink(context.packageName)))
        // The store is opened only when some activity can handle the intent. Otherwise, or without
        // a package manager, nothing happens.
        context.packageManager?.run {
            if (intent.resolveActivity(this) != null) {
                context.startActivity(intent)
            }
        }
    }

    /**
     * clear() disposes the held subscriptions and still lets disposables take new ones. The flow
     * subscription is disposed separately because it is not part of that set.
     */
    fun destroy() {
        disposables.clear()
        startupFlowDisposable?.dispose()
    }
}
