package com.evtetec.datg.android.abc.common.content

import androidx.annotation.WorkerThread
import com.evtetec.datg.android.abc.common.extensions.getInitialLoadSize
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.AdList
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.module.AdMarker
import com.evtetec.datg.nebula.pluto.model.module.EventPlayer
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Guide
import com.evtetec.datg.nebula.pluto.model.module.ImageList
import com.evtetec.datg.nebula.pluto.model.module.Schedule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.nebula.pluto.model.module.UserProfiles
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.rocket.Response
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Manager is the app-facing API. Service holds the raw fetches, keyed by LayoutType, plain ids and
 * feedback params.
 */
interface Content {

    /**
     * Default arguments declared here are inherited by implementations, and Kotlin forbids
     * overrides from redeclaring them. Defaults that call getInitialLoadSize(Guardians) are
     * evaluated at each call, not once.
     */
    interface Manager {

        /**
         * refresh defaults to false. Callers must pass true to ask for fresh data.
         */
        fun loadHomeLayout(refresh: Boolean = false): Single<Layout>

        /**
         * Load onboarding reboarding layout
         */
        fun loadReboardingLayout(): Single<Layout>

        /**
         * Loads all the available profiles information
         *
         * @param id   ID of the [UserProfiles]
         * @param page: Page to initiate in
         * @param size: Size to get in each page
         */
        fun loadProfiles(id: String, page: Int, size: Int): Single<UserProfiles>

        /**
         * Loads an image list
         *
         * @param id   ID of the [ImageList]
         * @param page: Page to initiate in
         */
        fun loadImageList(id: String, page: Int = 0): Single<ImageList>

        /**
         * Get the default avatar image
         */
        fun loadDefaultAvatarImage(): Single<ImageList>

        /**
         * Fetch content details
         *
         * @param id Holder of the Content Details
         * @param refresh Refresh data from backend
         */
        fun loadContentDetails(id: ContentHolder, refresh: Boolean = false): Single<Layout>

        /**
         * Fetch collection details based on ID
         *
         * @param id ID of the Collection Details
         */
        fun loadCollectionDetails(id: String): Single<Layout>

        /**
         * Takes only an id, unlike loadVideoPlayer, which also needs a feedId.
         */
        fun loadPlayerLayout(id: String): Single<Layout>
        /**
         * Fetch video player based on ID
         *
         * @param videoId ID of the video
         */
        fun loadVideoPlayer(videoId: String, feedId: String, fallback: String? = null): Single<VideoPlayer>

        /**
         * Returns a whole Layout, not a VideoPlayer, unlike the video loader above.
         */
        fun loadGamePlayer(gameId: String): Single<Layout>

        /**
         * Fetch schedule based on ID
         *
         * @param videoId ID of the Content Details
         */
        fun loadSchedule(videoId: String, start: String, end: String, zone: String): Single<Schedule>

        /**
         * Fetch guide based on ID
         *
         * @param videoId ID of the Content Details
         */
        fun loadGuide(videoId: String, start: String, end: String, zone: String,
                      deviceIds: List<String>? = null): Single<Guide>

        /**
         * Fetch the list of guests base on video id
         *
         * @param videoId ID of the Content Details
         */
        fun loadGuests(videoId: String): Single<FreeText>


        /**
         * Fetch ads list based on parameters
         * @param adMarker: Ad marker of the request
         */
        fun loadAdsList(adMarker: AdMarker): Single<AdList>

        /*
        * Loads the url of the video so it can be used on a video player
        * @param videoId: Video identifier
        */
        fun loadVideoPlayerUrl(videoId: String): Single<String>

        /**
         * Fetch Search Layout
         *
         * @param id: Search Query
         */
        fun loadSearchContent(id: String): Single<Layout>

        /**
         * Fetch Search Layout
         */
        fun loadSearchLayout(): Single<Layout>

        /**
         * Fetch the Feedback module
         */
        fun loadFeedbackModule(): Single<Layout>

