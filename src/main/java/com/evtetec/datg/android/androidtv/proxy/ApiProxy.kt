/*
 * Builds request parameters for content layouts, menus, guides and players, and fetches them
 * through Pluto. Each request is adapted to the user's authentication level and to the language,
 * country, channel, profile and affiliate values held by the geo status repository. Most layout
 * requests pass a fixed LayoutType through applyAuthenticationStatus, which pairs LayoutParams
 * with default LayoutModuleParams. Each public method then rebuilds or extends those parameters
 * and hands them to requestLayoutByParams, which prunes unsupported tiles in place before
 * subscribers see the layout. Guide requests format a start, an end and an offset from millisecond
 * timestamps, with the end chosen by calculateGuideEndTimeMs and formatGuideEndTimeSameDay. Many
 * results are switched to io for work and to the main thread for delivery, but not all of them.
 */
package com.evtetec.datg.android.androidtv.proxy

import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.DateFormatType
import com.evtetec.datg.android.androidtv.common.extensions.MetadataUtil
import com.evtetec.datg.android.androidtv.common.extensions.continuousPlaybackSize
import com.evtetec.datg.android.androidtv.common.extensions.initialLoadSizeShow
import com.evtetec.datg.android.androidtv.proxy.model.ParamContainer
import com.evtetec.datg.android.androidtv.util.GeoStatusUtil
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.AuthLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.Pluto
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.module.CategoryGuide
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.Menu
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.nebula.pluto.param.LayoutModuleParams
import com.evtetec.datg.nebula.pluto.param.LayoutParams
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.dtci.guardians.ui.schedule.roundMinutes

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant

/**
 * Only the two constructor values are stored, and both are read-only. Each call reads the current
 * authentication status from the manager and the geo fields from the repository, so two calls can
 * build different parameters. The class and two of its methods are open, so subclasses can replace
 * them.
 */
