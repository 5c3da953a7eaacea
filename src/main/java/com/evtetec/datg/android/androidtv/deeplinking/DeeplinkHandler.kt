/*
 * Turns an app link's URI into a DeepLink. Menu sections and live, show and collection links
 * resolve at once, while a video link asks ApiProxy for the player data. Unknown hosts, and show,
 * collection or video links without an id, come back as error Singles instead of throwing. The
 * class also broadcasts to the launcher package which activity opens content, with the extra names
 * chosen by sign-in state. DeeplinkHandler_Factory constructs it and then injects
 * authenticationManager.
 */
package com.evtetec.datg.android.androidtv.deeplinking

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtetec.datg.android.androidtv.SplashScreenActivity
import com.evtetec.datg.android.androidtv.common.repository.UserConfigRepository
import com.evtetec.datg.android.androidtv.home.service.ShowService
import com.evtetec.datg.android.androidtv.live.ChannelRepository
import com.evtetec.datg.android.androidtv.main.NavigationItem.NavigationItemType
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.LayoutType
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Resolves a link into the app (its host names the kind, its first path segment the id, e.g. videoapp://show/s1)
 * and tells the TV launcher which screens the app opens for playback and sign-in.
 */
@Singleton
class DeeplinkHandler @Inject constructor(
    private val showService: ShowService,
    private val context: Context,
    private val channelRepository: ChannelRepository,
    private val geoStatusRepository: GeoStatusRepository,
    private val apiProxy: ApiProxy,
    private val userConfigRepository: UserConfigRepository
) {

    /**
     * Set after construction by DeeplinkHandler_MembersInjector; it is lateinit until then.
     */
    @Inject
    lateinit var authenticationManager: Authentication.Manager

    fun handleDeepLinkUri(uri: Uri): Single<DeepLink> {
        // Only the first path segment is used; anything after it is ignored.
        val id = uri.pathSegments.firstOrNull()
        // Section hosts are checked first and return at once, so "home", "shows", "browse",
        // "search" and "account" never reach the when below.
        section(uri.host)?.let { return Single.just(it) }
        // A live link without an id is still valid; show, collection and video links need one.
        return when (uri.host) {
            HOST_LIVE -> Single.just(DeepLink.Live(id))
            HOST_SHOW -> withId(id) { Single.just(DeepLink.Details(it, LayoutType.SHOW)) }
            HOST_COLLECTION -> withId(id) { Single.just(DeepLink.Details(it, LayoutType.COLLECTION)) }
            // If the player has no video, the throw inside map becomes an error on the returned
            // Single.
            HOST_VIDEO -> withId(id) { videoId ->
                apiProxy.requestVideoPlayer(videoId).map { player ->
                    DeepLink.Player(player.video ?: throw IllegalArgumentException("No video $videoId"))
                }
            }
            else -> Single.error(IllegalArgumentException("Unsupported deep link $uri"))
        }
    }

    private fun withId(id: String?, resolve: (String) -> Single<DeepLink>): Single<DeepLink> =
        if (id.isNullOrEmpty()) Single.error(IllegalArgumentException("Deep link without an id")) else resolve(id)

    /**
     * Tells the launcher the screen it opens content with: signed in, for playback; signed out, for sign-in.
     */
    fun sendAmazonCapabilities(context: Context, isAuthenticated: Boolean) {
        // PLAY or SIGNIN becomes part of each extra key, for example
        // amazon.intent.extra.PLAY_INTENT_CLASS.
        val kind = if (isAuthenticated) "PLAY" else "SIGNIN"
        // setPackage limits the broadcast to the launcher package. The flags make the splash
        // activity start in a fresh, cleared task.
        val intent = Intent(AMAZON_CAPABILITIES_ACTION).setPackage(AMAZON_LAUNCHER_PACKAGE)
            .putExtra("amazon.intent.extra.${kind}_INTENT_ACTION", Intent.ACTION_VIEW)
            .putExtra("amazon.intent.extra.${kind}_INTENT_PACKAGE", context.packageName)
            .putExtra("amazon.intent.extra.${kind}_INTENT_CLASS", SplashScreenActivity::class.java.name)
            .putExtra("amazon.intent.extra.${kind}_INTENT_FLAGS", Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Sent through the context passed in, not the injected one.
        context.sendBroadcast(intent)
    }

    companion object {
        /** The section of the main screen that a link's host, or an in-app link's type, names. */
        fun section(host: String?): DeepLink.Section? = when (host) {
            // Unknown or null hosts give null, which lets handleDeepLinkUri try the content hosts.
            HOST_HOME -> DeepLink.Section(NavigationItemType.HOME)
            // "shows" and "browse" both open the BROWSE section.
            HOST_SHOWS, HOST_BROWSE -> DeepLink.Section(NavigationItemType.BROWSE)
            HOST_SEARCH -> DeepLink.Section(NavigationItemType.SEARCH)
            HOST_ACCOUNT -> DeepLink.Section(NavigationItemType.ACCOUNT)
            else -> null
        }

        /**
         * The broadcast action and target package for the capability answer.
         */
        const val AMAZON_LAUNCHER_PACKAGE = "com.amazon.tv.launcher"
        const val AMAZON_CAPABILITIES_ACTION = "com.amazon.device.CAPABILITIES"
        /**
         * Each host is the URI authority compared exactly, so a host differing only in case falls
         * to the unsupported branch.
         */
        const val HOST_HOME = "home"
        const val HOST_SHOWS = "shows"
        const val HOST_BROWSE = "browse"
        const val HOST_SEARCH = "search"
        const val HOST_ACCOUNT = "account"
        const val HOST_LIVE = "live"
        const val HOST_SHOW = "show"
        const val HOST_COLLECTION = "collection"
        const val HOST_VIDEO = "video"
    }
}

/**
 * Static setter for the one field the constructor does not take.
 */
object DeeplinkHandler_MembersInjector {
    @JvmStatic fun injectAuthenticationManager(instance: DeeplinkHandler, authenticationManager: Authentication.Manager) {
        instance.authenticationManager = authenticationManager
    }
}

/**
 * Builds a Dagger factory whose providers are read each time the factory is asked for an instance.
 */
object DeeplinkHandler_Factory {
    @JvmStatic fun create(
        showService: Provider<ShowService>, context: Provider<Context>, channelRepository: Provider<ChannelRepository>,
        geoStatusRepository: Provider<GeoStatusRepository>, apiProxy: Provider<ApiProxy>, userConfigRepository: Provider<UserConfigRepository>,
        authenticationManager: Provider<Authentication.Manager>
    ) = dagger.internal.Factory {
        // The handler is constructed first and then has authenticationManager injected, so the
        // handler returned is complete.
        DeeplinkHandler(showService.get(), context.get(), channelRepository.get(), geoStatusRepository.get(), apiProxy.get(), userConfigRepository.get())
            .also { DeeplinkHandler_MembersInjector.injectAuthenticationManager(it, authenticationManager.get()) }
    }
}
