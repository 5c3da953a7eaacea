/*
 * Serves the app's layouts, tile groups, player data and feedback submission by forwarding most
 * calls to contentService, and many of these methods first return NotConnectedToInternetException
 * when the device is offline. It keeps three pieces of in-memory state: homeContentHolder
 * remembers which contentCache entry holds the home layout; channelContentSingles reuses the
 * Single built for each channel resource URL; tileGroupCache keeps the last successfully loaded
 * page of each tile group as a fallback for failed reloads. loadHomeLayout must succeed before
 * resetProfileTileGroupsCache has anything to act on, because only loadHomeLayout sets
 * homeContentHolder. Show and collection details go through contentCache, which hands back
 * ContentHolder entries on put.
 */
package com.evtetec.datg.android.abc.common.content

import android.content.Context

import com.evtetec.datg.android.abc.common.extensions.getPlayerModule
import com.evtetec.datg.android.abc.common.extensions.isNotConnected
import com.evtetec.datg.android.abc.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.android.abc.common.extensions.isNullOrEmpty
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.AdList
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.AdMarker
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.ImageList
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.Schedule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.UserProfiles
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.rocket.Response

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ContentManager(
    private val context: Context,
    private val contentService: Content.Service,
    private val geoStatusRepository: GeoStatusRepository,
    private val contentCache: ContentCache,
    private val versionName: String,
    private val feedbackPlatform: FeedbackTicketParams.Platform,
    private val oneIdAccessTokenRefresher: OneIdAccessTokenRefresher
) : Content.Manager {

    /**
     * Null until the first successful loadHomeLayout, which is also the only place that sets it;
     * resetProfileTileGroupsCache reads its modules to find the history and favorite list
     * resources.
     */
    private var homeContentHolder: ContentHolder? = null

    /**
     * Holds the Single object itself, keyed only by resource URL, so a later call with a different
     * customPageSize or startingAt for the same URL gets back the first Single. Whether
     * re-subscribing repeats the request depends on how contentService builds that Single. Emptied
     * only by clearChannelContentSingles.
     */
    private val channelContentSingles = mutableMapOf<String, Single<Layout>>()

    /**
     * Keys come from createTileGroupCacheKey, one entry per resource and page; entries are written
     * on every successful loadAndCacheTileGroupPage and removed only by
     * cleanTileGroupCacheForResource.
     */
    private val tileGroupCache = mutableMapOf<String, TileGroup>()

    /**
     * Walks pages upward from 0 and stops at the first missing key, so only a contiguous run is
     * removed: with pages 0, 1 and 3 cached, 0 and 1 are removed and 3 stays.
     */
    private fun cleanTileGroupCacheForResource(resource: String) {
        var page = 0
        var key = createTileGroupCacheKey(resource, page)
        while (tileGroupCache.containsKey(key)) {
            tileGroupCache.remove(key)
            key = createTileGroupCacheKey(resource, ++page)
        }
    }

    /**
     * For resource "history" and page 2 the key is "history|2".
     */
    private fun createTileGroupCacheKey(resource: String, page: Int): String =
        "$resource|$page"

    /**
     * Keeps only TileGroup modules with non-empty tiles and concatenates their tiles in module
     * order; a layout with null modules is filtered out, which leaves an empty Maybe and therefore
     * an empty list rather than an error.
     */
    private fun getAllShows(page: Int = 0): Single<List<Tile>> {
        return contentService.getAllShows(page)
            .filter { it.modules != null }
            .flattenAsObservable { it.modules }
            .filter { it is TileGroup && it.tiles.isNotNullOrEmpty() }
            .flatMap { Observable.fromIterable((it as TileGroup).tiles) }
            .toList()
    }

    /**
     * Returns the resource of every HISTORY_LIST or FAVORITE_LIST module, skipping modules whose
     * resource is null; a null module list gives an empty list.
     */
    private fun getProfileTileGroupsResources(modules: List<LayoutModule>?): List<String> {
        return modules
            ?.filter {
                it.type == LayoutModuleType.HISTORY_LIST
                        || it.type == LayoutModuleType.FAVORITE_LIST
            }?.mapNotNull { it.resource }
            ?: emptyList()
    }

    private fun loadShowDetails(showId: String): Single<Layout> {
        // The connectivity check runs when the method is called, not when the Single is
        // subscribed, so a Single built while online does not recheck later. Unlike the public
        // loaders, this one also moves the request onto the io scheduler.
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getShowDetails(showId).subscribeOn(Schedulers.io())
    }

    private fun <T> refreshAccessTokenIfUnauthorized(single: Single<T>): Single<T> {
        return oneIdAccessTokenRefresher.refreshAccessTokenIfUnauthorized(single)
    }

    /**
     * After this, the next loadChannelLayout for any URL builds and stores a fresh Single.
     */
    override fun clearChannelContentSingles() {
        channelContentSingles.clear()
    }

    override fun loadAccountLayout(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getAccountLayout()
    }

    override fun loadAdsList(adMarker: AdMarker): Single<AdList> {
        return contentService.getAdsList(adMarker)
    }

    override fun loadAllPageLayout(resource: String, page: Int): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getAllPageLayout(resource, page)
    }

    override fun loadAllShows(page: Int): Single<List<Tile>> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return getAllShows(page)
    }

    /**
     * A null pageSize picks the two-argument service call, otherwise the paged one. A successful
     * page is stored under its resource and page key inside the token-refresh wrapper, so a page
     * that only arrives after a token refresh is cached too. There is no connectivity check:
     * offline failures also reach the fallback below.
     */
    override fun loadAndCacheTileGroupPage(
        resource: String,
        page: Int,
        pageSize: Int?
    ): Single<TileGroup> {
        return refreshAccessTokenIfUnauthorized(
            when (pageSize) {
                null -> loadTileGroupPage(resource, page)
                else -> loadTileGroupPage(resource, page, pageSize)
            }.doOnSuccess { tileGroupCache[createTileGroupCacheKey(resource, page)] = it }
        ).onErrorReturn { throwable ->
            Groot.error("ContentManager", "Error loading tile group for $resource, page $page", throwable)
            // On any error the previously cached copy of the same page is returned instead. For
            // example, if page 1 of a resource loaded earlier and now fails, the earlier page 1 is
            // emitted. With no cached copy the failure is passed on downstream.
            tileGroupCache[createTileGroupCacheKey(resource, page)] ?: throw throwable
        }
    }

    override fun loadAuthConfirmation(authLayoutType: AuthLayoutType): Single<Layout> {
        // Only the layoutType value of the enum is sent to the service.
        return contentService.getAuthConfirmation(authLayoutType.layoutType)
    }

    override fun loadAvatarPicker(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getAvatarPicker()
    }

    override fun loadChannel(affiliateId: String, brand: Brand): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getChannel(affiliateId, brand)
    }

    override fun loadChannelLayout(
        resourceUrl: String,
        customPageSize: Int,
        startingAt: Int
    ): Single<Layout> {
        Groot.debug("ContentManager", "loading channel with customPageSize $customPageSize $resourceUrl")
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        // The connectivity check comes before the lookup, so offline calls fail even when a Single
        // for this URL is already stored; otherwise the stored Single wins and the new arguments
        // are ignored.
        return channelContentSingles[resourceUrl] ?: contentService.getLayout(
            resourceUrl,
            customPageSize,
            startingAt
        ).also {
            channelContentSingles[resourceUrl] = it
        }
    }

    override fun loadCollectionDetails(collectionId: String): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getCollectionDetails(collectionId)
    }

    /**
     * Unless forceRefresh is set, a contentCache hit is returned immediately. On a miss, the
     * layout is fetched by content type, stored through contentCache.put, which returns a
     * ContentHolder, and then unwrapped to its content. A content type other than SHOW or
     * COLLECTION throws IllegalArgumentException at call time instead of producing an error
     * Single.
     */
    override fun loadContentDetails(
        contentHolder: ContentHolder,
        forceRefresh: Boolean
    ): Single<Layout> {
        val cacheValue: Layout?
        if (!forceRefresh) {
            cacheValue = contentCache[contentHolder]
            if (cacheValue != null) {
                return Single.just(cacheValue)
            }
        }

        return when (contentHolder.contentType) {
            LayoutType.SHOW -> loadShowDetails(contentHolder.contentId)
            LayoutType.COLLECTION -> loadCollectionDetails(contentHolder.contentId)
            else -> throw IllegalArgumentException("Unknown ContentType: ${contentHolder.contentType}")
        }.map {
            contentCache.put(contentHolder.contentId, contentHolder.contentType, it)
        }.map {
            it.content
        }
    }

    /**
     * Takes the first ImageList module from the profile creation layout; null modules or no
     * ImageList produce an error Single rather than an empty result.
     */
    override fun loadDefaultAvatarImage(): Single<ImageList> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getProfileCreation()
            .flatMap {
                val imageList = it.modules?.find { it is ImageList } as? ImageList
                    ?: return@flatMap Single.error(Throwable("ImageList cannot be found"))
                return@flatMap Single.just(imageList)
            }
            .map { it as ImageList }
    }

    override fun loadEndCard(videoId: String, endCardId: String?, cardIndex: Int): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getEndCard(videoId, endCardId, cardIndex)
    }

    override fun loadEventLayout(eventId: String): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getLiveEventLayout(eventId)
    }

    override fun loadEventListModule(
        resource: String,
        page: Int,
        pageSize: Int
    ): Single<TileGroup> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getEventListModule(resource, page, pageSize)
    }

    override fun loadEventModule(resource: String): Single<EventPlayer> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getEventModule(resource)
    }

    override fun loadFavoritePicker(group: User.Group): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getFavoritePicker(group)
    }

    override fun loadFeedbackModule(): Single<Layout> {
        return contentService.getFeedbackModule()
    }

    override fun loadGamePlayer(gameId: String): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getGameLayout(gameId)
    }

    override fun loadGroupPicker(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getGroupPicker()
    }

    override fun loadGuests(resource: String): Single<FreeText> {
        return contentService.getGuests(resource)
    }

    override fun loadGuide(
        resource: String,
        startTime: String,
        endTime: String,
        offset: String,
        channelIds: List<String>?
    ): Single<Guide> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getGuide(resource, startTime, endTime, offset, channelIds)
    }

    override fun loadHelpIssues(): Single<Layout> {
        return contentService.getHelpIssues()
    }

    /**
     * Without forceRefresh and with a known holder, the cached layout is returned; if contentCache
     * no longer has that entry, the code falls through to a network fetch. A fetched layout is
     * cached as HOME and remembered, then every history and favorite list tile group is preloaded
     * in parallel. The layout itself is emitted whether those preloads succeed or fail.
     */
    override fun loadHomeLayout(forceRefresh: Boolean): Single<Layout> {
        val homeContentHolder = this.homeContentHolder
        if (!forceRefresh && homeContentHolder != null) {
            contentCache[homeContentHolder]?.run { return Single.just(this) }
        }
        return contentService.getHomeLayout()
            .doOnSuccess {
                // Throwing inside doOnSuccess turns the success into an error for the subscriber,
                // and homeContentHolder is not updated because the assignment below is skipped.
                if (it.modules.isNullOrEmpty()) throw IllegalArgumentException("Empty home layout.")
                this.homeContentHolder =
                    contentCache.put(it.id ?: "", LayoutType.HOME, it)
            }
            .flatMap { layout ->
                getProfileTileGroupsResources(layout.modules)
                    .map { loadAndCacheTileGroupPage(it) }
                    .let { loads -> Single.merge(loads).ignoreElements().toSingleDefault(layout) }
                    .onErrorReturnItem(layout)
            }
    }

    override fun loadImageList(resource: String, page: Int): Single<ImageList> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getImageList(resource, page)
    }

    override fun loadLayout(
        resourceUrl: String,
        customPageSize: Int,
        startingAt: Int
    ): Single<Layout> {
        Groot.debug("ContentManager", "loading layout from [$resourceUrl] with customPageSize $customPageSize, starting at $startingAt")
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getLayout(resourceUrl, customPageSize, startingAt)
    }

    override fun loadLiveModule(resources: List<String>?): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getLiveModule(resources)
    }

    override fun loadPlayerLayout(resource: String): Single<Layout> {
        // No connectivity check here; any failure comes from the service call.
        return contentService.getPlayerLayout(resource)
    }

    override fun loadProfileCreation(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getProfileCreation()
    }

    override fun loadProfileEdit(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getProfileEdit()
    }

    override fun loadProfilePicker(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getProfilePicker()
    }

    override fun loadProfiles(resource: String, page: Int, pageSize: Int): Single<UserProfiles> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getProfiles(resource, page, pageSize)
    }

    override fun loadReboardingLayout(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getReboardingLayout()
    }

    override fun loadSchedule(
        startTime: String,
        endTime: String,
        offset: String,
        affiliateId: String
    ): Single<Schedule> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getSchedule(startTime, endTime, offset, affiliateId)
    }

    override fun loadSearchContent(query: String): Single<Layout> {
        // Runs the search query without a connectivity check.
        return contentService.performSearch(query)
    }

    override fun loadSearchLayout(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getSearchLayout()
    }

    override fun loadSettingsLayout(): Single<Layout> {
        return contentService.getSettingsLayout()
    }

    override fun loadShows(): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getShows()
    }

    /**
     * The overload without pageSize, chosen by loadAndCacheTileGroupPage when pageSize is null; it
     * bypasses the cache and the token refresh.
     */
    override fun loadTileGroupPage(resource: String, page: Int): Single<TileGroup> {
        return contentService.loadTileGroupPage(resource, page)
    }

    /**
     * Reads only what loadAndCacheTileGroupPage stored; it returns null for pages never loaded or
     * cleared by cleanTileGroupCacheForResource.
     */
    override fun loadTileGroupPageFromCache(resource: String, page: Int): TileGroup? {
        return tileGroupCache[createTileGroupCacheKey(resource, page)]
    }

    override fun loadVideoPlayer(
        videoId: String,
        videoPlayerUrl: String,
        playerParam: String?
    ): Single<VideoPlayer> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getVideoPlayer(videoId, videoPlayerUrl, playerParam)
    }

    override fun loadVideoPlayerByRoute(url: String): Single<Layout> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getVideoPlayerByRoute(url)
    }

    /**
     * Fetches the video module layout and emits only the resource of its player module; a missing
     * player module or resource becomes an IllegalArgumentException error.
     */
    override fun loadVideoPlayerUrl(videoId: String): Single<String> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getVideoModule(videoId)
            .flatMap { layout ->
                layout.getPlayerModule()?.resource?.let { Single.just(it) }
                    ?: Single.error(IllegalArgumentException("Video player resource cannot be found"))
            }
    }

    override fun loadVideosPlaylist(resource: String, page: Int): Single<TileGroup> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getVideosPlaylist(resource, page)
    }

    /**
     * A cached collection is returned without any network or connectivity check; only a cache miss
     * goes through loadCollectionDetails, which does its own check, and caches the result.
     */
    override fun preloadCollectionDetails(collectionId: String): Single<ContentHolder> {
        return contentCache[collectionId, LayoutType.COLLECTION]
            ?.let { Single.just(it) }
            ?: loadCollectionDetails(collectionId)
                .map { contentCache.put(collectionId, LayoutType.COLLECTION, it) }
    }

    /**
     * The collection id is read from the returned layout itself, so the cache key is whatever the
     * route resolves to; a layout without a collection id fails with IllegalArgumentException.
     */
    override fun preloadCollectionDetailsByRoute(uri: String): Single<ContentHolder> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getContentDetailsByRoute(uri)
            .subscribeOn(Schedulers.io())
            .map { layout ->
                layout.collection?.id
                    ?.let { collectionId -> contentCache.put(collectionId, LayoutType.COLLECTION, layout) }
                    ?: throw IllegalArgumentException("Layout should be a collection details layout.")
            }
    }

    /**
     * Same cache-first pattern as preloadCollectionDetails, but a miss goes through
     * loadShowDetails and so runs on the io scheduler.
     */
    override fun preloadShowDetails(showId: String): Single<ContentHolder> {
        return contentCache[showId, LayoutType.SHOW]
            ?.let { Single.just(it) }
            ?: loadShowDetails(showId)
                .map { contentCache.put(showId, LayoutType.SHOW, it) }
    }

    /**
     * The show id comes from the layout the route returns; a layout without a show id errors
     * instead of being cached.
     */
    override fun preloadShowDetailsByRoute(uri: String): Single<ContentHolder> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        return contentService.getContentDetailsByRoute(uri)
            .subscribeOn(Schedulers.io())
            .map { layout ->
                layout.show?.id
                    ?.let { showId -> contentCache.put(showId, LayoutType.SHOW, layout) }
                    ?: throw IllegalArgumentException("Invalid layout: should be a show details layout.")
            }
    }

    /**
     * Clearing happens right away at call time, before anything subscribes, and removes every
     * cached page of each profile resource. The reload then fetches those lists again; because the
     * cache is already empty, a failed reload has no fallback and leaves that list uncached.
     * Errors are swallowed. With no home layout loaded, the resource list is empty and the
     * Completable finishes at once.
     */
    override fun resetProfileTileGroupsCache(): Completable {
        getProfileTileGroupsResources(homeContentHolder?.content?.modules).forEach {
            cleanTileGroupCacheForResource(it)
        }
        return getProfileTileGroupsResources(homeContentHolder?.content?.modules)
            .map { loadAndCacheTileGroupPage(it) }
            .let { loads -> Single.merge(loads).ignoreElements().onErrorComplete() }
    }

    override fun submitFeedback(
        topicId: String,
        email: String,
        message: String
    ): Single<Response> {
        if (isNotConnected(context)) return Single.error(NotConnectedToInternetException())
        Groot.debug("Building FeedbackTicketParams")
        // geoStatus or its geo can be null; each geo field below then falls back to an empty
        // string, and a null SwId does the same.
        val geo = geoStatusRepository.geoStatus?.geo
        val params: FeedbackTicketParams =
            FeedbackTicketParams.Builder(context)
                .email(email)
                .comment(message)
                .issueId(topicId)
                .appVersion(versionName)
                .operatingSystem("Android")
                .userCountry(geo?.country.orEmpty())
                .userState(geo?.state.orEmpty())
                .userZip(geo?.zipCode.orEmpty())
                .userCity(geo?.city.orEmpty())
                .userIp(geo?.ipAddress.orEmpty())
                .userXff(geo?.xff.orEmpty())
                .userAllowed(geo?.isUserAllowed?.toString().orEmpty())
                .swId(Guardians.getSwId() ?: "")
                .platform(feedbackPlatform)
                .build()
        return contentService.submitFeedback(params)
    }

    /**
     * The paged overload used by loadAndCacheTileGroupPage when a pageSize is given; called
     * directly, it neither caches nor refreshes the access token.
     */
    override fun loadTileGroupPage(resource: String, page: Int, pageSize: Int): Single<TileGroup> {
        return contentService.loadTileGroupPage(resource, page, pageSize)
    }
}
