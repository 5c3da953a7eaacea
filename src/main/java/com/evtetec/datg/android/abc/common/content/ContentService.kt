/*
 * Builds request parameters for layouts, tile groups and player modules, and passes them to Pluto,
 * returning each result as an RxJava Single. Most requests are tagged with the geo values from
 * geoStatusRepository through commonParams and with the auth level from authenticationManager.
 * Many also carry the current profile's group through addGroup. Page offsets and sizes come from
 * the Guardians initial load size and pagination size, read again on every call. Layout and tile
 * responses go through requestLayoutByParams, requestLayoutByResource or requestTileGroup, which
 * retry once and then strip unsupported tiles in place with filterTiles. Live channel layouts also
 * swap video player modules for fetched player content.
 */
package com.evtetec.datg.android.abc.common.content

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.extensions.getCurrentAuthLevel
import com.evtetec.datg.android.abc.common.extensions.getGroupType
import com.evtetec.datg.android.abc.common.extensions.initialLoadSize
import com.evtetec.datg.android.abc.common.extensions.getInitialLoadSizeHome
import com.evtetec.datg.android.abc.common.extensions.getPaginationSize
import com.evtetec.datg.android.abc.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AuthLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.Pluto
import com.evtetec.datg.nebula.pluto.model.AdList
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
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
import com.evtetec.datg.nebula.pluto.param.LayoutModuleParams
import com.evtetec.datg.nebula.pluto.param.LayoutParams
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.rocket.Response
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no mutable state of its own: auth level, group, geo values and page sizes are read from
 * their sources each time a request is built, so a change there affects the next request.
 */
