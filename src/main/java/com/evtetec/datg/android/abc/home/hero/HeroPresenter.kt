/*
 * Supplies the home screen's hero carousel by finding the home-hero tile group in a layout,
 * turning each tile into HeroData and handing the list to the view, with a single placeholder when
 * nothing usable remains. The first init uses the tiles already in the layout, while later calls
 * reload the group's first page through the content manager, and a failed reload falls back to the
 * layout's tiles. heroDataList is replaced on every show and read by onItemChanged to set up the
 * button for the current item. Clicks are tracked before being routed to a URL, to sign-in or to
 * the hero destination.
 */
package com.evtetec.datg.android.abc.home.hero

import android.content.Context

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.detailheroUrl
import com.evtetec.datg.android.abc.common.extensions.initialLoadSizeHome
import com.evtetec.datg.android.abc.common.extensions.overlayUrl
import com.evtetec.datg.android.abc.common.extensions.tileNetworkLogoEnabled
import com.evtetec.datg.android.abc.common.extensions.toColor
import com.evtetec.datg.android.abc.common.extensions.unavailableMessage
import com.evtetec.datg.android.abc.live.liveevent.LiveEventUtils
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.PlaylistTile
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HeroPresenter(
        private val context: Context,
        override val view: Hero.View,
        private val navigator: Navigator,
        override val analyticsTracker: AnalyticsTracker,
        private val authenticationManager: AuthenticationManager,
        private val earlyAuthCheck: EarlyAuthCheck,
        private val contentManager: Content.Manager
) : Hero.Presenter {

    /**
     * Holds the subscription from the most recent refresh so destroy can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Null until the first init; init uses that nullness to choose between an initial load and a
     * refresh, and it also feeds the analytics layout data.
     */
    private var homeLayout: Layout? = null
    override var shouldTrackPageView = false
    /**
     * Starts as the placeholder so onItemChanged has an item to use before any tiles are shown.
     */
    private var heroDataList: List<HeroData> = getHeroPlaceholder()
    /**
     * Lazy, so the string resource is read only when an event tile is first converted.
     */
    private val eventButtonTextLive by lazy {
        context.getString(R.string.live_event_hero_button_live)
    }
    private val eventButtonTextPre by lazy {
        context.getString(R.string.live_event_hero_button_pre)
    }

    /**
     * Builds one entry that sets only the title and button text, leaving every other HeroData
     * field at its default.
     */
    private fun getHeroPlaceholder(): List<HeroData> {
        val heroTitle = context.getString(R.string.hero_fallback_copy)
        val buttonText = context.getString(R.string.browse_all_button_text)
        return listOf(HeroData(
                title = heroTitle,
                buttonTitle = buttonText))
    }

    /**
     * A module without a name never matches, because the null name skips the descriptor lookup and
     * null is compared with HOME_HERO.
     */
    private fun isHomeHero(layoutModule: LayoutModule): Boolean {
        return layoutModule.name?.let { TileGroup.Descriptor.fromValue(it) } == TileGroup.Descriptor.HOME_HERO
    }

    /**
     * Reads tiles already present in the layout, without a fetch. A missing home-hero module, or
     * one that is not a TileGroup, passes null and so shows the placeholder.
     */
    private fun loadHeroes() {
        val homeHero = homeLayout?.modules
                ?.firstOrNull { isHomeHero(it) }
        setupHeroListAndShow(homeHero as? TileGroup)
    }

    /**
     * If there is no group or it has no resource, nothing is fetched and the current list stays on
     * screen.
     */
    private fun refreshHeroes() {
        val homeHero = homeLayout?.modules
                ?.firstOrNull { isHomeHero(it) }
                as? TileGroup

        // Fetches page 0 with the home initial load size on the io scheduler and delivers the
        // result on the main thread, because the view is touched in setupHeroListAndShow.
        homeHero?.resource?.let { tileGroupResource ->
            disposable = contentManager.loadAndCacheTileGroupPage(tileGroupResource, 0, Guardians.initialLoadSizeHome)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setupHeroListAndShow, this::refreshFail)
        }
    }

    /**
     * Logs the error and falls back to the tiles embedded in the layout.
     */
    private fun refreshFail(e: Throwable) {
        Groot.error("HeroPresenter", "There was an error loading the hero tile group", e)
        loadHeroes()
    }

    /**
     * Example: three tiles where one is invalid and one is an ended event leave one hero to show;
     * if all three are dropped, the empty list becomes null and the placeholder is shown.
     */
    private fun setupHeroListAndShow(homeHeroGroup: TileGroup?) {
        val parsedHeroes = homeHeroGroup?.tiles
                ?.map { item -> item.toHeroData() }
                ?.filter { heroData -> heroData.isValid() }
                ?.filter { heroData -> heroData.event?.state != State.POST }
                ?.takeIf { it.isNotEmpty() }

        // The placeholder is used only when the group is missing or has no valid tiles. Ended
        // (POST) events are removed before that check.
        heroDataList = parsedHeroes ?: getHeroPlaceholder()
        view.showHeroes(heroDataList)
    }

    /**
     * The colour comes from the last primary colour of the last tile_color theme. The type comes
     * from the link's type when a link exists, otherwise from the tile's own type.
     */
    private fun Tile.toHeroData(): HeroData {
        var hex: Int? = null
        var buttonText: String? = null
        themes?.lastOrNull { theme -> theme.type == "tile_color" }
                ?.let { theme ->
                    theme.colors?.lastOrNull { color -> color.type == "primary" }
                            ?.let { color -> hex = color.toColor }
                }

        // Event tiles ignore their buttons and get the live text only in the LIVE state; any other
        // state, including null, gets the pre-event text.
        buttonText = if (this is EventTile) {
            if (event?.state == State.LIVE) {
                eventButtonTextLive
            } else {
                eventButtonTextPre
            }
        } else {
            buttons?.firstOrNull()?.title
        }

        val overlayUrl = if (Guardians.tileNetworkLogoEnabled) this.overlayUrl else null
        val type = link?.type ?: this.type

        // Event tiles replace this with EVENT whatever their link type says.
        var heroDataType = HeroDataType.fromString(type)
        var isLocked = false
        var dateMessage: String? = null
        var lockedMessage: String? = null
        var brand: Brand? = null

        when (this) {
            is VideoTile -> {
                brand = video?.brand
                val hasAccessAuthN = earlyAuthCheck.hasAccessAuthN(video)
                val hasAccessAuthZ = earlyAuthCheck.hasAccessAuthZ(video)

                // Locked unless both authentication and authorization are granted.
                if (!hasAccessAuthN || !hasAccessAuthZ) {
                    isLocked = true
                }

                // Authenticated but not authorized: show why the video is unavailable.
                if(hasAccessAuthN && !hasAccessAuthZ) {
                    // An empty string is used when the video supplies no unavailable message.
                    lockedMessage = video?.unavailableMessage(context) ?: ""
                }
            }
            is EventTile -> {
                heroDataType = HeroDataType.EVENT
                dateMessage = LiveEventUtils.getEventDateMessage(context, event)
            }
        }

        // Arguments are positional, so their order must match the HeroData constructor.
        return HeroData(
                this.link,
                this.title,
                this.description,
                dateMessage,
                buttonText,
                this.detailheroUrl,
                overlayUrl,
                hex,
                this.resource,
                heroDataType,
                (this as? VideoTile)?.video,
                (this as? EventTile)?.event,
                (this as? PlaylistTile)?.playlistId,
                brand,
                isLocked,
                lockedMessage)
    }

    /**
     * Playlist and video heroes are reported as a playlist video click at index 0, but only when a
     * video is attached. All other types are reported with their description, or "none" when the
     * description is missing.
     */
    private fun trackClick(heroData: HeroData) {
        val layoutData = AnalyticsLayoutData(homeLayout)
        when (heroData.type) {
            HeroDataType.PLAYLIST, HeroDataType.VIDEO -> heroData.video?.let {
                analyticsTracker.trackPlaylistVideoClick(it, 0, layoutData, true) }
            else -> analyticsTracker.trackClick(heroData.description ?: "none", layoutData, true)
        }
    }

    override fun destroy() {
        disposable?.dispose()
    }

    /**
     * The URL check comes first, so URL heroes are never sent to sign-in even when locked. They
     * navigate here, after the disclaimer when the link asks for one, and return a one-item
     * Observable. Locked heroes go to sign-in only while the user is not authenticated.
     */
    override fun goToHeroContent(heroData: HeroData): Observable<Any> {
        trackClick(heroData)
        return when {
            heroData.type == HeroDataType.URL -> {
                heroData.link?.let { link ->
                    if (link.shouldShowDisclaimer()) {
                        view.showHeroExternalLinkWarning { navigator.goToUrl(link) }
                    } else {
                        navigator.goToUrl(link)
                    }
                }
                Observable.just(Any())
            }
            heroData.isLocked && !authenticationManager.isAuthenticated ->
                navigator.goToSignInForHero(heroData)
            else ->
                navigator.goToHeroDestination(heroData)
        }
    }

    /**
     * Example: the first call finds homeLayout null and calls loadHeroes; a second call, even with
     * a different layout, calls refreshHeroes against the new layout's module.
     */
    override fun init(layout: Layout) {
        val homeLayoutExists = homeLayout != null
        homeLayout = layout
        if (homeLayoutExists) refreshHeroes() else loadHeroes()
    }

    override fun onItemChanged(index: Int) {
        // An index outside the list is ignored, so no button is set up.
        heroDataList.getOrNull(index)?.let { view.setupHeroButton(it) }
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackHomePageExit()
    }

    override fun handlePageLoadingError(throwable: Throwable, heroData: HeroData) {
        // Only heroes whose link type is "video" are tracked as video navigation errors and shown
        // directly; all others go to the one-argument overload.
        if (heroData.link?.type == "video") {
            analyticsTracker.trackVideoNavigationError(throwable)
            showError(throwable)
        } else {
            handlePageLoadingError(throwable)
        }
    }

    /**
     * Tracks the given CTA text without the extra flag that the hero-click path passes.
     */
    override fun trackClick(ctaText: String) {
        val layoutData = AnalyticsLayoutData(homeLayout)
        analyticsTracker.trackClick(ctaText, layoutData)
    }

    override fun trackPageError(throwable: Throwable) {
        analyticsTracker.trackPageError(throwable)
    }
}
