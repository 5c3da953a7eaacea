/*
 * Declares the routing operations that open screens directly: player, authentication and its
 * success screen, home, live, browsers and web views, content details, settings, help and
 * feedback. Variants ending in AsDeepLink or AsDeeplink are separate entry points for link-driven
 * starts. Every method returns nothing, except the two OneId launches, which return Maybe<Unit>,
 * and browser, which returns a Boolean.
 */
package com.evtetec.datg.android.abc.common

import android.net.Uri
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Theme
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import io.reactivex.Maybe

interface Router {
    fun startPlayer(data: PlayerData)
    fun startPlayerAsDeepLinkWithShow(data: PlayerData, holder: ContentHolder)
    /**
     * All four parameters default, so authentication() is a valid call with nulls and isLiveEvent
     * false.
     */
    fun authentication(playerData: PlayerData? = null, heroData: HeroData? = null, brand: Brand? = null, isLiveEvent: Boolean = false)

    /**
     * authLayoutType and brand are required. A call that skips playerDataNav, heroData or layout must name them.
     */
    fun authenticationSuccess(
        playerDataNav: PlayerData? = null,
        heroData: HeroData? = null,
        layout: Layout? = null,
        authLayoutType: AuthLayoutType,
        brand: Brand?
    )

    fun launchOneIdLogin(): Maybe<Unit>
    fun launchOneIdRegistration(): Maybe<Unit>
    fun home()
    fun homeAsDeepLink()
    fun liveScheduleAsDeepLink()
    /**
     * resetBackStack here is a nullable String defaulting to null, not a Boolean as in
     * Navigator.goToHome.
     */
    fun liveSection(resetBackStack: String? = null)
    fun liveSectionAsDeepLink()
    /**
     * Returns a Boolean, the only plain value any Router method gives back.
     */
    fun browser(url: String): Boolean
    fun webView(url: String, networkName: String = "")
    /**
     * networkName defaults to an empty string, as in webView.
     */
    fun nielsenWebView(url: String, networkName: String = "")
    fun externalAppOrBrowser(link: Link)
    /**
     * section is required. source defaults to null.
     */
    fun contentDetails(holder: ContentHolder, section: String?, source: String? = null)
    /**
     * resetBackStack is again a nullable String with a null default.
     */
    fun contentDetailsAsDeepLink(holder: ContentHolder, resetBackStack: String? = null)
    fun goToSettings()
    fun goToDebugSettings()
    fun goToShowsPage(showTitle: String? = null)
    fun goToLiveEventPage(layout: Layout, eventId: String?, videoStartSource: String?)
    fun goToContentDetailsAboutPage(about: LayoutModule, show: Show?, theme: Theme?)
    fun goToQuestionAnswer(helpIssue: HelpIssue)
    fun goToHelpPage()
    /**
     * layout may be omitted, making goToFeedback() valid.
     */
    fun goToFeedback(layout: Layout? = null)
    fun goToAboutMenu()
    fun locationSettings()
    fun permissionSettings()
    fun goToReboarding(layout: Layout)
    fun goToCastExpandedControls()
    fun authenticationForLive(brand: Brand? = null)
    /**
     * The parameter named playerData has the type ContentHolder, so a call using named arguments
     * must pass the holder under that name.
     */
    fun authenticationForPlayerAsDeepLinkWithShow(data: PlayerData, playerData: ContentHolder)
    fun authenticationForLiveAsDeeplink()
    fun openWebViewWithBackStackForContentDetails(holder: ContentHolder, uri: Uri)
}