        /**
         * Fetch the event list module
         *
         * @param id: Id of the module
         * @param page: page to be loaded
         * @param size: size of the page
         */
        fun loadEventListModule(id: String, page: Int, size: Int): Single<TileGroup>

        /**
         * Fetch the event module
         *
         * @param id: Id of the module
         */
        fun loadEventModule(id: String): Single<EventPlayer>

        /**
         * Load the Live Module from the source
         *
         * @param deviceIds: device ids to be loaded, could be null
         */
        fun loadLiveModule(deviceIds: List<String>? = null): Single<Layout>

        /**
         * Get Event Layout
         * @param id: Event identifier
         */
        fun loadEventLayout(id: String): Single<Layout>

        /**
         * Load End Card
         */
        fun loadEndCard(id: String, mpx: String?, page:Int): Single<Layout>

        /**
         * Get Channel Layout
         * @param: slug: Channel identifier
         * @param: Brand: Brand identifier
         */
        fun loadChannel(slug: String, brand: Brand): Single<Layout>

        /**
         * Loads Favorite Picker Layout filled with user's subscriptions or favorites
         * @param: group: Subscription or Favorites Group
         */
        fun loadFavoritePicker(group: User.Group): Single<Layout>

        /**
         * Sends a Feedback Ticket
         * @param: id: Page identifier
         * @param: email: from user
         * @param: message: from user
         */
        fun submitFeedback(id: String, email: String, message: String): Single<Response>

        /**
         * Load Shows
         */
        fun loadShows(): Single<Layout>

        /**
         * Load All Shows
         */
        fun loadAllShows(letter: Int): Single<List<Tile>>

        /**
         * Load All Page View
         * @param: id: Page identifier
         */
        fun loadAllPageLayout(id: String, featuredAndClipsId: Int): Single<Layout>

        /**
         * Load Group Picker
         */
        fun loadGroupPicker(): Single<Layout>

        /**
         * Loads the video player layout by route
         * @param: id
         */
        fun loadVideoPlayerByRoute(id: String): Single<Layout>

        /**
         * Loads a channel layout
         * @param: id
         */
        fun loadChannelLayout(id: String, size: Int = getInitialLoadSize(Guardians),
                              page: Int = 0): Single<Layout>

        /**
         * Gets a layout page
         * @param: id
         * @param: page
         * @param: size
         */
        fun loadLayout(id: String, size: Int = getInitialLoadSize(Guardians),
                       page: Int = 0): Single<Layout>

        /**
         * Yields a ContentHolder, the same type loadContentDetails takes. The result can be handed
         * straight on.
         */
        fun preloadShowDetailsByRoute(id: String): Single<ContentHolder>

        /**
         * Same result type as the by-route variant, but keyed by id instead of route.
         */
        fun preloadShowDetails(id: String): Single<ContentHolder>

        /**
         * Collection counterpart of preloadShowDetails. It also yields a ContentHolder rather than
         * a Layout.
         */
        fun preloadCollectionDetails(id: String): Single<ContentHolder>

        fun preloadCollectionDetailsByRoute(id: String): Single<ContentHolder>

        /**
         * The methods from here to loadProfileCreation take no arguments. Whatever they vary on
         * must come from the implementation.
         */
        fun loadAccountLayout(): Single<Layout>

        fun loadSettingsLayout(): Single<Layout>

        fun loadHelpIssues(): Single<Layout>

        /**
         * Takes AuthLayoutType, while Service.getAuthConfirmation takes LayoutType. The
         * implementation has to bridge the two types.
         */
        fun loadAuthConfirmation(layoutType: AuthLayoutType): Single<Layout>

        fun loadProfilePicker(): Single<Layout>

        fun loadAvatarPicker(): Single<Layout>

        fun loadProfileEdit(): Single<Layout>

        fun loadProfileCreation(): Single<Layout>

        /**
         * The only Manager method returning a instead of v.
         */
        fun resetProfileTileGroupsCache(): Completable