open class ApiProxy(private val authenticationManager: Authentication.Manager,
                    private val geoStatusRepository: GeoStatusRepository) {

    /**
     * Subscribes upstream on the io scheduler and delivers on the Android main thread. Operators
     * chained after this call, such as the module check in requestReboarding, therefore run on the
     * main thread.
     */
    private fun <T> Single<T>.applySchedulers(): Single<T> {
        return subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Generic entry point for any LayoutType. It uses the container's parameters unchanged, so the
     * module request starts at 0 with the initial show load size.
     */
    fun requestAuthConfirmation(layoutType: LayoutType): Single<Layout> {
        return applyAuthenticationStatus(Single.just(layoutType)).flatMap { container ->
            requestLayoutByParams(container.layoutParams, container.layoutModuleParams).applySchedulers()
        }
    }

    /**
     * Requests a layout based on a route.
     */
    fun getLayoutByRoute(url: String): Single<Layout> {
        // checkAuthenticationStatus reads the status when getLayoutByRoute is called, not when the
        // Single is subscribed. A Single that is stored and subscribed later still uses the status
        // from the moment it was created.
        return checkAuthenticationStatus().flatMap { authenticationStatus ->
                val authLevel = getAuthLevelBasedOn(authenticationStatus)
                // Built from the route url instead of a LayoutType, with the same four geo fields
                // that createLayoutParamsBuilder adds to typed requests.
                val layoutParams = LayoutParams.Builder(url)
                    .authLevel(authLevel)
                    .defaultLanguage(geoStatusRepository.defaultLanguage)
                    .country(geoStatusRepository.country)
                    .distributionChannel(geoStatusRepository.distributionChannel)
                    .displayProfile(geoStatusRepository.displayProfile)
                    .build()
                val layoutModuleParams = getLayoutModuleParams(authLevel)
                requestLayoutByParams(layoutParams, layoutModuleParams)
            }.applySchedulers()
    }

    /**
     * Rebuilding the params gives the same fields the container already holds. The result is
     * returned without applySchedulers, so no thread switch is added here.
     */
    fun requestTopShelf(): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.TOP_SHELF)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .authLevel(container.layoutParams.authLevel)
                    .build()
            val layoutModuleParams = getLayoutModuleParams(container.layoutParams.authLevel)

            requestLayoutByParams(layoutParams, layoutModuleParams)
        }
    }

    fun requestShows(): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.SHOWS)).flatMap { container ->
            requestLayoutByParams(container.layoutParams, container.layoutModuleParams).applySchedulers()
        }
    }

    open fun requestHomeMenuData(limit: Int): Single<Layout> {
        // Unlike the default container, the home request adds every affiliate id to both parameter
        // sets, a local time offset, the caller's page size and the "on now" start time.
        return applyAuthenticationStatus(Single.just(LayoutType.HOME)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                .authLevel(container.layoutParams.authLevel)
                .affiliateIds(geoStatusRepository.allAffiliateIds)
                .build()

            // Set the app version override if necessary
            Guardians.appVersionOverride?.let { appVersion ->
                layoutParams.headers = mapOf("appversion" to appVersion)
            }

            // Start still comes from the container, so it is 0. The caller's limit replaces the
            // initial show load size, and onNowStartTime is read at the moment this lambda runs.
            val layoutModuleParams = LayoutModuleParams.Builder(container.layoutModuleParams.authLevel)
                .affiliateIds(geoStatusRepository.allAffiliateIds)
                .offset(GeoStatusUtil.getLocalTime(geoStatusRepository))
                .start(container.layoutModuleParams.start)
                .size(limit)
                .startTime(onNowStartTime)
                .build()

            requestLayoutByParams(layoutParams, layoutModuleParams).applySchedulers()
        }
    }

    fun requestReboarding(): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.REBOARDING)).flatMap { container ->
            requestLayoutByParams(container.layoutParams, container.layoutModuleParams).applySchedulers()
                .map { layout ->
                    if (!ContentUtils.isNotNullOrEmpty(layout.modules)) {
                        // Throwing inside map turns the result into an error signal. A layout that
                        // fails ContentUtils.isNotNullOrEmpty therefore reaches subscribers
                        // through onError rather than onSuccess.
                        throw Throwable("Reboarding modules are null or empty.")
                    }
                    layout
                }
        }
    }

    open fun requestAccountPage(): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.ACCOUNT)).flatMap { container ->
            requestLayoutByParams(container.layoutParams, container.layoutModuleParams).applySchedulers()
       }
    }

    fun requestLayoutByResource(resource: String): Single<Layout> {
        return checkAuthenticationStatus()
                .flatMap { authenticationStatus ->
                    Pluto.requestLayout(resource, getLayoutModuleParams(getAuthLevelBasedOn(authenticationStatus)))
                        .doOnSuccess { layout -> layout.modules?.forEach { filterTiles(it) } }
                        .applySchedulers()

                }.onErrorResumeNext {
                    // onErrorResumeNext covers the whole authenticated chain. A failure of the
                    // authenticated layout request itself, not only of the status lookup, is
                    // retried once as an unauthenticated request. An error from this fallback goes
                    // to the caller.
                    Pluto.requestLayout(resource, getLayoutModuleParams(AuthLevel.UNAUTHENTICATED))
                            .doOnSuccess { layout -> layout.modules?.forEach { filterTiles(it) } }
                            .applySchedulers()
                }
    }

    /**
     * The default start is the current time after roundMinutes, evaluated on each call.
     * getLiveModuleParams formats it and also derives the guide end from it.
     */
    fun requestLiveLayout(startTime: Long = Calendar.getInstance().roundMinutes().timeInMillis): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.LIVE)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .authLevel(container.layoutParams.authLevel)
                    .build()
            // Set the app version override if necessary
            Guardians.appVersionOverride?.let { appVersion ->
                layoutParams.headers = mapOf("appversion" to appVersion)
            }
            // Live module params carry the start and end time strings plus the single and full
            // affiliate ids, but no start index or size.
            val layoutModuleParams = getLiveModuleParams(container.layoutParams.authLevel, startTime)

            requestLiveChannelLayout(layoutParams, layoutModuleParams)
        }
    }


     fun requestChannelLayout(
            brand: Brand,
            liveChannelDate: String?,
            timeZoneOffset: String?,
            locale: String?
    ): Single<Layout> {
        // Same flow as requestLiveLayout, with the brand's legacy id added as the channel.
        return applyAuthenticationStatus(Single.just(LayoutType.CHANNEL)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .authLevel(container.layoutParams.authLevel)
                    .channel(brand.legacyId)
                    .build()
            // liveChannelDate fills the affiliateId slot of getLiveModuleParams. That value later
            // becomes the third argument of each Pluto.requestVideoPlayer call in
            // requestLiveChannelLayout, which sends "-1" when it is null.
            val layoutModuleParams = getLiveModuleParams(container.layoutParams.authLevel, affiliateId = liveChannelDate).also {
                // getLiveModuleParams has no builder step for offset or locale, so both are
                // assigned on the already built object.
                it.offset = timeZoneOffset
                it.locale = locale
            }

            requestLiveChannelLayout(layoutParams, layoutModuleParams)
        }
    }

     private fun requestLiveChannelLayout(
            layoutParams: LayoutParams,
            layoutModuleParams: LayoutModuleParams
    ): Single<Layout> {
        // Fetches the layout, then walks its modules in list order with concatMapSingle, one
        // request at a time. A VIDEO_PLAYER module with a non-blank resource is replaced by the
        // player Pluto returns for it; every other module passes through unchanged. Each step
        // writes the module back into the layout's list and emits the same layout, and lastOrError
        // keeps only the final emission, after all replacements. A null or empty module list
        // produces no emissions, so the Single fails with NoSuchElementException.
        return requestLayoutByParams(layoutParams, layoutModuleParams)
                .flatMapPublisher { layout ->
                    // request the video player for each video player module
                    Flowable.fromIterable(layout.modules ?: emptyList())
                            .concatMapSingle {
                                val resource = it.resource
                                if (it.type == LayoutModuleType.VIDEO_PLAYER && !resource.isNullOrBlank()) {
                                    Pluto.requestVideoPlayer(
                                            resource,
                                            it.id,
                                            layoutModuleParams.affiliateId ?: "-1"
                                    )
                                } else {
                                    // Non-player modules stay in the stream, so each one still
                                    // triggers a write-back and an emission.
                                    Single.just<LayoutModule>(it)
                                }
                            }
                            .map { videoPlayer ->
                                layout.modules?.let { modules ->
                                    val videoPlayerIndex = modules.indexOfFirst { it.id == videoPlayer.id }
                                    // The fetched player takes over the resource of the module it
                                    // replaces. Its position is found by id, which picks the first
                                    // module with a matching id.
                                    videoPlayer.resource = layout.modules?.get(videoPlayerIndex)?.resource
                                    layout.modules?.set(videoPlayerIndex, videoPlayer)
                                }

                                layout
                            }
                }
                .lastOrError()
    }

    fun requestLiveEventLayout(eventId: String, start: Int, items: Int): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.EVENT)).flatMap { parameterContainer ->
            val requestLayoutParams = createLayoutParamsBuilder(
                    parameterContainer.layoutParams.type).authLevel(
                    parameterContainer.layoutParams.authLevel).event(
                    eventId).build()
            // These module params carry the caller's paging window (start, items), the single
            // affiliate id and the geo fields, instead of the container's start of 0.
            val requestModuleParams = LayoutModuleParams.Builder(
                    parameterContainer.layoutParams.authLevel).start(
                    start).size(items).affiliateId(
                    geoStatusRepository.affiliateId).defaultLanguage(
                    geoStatusRepository.defaultLanguage).country(
                    geoStatusRepository.country).distributionChannel(
                    geoStatusRepository.distributionChannel).displayProfile(
                    geoStatusRepository.displayProfile).build()


            // Here applySchedulers wraps the whole chain, including the authentication step, not
            // just the layout request.
            requestLayoutByParams(requestLayoutParams, requestModuleParams)
        }.applySchedulers()
    }

    /**
     * Mutates the module in place. When Guardians.supportedTiles is null nothing is filtered, and
     * modules that are not a TileGroup are left alone. Otherwise tiles whose type matches no
     * supported entry are removed, so an empty supported list removes every tile.
     */
    private fun filterTiles(module: LayoutModule) {
        Guardians.supportedTiles?.let { supportedTiles ->
            (module as? TileGroup)?.tiles?.retainAll { tile ->
                supportedTiles.any {
                    // The match ignores case. For example, a supported entry "show" keeps tiles
                    // typed "SHOW" or "Show".
                    it.equals(tile.type, ignoreCase = true)
                }
            }
        }
    }

    fun requestEndCard(videoId: String, playlistId: String?): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.END_CARD)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .authLevel(container.layoutModuleParams.authLevel)
                    .videoId(videoId)
                    .apply {
                        // A null or empty playlistId leaves the playlist off the request entirely.
                        if (!playlistId.isNullOrEmpty()) {
                            playlistId(playlistId)
                        }
                    }
                    .build()
            // Paging starts at the container's 0, but the size is the continuous playback size
            // instead of the initial show load size.
            val layoutModuleParams = LayoutModuleParams.Builder(container.layoutModuleParams.authLevel)
                    .start(container.layoutModuleParams.start)
                    .size(Guardians.continuousPlaybackSize)
                    .build()

            requestLayoutByParams(layoutParams, layoutModuleParams).applySchedulers()
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun requestChannelGuide(
        moduleUrl: String,
        scrubTimeStampStart: Long = System.currentTimeMillis(),
        endTimestampMillis: Long = -1L
    ): Single<Guide> {
        // selectedTime feeds both the start string and the offset, so the offset is the one that
        // applies at the scrub time, not at the current time.
        val selectedTime = DateTimeUtils.toInstant(Date(scrubTimeStampStart))
        val startTime = DateFormatType.SCHEDULE.formatter.format(selectedTime)
        // With the default end of -1, the end is the trimmed form of startTime. A real end
        // timestamp is used in full only when its trimmed form equals the trimmed start.
        val formattedEndTime = formatGuideEndTimeSameDay(startTime, endTimestampMillis)
        val offset = DateFormatType.OFFSET.formatter.format(selectedTime)

        return Pluto.requestChannelGuide(
            moduleUrl,
            startTime,
            formattedEndTime,
            offset,
            geoStatusRepository.allAffiliateIds
        )
    }

    @Throws(UnsupportedEncodingException::class)
    fun requestCategoryGuide(
        moduleUrl: String,
        scrubTimeStampStart: Long = System.currentTimeMillis(),
        endTimestampMillis: Long = -1L
    ): Single<CategoryGuide> {
        // Make start time
        val selectedTime = DateTimeUtils.toInstant(Date(scrubTimeStampStart))
        val startTime = DateFormatType.SCHEDULE.formatter.format(selectedTime)

        // Make end time
        val formattedEndTime = formatGuideEndTimeSameDay(startTime, endTimestampMillis)

        // Make offset
        val offset = DateFormatType.OFFSET.formatter.format(selectedTime)

        // Parameters are built exactly as in requestChannelGuide; only the Pluto call and the
        // result type differ.
        return Pluto.requestCategoryGuide(
            moduleUrl,
            startTime,
            formattedEndTime,
            offset,
            geoStatusRepository.allAffiliateIds
        )
    }

    @Throws(UnsupportedEncodingException::class)
    fun requestGuide(
        moduleUrl: String,
        scrubTimeStampStart: Long = System.currentTimeMillis(),
        endTimestampMillis: Long = -1L
    ): Single<Guide> {
        // Make start time
        val selectedTime = DateTimeUtils.toInstant(Date(scrubTimeStampStart))
        val startTime = DateFormatType.SCHEDULE.formatter.format(selectedTime)

        // Make end time
        val formattedEndTime = formatGuideEndTimeSameDay(startTime, endTimestampMillis)

        // Make offset
        val offset = DateFormatType.OFFSET.formatter.format(selectedTime)

        // Same start, end and offset derivation as the two guide methods above, sent with all
        // affiliate ids.
        return Pluto.requestGuide(
            moduleUrl,
            startTime,
            formattedEndTime,
            offset,
            geoStatusRepository.allAffiliateIds
        )
    }

    fun requestFreeText(resource: String): Single<FreeText> {
        // Plain passthrough with the scheduler switch. No authentication level is attached and no
        // tile filtering is applied.
        return Pluto.requestFreeText(resource).applySchedulers()
    }

    fun requestVideoPlayer(videoId: String): Single<VideoPlayer> {
        // Makes two requests in sequence: first a VIDEO layout for the video id, then the player
        // module named by the resource of that layout's last module.
        return applyAuthenticationStatus(Single.just(LayoutType.VIDEO)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .authLevel(container.layoutModuleParams.authLevel)
                    .videoId(videoId)
                    .build()
            val layoutModuleParams = LayoutModuleParams.Builder(container.layoutModuleParams.authLevel)
                    .affiliateId(geoStatusRepository.affiliateId)
                    .offset(GeoStatusUtil.getLocalTime(geoStatusRepository))
                    .start(container.layoutModuleParams.start)
                    .size(Guardians.continuousPlaybackSize)
                    .build()
            requestLayoutByParams(layoutParams, layoutModuleParams).applySchedulers()
        }
                .flatMap { layout ->
                    val resource = layout.modules?.lastOrNull()?.resource
                            ?: return@flatMap Single.error<VideoPlayer>(Throwable("No video player resource"))
                    // Reached only when the last module has a resource. An absent list, an empty
                    // list or a null resource has already returned a "No video player resource"
                    // error.
                    Pluto.requestVideoPlayer(resource)
                        .flatMap {
                            // A player whose video is null becomes an Oops error, so subscribers
                            // receive only players that carry a video.
                            if (it.video == null) {
                                Single.error<VideoPlayer>(Oops("Bad video request", null, null, null, null))
                            } else {
                                Single.just(it)
                            }
                        }
                        .applySchedulers()
                }
    }

    fun requestEventPlayerModule(resource: String): Single<EventPlayer> {
        // Direct Pluto call with no authentication level, no tile filtering and no scheduler
        // switch; the same holds for the three-argument requestVideoPlayer below.
        return Pluto.requestEventPlayer(resource)
    }

    fun requestVideoPlayer(
        moduleUrl: String,
        videoId: String,
        affiliateId: String
    ): Single<VideoPlayer> {
        return Pluto.requestVideoPlayer(moduleUrl, videoId, affiliateId)
    }

    fun requestDetails(id: String, type: LayoutType): Single<Layout> =
        applyAuthenticationStatus(Single.just(type)).flatMap { container ->
            val layoutParams = getLayoutParams(container, id)
            // Details keep the container's start and size and add the "on now" start time.
            // getLayoutParams supplies the id and all affiliate ids.
            val layoutModuleParams = LayoutModuleParams.Builder(container.layoutModuleParams.authLevel)
                    .start(container.layoutModuleParams.start)
                    .size(container.layoutModuleParams.size)
                    .startTime(onNowStartTime)
                    .build()

            requestLayoutByParams(layoutParams, layoutModuleParams).applySchedulers()
        }

    fun requestTileGroup(url: String, start: Int, size: Int): Single<TileGroup> {
        // Tiles are pruned in place before delivery, the same filtering layouts get in
        // requestLayoutByParams. No scheduler switch is applied.
        return Pluto.requestTileGroup(url, start, size).doOnSuccess { filterTiles(it) }
    }

    fun requestCollectionDetails(collectionId: String): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.COLLECTION)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .collectionId(collectionId)
                    .authLevel(container.layoutParams.authLevel)
                    .build()
            // Collections get the default paging only. Unlike requestDetails, no affiliate ids or
            // start time are added.
            val layoutModuleParams = LayoutModuleParams.Builder(container.layoutModuleParams.authLevel)
                    .start(container.layoutModuleParams.start)
                    .size(container.layoutModuleParams.size)
                    .build()
            requestLayoutByParams(layoutParams, layoutModuleParams).applySchedulers()
        }
    }

    fun getMenuLayoutModuleParams(): Single<Menu> {
        // retry(1) resubscribes to the menu request once after a failure. The authenticated menu
        // can therefore be tried twice and then the unauthenticated menu twice, up to four
        // requests in all. The last error reaches the caller.
        return checkAuthenticationStatus()
            .flatMap { authenticationStatus ->
                Pluto.requestMenu(getLayoutModuleParamsForMenu(getAuthLevelBasedOn(authenticationStatus)))
                    .retry(1L)
                    .applySchedulers()
            }.onErrorResumeNext {
                Pluto.requestMenu(getLayoutModuleParamsForMenu(AuthLevel.UNAUTHENTICATED))
                    .retry(1L)
                    .applySchedulers()
            }
    }

    fun performQuery(query: String): Single<Layout> {
        return applyAuthenticationStatus(Single.just(LayoutType.SEARCH)).flatMap { container ->
            val layoutParams = createLayoutParamsBuilder(container.layoutParams.type)
                    .authLevel(container.layoutModuleParams.authLevel)
                    .query(query)
                    .build()
            // The query goes into the LayoutParams, while paging stays at the container's default
            // start and size.
            val layoutModuleParams = LayoutModuleParams.Builder(container.layoutModuleParams.authLevel)
                    .start(container.layoutModuleParams.start)
                    .size(container.layoutModuleParams.size)
                    .build()
            requestLayoutByParams(layoutParams, layoutModuleParams).applySchedulers()
        }
    }

    private fun requestLayoutByParams(layoutParams: LayoutParams,
                                      layoutModuleParams: LayoutModuleParams): Single<Layout> {
        // Central layout fetch: every module of the returned layout has had filterTiles applied in
        // place before subscribers see it. Callers add applySchedulers themselves when they need
        // the thread switch.
        return Pluto.requestLayout(layoutParams, layoutModuleParams)
            .doOnSuccess { layout -> layout.modules?.forEach { filterTiles(it) } }
    }

    private fun applyAuthenticationStatus(single: Single<LayoutType>): Single<ParamContainer> {
        // The status is read inside flatMap, so it is taken at subscription time, and each new
        // subscription sees the current status.
        return single.flatMap { layoutType ->
            checkAuthenticationStatus().map {
                val authLevel = getAuthLevelBasedOn(it)
                val layoutParams = createLayoutParamsBuilder(layoutType)
                        .authLevel(authLevel)
                        .build()
                val layoutModuleParams = getLayoutModuleParams(authLevel)
                ParamContainer(layoutParams, layoutModuleParams)
            }
                    .onErrorReturn {
                        // onErrorReturn only covers the status lookup and the parameter building,
                        // not the layout request that follows. On error it falls back to
                        // unauthenticated parameters with the same defaults.
                        val layoutParams = createLayoutParamsBuilder(layoutType)
                                .authLevel(AuthLevel.UNAUTHENTICATED)
                                .build()
                        val layoutModuleParams = getLayoutModuleParams(AuthLevel.UNAUTHENTICATED)
                        ParamContainer(layoutParams, layoutModuleParams)
                    }
        }
    }

    /**
     * The auth level comes from the container's module params, which getLayoutModuleParams built
     * with the same level as the layout params.
     */
    private fun getLayoutParams(paramContainer: ParamContainer, id: String): LayoutParams {
        val builder = createLayoutParamsBuilder(paramContainer.layoutParams.type)
                .authLevel(paramContainer.layoutModuleParams.authLevel)
                .affiliateIds(geoStatusRepository.allAffiliateIds)
        // Collections are looked up by collection id, everything else by show id
        if (LayoutType.COLLECTION == paramContainer.layoutParams.type) {
            // The id is sent as a collection id only for COLLECTION; every other type, including
            // any type not handled elsewhere, sends it as a show id.
            builder.collectionId(id)
        } else {
            builder.showId(id)
        }
        // Assigning headers replaces whatever map the builder produced with one holding only the
        // appversion entry.
        return builder.build().also { layoutParams ->
            Guardians.appVersionOverride?.let { appVersion ->
                layoutParams.headers = mapOf("appversion" to appVersion)
            }
        }
    }

    private val currentTimeInstant: Instant
        get() {
            // Always derived from currentTimeInMillis, so it carries the same start-of-day
            // adjustment.
            return DateTimeUtils.toInstant(Date(currentTimeInMillis))
        }

    private val onNowStartTime: String
        get() {
            // Uses the same SCHEDULE formatter as the guide start times, and is recomputed on
            // every access.
            return DateFormatType.SCHEDULE.formatter.format(currentTimeInstant)
        }

    private val currentTimeInMillis: Long
        get() {
            return Calendar.getInstance().roundMinutes().also {
                // When getScheduleDaysBackward returns 0 or more, the time moves to 00:00 of the
                // current day, keeping whatever seconds and milliseconds roundMinutes left. A
                // negative value keeps the rounded current time.
                if (ContentUtils.getScheduleDaysBackward(Guardians) >= 0) {
                    it.set(Calendar.HOUR_OF_DAY, 0)
                    it.set(Calendar.MINUTE, 0)
                }
            }.timeInMillis
        }

    /**
     * Only Authenticated counts as signed in; every other AuthenticationStatus maps to
     * UNAUTHENTICATED.
     */
    private fun getAuthLevelBasedOn(authenticationStatus: AuthenticationStatus): AuthLevel =
            if (authenticationStatus is Authenticated) AuthLevel.AUTHENTICATED else AuthLevel.UNAUTHENTICATED

    private fun getLayoutModuleParams(authLevel: AuthLevel): LayoutModuleParams {
        // Default paging for most requests: the first page at offset 0, with
        // Guardians.initialLoadSizeShow items.
        return LayoutModuleParams.Builder(authLevel)
                .start(0)
                .size(Guardians.initialLoadSizeShow)
                .build()
    }
    private fun getLayoutModuleParamsForMenu(authLevel: AuthLevel): LayoutModuleParams {
        // Menu params have no start or size and omit the display profile. They carry language,
        // country, distribution channel and the fixed id "-1".
        return LayoutModuleParams.Builder(authLevel)
            .defaultLanguage(geoStatusRepository.defaultLanguage)
            .country(geoStatusRepository.country)
            .distributionChannel(geoStatusRepository.distributionChannel)
            .id("-1")
            .build()
    }

    private fun createLayoutParamsBuilder(type: LayoutType): LayoutParams.Builder {
        // Returns the builder unbuilt, so callers can add authLevel and request-specific fields
        // before calling build().
        return LayoutParams.Builder(type)
               .defaultLanguage(geoStatusRepository.defaultLanguage)
               .country(geoStatusRepository.country)
               .distributionChannel(geoStatusRepository.distributionChannel)
               .displayProfile(geoStatusRepository.displayProfile)
    }

    private fun checkAuthenticationStatus(): Single<AuthenticationStatus> {
        // Single.just captures the value when this method runs, not at subscription. Callers that
        // invoke it inside a flatMap therefore read the status later than those that call it
        // directly.
        return Single.just(authenticationManager.lastKnownAuthenticationStatus)
    }

    private fun getLiveModuleParams(
            authLevel: AuthLevel,
            startTimeInMillis: Long = Calendar.getInstance().roundMinutes().timeInMillis,
            affiliateId: String? = geoStatusRepository.affiliateId,
            affiliateIds: List<String>? = geoStatusRepository.allAffiliateIds
    ): LayoutModuleParams {
        // Example: a start of 10:00 gives a start string for 10:00 and an end of 12:00 from
        // calculateGuideEndTimeMs. That end is sent in full only if it trims to the same value as
        // the start.
        val staticLiveChannelTime = DateTimeUtils.toInstant(Date(startTimeInMillis))
        val startTime = DateFormatType.SCHEDULE.formatter.format(staticLiveChannelTime)

        // The end is derived from startTimeInMillis, and then trimmed or kept according to
        // whether it shares a day with startTime.
        val endTimeMs = calculateGuideEndTimeMs(startTimeInMillis)
        // The start string is passed as the base for trimming, so a rejected end falls back to the
        // trimmed start.
        val endTime = formatGuideEndTimeSameDay(startTime, endTimeMs)

        return LayoutModuleParams.Builder(authLevel)
                .affiliateId(affiliateId)
                .affiliateIds(affiliateIds)
                .startTime(startTime)
                .endTime(endTime)
                .build()
    }

    private fun formatGuideEndTimeSameDay(endTime: String, endTimestampMillis: Long): String {
        // Both strings are compared after MetadataUtil.trimHoursMinutes. The full formatted end is
        // returned only when endTimestampMillis is non-negative and its trimmed form equals the
        // trimmed endTime argument; otherwise the trimmed argument is returned.
        val trimmedEndTime = MetadataUtil.trimHoursMinutes(endTime)

        // -1 and every other negative value mean no end was given, while 0 is treated as a real
        // timestamp.
        if (endTimestampMillis > -1) {
            val formattedEndTimeMillis = DateFormatType.SCHEDULE.formatter.format(DateTimeUtils.toInstant(Date(endTimestampMillis)))
            val trimmedEndTimeMillis = MetadataUtil.trimHoursMinutes(formattedEndTimeMillis)
            if (trimmedEndTime == trimmedEndTimeMillis) {
                // End time falls on the same day, keep the full formatted time
                return formattedEndTimeMillis
            }
        }

        return trimmedEndTime
    }

    /**
    * This is the logic to calculate the end time of the guide based on the remaining day time.
    * If remaining day time is greater than 2 hours, end time is 2 hours from start time.
    * Otherwise, or when shouldUseShortGuides is set, end time is midnight of the next day.
    * @param startTimestampMillis The start time of the guide in milliseconds.
    * @param shouldUseShortGuides Whether to use short guides. Default is false.
    * @return The end time of the guide in milliseconds.
    * */
    fun calculateGuideEndTimeMs(
        startTimestampMillis: Long,
        shouldUseShortGuides: Boolean = false,
    ): Long {
        // The calendar uses the device default time zone, so hours and midnight are local.
        // Example: a 10:00 start leaves enough of the day and ends at 12:00. A 23:15 start, or any
        // start with shouldUseShortGuides true, ends at 00:00 the next day.
        val endTimeCalendar = Calendar.getInstance()
        endTimeCalendar.timeInMillis = startTimestampMillis

        if (remainingDayTime(startTimestampMillis) && !shouldUseShortGuides) {
            // set to 2 hrs from scrub time
            endTimeCalendar.add(Calendar.HOUR, 2)
        } else {
            // set to midnight of the next day
            endTimeCalendar.add(Calendar.DATE, 1)
            // Only the hour and minute are reset, so the start's seconds and milliseconds carry
            // over into the midnight end.
            endTimeCalendar.set(Calendar.HOUR_OF_DAY, 0)
            endTimeCalendar.set(Calendar.MINUTE, 0)
        }

        return endTimeCalendar.timeInMillis
    }

    fun remainingDayTime(startMillis: Long): Boolean {
        val scrubTimestamp = Date(startMillis)
        // The hour count is truncated. With getMidnight returning 00:00 of that day, 21:59 gives
        // 21 hours and 3 > 2 is true, while 22:00 gives 22 hours and 2 > 2 is false.
        val midnightOfScrubDay = ContentUtils.getMidnight(scrubTimestamp)

        // timestamp diff in hrs, rounded down
        val diffPretty = TimeUnit.MILLISECONDS.toHours(scrubTimestamp.time - midnightOfScrubDay.time)

        // 24 hours minus time since midnight = time left in day
        return 24 - diffPretty > 2
    }

}
