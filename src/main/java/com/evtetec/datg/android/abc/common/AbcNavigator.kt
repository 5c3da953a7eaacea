/*
 * Turns navigation requests and deep links into router calls, first loading any content the
 * destination needs and checking whether its video may play. Most loading methods cancel the
 * previous operation and start one Rx chain that works on subscribeOn and delivers on observeOn.
 * That chain pushes the loaded item into a shared ReplaySubject before calling the router, and
 * callers get that subject back hidden. Each cancelPendingOperations completes the old subject and
 * creates a new one, so an Observable handed out earlier stops receiving values once another
 * navigation starts. Sign-in style jumps wait on a 300 ms timer, so a second quick call replaces
 * the first. Universal links resolve routes to layouts and fall back to content details when no
 * playable video is found.
 */
package com.evtetec.datg.android.abc.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.android.abc.common.extensions.lowerCase
import com.evtetec.datg.android.abc.common.extensions.storeUri
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayType
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.home.hero.HeroDataType
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.android.abc.startup.DeepLinkSource
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

import java.util.concurrent.TimeUnit

/**
 * By default, work runs on the IO pool and results arrive on the Android main thread; passing
 * other schedulers changes both. With a null castManager, handleChromeCast always answers false,
 * so every playback opens the local player.
 */
