/*
 * Declares the navigation calls the app makes to reach screens, external browsers, web views,
 * sign-in flows and the targets of deep and universal links. Methods returning Observable<Any>
 * hand the caller a stream to subscribe to. The two OneId launches return Maybe<Unit>,
 * handleChromeCast returns Boolean, and the rest return nothing. Defaulted parameters let most
 * callers pass only an id or link.
 */
package com.evtetec.datg.android.abc.common

import android.content.Context
import android.net.Uri
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import io.reactivex.Observable
import io.reactivex.Maybe

interface Navigator {
    /**
     * Only collectionId is needed, and it may be null; deepLink, collectionTitle and
     * videoStartSource default to null.
     */
    fun goToCollectionDetails(collectionId: String?, deepLink: DeepLink? = null, collectionTitle: String? = null, videoStartSource: String? = null): Observable<Any>
    /**
     * Same shape as goToCollectionDetails: only showId is needed, and it may be null.
     */
    fun goToShowDetails(showId: String?, deepLink: DeepLink? = null, showTitle: String? = null, videoStartSource: String? = null): Observable<Any>
    fun goToStore()
    fun goToSettings()
    fun goToHelpSupportParentalControl(context: Context)
    fun goToLiveEvent(eventId: String?, videoStartSource: String?): Observable<Any>
    fun goToShows(title: String? = null)
    /**
     * networkName defaults to an empty string when the caller omits it, as in goToWebView.
     */
    fun goToNielsenWebView(url: String, networkName: String = "")
    fun goToDebugSettings()
    fun goToLink(link: Link, videoStartSource: String?): Observable<Any>
    fun goToSystemBrowser(url: String)
    /**
     * This overload takes a Link rather than a raw URL, and Kotlin picks it by the argument's
     * type.
     */
    fun goToSystemBrowser(link: Link)
    fun goToUrl(link: Link)
    fun goToQuestionAnswer(helpIssue: HelpIssue)
    fun goToFeedback()
    fun goToAboutMenu()
    fun goToHelpPage()
    fun goToWebView(url: String, networkName: String = "")
    fun goToLocationSettings()
    fun cancelPendingOperations()
    fun goToReboarding(): Observable<Any>

    /**
     * A call with only videoId gets skipFullPlayer false, requiredEntitlement 1 and no tile
     * group or PlayerData. Pass later parameters by name.
     */
    fun goToPlayer(
        videoId: String,
        group: TileGroup? = null,
        layoutTitle: String? = null,
        skipFullPlayer: Boolean = false,
        reloadHomePageOnPlaybackCompletion: Boolean = false,
        requiredEntitlement: Int = 1,
        playerData: PlayerData? = null,
        trackingTitle: String? = null,
        videoStartSource: String? = null,
        showFullSizeRequested: Boolean = false
    ): Observable<Any>

    /**
     * Unlike the videoId overload, this one takes ready PlayerData and returns nothing to
     * subscribe to.
     */
    fun goToPlayer(data: PlayerData)

    /**
     * inputEmail is a non-null String. The result is a Maybe, so a subscriber gets either one Unit
     * value or completion with none.
     */
    fun launchOneIdLogin(inputEmail: String): Maybe<Unit>
    fun launchOneIdRegistration(inputEmail: String): Maybe<Unit>

    /**
     * The only call here that returns a Boolean to its caller.
     */
    fun handleChromeCast(data: PlayerData): Boolean
    fun goToContentDetailsAboutPage(about: LayoutModule, show: Show?, theme: Theme?)
    fun universalDeepLinkToLive(link: DeepLink): Observable<Any>
    fun openDeepLinkOnWebView(uri: Uri): Observable<Any>
    fun deepLinkToLiveSection(link: DeepLink): Observable<Any>
    fun deepLinkToLiveSchedule(): Observable<Any>
    fun goToPermissionSettings()

    fun goToSignIn()
    fun goToSignInForLive(brand: Brand? = null)
    fun goToSignInForPlayer(data: PlayerData)

    fun goToSignInForLiveEvent()
    /**
     * type follows two defaulted parameters and has no default itself. A call that leaves out data
     * or heroData must therefore pass type and brand by name, and brand must be given even when it
     * is null.
     */
    fun goToAuthenticationSuccess(data: PlayerData? = null, heroData: HeroData? = null, type: AuthLayoutType, brand: Brand?): Observable<Any>

    fun goToSignInForHero(heroData: HeroData): Observable<Any>

    fun goToHeroDestination(heroData: HeroData): Observable<Any>

    /**
     * Unlike goToShowDetails, the id and DeepLink are both non-null and required.
     */
    fun deepLinkToShowDetails(showId: String, deepLink: DeepLink): Observable<Any>

    fun deepLinkToCollectionDetails(collectionId: String, deepLink: DeepLink): Observable<Any>

    fun deepLinkToShows(title: String? = null): Observable<Any>

    fun deepLinkToFallback(): Observable<Any>

    fun deepLinkToHome(deepLink: DeepLink): Observable<Any>

    fun deepLinkToPlayerWithShow(videoId: String, showId: String, deepLink: DeepLink): Observable<Any>

    fun deepLinkToPlayerWithCollection(videoId: String, collectionId: String, deepLink: DeepLink): Observable<Any>
    fun universalLinkToCollectionDetails(collectionId: String, deepLink: DeepLink): Observable<Any>
    /**
     * Takes only a collection id and DeepLink, with no videoId, unlike
     * deepLinkToPlayerWithCollection.
     */
    fun universalLinkToPlayerWithCollection(collectionId: String, deepLink: DeepLink): Observable<Any>

    fun universalLinkToShowDetails(showId: String, deepLink: DeepLink): Observable<Any>

    fun universalLinkToPlayerWithShow(showId: String, deepLink: DeepLink): Observable<Any>

    /**
     * Both parameters default, so goToHome() with no arguments passes a null source and
     * resetBackStack false.
     */
    fun goToHome(navigationSource: DeepLink? = null, resetBackStack: Boolean = false): Observable<Any>

    fun goToLiveSection(navigationSource: DeepLink? = null, videoStartSource: String? = null): Observable<Any>
}
