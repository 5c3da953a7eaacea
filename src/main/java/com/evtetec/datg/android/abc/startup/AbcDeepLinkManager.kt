/*
 * Routes incoming deep links to navigator screens by reading the URI host and then its path
 * segments. The host picks a handler: app hosts such as show or collection read IDs straight from
 * the path, the host equal to deeplinkScheme takes web-style paths, and two resource host names
 * take universal links. Universal links drop a leading tv or locale segment and then branch on the
 * first remaining segment and a count that ignores a trailing empty segment. Malformed paths end
 * in fallbackToHome.
 */
package com.evtetec.datg.android.abc.startup

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.doesNotContain
import com.evtetec.datg.android.abc.common.extensions.isLocale
import com.evtetec.datg.android.abc.common.extensions.lowerCase
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.Observable

class AbcDeepLinkManager(
    private val context: Context,
    private val navigator: Navigator,
    private val userConfigRepository: UserConfigRepository,
    private val deeplinkScheme: String,
    private val apiProxy: ApiProxy
) : DeepLinkManager {

    /**
     * Host names and path segment values matched by the handlers below.
     */
    companion object {
        private const val HOME = "home"
        private const val SHOWS = "shows"
        private const val LIVE = "live"
        private const val SHOW = "show"
        private const val COLLECTION = "collection"
        private const val CATEGORY = "category"
        private const val VIDEO = "video"
        private const val PLAYLISTS = "playlists"
        private const val CAST = "cast"
        private const val NEWS = "news"
        private const val WATCH_LIVE = "watch-live"
        private const val SCHEDULE = "schedule"
        private const val EPISODE_GUIDE = "episode-guide"
        private const val BROWSE = "browse"
        private const val MOVIES_AND_SPECIALS = "movies-and-specials"
        private const val TV = "tv"
    }

    /**
     * Held only for getDeepLink and setDeepLink; no handler here reads or changes it.
     */
    private var deepLink: DeepLink? = null
    override fun getDeepLink() = deepLink
    override fun setDeepLink(deepLink: DeepLink?) { this.deepLink = deepLink }

    /**
     * Branches are tried top to bottom, so a fixed host such as home wins over an equal
     * deeplinkScheme or resource host. An unknown host emits one placeholder value without
     * navigating or logging the fallback warning.
     */
    override fun handleDeepLink(deepLink: DeepLink): Observable<Any> {
        Groot.debug("AbcDeepLinkManager", "Deep link URI = ${deepLink.uri}")

        return when (deepLink.uri.host) {
            HOME -> navigator.deepLinkToHome(deepLink)
            SHOWS -> handleShowsDeeplink(deepLink)
            LIVE -> navigator.deepLinkToLiveSection(deepLink)
            SHOW -> handleShowDeepLink(deepLink)
            COLLECTION -> handleCollectionDeepLink(deepLink)
            deeplinkScheme -> handleHttpDeepLink(deepLink)
            context.getString(R.string.deeplink_host), context.getString(R.string.deeplink_host_www) -> handleUniversalLink(deepLink)
            else -> Observable.just(Any())
        }
    }

    /**
     * Paths here still start with the section name, e.g. /show/abc gives segments [show, abc]; an
     * empty path or unknown first segment falls back.
     */
    private fun handleHttpDeepLink(deepLink: DeepLink): Observable<Any> {
        val segments = deepLink.uri.pathSegments

        if (segments.isEmpty()) {
            return fallbackToHome()
        }

        return when (segments.first()) {
            HOME -> navigator.deepLinkToHome(deepLink)
            SHOWS -> navigator.deepLinkToShows()
            LIVE -> navigator.deepLinkToLiveSection(deepLink)
            SHOW -> handleHttpShowDeepLink(deepLink)
            else -> fallbackToHome()
        }
    }

    /**
     * Indexes are shifted by one because segment 0 is the literal show. Example: show/abc/video/v1
     * plays videoId v1 with showId abc, while show/abc/video and plain show fall back.
     */
    private fun handleHttpShowDeepLink(deepLink: DeepLink): Observable<Any> {
        val segments = deepLink.uri.pathSegments

        return when {
            segments.size > 1 && !segments.contains(VIDEO) ->
                // show/{showId}
                navigator.deepLinkToShowDetails(segments[1], deepLink)
            segments.size >= 4 && segments[2] == VIDEO ->
                // show/{showId}/video/{videoId}
                navigator.deepLinkToPlayerWithShow(segments[3], segments[1], deepLink)
            else -> fallbackToHome()
        }
    }

    /**
     * The host is already shows, so the first segment, if any, is the category; none opens the
     * full list.
     */
    private fun handleShowsDeeplink(deepLink: DeepLink): Observable<Any> {
        val segments = deepLink.uri.pathSegments

        // Allow showing all shows
        val category = segments.firstOrNull()
        return if (category.isNullOrEmpty()) {
            navigator.deepLinkToShows()
        } else {
            // Deeplink to specified category
            Groot.info("AbcDeepLinkManager", "Universal linking to show VOD for ${deepLink.uri.path}")
            navigator.deepLinkToShows(segments.first())
        }
    }

    /**
     * Here segment 0 is the show ID itself, and the first branch wins whenever
     * doesNotContain(VIDEO) passes. Example: abc opens details, abc/video/v9 plays v9 in show abc,
     * abc/video falls back.
     */
    private fun handleShowDeepLink(deepLink: DeepLink): Observable<Any> {
        val segments = deepLink.uri.pathSegments

        return when {
            // {showId}
            segments.isNotEmpty() && segments.doesNotContain(VIDEO) ->
                navigator.deepLinkToShowDetails(segments.first(), deepLink)
            // {showId}/video/{videoId}
            segments.size >= 3 && segments[1] == VIDEO ->
                navigator.deepLinkToPlayerWithShow(segments[2], segments.first(), deepLink)
            else -> fallbackToHome()
        }
    }

    /**
     * Same layout as handleShowDeepLink, e.g. c1/video/v2 plays v2 within collection c1.
     */
    private fun handleCollectionDeepLink(deepLink: DeepLink): Observable<Any> {
        val segments = deepLink.uri.pathSegments

        return when {
            // {collectionId}
            segments.isNotEmpty() && segments.doesNotContain(VIDEO) ->
                navigator.deepLinkToCollectionDetails(segments.first(), deepLink)
            // {collectionId}/video/{videoId}
            segments.size >= 3 && segments[1] == VIDEO ->
                navigator.deepLinkToPlayerWithCollection(segments[2], segments.first(), deepLink)
            else -> fallbackToHome()
        }
    }

    /**
     * Parameters are tried in order cid, refid, bappid; the first non-null wins, and with none
     * null is saved.
     */
    override fun saveCampaignId(deepLink: DeepLink) {
        val campaignId = deepLink.uri.run {
            getQueryParameter("cid") ?:
                    getQueryParameter("refid") ?:
                    getQueryParameter("bappid")
        }
        userConfigRepository.saveCampaignId(campaignId)
    }

    /**
     * Segments have any leading tv or locale removed, but handlers forwarding deepLink.uri.path
     * still send the untrimmed path. An empty list opens home, not the fallback.
     */
    private fun handleUniversalLink(deepLink: DeepLink): Observable<Any> {
        val segments = getSegments(deepLink)

        if (segments.isEmpty()) {
            return navigator.deepLinkToHome(deepLink)
        }

        // A trailing empty segment is not counted
        val orContainsEmptySegment = if (segments.lastOrNull().orEmpty().isEmpty()) segments.size - 1 else segments.size

        // Only the first segment is lowercased for matching, e.g. [Shows, abc, ""] matches shows
        // with a count of 2.
        return when (segments.first().lowerCase) {
            SHOWS -> handleShowsUniversalDeepLink(deepLink, segments, orContainsEmptySegment)
            MOVIES_AND_SPECIALS -> handleMoviesAndSpecialsDeeplink(deepLink, orContainsEmptySegment)
            "" -> navigator.deepLinkToHome(deepLink)
            WATCH_LIVE -> navigator.universalDeepLinkToLive(deepLink)
            SCHEDULE -> navigator.deepLinkToLiveSchedule()
            COLLECTION -> handleCollectionUniversalDeeplink(deepLink, orContainsEmptySegment)
            PLAYLISTS -> navigator.universalLinkToPlayerWithShow(deepLink.uri.path!!, deepLink)
            BROWSE -> handleBrowseUniversalDeepLink(deepLink, segments)
            else -> fallbackToHome()
        }
    }

    /**
     * Counts ignore a trailing empty segment, so shows/abc/ counts 2 and opens details. With three
     * or more, segment 2 decides: news or cast (case-sensitive) open the full URI in a web view,
     * episode-guide matches ignoring case, and any segment containing video as a substring, such
     * as Video or videos, goes to the player.
     */
    private fun handleShowsUniversalDeepLink(deepLink: DeepLink, segments: List<String>, segmentSize: Int): Observable<Any> {
        when (segmentSize) {
            1 -> {
                // shows/
                Groot.info("AbcDeepLinkManager", "Universal linking to show details for ${deepLink.uri.path}")
                return navigator.deepLinkToShows()
            }
            2 -> {
                // shows/{showId}
                Groot.info("AbcDeepLinkManager", "Universal linking to show details for ${deepLink.uri.path}")
                return navigator.universalLinkToShowDetails(deepLink.uri.path!!, deepLink)
            }
            else -> {
                return when {
                    segments.getOrNull(2) == NEWS || segments.getOrNull(2) == CAST -> {
                        Groot.info("AbcDeepLinkManager", "Universal linking to Web Browser Blog Post for ${deepLink.uri}")
                        navigator.openDeepLinkOnWebView(deepLink.uri)
                    }
                    segments.getOrNull(2).equals(EPISODE_GUIDE, true) -> {
                        // shows/{showId}/episode-guide
                        Groot.info("AbcDeepLinkManager", "Universal linking to show VOD for ${deepLink.uri.path}")
                        navigator.universalLinkToPlayerWithShow(deepLink.uri.path!!, deepLink)
                    }
                    segments.getOrNull(2)?.contains(VIDEO, ignoreCase = true) == true -> {
                        // shows/{showId}/video/{videoId}
                        Groot.info("AbcDeepLinkManager", "Universal linking to show VOD for ${deepLink.uri.path}")
                        navigator.universalLinkToPlayerWithShow(deepLink.uri.path!!, deepLink)
                    }
                    else -> fallbackToHome()
                }
            }
        }
    }

    /**
     * Only exactly two counted segments, e.g. movies-and-specials/m1/, open details; anything else
     * falls back.
     */
    private fun handleMoviesAndSpecialsDeeplink(deepLink: DeepLink, segmentSize: Int): Observable<Any> {
        return when (segmentSize) {
            // movies-and-specials/{showId}
            2 -> {
                Groot.info("AbcDeepLinkManager", "Universal deep linking to movie-and-specials details for ${deepLink.uri.path}")
                navigator.universalLinkToShowDetails(deepLink.uri.path!!, deepLink)
            }
            else -> fallbackToHome()
        }
    }

    /**
     * By counted segments: 1 opens the shows list, 2 or 3 collection details, 4 such as
     * collection/c1/category/k2 the collection player, 5 or more fall back.
     */
    private fun handleCollectionUniversalDeeplink(deepLink: DeepLink, segmentSize: Int): Observable<Any> {
        when (segmentSize) {
            1 -> {
                return navigator.deepLinkToShows()
            }
            2, 3 -> {
                // collection/{collectionId}
                Groot.info("AbcDeepLinkManager", "Universal linking to collection details for ${deepLink.uri.path}")
                return navigator.universalLinkToCollectionDetails(deepLink.uri.path!!, deepLink)
            }
            4 -> {
                // collection/{collectionId}/category/{categoryId}
                Groot.info("AbcDeepLinkManager", "Universal linking to collection VOD for ${deepLink.uri.path}")
                return navigator.universalLinkToPlayerWithCollection(deepLink.uri.path!!, deepLink)
            }
            else -> return fallbackToHome()
        }
    }

    private fun handleBrowseUniversalDeepLink(deepLink: DeepLink, segments: List<String>): Observable<Any> {
        // Example browse paths:
        // browse/
        // browse/?category={categoryId}
        // browse/{categoryId}

        val segmentSize = segments.size

        // This handler uses the raw segment count, so a trailing empty segment counts here; a bare
        // browse with no query opens all shows.
        if (segmentSize == 1 && deepLink.uri.query.isNullOrEmpty()) {
            return navigator.deepLinkToShows()
        }

        // With no second segment and no category value there is nothing to resolve, e.g.
        // browse?sort=a falls back.
        if (segments.getOrNull(1).isNullOrEmpty() && deepLink.uri.getQueryParameter(CATEGORY).isNullOrEmpty()) {
            return fallbackToHome()
        }

        Groot.info("AbcDeepLinkManager", "Universal linking to show VOD for ${deepLink.uri.path}")

        val category = deepLink.uri.getQueryParameter(CATEGORY)

        val deepLinkRoute = deepLink.uri.path.orEmpty()
        // Example: path /browse with category=drama gives route /browse/drama.
        val route = if (category == null) {
            deepLinkRoute
        } else {
            "${deepLink.uri.path}/$category"
        }

        // The last module flagged selected supplies the category ID; with null modules or none
        // selected, deepLinkToShows gets null. Layout request errors are not handled here and
        // reach the subscriber.
        return apiProxy
            .getLayoutByRoute(route)
            .toObservable()
            .flatMap { layout: Layout ->
                val initialCategoryIdFromRouteWithCategory = layout.modules?.lastOrNull { it.selected }?.id
                navigator.deepLinkToShows(initialCategoryIdFromRouteWithCategory)
            }
    }

    /**
     * Example: /en/shows/abc gives [shows, abc] when isLocale accepts en; only one leading segment
     * is dropped.
     */
    private fun getSegments(deepLink: DeepLink): List<String> {
        val deepLinkSegments = deepLink.uri.pathSegments.toList()

        val firstSegment = deepLinkSegments.firstOrNull()?.lowerCase

        // A leading "tv" or locale segment is skipped
        return if (firstSegment == TV || isLocale(firstSegment)) {
            deepLinkSegments.subList(1, deepLinkSegments.size)
        } else {
            deepLinkSegments
        }
    }

    /**
     * Shared end point for malformed paths: logs a warning, then asks the navigator for its
     * fallback screen.
     */
    private fun fallbackToHome(): Observable<Any> {
        Groot.warn("AbcDeepLinkManager", "Deep link URI isn't properly formatted. Redirecting user to the fallback (home) screen.")
        return navigator.deepLinkToFallback()
    }
}
