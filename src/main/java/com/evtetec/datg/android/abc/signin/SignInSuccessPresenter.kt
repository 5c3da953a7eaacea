/*
 * Drives the screen shown after a sign-in attempt, picking its text, channel list and button
 * behaviour from the AuthLayoutType passed in. Building the presenter records a page view and
 * sends the messaging text to the view straight away. configureChannels fills the channel list
 * from Guardians' preauthorized resources, with the access state checked per brand. Clicks and
 * back presses are routed by layout type: the NONE case signs out, and the other cases close the
 * view, with INCLUDED navigating first on a click. One sign-out subscription lives in
 * signOutDisposable; it is replaced on each sign-out and disposed in onDestroy.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.adapter.channel.Channel
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.content.AuthLayoutType.AUTH_BRAND_EXCLUDED
import com.evtetec.datg.android.abc.common.content.AuthLayoutType.AUTH_BRAND_INCLUDED
import com.evtetec.datg.android.abc.common.content.AuthLayoutType.AUTH_BRAND_NONE
import com.evtetec.datg.android.abc.common.extensions.getBrand
import com.evtetec.datg.android.abc.common.extensions.getPreauthorizedResources
import com.evtetec.datg.android.abc.common.extensions.imageUrl
import com.evtetec.datg.android.abc.common.extensions.safeLet
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.groot.Groot
import io.reactivex.disposables.Disposable

class SignInSuccessPresenter(
    private val view: SignInSuccess.View,
    private val authenticationManager: AuthenticationManager,
    private val navigator: Navigator,
    private val playerData: PlayerData?,
    private val heroData: HeroData?,
    private val layoutType: AuthLayoutType,
    private val layout: Layout?,
    private val analyticsTracker: AnalyticsTracker,
    private val messagesManager: Messages.Manager,
    private val brand: Brand?
) : SignInSuccess.Presenter {

    private var signOutDisposable: Disposable? = null
    /**
     * Read once from the layout; a null layout or null themes leaves every logo and access-state
     * URL below null.
     */
    private val themes = layout?.themes

    init {
        analyticsTracker.trackSimplePageView(SignInSuccessPresenter::class.java.simpleName)
        configureMessaging()
    }

    /**
     * Defaults come from messagesManager per layout type, then FreeText modules named "header" or
     * "footer" override them in list order, so a later module with the same name wins. Only the
     * footer button text has a default set before the when.
     */
    private fun configureMessaging() {
        var titleText: String? = null
        var messageText: String? = null
        var subMessageText: String? = null
        var footerButtonText: String? = messagesManager.preauthorizedResourcesButtonText

        // Tried in order: the player's brand, then the injected brand, then a fallback message, so
        // a null playerData and null brand give the fallback text.
        val networkName = playerData?.getBrand()?.displayName
            ?: brand?.displayName
            ?: messagesManager.preauthorizedResourcesShowInaccessibleNetworkFallback
        val showName = playerData?.video?.show?.title
            ?: messagesManager.preauthorizedResourcesShowInaccessibleShowNameFallback

        when (layoutType) {
            AUTH_BRAND_INCLUDED -> {
                titleText = messagesManager.preauthorizedResourcesAuthSuccessTitle
                messageText = messagesManager.preauthorizedResourcesAuthSuccessMessage
                subMessageText = messagesManager.preauthorizedResourcesShowInaccessibleSubMessage
            }
            AUTH_BRAND_EXCLUDED -> {
                // The placeholders are swapped for every match before the inaccessible message is
                // appended after a space, e.g. "%showname% on %network%" with show X and network Y
                // gives "X on Y" plus " " plus the message. titleText stays null in this case.
                messageText = messagesManager.preauthorizedResourcesShowInaccessibleTitle
                    .replace("%network%", networkName)
                    .replace("%showname%", showName) + " " +
                        messagesManager.preauthorizedResourcesShowInaccessibleMessage
                subMessageText = messagesManager.preauthorizedResourcesShowInaccessibleSubMessage
            }
            AUTH_BRAND_NONE -> {
                messageText = messagesManager.preauthorizedResourcesAuthFailedMessage
                subMessageText = messagesManager.preauthorizedResourcesAuthFailedSubmessage
            }
        }

        layout?.modules?.filterIsInstance<FreeText>()?.forEach { freeText ->
            when (freeText.name) {
                "header" -> {
                    // For the EXCLUDED layout the header rebuilds the combined message with the
                    // same placeholder swap, but only inside the safeLet block over title and
                    // content.
                    if (layoutType == AUTH_BRAND_EXCLUDED) {
                        safeLet(freeText.title, freeText.content) { title, content ->
                            messageText = title
                                .replace("%network%", networkName)
                                .replace("%showname%", showName) + " " + content
                        }
                    } else {
                        // Other layouts take the title and content separately, each only when
                        // non-null, so a header with only content keeps the default title.
                        freeText.title?.let { titleText = it }
                        freeText.content?.let { messageText = it }
                    }
                }
                "footer" -> {
                    freeText.content?.let { subMessageText = it }
                    // Only the first button's title is used, and only when it is non-null.
                    freeText.buttons?.firstOrNull()?.title?.let { footerButtonText = it }
                }
            }
        }

        view.configureMessaging(
            button = footerButtonText,
            title = titleText,
            message = messageText,
            subMessage = subMessageText
        )
    }

    /**
     * Each preauthorized brand becomes one Channel. isBrandAvailable is called here and again
     * inside both access-state helpers, so three calls are made per brand.
     */
    override fun configureChannels() {
        view.populateChannels(
            Guardians.getPreauthorizedResources().map { brand ->
                Channel(
                    hasAccess = authenticationManager.isBrandAvailable(brand),
                    logoAssetUrl = getChannelLogoAssetUrl(brand),
                    logoFallbackText = brand.displayName,
                    accessStateAssetUrl = getAccessStateAssetUrl(brand),
                    accessStateFallbackRes = getAccessStateFallbackRes(brand),
                    name = brand.displayName
                )
            }
        )
    }

    /**
     * Uses the first theme whose type is "icons" and asks it for the checkmark or locked asset,
     * based on current availability.
     */
    private fun getAccessStateAssetUrl(brand: Brand): String? {
        val assetId =
            if (authenticationManager.isBrandAvailable(brand)) "checkmarkIcon" else "lockedIcon"
        return themes?.firstOrNull { it.type == "icons" }?.imageUrl(assetId)
    }

    private fun getAccessStateFallbackRes(brand: Brand) =
        if (authenticationManager.isBrandAvailable(brand)) R.drawable.icon_check_mark else R.drawable.icon_auth_lock

    /**
     * The logo theme is matched by its title equal to the brand id, and its "logoUnlocked" image
     * is used.
     */
    private fun getChannelLogoAssetUrl(brand: Brand) =
        themes?.firstOrNull { it.title == brand.id }?.imageUrl("logoUnlocked")

    override fun handleClick() {
        analyticsTracker.trackSimpleScreenClick(
            SignInSuccessPresenter::class.java.simpleName,
            "gotit"
        )
        // The click is tracked before routing, so every layout type records it, including the
        // sign-out path.
        when (layoutType) {
            AUTH_BRAND_INCLUDED -> {
                // playerData takes precedence over heroData; if both are null the view just closes
                // without navigating.
                if (playerData != null) {
                    navigator.goToPlayer(playerData)
                } else {
                    heroData?.let { navigator.goToHeroDestination(it) }
                }
                view.close()
            }
            AUTH_BRAND_EXCLUDED -> view.close()
            AUTH_BRAND_NONE -> handleSignOut()
        }
    }

    /**
     * Mirrors handleClick, except that INCLUDED closes without navigating.
     */
    override fun onBackPressed() {
        if (layoutType == AUTH_BRAND_NONE) {
            handleSignOut()
        } else {
            view.close()
        }
    }

    override fun onPause() {
        // no op
    }

    override fun onResume() {
        // Closes the screen if the session is no longer authenticated when the user returns.
        if (!authenticationManager.isAuthenticated()) {
            view.close()
        }
    }

    override fun onDestroy() {
        analyticsTracker.trackSimplePageExit(SignInSuccessPresenter::class.java.simpleName)
        // Stops a sign-out that is still in flight.
        signOutDisposable?.dispose()
    }

    private fun handleSignOut() {
        // Disposing the previous subscription keeps repeated taps from stacking sign-outs. The
        // work runs on the io scheduler and its result is observed on the main thread. doFinally
        // closes the view after success or error, and errors are only logged.
        signOutDisposable?.dispose()
        signOutDisposable = authenticationManager.signOut()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally {
                view.close()
            }
            .subscribe({}, { error ->
                Groot.error(SignInSuccessPresenter::class.java.simpleName, "Error on sign out", error)
            })
    }
}