        /**
         * Fetch requested tileGroup page and cache the fetched page
         * @param route: Cache key
         * @param page: Page of the request
         */
        fun loadAndCacheTileGroupPage(route: String, page: Int = 0, limit: Int? = null): Single<TileGroup>

        /**
         * Fetch requested tileGroup page
         * @param id: Module Id of the request
         * @param page: Page of the request
         */
        fun loadTileGroupPage(id: String, page: Int): Single<TileGroup>

        /**
         * Returns Unit, not a stream, so callers get nothing to subscribe to or wait on.
         */
        fun clearChannelContentSingles()

        /**
         * Fetch requested tileGroup page
         * @param id: Module Id of the request
         * @param page: Page of the request
         */
        fun loadTileGroupPage(id: String, page: Int, size: Int): Single<TileGroup>

        /**
         * index defaults to 0. Service.getVideosPlaylist has no default and must always receive
         * it.
         */
        fun loadVideosPlaylist(id: String, index: Int = 0): Single<TileGroup>

        /**
         * Fetch requested tileGroups page from cache
         * @param route: Cache key
         * @param page: Page of the request
         */
        fun loadTileGroupPageFromCache(route: String, page: Int): TileGroup?

    }

    interface Service {

        /**
         * Fetches the main Home Content Layout
         */
        fun getHomeLayout(): Single<Layout>

        /**
         * Counterpart of Manager.loadReboardingLayout, taking no arguments.
         */
        fun getReboardingLayout(): Single<Layout>

        /**
         * Loads the profile picker layout
         */
        fun getProfilePicker(): Single<Layout>

        /**
         * Loads the avatar picker layout
         */
        fun getAvatarPicker(): Single<Layout>

        /**
         * Loads the profile edit layout
         */
        fun getProfileEdit(): Single<Layout>

        /**
         * Loads the profile creation layout
         */
        fun getProfileCreation(): Single<Layout>

        /**
         * Loads the all page layout
         */
        fun getAllPageLayout(id: String, featuredAndClipsId: Int): Single<Layout>

        /**
         * Get Shows screen layout
         */
        fun getShows(): Single<Layout>

        /**
         * Load All Shows
         */
        fun getAllShows(page: Int): Single<Layout>

        /*
        * Loads Groups Picker
        */
        fun getGroupPicker(): Single<Layout>

        /**
         * Loads all the available profiles information
         *
         * @param page: Page to initiate in
         * @param size: Size to get in each page
         */
        fun getProfiles(id: String, page: Int, size: Int): Single<UserProfiles>

        /**
         * Loads an image list
         */
        fun getImageList(id: String, page: Int): Single<ImageList>

        /**
         * Fetches the content details
         * @param route Route to use
         * @param pageSize Number of Tiles to retrieve
         */
        fun getContentDetailsByRoute(route: String, pageSize: Int = getInitialLoadSize(Guardians)): Single<Layout>

        /**
         * Fetches the show details
         */
        fun getShowDetails(ids: String, pageSize: Int = getInitialLoadSize(Guardians)): Single<Layout>

        /**
         * Fetches the collection content details
         * @param ids Collection ID
         */
        fun getCollectionDetails(ids: String, pageSize: Int = getInitialLoadSize(Guardians)): Single<Layout>

        /**
         * Fetch player layout based on id
         * @param id ID of the player/feed
         */
        fun getPlayerLayout(id: String): Single<Layout>

        /**
         * Fetch live event layout based on id
         * @param id ID of the event
         */
        fun getLiveEventLayout(id: String): Single<Layout>

        /**
         * Fetch video player details based on id
         * @param videoId ID of the video
         */
        fun getVideoPlayer(videoId: String, feedId: String, fallback: String?
        = null): Single<VideoPlayer>

        /**
         * Fetch game layout based on id
         * @param gameId ID of the game
         */
        fun getGameLayout(gameId: String): Single<Layout>

        /**
         * Fetch schedule based on id
         * @param videoId ID of the video
         */
        fun getSchedule(videoId: String, start: String, end: String, zone: String): Single<Schedule>