class AbcNavigator(
    @VisibleForTesting internal val router: Router,
    @VisibleForTesting internal val contentManager: Content.Manager,
    @param:VisibleForTesting internal val contentAvailabilityChecker: ContentAvailabilityChecker,
    private val castManager: CastManager?,
    @VisibleForTesting internal val analyticsTracker: AnalyticsTracker,
    private val applicationId: String,
    private val inAppLinkManager: InAppLinkManager,
    private val userConfigRepository: UserConfigRepository,
    private val profileManager: Profile.Manager,
    private val geoStatusRepository: GeoStatusRepository,
    @VisibleForTesting internal val subscribeOn: Scheduler = Schedulers.io(),
    @VisibleForTesting internal val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : Navigator {

    /**
     * Shared outlet for the navigation in progress. Because it replays, a subscriber that attaches
     * after a value was pushed still receives it. It is replaced rather than reused on every
     * cancel, so callers must subscribe to the instance returned by the call they made.
     */
    @VisibleForTesting
    internal var subject: ReplaySubject<Any> = ReplaySubject.create()

    /**
     * Subscription of the latest loading chain, kept so the next cancel can stop it. It starts
     * empty, so the first cancel has nothing to dispose.
     */
    private var currentDisposable: Disposable = Disposables.empty()
    /**
     * One cold timer shared by all debounced navigations. Each subscription starts its own 300 ms
     * countdown on subscribeOn, so disposing one subscription does not affect a later one.
     */
    private val debounceTimer =
        Single.timer(300, TimeUnit.MILLISECONDS, subscribeOn)

    /**
     * Completing before swapping lets current subscribers see a normal end instead of waiting
     * forever; after the swap the old instance is unreachable. Disposing matters because pending
     * callbacks read the subject property, not a captured instance. Without the dispose, a
     * superseded load would push into the new subject and fire its own router call.
     */
    override fun cancelPendingOperations() {
        subject.onComplete()
        subject = ReplaySubject.create()

        if (!currentDisposable.isDisposed) {
            currentDisposable.dispose()
        }
    }

    /**
     * A null collection name is passed, and the non-null deep link makes goToCollectionDetails
     * take the deep-link route.
     */
    override fun deepLinkToCollectionDetails(
        collectionId: String,
        deepLink: DeepLink
    ): Observable<Any> =
        goToCollectionDetails(collectionId, deepLink, null)

    /**
     * No DeepLink exists here, so the failed-link flag alone makes goToHome choose the deep-link
     * home route.
     */
    override fun deepLinkToFallback(): Observable<Any> {
        return goToHome(null, true)
    }

    override fun deepLinkToHome(deepLink: DeepLink): Observable<Any> =
        goToHome(deepLink)

    /**
     * Routes synchronously and returns one dummy value. Nothing is loaded and pending work is not
     * cancelled.
     */
    override fun deepLinkToLiveSchedule(): Observable<Any> {
        router.liveScheduleAsDeepLink()
        return Observable.just(Any())
    }

    override fun deepLinkToLiveSection(deepLink: DeepLink): Observable<Any> =
        goToLiveSection(deepLink)

    /**
     * Chains player URL, then player, then availability check, and zips that with a collection
     * preload running in parallel. The subscriber runs only when both sides succeed. A failure on
     * either side reaches the subject through defaultObserver.
     */
    override fun deepLinkToPlayerWithCollection(
        videoId: String,
        collectionId: String,
        deepLink: DeepLink
    ): Observable<Any> {

        cancelPendingOperations()

        currentDisposable = contentManager.loadVideoPlayerUrl(videoId)
            .flatMap { contentManager.loadVideoPlayer(videoId, it) }
            .flatMap { contentAvailabilityChecker.check(it) }
            .zipWith(
                contentManager.preloadCollectionDetails(collectionId),
                BiFunction { availability: ContentAvailability<VideoPlayer>, holder: ContentHolder -> availability to holder })
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(defaultObserver { playerAvailabilityToCollectionHolder ->
                val (availability, collectionHolder) = playerAvailabilityToCollectionHolder

                // Tracking fires only when the player carries a video. Without one,
                // playAsDeepLinkWithShow errors the subject.
                val video = availability.data.video
                if (video != null) {
                    analyticsTracker.trackVodDeepLink(video, deepLink)
                }

                // The player is published before routing, so subscribers receive it even if
                // routing then ends the subject with an error.
                subject.onNext(availability.data)
                playAsDeepLinkWithShow(availability, collectionHolder)
            })

        return subject.hide()
    }

    /**
     * Same pipeline as the collection variant, but the details preloaded alongside the player
     * belong to the show.
     */
    override fun deepLinkToPlayerWithShow(videoId: String, showId: String, deepLink: DeepLink): Observable<Any> {

        cancelPendingOperations()

        currentDisposable = contentManager.loadVideoPlayerUrl(videoId)
            .flatMap { contentManager.loadVideoPlayer(videoId, it) }
            .flatMap { contentAvailabilityChecker.check(it) }
            .zipWith(
                contentManager.preloadShowDetails(showId),
                BiFunction { availability: ContentAvailability<VideoPlayer>, holder: ContentHolder -> availability to holder })
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(defaultObserver { videoToShowHolder ->
                val (availability, showHolder) = videoToShowHolder

                val video = availability.data.video
                if (video != null) {
                    analyticsTracker.trackVodDeepLink(video, deepLink)
                }

                subject.onNext(availability.data)
                playAsDeepLinkWithShow(availability, showHolder)
            })

        return subject.hide()
    }

    /**
     * Builds deep-link PlayerData with fixed "video" layout labels and a "deeplink" start source,
     * then routes on the availability result.
     */
    internal fun playAsDeepLinkWithShow(
        availability: ContentAvailability<VideoPlayer>,
        contentHolder: ContentHolder,
        playlistId: String? = null,
        moduleTitle: String? = null
    ) {
        val player = availability.data.video
            ?.let {
                PlayerData(
                    video = it,
                    playlistTitle = moduleTitle,
                    playlistId = playlistId,
                    playType = PlayType.DEEPLINK,
                    layoutTitle = "video",
                    layoutType = "video",
                    videoStartSource = "deeplink"
                )
            }

        // EXPIRED opens details even when no video is present. NOT_AUTHENTICATED with a video
        // opens sign-in bound to both the player and the holder. Any other result starts casting
        // when a cast session is active, otherwise the local player. A missing video in the last
        // two branches errors the subject.
        when (availability.result) {
            ContentAvailability.Result.EXPIRED -> router.contentDetailsAsDeepLink(contentHolder, null)
            ContentAvailability.Result.NOT_AUTHENTICATED -> {
                if (player != null) {
                    router.authenticationForPlayerAsDeepLinkWithShow(player, contentHolder)
                } else {
                    videoNotFoundError()
                }
            }
            else -> {
                if (player != null) {
                    if (!handleChromeCast(player)) {
                        router.startPlayerAsDeepLinkWithShow(player, contentHolder)
                    }
                } else {
                    videoNotFoundError()
                }
            }
        }
    }

    override fun deepLinkToShowDetails(showId: String, deepLink: DeepLink): Observable<Any> =
        goToShowDetails(showId, deepLink, null)

    /**
     * goToShows does no Rx work, so the returned Observable emits one dummy value immediately.
     */
    override fun deepLinkToShows(deepLink: String?): Observable<Any> {
        goToShows(deepLink)
        return Observable.just(Any())
    }

    override fun goToAboutMenu() = router.goToAboutMenu()

    /**
     * doOnSuccess runs before the success consumer, so subscribers see completion just before the
     * router opens the success screen. On failure, the subject is neither completed nor errored,
     * and the screen still opens.
     */
    override fun goToAuthenticationSuccess(
        playerData: PlayerData?,
        heroData: HeroData?,
        layoutType: AuthLayoutType,
        brand: Brand?
    ): Observable<Any> {
        cancelPendingOperations()

        currentDisposable = contentManager.loadAuthConfirmation(layoutType)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .doOnSuccess { subject.onComplete() }
            .subscribe(
                { layout ->
                    router.authenticationSuccess(
                        playerData,
                        heroData,
                        layout,
                        layoutType,
                        brand
                    )
                },
                { throwable ->
                    Groot.error(
                        "AbcNavigator",
                        "Error requesting freetext layout",
                        throwable
                    )
                    // Without a loaded layout, the router is called without the layout and without
                    // the hero data; its own defaults fill those in.
                    router.authenticationSuccess(
                        playerDataNav = playerData,
                        authLayoutType = layoutType,
                        brand = brand
                    )
                }
            )

        return subject.hide()
    }

    override fun goToContentDetailsAboutPage(
        about: LayoutModule,
        show: Show?,
        theme: Theme?
    ) {
        // Debounced, so a second tap within 300 ms cancels this one and only the later page opens.
        debounceNavigation {
            router.goToContentDetailsAboutPage(
                about,
                show,
                theme
            )
        }
    }

    override fun goToCollectionDetails(
        collectionId: String?,
        link: DeepLink?,
        collectionName: String?,
        videoStartSource: String?
    ): Observable<Any> {
        // A null ID returns an error Observable before any cancel, so a rejected call leaves the
        // running navigation untouched.
        if (collectionId == null) return Observable.error<Any>(Throwable("Can't navigate without collection ID"))

        // Clean up any outstanding navigator calls and reset the state.
        cancelPendingOperations()

        currentDisposable = contentManager.preloadCollectionDetails(collectionId)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(defaultObserver {
                subject.onNext(it)

                // A null link marks in-app navigation, which forwards the start source. The
                // deep-link route receives only the collection name.
                if (link == null) {
                    router.contentDetails(it, collectionName, videoStartSource)
                } else {
                    router.contentDetailsAsDeepLink(it, collectionName)
                }
            })

        return subject.hide()
    }

    override fun goToDebugSettings() = router.goToDebugSettings()

    override fun goToFeedback() {
        // Cancelling first stops a slow earlier load from navigating on top of the feedback screen
        // once it finishes.
        cancelPendingOperations()
        router.goToFeedback()
    }

    override fun goToHelpPage() = router.goToHelpPage()

    override fun goToHelpSupportParentalControl(context: Context) {
        // Uses the configured help website and falls back to the bundled string resource when the
        // config or its value is null.
        val helpLink: String = Guardians.common?.helpWebsite ?: context.getString(R.string.help_link)
        goToSystemBrowser(helpLink)
    }

    /**
     * PLAYLIST plays the hero video. FALLBACK opens the shows page and emits Unit at once. Every
     * other type follows the hero link with a "home:hero" start source.
     */
    override fun goToHeroDestination(heroData: HeroData): Observable<Any> =
        when (heroData.type) {
            HeroDataType.PLAYLIST -> goToPlaylist(heroData)
            HeroDataType.FALLBACK -> {
                goToShows()
                Observable.just(Unit)
            }
            else -> goToLink(heroData)
        }

    override fun goToHome(
        link: DeepLink?,
        isFailedDeepLink: Boolean
    ): Observable<Any> {

        cancelPendingOperations()

        currentDisposable = contentManager.loadHomeLayout()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .map { layout: Layout -> layout }
            .subscribe(defaultObserver {

                // Only layouts with a type are published, but routing below runs regardless, so an
                // untyped layout still leads home.
                if (it.type != null) {
                    subject.onNext(it)
                }

                // A real deep link and a failed one both take the deep-link home route. Only a
                // link from the source compared below is tracked; a null link skips tracking.
                if (link != null || isFailedDeepLink) {
                    //link was a deep link of some kind
                    if (link?.source == DeepLinkSource.BRAZE) {
                        analyticsTracker.trackHomeDeepLink()
                    }
                    router.homeAsDeepLink()
                } else {
                    router.home()
                }

            })

        return subject.hide()
    }

    /**
     * Dispatches on the link type string. A null type, an unknown type, and an "event" link with a
     * null value all fall through to an immediate dummy value. For "collection" and "show", a null
     * value becomes the error Observable of the called method.
     */
    override fun goToLink(link: Link, videoStartSource: String?): Observable<Any> {
        if (link.type == null) return Observable.just(Any())

        when (link.type) {
            "collection" -> return goToCollectionDetails(link.value, videoStartSource = videoStartSource)
            "home" -> {
                router.homeAsDeepLink()
                return Observable.just(Any())
            }
            "live" -> {
                // The live link value, when present, is stored as the selected channel before the
                // live section opens, so that section can pick it up.
                link.value?.let { userConfigRepository.setSelectedChannelId(it) }
                return goToLiveSection(videoStartSource = videoStartSource)
            }
            "show" -> return goToShowDetails(link.value, videoStartSource = videoStartSource)
            "event" -> link.value?.let { return goToLiveEvent(it, "home:hero") }
            "shows" -> {
                goToShows()
                return Observable.just(Any())
            }
            "video" -> return goToPlayer(link.value, videoStartSource = videoStartSource)
        }

        return Observable.just(Any())
    }

    /**
     * Loads the event layout only when the ID is non-null and pushes it into whatever subject is
     * current. It neither cancels pending work nor stores its subscription, so a later cancel does
     * not dispose it. Errors are only logged, so the returned Observable never errors from this
     * load.
     */
    override fun goToLiveEvent(eventId: String?, videoStartSource: String?): Observable<Any> {
        eventId?.let {
            contentManager.loadEventLayout(it)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                    { layout ->
                        subject.onNext(layout)
                        router.goToLiveEventPage(layout, it, videoStartSource)
                    },
                    { throwable ->
                        Groot.error("AbcNavigator", "Error requesting the event layout with id $it", throwable)
                    }
                )
        }

        return subject.hide()
    }

    override fun goToLiveSection(
        link: DeepLink?,
        videoStartSource: String?
    ): Observable<Any> {
        cancelPendingOperations()

        // The in-app path forwards the start source. The deep-link path tracks the link first,
        // then uses the deep-link route. Both return immediately.
        if (link == null) {
            router.liveSection(videoStartSource)
        } else {
            analyticsTracker.trackLiveDeepLink(link)
            router.liveSectionAsDeepLink()
        }

        return Observable.just(Any())
    }

    override fun goToLocationSettings() {
        // Cancel-then-route, like the other settings and web view jumps below: any unfinished load
        // is dropped before leaving.
        cancelPendingOperations()
        router.locationSettings()
    }

    override fun goToNielsenWebView(url: String, title: String) {
        cancelPendingOperations()
        router.nielsenWebView(url, title)
    }

    override fun goToPermissionSettings() {
        cancelPendingOperations()
        router.permissionSettings()
    }

    /**
     * Unlike the deep-link player paths, an expired video is turned into an error by checkExpired.
     * It therefore reaches the subject's onError instead of opening content details.
     */
    override fun goToPlayer(
        videoId: String,
        playlist: TileGroup?,
        collectionName: String?,
        continuousPlayback: Boolean,
        fromEndCard: Boolean,
        bingePlayCount: Int,
        data: PlayerData?,
        playlistId: String?,
        videoStartSource: String?,
        forceExitOnFinish: Boolean
    ): Observable<Any> {

        /**
         * Clean up after any outstanding navigator calls and reset the state.
         */
        cancelPendingOperations()

        // The collection ID for PlayerData comes from the incoming data, not from the
        // collectionName argument.
        currentDisposable = contentManager.loadVideoPlayerUrl(videoId)
            .flatMap { contentManager.loadVideoPlayer(videoId, it) }
            .flatMap { contentAvailabilityChecker.check(it) }
            .flatMap { checkExpired(it, videoId) }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(
                { availability ->
                    play(
                        availability = availability,
                        playlist = playlist,
                        collectionName = collectionName,
                        collectionId = data?.collectionId,
                        continuousPlayback = continuousPlayback,
                        endCardClick = fromEndCard,
                        bingePlayCount = bingePlayCount,
                        data = data,
                        playlistId = playlistId,
                        videoStartSource = videoStartSource,
                        forceExitOnFinish = forceExitOnFinish
                    )
                },
                { throwable ->
                    subject.onError(throwable)
                }
            )

        return subject.hide()
    }

    override fun goToQuestionAnswer(issue: HelpIssue) {
        cancelPendingOperations()
        router.goToQuestionAnswer(issue)
    }

    override fun goToReboarding(): Observable<Any> {

        cancelPendingOperations()

        // Publishes the reboarding layout before routing to it; failures reach the subject through
        // defaultObserver.
        currentDisposable = contentManager.loadReboardingLayout()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(defaultObserver {
                subject.onNext(it)
                router.goToReboarding(it)
            })

        return subject.hide()
    }

    override fun goToSettings() = router.goToSettings()

    override fun goToShowDetails(
        showId: String?,
        link: DeepLink?,
        collectionName: String?,
        videoStartSource: String?
    ): Observable<Any> {

        // A null show ID returns an error Observable without cancelling the current navigation.
        if (showId == null) return Observable.error<Any>(Throwable("Can't navigate without show ID"))

        cancelPendingOperations()

        // The zip makes navigation wait for the favourite lookup as well as the preload, but
        // discards its Boolean. Lookup failures become false, so only a failed preload errors the
        // subject. The position of subscribeOn in the chain does not change where the sources are
        // subscribed.
        currentDisposable = Single.zip(
            profileManager.isFavoriteShow(showId).onErrorReturnItem(false),
            contentManager.preloadShowDetails(showId),
            BiFunction { _: Boolean, contentHolder: ContentHolder -> contentHolder })
            .observeOn(observeOn)
            .subscribeOn(subscribeOn)
            .subscribe(defaultObserver { contentHolder ->
                subject.onNext(contentHolder.content!!)

                if (link == null) {
                    router.contentDetails(contentHolder, collectionName, videoStartSource)
                } else {
                    // Deep-link tracking needs a loaded show; a holder without one routes without
                    // tracking.
                    contentHolder.content?.show?.let {
                        analyticsTracker.trackShowDeepLink(show = it, deepLink = link)
                    }
                    router.contentDetailsAsDeepLink(contentHolder, collectionName)
                }

            })

        return subject.hide()
    }

    override fun goToShows(deepLink: String?) {
        router.goToShowsPage(deepLink)
    }

    override fun goToSignIn() {
        debounceNavigation {
            router.authentication()
        }
    }

    /**
     * Behaves like debounceNavigation but returns the subject. A dummy value is pushed just before
     * sign-in opens, so callers learn when the delay has passed.
     */
    override fun goToSignInForHero(heroData: HeroData): Observable<Any> {

        cancelPendingOperations()

        currentDisposable = debounceTimer
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                subject.onNext(Any())
                return@subscribe router.authentication(heroData = heroData)
            }, {
                subject.onError(it)
            })

        return subject.hide()
    }

    override fun goToSignInForLive(brand: Brand?) {
        debounceNavigation {
            router.authenticationForLive(brand)
        }
    }

    override fun goToSignInForLiveEvent() {
        debounceNavigation {
            router.authentication(isLiveEvent = true)
        }
    }

    override fun goToSignInForPlayer(playerData: PlayerData) {
        debounceNavigation {
            router.authentication(playerData = playerData)
        }
    }

    override fun goToStore() {
        // The browser opens only when a store URI can be built for this application ID; otherwise
        // nothing happens.
        Guardians.storeUri(applicationId)?.let { router.browser(it) }
    }

    override fun goToSystemBrowser(link: Link) {
        cancelPendingOperations()
        router.externalAppOrBrowser(link)
    }

    override fun goToUrl(link: Link) {
        // External links go to the system browser after a cancel. Internal ones go by value
        // through the in-app link manager and leave pending work running.
        if (link.isExternal) {
            goToSystemBrowser(link)
        } else {
            inAppLinkManager.goToInAppLink(link.value)
        }
    }

    override fun goToWebView(url: String, title: String) {
        // The page view is tracked before cancelling, so it is recorded even though routing
        // follows.
        analyticsTracker.trackWebPageView(title)
        cancelPendingOperations()
        router.webView(url, title)
    }

    @SuppressLint("CheckResult")
    override fun handleChromeCast(playerData: PlayerData): Boolean {
        return castManager?.let {
            if (it.isCastAvailable() && it.isInCastMode()) {
                it.analyticsTracker = analyticsTracker
                subject.onNext(playerData)
                it
                    .startCasting(playerData)
                    .subscribe(
                        { casted ->
                            if (casted) {
                                router.goToCastExpandedControls()
                            } else {
                                subject.onComplete()
                            }
                        },
                        { error ->
                            subject.onError(error)
                        })
                // This return leaves handleChromeCast itself, not just the let block. The trailing
                // elvis only covers a null castManager.
                return true
            }
            return false
        } ?: false
    }

    override fun launchOneIdLogin(layoutTitle: String): Maybe<Unit> {
        // Tracking runs on each subscription, so a Maybe that is never subscribed records nothing,
        // and subscribing twice records twice.
        return router.launchOneIdLogin()
            .doOnSubscribe {
                analyticsTracker.trackOneIdSignInDisplayed(layoutTitle)
            }
    }

    override fun launchOneIdRegistration(layoutTitle: String): Maybe<Unit> {
        return router.launchOneIdRegistration()
            .doOnSubscribe {
                analyticsTracker.trackOneIdRegistrationDisplayed(layoutTitle)
            }
    }

    override fun openDeepLinkOnWebView(uri: Uri): Observable<Any> {
        // Not tied to the shared subject or to cancellation. The emitted value is whatever the
        // router call returns.
        return contentManager.preloadShowDetailsByRoute(uri.path!!)
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .map<Any> { router.openWebViewWithBackStackForContentDetails(it, uri) }
                .toObservable()
    }

    override fun universalDeepLinkToLive(deepLink: DeepLink): Observable<Any> {
        // A link with no path returns a dummy value before any cancel.
        val url = deepLink.uri.path ?: return Observable.just(Any())

        cancelPendingOperations()

        currentDisposable = contentManager.loadVideoPlayerByRoute(url)
                .flatMap { layout ->
                    val layoutModules = layout.modules
                    // Only the first module of the video player type is considered.
                    val playerModule = layoutModules?.firstOrNull { module -> module.type == LayoutModuleType.VIDEO_PLAYER }
                    val moduleId = playerModule?.id
                    val moduleResource = playerModule?.resource

                    // A player is loaded only when the layout lacks a top-level video ID and the
                    // player module has both an ID and a resource. It is loaded with the current
                    // affiliate ID; any other layout passes through unchanged.
                    if (layout.video?.id == null && moduleId != null && moduleResource != null) {
                        contentManager.loadVideoPlayer(moduleId, moduleResource, geoStatusRepository.affiliateId)
                                .map { player: VideoPlayer ->
                                    // put the loaded player in place of the layout's player module
                                    layoutModules?.let { modules -> modules[modules.indexOf(playerModule)] = player }
                                    // indexOf finds the same module instance picked above, so the
                                    // replaced slot is the player module itself.
                                    layout
                                }
                    } else {
                        Single.just(layout)
                    }
                }
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                        { layout: Layout ->
                            subject.onNext(layout)
                            // The channel is selected before routing, so the live section opens on
                            // it. On error, the live section still opens after logging and
                            // tracking.
                            selectChannelFromDeepLink(layout, deepLink.uri)
                            router.liveSectionAsDeepLink()
                        },
                        { error: Throwable ->
                            Groot.error("AbcNavigator", "Error requesting the live layout for $url", error)
                            analyticsTracker.trackLiveDeepLink(deepLink)
                            router.liveSectionAsDeepLink()
                        }
                )

        return subject.hide()
    }

    /**
     * Picks the channel in priority order. First choice is the layout's own video ID. Otherwise,
     * only when the path has more than one segment and the first VideoPlayer module lists
     * channels, one is chosen from that list. Example: "/live/x" has two segments, so channels are
     * consulted; "/live" has one, so nothing is selected.
     */
    private fun selectChannelFromDeepLink(layout: Layout, uri: Uri) {
        val layoutLiveViewId = layout.video?.id
        if (layoutLiveViewId != null) {
            userConfigRepository.setSelectedChannelId(layoutLiveViewId)
        } else if (uri.pathSegments.size > 1) {
            val moduleList = layout.modules
            val player = moduleList?.asSequence()?.filterIsInstance<VideoPlayer>()?.firstOrNull()
            val channels = player?.channels
            if (channels != null) {

                // the path doesn't name a channel, so pick one from the player's channels
                if (uri.pathSegments.contains("abc-news")) {
                    // select the first channel without an affiliate ID
                    val abcNewsId = channels.first { it.affiliateId == null }.id
                    userConfigRepository.setSelectedChannelId(abcNewsId)

                } else {
                    // Both sides are compared lowercased, and the "no_abc" entry is dropped first.
                    // Example: ["XYZ", "no_abc"] becomes ["xyz"], which matches a channel whose
                    // affiliate ID is "Xyz". If no IDs remain, the selection is left untouched; if
                    // none match, a null ID is passed.
                    val affiliateIds = geoStatusRepository.allAffiliateIds
                            .filter { it != "no_abc" }
                            .map { it.lowerCase }

                    if (affiliateIds.isNotEmpty()) {
                        // select the first channel whose affiliate ID is one of the known ones
                        val localChannelId = channels.firstOrNull { it.affiliateId.lowerCase in affiliateIds }?.id

                        userConfigRepository.setSelectedChannelId(localChannelId)
                    }

                }
            }
        }
    }

    override fun universalLinkToCollectionDetails(
        uri: String,
        deepLink: DeepLink
    ): Observable<Any> {
        // Not tied to the shared subject or to cancellation. The emitted value is the router's
        // return value, and unlike the show variant nothing is tracked.
        return contentManager.preloadCollectionDetailsByRoute(uri)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .map<Any> {
                val contentHolder = it
                it.content?.collection
                router.contentDetailsAsDeepLink(contentHolder)
            }
            .toObservable()
    }

    /**
     * This method decides where to route user for a given universal deep link (route) provided.
     * - try to find a video which is associated with the given deep link and play it
     * - if that fails for a collection route, try triggering collection content details
     */
    override fun universalLinkToPlayerWithCollection(
        uri: String,
        deepLink: DeepLink
    ): Observable<Any> {
        // The first VideoPlayer module is checked for availability while collection details
        // preload in parallel. A layout without a player becomes an error, which the fallback
        // below can recover from.
        return contentManager.loadVideoPlayerByRoute(uri)
            .flatMapObservable { layout: Layout ->
                val player = layout.modules?.filterIsInstance<VideoPlayer>()?.firstOrNull()
                if (player == null) {
                    Observable.error<Any>(Throwable("Video was not returned from service"))
                } else {
                    contentAvailabilityChecker.check(player)
                        .zipWith(
                            contentManager.preloadCollectionDetailsByRoute(uri),
                            BiFunction { availability: ContentAvailability<VideoPlayer>, holder: ContentHolder -> availability to holder })
                        .subscribeOn(subscribeOn)
                        .observeOn(observeOn)
                        .map<Any> { (availability, holder) ->
                            availability.data.video?.let { analyticsTracker.trackVodDeepLink(it, deepLink) }
                            playAsDeepLinkWithShow(availability, holder)
                        }
                        .toObservable()
                }
            }
            .onErrorResumeNext { error: Throwable ->
                val uriPath = deepLink.uri.pathSegments

                when {
                    // && binds tighter than ||, so each side is one complete route shape. Example:
                    // "/tv/collection/123/v" gives segments [tv, collection, 123, v] and the route
                    // "/tv/collection/123"; "/collection/123/x" gives "/collection/123". Any other
                    // path re-emits the original error.
                    uriPath.size >= 2 && uriPath[0] == "collection" || uriPath.size >= 3 && uriPath[0] == "tv" && uriPath[1] == "collection" -> {
                        Groot.info("AbcNavigator", "Failed to route user directly to the VOD, trying to direct user to content details", error)
                        // rebuild the details route and retry
                        val route = if (uriPath[0] == "tv") "/tv/" + uriPath[1] + "/" + uriPath[2] else "/" + uriPath[0] + "/" + uriPath[1]
                        universalLinkToCollectionDetails(route, deepLink)
                    }
                    else -> {
                        Observable.error(error)
                    }
                }
            }
    }

    override fun universalLinkToPlayerWithShow(
        uri: String,
        deepLink: DeepLink
    ): Observable<Any> {
        // Mirrors the collection variant, preloading show details by the same route alongside the
        // availability check.
        return contentManager.loadVideoPlayerByRoute(uri)
            .flatMapObservable { layout: Layout ->
                val player = layout.modules?.filterIsInstance<VideoPlayer>()?.firstOrNull()
                if (player == null) {
                    Observable.error<Any>(Throwable("Video was not returned from service"))
                } else {
                    contentAvailabilityChecker.check(player)
                        .zipWith(
                            contentManager.preloadShowDetailsByRoute(uri),
                            BiFunction { availability: ContentAvailability<VideoPlayer>, holder: ContentHolder -> availability to holder })
                        .subscribeOn(subscribeOn)
                        .observeOn(observeOn)
                        .map<Any> { (availability, holder) ->
                            availability.data.video?.let { analyticsTracker.trackVodDeepLink(it, deepLink) }
                            playAsDeepLinkWithShow(availability, holder)
                        }
                        .toObservable()
                }
            }
            .onErrorResumeNext { error: Throwable ->
                val uriPath = deepLink.uri.pathSegments

                when {
                    // Example: "/tv/shows/abc/episode" gives the route "/tv/shows/abc";
                    // "/shows/abc/episode" gives "/shows/abc". Paths of any other shape re-emit
                    // the original error.
                    uriPath.size >= 2 && uriPath[0] == "shows" || uriPath.size >= 3 && uriPath[0] == "tv" && uriPath[1] == "shows" -> {
                        Groot.info("AbcNavigator", "Failed to route user directly to the VOD, trying to direct user to content details", error)
                        // rebuild the details route and retry
                        val route = if (uriPath[0] == "tv") "/tv/" + uriPath[1] + "/" + uriPath[2] else "/" + uriPath[0] + "/" + uriPath[1]
                        universalLinkToShowDetails(route, deepLink)
                    }
                    else -> {
                        Observable.error(error)
                    }
                }
            }
    }

    override fun universalLinkToShowDetails(uri: String, deepLink: DeepLink): Observable<Any> {
        // Tracking runs only when the preloaded holder contains a show. The router's return value
        // becomes the emitted item.
        return contentManager.preloadShowDetailsByRoute(uri)
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .map<Any> {
                val contentHolder = it
                contentHolder.content?.show?.let { show ->
                    analyticsTracker.trackShowDeepLink(show = show, deepLink = deepLink)
                }
                router.contentDetailsAsDeepLink(contentHolder)
            }
            .toObservable()
    }

    override fun goToSystemBrowser(url: String) {
        cancelPendingOperations()
        router.browser(url)
    }

    /**
     * For local playback the subject receives the player data and then completes, ending the
     * Observable returned by the loader. When casting takes over, handleChromeCast drives the
     * subject instead.
     */
    override fun goToPlayer(playerData: PlayerData) {
        if (!handleChromeCast(playerData)) {
            subject.onNext(playerData)
            router.startPlayer(playerData)
            subject.onComplete()
        }
    }

    //region Private Functions

    private fun checkExpired(
        availability: ContentAvailability<VideoPlayer>,
        videoId: String
    ): Single<ContentAvailability<VideoPlayer>> {
        // Turns an expired video into an error, so goToPlayer's error branch handles it instead of
        // play.
        return when (availability.result) {
            ContentAvailability.Result.EXPIRED -> Single.error<ContentAvailability<VideoPlayer>>(IllegalStateException("Video $videoId is expired"))
            else -> Single.just(availability)
        }
    }

    private fun createPlayerData(
        videoData: VideoPlayer,
        playlist: TileGroup?,
        collectionName: String?,
        collectionId: String?,
        continuousPlayback: Boolean,
        endCardClick: Boolean,
        bingePlayCount: Int,
        data: PlayerData?,
        playlistId: String?,
        videoStartSource: String?,
        forceExitOnFinish: Boolean
    ): PlayerData? {

        // The first true flag wins. Example: continuousPlayback and endCardClick both true gives
        // CONTINUOUS.
        val playType: PlayType = when {
            continuousPlayback -> PlayType.CONTINUOUS
            endCardClick -> PlayType.END_CARD_CLICK
            else -> PlayType.GENERAL
        }

        // Without source data, literal placeholder labels and zero positions are used.
        val layoutTitle = data?.layoutTitle ?: "layoutTitle"
        val layoutType = data?.layoutType ?: "layoutType"
        val modulePosition = data?.modulePosition ?: 0
        val positionWithinModule = data?.positionWithinModule ?: 0

        // Returns null when the player carries no video. Playlist fields override the explicit
        // playlistId, and the player's images override those in data.
        return videoData.video?.let {
            PlayerData(
                video = it,
                playlistTitle = playlist?.title,
                collectionName = collectionName,
                collectionId = collectionId,
                playlistId = playlist?.playlistId ?: playlistId,
                recommendationEngineList = data?.recommendationEngineList,
                bingePlayCount = bingePlayCount,
                playType = playType,
                layoutTitle = layoutTitle,
                layoutType = layoutType,
                moduleTitle = data?.moduleTitle,
                moduleType = data?.moduleType,
                modulePosition = modulePosition,
                videoImages = videoData.images ?: data?.videoImages,
                authImage = data?.authImage,
                videoStartSource = videoStartSource,
                forceExitOnFinish = forceExitOnFinish,
                positionWithinModule = positionWithinModule
            )
        }

    }

    /**
     * Cancels, then runs the action after 300 ms, so only the last of several quick calls
     * survives. Example: calls at 0 ms and 200 ms produce one action at about 500 ms. A dummy
     * value is pushed just before the action.
     */
    private fun debounceNavigation(action: () -> Unit) {

        cancelPendingOperations()

        currentDisposable = debounceTimer
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({

                subject.onNext(Any())

                return@subscribe action()

            }, {
                subject.onError(it)
            })
    }

    /**
     * Builds the two-argument callback used with Single.subscribe. A non-null result runs the
     * given lambda; otherwise a non-null error is forwarded to the subject. When both are null,
     * nothing happens.
     */
    private fun <T : Any> defaultObserver(onNextExecute: (T) -> Unit): (T?, Throwable?) -> Unit {
        return { result, error ->
            when {
                result != null -> onNextExecute(result)
                error != null -> subject.onError(error)
            }
        }
    }

    /**
     * A hero without a link yields a dummy value. Otherwise the link is followed with a
     * "home:hero" start source.
     */
    private fun goToLink(data: HeroData) =
        data.link?.let { goToLink(it, "home:hero") } ?: Observable.just(Any())

    private fun goToPlaylist(data: HeroData): Observable<Any> {
        // A hero without a video yields a dummy value. Otherwise it plays with the hero's playlist
        // ID.
        return data.video?.let {
            goToPlayer(it.id, playlistId = data.playlistId, videoStartSource = "home:hero")
        } ?: Observable.just(Any())
    }

    private fun play(
        availability: ContentAvailability<VideoPlayer>,
        playlist: TileGroup?,
        collectionName: String?,
        collectionId: String?,
        continuousPlayback: Boolean,
        endCardClick: Boolean,
        bingePlayCount: Int,
        data: PlayerData?,
        playlistId: String?,
        videoStartSource: String?,
        forceExitOnFinish: Boolean
    ) {

        val playerData = createPlayerData(
            availability.data,
            playlist,
            collectionName,
            collectionId,
            continuousPlayback,
            endCardClick,
            bingePlayCount,
            data,
            playlistId,
            videoStartSource,
            forceExitOnFinish
        )

        // Example: NOT_AUTHENTICATED pushes the player data, then goToSignInForPlayer cancels.
        // That completes this subject, so the loader's caller sees the data followed by completion
        // while sign-in opens after 300 ms.
        if (playerData == null) {
            videoNotFoundError()
        } else when (availability.result) {
            ContentAvailability.Result.NOT_AUTHENTICATED -> {
                subject.onNext(playerData)
                goToSignInForPlayer(playerData)
            }
            else -> goToPlayer(playerData)
        }
    }

    /**
     * Ends the current subject with an error. Any later onNext on it is ignored until the next
     * cancel replaces it.
     */
    private fun videoNotFoundError() = subject.onError(Throwable("Video was not returned from service"))

    //endregion

}