class ContentService(
        private val authenticationManager: AuthenticationManager,
        private val profileRepository: Profile.Repository,
        private val geoStatusRepository: GeoStatusRepository) : Content.Service {

    private companion object {
        const val TAG = "ContentService"
        /**
         * Passed to retry(), which resubscribes once after an error, so each wrapped request gets
         * at most two attempts per subscription.
         */
        const val RETRY_COUNT: Long = 1
    }

    /**
     * Page 0 asks for start 0 and the initial load size. With an initial size of 20 and a
     * pagination size of 10, page 1 asks for start 20 and size 10.
     */
    override fun loadTileGroupPage(resource: String, page: Int): Single<TileGroup> {
        val pageStart = paginationStartForPageNumber(page)
        val pageSize = pageSizeForPageNumber(page)

        Groot.debug(TAG, "requesting tile group page $page start $pageStart size $pageSize $resource")

        return requestTileGroup(resource, pageStart, pageSize)
    }

    /**
     * Uses the caller's start and size as they are, skipping the page arithmetic.
     */
    override fun loadTileGroupPage(resource: String, start: Int, pageSize: Int): Single<TileGroup> {
        Groot.debug(TAG, "requesting tile group start $start size $pageSize $resource")
        return requestTileGroup(resource, start, pageSize)
    }

    override fun getHomeLayout(): Single<Layout> {
        Groot.debug(TAG, "requesting home layout")

        // Uses the home-specific initial size, not initialPageSize, and goes through getLayout so
        // all affiliate ids from the geo repository are sent too.
        return getLayout(LayoutType.HOME, Guardians.getInitialLoadSizeHome())
    }

    override fun getSearchLayout(): Single<Layout> {
        // Sends no query and only the default first-page module parameters. performSearch differs
        // only by the query.
        val builder = LayoutParams.Builder(LayoutType.SEARCH)
                .authLevel(currentAuthLevel)

        val params: LayoutParams = commonParams(builder)
                .addGroup()
                .build()

        return requestLayout(params)
    }

    override fun performSearch(query: String): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.SEARCH)
                .authLevel(currentAuthLevel)
        val params: LayoutParams = commonParams(builder)
                .query(query)
                .addGroup()
                .build()

        return requestLayout(params)
    }

    override fun getAllShows(page: Int): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.ALL_SHOWS)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder)
                .addGroup()
                .build()

        // Passing the page makes requestLayout use the pagination size for pages after 0. Page 0
        // uses the initial size.
        return requestLayout(params, page)
    }

    override fun getAuthConfirmation(layoutType: LayoutType): Single<Layout> {
        // Carries no auth level and no group, only the geo values from commonParams.
        val builder = LayoutParams.Builder(layoutType)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getShows(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.SHOWS)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getGameLayout(gameId: String): Single<Layout> {
        // The module builder gets the auth level and geo values but no group, while the layout
        // parameters do get the group.
        val builderPlayerParams = LayoutModuleParams.Builder(currentAuthLevel)
        val builder = LayoutParams.Builder(LayoutType.GAME)
                .authLevel(currentAuthLevel)
                .gameId(gameId)
        val params = commonParams(builder)
                .addGroup()
                .build()
        val moduleParams = commonParams(builderPlayerParams)

        // Goes to Pluto directly, so this request has no retry. Unsupported tiles are still
        // removed from every module.
        return Pluto.requestPlayerLayout(params, moduleParams.build())
                .doOnSuccess { layout ->
                    layout.modules?.forEach { module ->
                        filterTiles(module)
                    }
                }
    }

    override fun getEventListModule(resource: String, start: Int, size: Int): Single<TileGroup> {
        // The caller supplies raw start and size, so no page arithmetic is applied.
        return requestTileGroup(resource, start, size)
    }

    override fun getEventModule(resource: String): Single<EventPlayer> {
        // This call and the direct Pluto calls below add no common parameters, retry or tile
        // filtering.
        return Pluto.requestEventPlayer(resource)
    }

    override fun getFeedbackModule(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.FEEDBACK)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun submitFeedback(params: FeedbackTicketParams): Single<Response> {
        return Pluto.submitFeedback(params)
    }

    override fun getAdsList(adMarker: AdMarker): Single<AdList> {
        return Pluto.requestAdList(adMarker)
    }

    override fun getGuide(resource: String, startTime: String, endTime: String, offset: String, channels: List<String>?): Single<Guide> {
        return Pluto.requestGuide(resource, startTime, endTime, offset, channels)
    }

    /**
     * Pages exactly as loadTileGroupPage does, with the same start and size for a given page
     * number.
     */
    override fun getChannelModule(resourceUrl: String, page: Int): Single<TileGroup> {
        val start = paginationStartForPageNumber(page)
        val size = pageSizeForPageNumber(page)

        Groot.debug(TAG, "requesting channel module $resourceUrl")

        return requestTileGroup(resourceUrl, start, size)
    }

    override fun getContentDetailsByRoute(uri: String, size: Int): Single<Layout> {
        // The route string takes the place of a LayoutType. The first page uses the caller's size
        // instead of the initial load size.
        val builder = LayoutParams.Builder(uri)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder)
                .addGroup()
                .build()

        return requestLayout(params, 0, size)
    }

    override fun getVideoPlayerByRoute(uri: String): Single<Layout> {
        // Same parameters as getContentDetailsByRoute, but the size falls back to initialPageSize.
        val builder = LayoutParams.Builder(uri)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder)
                .addGroup()
                .build()

        return requestLayout(params)
    }

    override fun getVideoModule(videoId: String): Single<Layout> {
        // Adds the video id but no group.
        val builder = LayoutParams.Builder(LayoutType.VIDEO)
                .authLevel(currentAuthLevel)
                .videoId(videoId)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getHelpIssues(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.HELP)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getAllPageLayout(resource: String, page: Int): Single<Layout> {
        // The start and the size both follow the page number, so pages after 0 use the pagination
        // size. With 20 and 10, page 2 requests start 30 and size 10.
        val builderParams = LayoutModuleParams.Builder(currentAuthLevel)
                .start(paginationStartForPageNumber(page))
                .size(pageSizeForPageNumber(page))

        // The group is added to the module parameters here, since this request sends no
        // LayoutParams.
        val params = commonParams(builderParams)
                .addGroup()
                .build()

        return requestLayoutByResource(resource, params)
    }

    override fun getChannel(affiliateId: String, brand: Brand): Single<Layout> {
        // The brand's legacy id selects the channel. The affiliate id goes only on the module
        // parameters, which requestLiveChannelLayout also uses when it fetches video players.
        val builder = LayoutParams.Builder(LayoutType.CHANNEL)
                .channel(brand.legacyId)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder)
                .addGroup()
                .build()
        val builderModule = LayoutModuleParams.Builder(currentAuthLevel)
        builderModule.affiliateId(affiliateId)
        val module = commonParams(builderModule).build()

        // This outer retry wraps the inner retry in requestLayoutByParams. A failing layout
        // request can therefore be attempted up to four times. A failed video player fetch also
        // resubscribes the whole chain, which requests the layout again.
        return requestLiveChannelLayout(params, module).retry(RETRY_COUNT)
    }

    override fun getAccountLayout(): Single<Layout> {
        Groot.debug(TAG, "requesting account layout")

        // Goes through getLayout, so the request also carries all affiliate ids and the profile
        // group.
        return getLayout(LayoutType.ACCOUNT)
    }

    override fun getPlayerLayout(resource: String): Single<Layout> {
        // Module parameters carry the auth level and geo values but no group.
        val layoutModuleParams = commonParams(LayoutModuleParams.Builder(currentAuthLevel)).build()

        return Pluto.requestPlayerLayout(resource, layoutModuleParams)
                .retry(RETRY_COUNT)
                .doOnSuccess { layout ->
                    layout.modules?.forEach { module ->
                        filterTiles(module)
                    }
                }
    }

    override fun getProfilePicker(): Single<Layout> {
        // The profile layouts below send the auth level and geo values but no group.
        val builder = LayoutParams.Builder(LayoutType.PROFILE_PICKER)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getProfileEdit(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.PROFILE_EDIT)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getProfileCreation(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.PROFILE_CREATION)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getLiveSchedule(): Single<Schedule> {
        // Uses the default module parameters of getLiveScheduleFromModule, which hold only the
        // auth level, without geo values.
        return getLiveScheduleFromModule()
    }

    override fun getSchedule(startTime: String, endTime: String, offset: String, affiliateId: String): Single<Schedule> {
        val builderModule = LayoutModuleParams.Builder(currentAuthLevel)
        // The time window, offset and affiliate id go on the module parameters. The LIVE layout
        // parameters are built inside getLiveScheduleFromModule.
        val module = commonParams(builderModule
                .startTime(startTime)
                .endTime(endTime)
                .offset(offset)
                .affiliateId(affiliateId))
                .build()

        return getLiveScheduleFromModule(module)
    }

    override fun getLayout(type: LayoutType, size: Int): Single<Layout> {
        // Every affiliate id known to the geo repository is attached. Page 0 is used, so size is
        // sent as given with start 0.
        val builder = LayoutParams.Builder(type)
                .authLevel(currentAuthLevel)
                .affiliateIds(geoStatusRepository.allAffiliateIds)
        val params = commonParams(builder)
                .addGroup()
                .build()

        return requestLayout(params, 0, size)
    }

    override fun getLayout(resourceUrl: String, size: Int, start: Int): Single<Layout> {
        Groot.debug(TAG, "Requesting layout with page size $size, starting at $start : $resourceUrl")

        // Start and size are sent as given. Unlike getAllPageLayout, nothing is derived from a
        // page number.
        val builder = LayoutModuleParams.Builder(currentAuthLevel)
                .start(start)
                .size(size)
        val params = commonParams(builder)
                .addGroup()
                .build()

        return requestLayoutByResource(resourceUrl, params)
    }

    override fun getShowDetails(showId: String, size: Int): Single<Layout> {
        // Requests the first page of the show layout with the caller's size. getCollectionDetails
        // does the same for a collection id.
        val builder = LayoutParams.Builder(LayoutType.SHOW)
                .authLevel(currentAuthLevel)
                .showId(showId)
        val params = commonParams(builder)
                .addGroup()
                .build()

        return requestLayout(params, 0, size)
    }

    override fun getCollectionDetails(collectionId: String, size: Int): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.COLLECTION)
                .authLevel(currentAuthLevel)
                .collectionId(collectionId)
        val params = commonParams(builder).addGroup().build()

        return requestLayout(params, 0, size)
    }

    override fun getSettingsLayout(): Single<Layout> {
        Groot.debug(TAG, "requesting settings layout")

        return getLayout(LayoutType.SETTINGS)
    }

    override fun getEndCard(videoId: String, playlistId: String?, size: Int): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.END_CARD)
                .authLevel(currentAuthLevel)
                .videoId(videoId)
        val params = commonParams(builder)

        // The playlist id is set only when present, on the same builder that later gets the group
        // and is built.
        playlistId?.let {
            params.playlistId(playlistId)
        }

        // The module request always starts at 0 with the caller's size, and the group is added to
        // both parameter sets.
        val builderModule = LayoutModuleParams.Builder(currentAuthLevel)
                .start(0)
                .size(size)
        val module = builderModule
                .addGroup()
        val moduleParams = commonParams(module).build()

        return requestLayoutByParams(params.addGroup().build(), moduleParams)
    }

    override fun getProfiles(resource: String, start: Int, width: Int): Single<UserProfiles> {
        // Width is sent as the page size, and the module type is fixed to USER_PROFILES. No group
        // is added.
        val builder = LayoutModuleParams.Builder(currentAuthLevel)
                .start(start)
                .size(width)
                .type(LayoutModuleType.USER_PROFILES)
        val params = commonParams(builder).build()

        return Pluto.requestUserProfiles(resource, params).retry(RETRY_COUNT)
    }

    override fun getAvatarPicker(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.PROFILE_AVATAR)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getFavoritePicker(group: User.Group): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.PROFILE_FAVORITE)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder)
        // Uses the group passed in rather than the current profile's group, and sends none when it
        // is UNKNOWN.
        if (group != User.Group.UNKNOWN) {
            params.group(group.type)
        }

        return requestLayout(params.build())
    }

    override fun getGroupPicker(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.PROFILE_GROUP)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder).build()

        return requestLayout(params)
    }

    override fun getLiveEventLayout(eventId: String): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.EVENT)
                .authLevel(currentAuthLevel)
        // The event id is set after the common values. No group is added.
        val params = commonParams(builder)
                .event(eventId)
                .build()

        return requestLayout(params)
    }

    override fun getLiveModule(affiliateIds: List<String>?): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.LIVE).authLevel(currentAuthLevel)
        val params = commonParams(builder)
                .addGroup()
                .build()
        // Drops the "no_abc" entry and joins the rest with commas: ["a", "no_abc", "b"] becomes
        // "a,b". A null list gives a null affiliate id.
        val affiliateIdsnoAbc: String? = affiliateIds
                ?.filter { affiliateId -> affiliateId != "no_abc" }
                ?.joinToString(separator = ",")

        val builderModule = LayoutModuleParams.Builder(currentAuthLevel)
        val module = builderModule
                .affiliateId(affiliateIdsnoAbc)
        val paramsModule = commonParams(module).build()

        // The joined id also reaches each video player request inside requestLiveChannelLayout
        // through moduleParams.affiliateId.
        return requestLiveChannelLayout(params, paramsModule).retry(RETRY_COUNT)
    }

    override fun getVideoPlayer(videoId: String, videoPlayerUrl: String, affiliateId: String?): Single<VideoPlayer> {
        // Retries once but does not filter tiles, since the result is a player, not a layout.
        return Pluto.requestVideoPlayer(videoPlayerUrl, videoId, affiliateId).retry(RETRY_COUNT)
    }

    override fun getVideosPlaylist(resource: String, page: Int): Single<TileGroup> {
        // Same paging as loadTileGroupPage.
        return requestTileGroup(resource, paginationStartForPageNumber(page), pageSizeForPageNumber(page))
    }

    override fun getGuests(resource: String): Single<FreeText> {
        return Pluto.requestFreeText(resource)
    }

    override fun getImageList(resource: String, page: Int): Single<ImageList> {
        // Paged like tile groups: page 0 gets start 0 and the initial size, later pages get the
        // pagination size.
        return Pluto.requestImageList(resource,
                paginationStartForPageNumber(page),
                pageSizeForPageNumber(page))
                .retry(RETRY_COUNT)
    }

    override fun getReboardingLayout(): Single<Layout> {
        val builder = LayoutParams.Builder(LayoutType.REBOARDING)
                .authLevel(currentAuthLevel)
        val params = commonParams(builder)
                .addGroup()
                .build()

        // The check runs after the retry in requestLayoutByParams, so a layout with null or empty
        // modules fails at once without another request.
        return requestLayout(params)
                .map { layout ->
                    if (layout.modules.isNotNullOrEmpty()) {
                        layout
                    } else {
                        throw(Throwable("Reboarding modules are null or empty."))
                    }
                }
    }

    /**
     * The default argument is evaluated at each call, so it uses the auth level at that moment. It
     * sets no geo values and no group.
     */
    private fun getLiveScheduleFromModule(moduleParams: LayoutModuleParams = LayoutModuleParams.Builder(currentAuthLevel).build()): Single<Schedule> {
        val builderLayoutParams = LayoutParams.Builder(LayoutType.LIVE)
                .authLevel(currentAuthLevel)
        val params = commonParams(builderLayoutParams)
                .addGroup()
                .build()
        val layout: Single<Layout> = requestLayoutByParams(params, moduleParams)

        // Flattens the modules and takes the first one typed SCHEDULE. If none matches,
        // firstOrError fails the Single with NoSuchElementException.
        return layout.flatMapObservable { layout ->
            Observable.fromIterable(layout.modules)
        }.filter { layoutModule ->
            layoutModule.type == LayoutModuleType.SCHEDULE
        }.firstOrError().map { layoutModule ->
            layoutModule as Schedule
        }
    }

    /**
     * Shared path for LayoutParams requests. The retry wraps only the Pluto call, and filterTiles
     * runs on each module of the successful layout, editing its tile lists in place.
     */
    private fun requestLayoutByParams(layoutParams: LayoutParams, moduleParams: LayoutModuleParams): Single<Layout> {
        return Pluto.requestLayout(layoutParams, moduleParams)
                .retry(RETRY_COUNT)
                .doOnSuccess { layout ->
                    layout.modules?.forEach { module ->
                        filterTiles(module)
                    }
                }
    }

    /**
     * Page 0 sends start 0 with initialLoadSize. Any other page ignores initialLoadSize and sends
     * the pagination size, via defaultLayoutModuleParams.
     */
    private fun requestLayout(params: LayoutParams, page: Int = 0, initialLoadSize: Int = initialPageSize): Single<Layout> {
        val module = defaultLayoutModuleParams(page, initialLoadSize)
        return requestLayoutByParams(params, module)
    }

    private fun requestTileGroup(resource: String, start: Int = 0, size: Int = 10): Single<TileGroup> {
        // Filtering runs on the returned group itself, since a tile group is a single module.
        return Pluto.requestTileGroup(resource, start, size)
                .retry(RETRY_COUNT)
                .doOnSuccess { filterTiles(it) }
    }

    /**
     * Same retry and filtering as requestLayoutByParams, but the layout is addressed by a resource
     * URL instead of LayoutParams.
     */
    private fun requestLayoutByResource(resourceUrl: String, moduleParams: LayoutModuleParams): Single<Layout> {
        return Pluto.requestLayout(resourceUrl, moduleParams)
                .retry(RETRY_COUNT)
                .doOnSuccess { layout ->
                    layout.modules?.forEach { module ->
                        filterTiles(module)
                    }
                }
    }

    /**
     * Does nothing when Guardians returns no supported list, when the module is not a TileGroup,
     * or when its tiles are null. Otherwise retainAll removes unsupported tiles from the list in
     * place. With supported types {A, B}, tiles typed A, C, B become A, B.
     */
    private fun filterTiles(module: LayoutModule) {
        Guardians.getSupportedTiles()?.let { supportedTiles ->
            (module as? TileGroup)?.let { group ->
                group.tiles?.retainAll { it.type in supportedTiles }
            }
        }
    }

    private fun defaultLayoutModuleParams(pageNumber: Int = 0,
                                          initialLoadSize: Int = initialPageSize,
                                          pageSize: Int = this.pageSize): LayoutModuleParams {
        // Only page 0 uses the initial load size. For example, page 1 with sizes 20 and 10 gives
        // start 20 and size 10.
        val calculatedPageSize = if (pageNumber != 0) pageSize else initialLoadSize

        val builder = LayoutModuleParams.Builder(currentAuthLevel)
        val params = builder
                .start(paginationStartForPageNumber(pageNumber))
                .size(calculatedPageSize)

        return commonParams(params).build()
    }

    // Swaps video player modules for their loaded content, keeping each module's original resource
    private fun requestLiveChannelLayout(layoutParams: LayoutParams, moduleParams: LayoutModuleParams): Single<Layout> {
        // Each module comes from flatMapSingle, which may finish out of order, so the slot to
        // replace is found by id, not by position. Every emission is the same layout object, and
        // lastOrError returns it after the last swap. A layout with no modules emits nothing, so
        // lastOrError fails.
        return requestLayoutByParams(layoutParams, moduleParams)
                .flatMapObservable { layout ->
                    Observable.fromIterable(layout.modules ?: emptyList())
                            .flatMapSingle { module ->
                                if (module.type == LayoutModuleType.VIDEO_PLAYER) {
                                    // The !! throws when a video player module has no resource,
                                    // and that error reaches the caller's outer retry.
                                    Pluto.requestVideoPlayer(module.resource!!, module.id, moduleParams.affiliateId)
                                } else {
                                    Single.just(module)
                                }
                            }
                            .map { module ->
                                layout.modules?.indexOfFirst { it.id == module.id }?.let { index ->
                                    val resource = layout.modules?.get(index)?.resource
                                    layout.modules?.set(index, module)
                                    layout.modules?.get(index)?.resource = resource
                                }
                                layout
                            }
                }
                .lastOrError()
    }

    // region Utility methods

    private fun LayoutParams.Builder.addGroup(): LayoutParams.Builder {
        // A null group makes the safe call yield null, which is not UNKNOWN, so group(null) is
        // still called. Only a group that maps to UNKNOWN is skipped.
        if (profileRepository.currentProfile.group?.getGroupType() != User.Group.UNKNOWN) {
            this.group(profileRepository.currentProfile.group)
        }

        return this@addGroup
    }

    private fun LayoutModuleParams.Builder.addGroup(): LayoutModuleParams.Builder {
        // Same group rule as the LayoutParams version, applied to module parameters.
        if (profileRepository.currentProfile.group?.getGroupType() != User.Group.UNKNOWN) {
            this.group(profileRepository.currentProfile.group)
        }

        return this@addGroup
    }

    private fun commonParams(builder: LayoutParams.Builder): LayoutParams.Builder {
        // These four geo values are read from the repository on each call, so both builder types
        // always get the current values.
        return builder
                .defaultLanguage(geoStatusRepository.defaultLanguage)
                .country(geoStatusRepository.country)
                .distributionChannel(geoStatusRepository.distributionChannel)
                .displayProfile(geoStatusRepository.displayProfile)
    }

    private fun commonParams(builder: LayoutModuleParams.Builder): LayoutModuleParams.Builder {
        // Same four values as the LayoutParams overload, kept in step so layout and module
        // parameters agree.
        return builder
                .defaultLanguage(geoStatusRepository.defaultLanguage)
                .country(geoStatusRepository.country)
                .distributionChannel(geoStatusRepository.distributionChannel)
                .displayProfile(geoStatusRepository.displayProfile)

    }

    private fun paginationStartForPageNumber(pageNumber: Int = 0): Int {
        // Start offset of a page. With an initial size of 20 and a pagination size of 10, page 0
        // starts at 0, page 1 at 20, and page 3 at 20 + 10 × 2 = 40. Negative pages are treated as
        // page 0.
        return if (pageNumber < 1) 0
        else initialPageSize + pageSize * (pageNumber - 1)
    }

    private fun pageSizeForPageNumber(pageNumber: Int = 0): Int {
        // Pairs with paginationStartForPageNumber. The initial size applies only below page 1.
        return if (pageNumber < 1) initialPageSize
        else pageSize
    }

    /**
     * A getter, not a stored value, so a Guardians config change is picked up on the next request.
     */
    private val initialPageSize: Int
        get() = Guardians.initialLoadSize

    /**
     * Also read on each access, so one request can never mix an old and a new pagination size
     * across calls.
     */
    private val pageSize: Int
        get() = Guardians.getPaginationSize()

    /**
     * Read again on every access. A method that builds both LayoutParams and module parameters
     * asks the authentication manager more than once.
     */
    private val currentAuthLevel: AuthLevel
        get():AuthLevel = authenticationManager.getCurrentAuthLevel()
    // endregion
}