        /**
         * Fetch guide based on id
         * @param videoId ID of the video
         * @param deviceIds List of devices
         */
        fun getGuide(videoId: String, start: String, end: String, zone: String, deviceIds: List<String>? = null): Single<Guide>

        /**
         * Fetch guests based on id
         * @param videoId ID of the video
         */
        fun getGuests(videoId: String): Single<FreeText>

        /**
         * Fetch ads list based on parameters
         * @param adMarker: Ad marker of the request
         */
        fun getAdsList(adMarker: AdMarker): Single<AdList>

        /*
        * Loads the video player layout by route
        * @param videoId: Video identifier
        */
        fun getVideoPlayerByRoute(videoId: String): Single<Layout>

        /**
         * Fetch Event Summary info
         * @param eventId: Event Id
         */
        @WorkerThread
        fun getEventModule(eventId: String): Single<EventPlayer>

        /**
         * Fetch video module
         */
        @WorkerThread
        fun getVideoModule(eventId: String): Single<Layout>

        /**
         * Search for content
         */
        fun performSearch(eventId: String): Single<Layout>

        /**
         * Fetch Search Layout
         */
        fun getSearchLayout(): Single<Layout>

        /**
         * Fetch the Feedback module
         */
        fun getFeedbackModule(): Single<Layout>

        /**
         * Fetch the event list module
         *
         * @param id: Id of the module
         * @param page: page to be loaded
         * @param size: size of the page
         */
        fun getEventListModule(id: String, page: Int, size: Int): Single<TileGroup>

        /**
         * Load live schedule
         */
        fun getLiveSchedule(): Single<Schedule>

        /**
         * Loads the data structure for the live directs on a specific device id
         * @param deviceIds: list of devices to be retrieved
         */
        fun getLiveModule(deviceIds: List<String>?): Single<Layout>

        /**
         * Loads the data structure for the Authentication Confirmation Generic View
         */
        fun getAuthConfirmation(layoutType: LayoutType): Single<Layout>


        /**
         * Loads the end card layout.
         */
        fun getEndCard(id: String, mpx: String?, page:Int): Single<Layout>

        /**
         * Loads the channel layout and videos.
         */
        fun getChannel(slug: String, brand: Brand): Single<Layout>

        /**
         * Loads Favorite Picker Layout filled with user's subscriptions or favorites
         * @param: group: Subscription or Favorites Group
         */
        fun getFavoritePicker(group: User.Group): Single<Layout>

        /**
         * Sends a Feedback Ticket
         * @param params: Request parameters
         */
        fun submitFeedback(params: FeedbackTicketParams): Single<Response>

        /**
         * Loads a layout by type
         * @param: id
         */
        fun getLayout(id: LayoutType, size: Int = getInitialLoadSize(Guardians)): Single<Layout>

        /**
         * Loads a channel module page
         * @param: id
         */
        fun getChannelModule(id: String, page: Int): Single<TileGroup>

        /**
         * Loads a layout page
         * @param: id
         */
        fun getLayout(id: String, size: Int, page: Int): Single<Layout>

        /**
         * Named load* although it sits in Service. Overloaded by the three-argument form below:
         * size has no default, so both signatures coexist without ambiguity.
         */
        fun loadTileGroupPage(id: String, page: Int): Single<TileGroup>

        /**
         * index is required here, with no default as in the Manager variant.
         */
        fun getVideosPlaylist(id: String, index: Int): Single<TileGroup>

        /**
         * Sized overload. Manager declares the same pair, so the two can map one to one.
         */
        fun loadTileGroupPage(id: String, page: Int, size: Int): Single<TileGroup>

        /**
         * The methods from here to the end take no arguments, matching Manager's account, settings
         * and help loaders.
         */
        fun getAccountLayout(): Single<Layout>

        fun getSettingsLayout(): Single<Layout>

        fun getHelpIssues(): Single<Layout>
    }
}
