/*
 * Fills the sign-in success screen. initialize shows the success text and the signed-in
 * distributor's logo, then loads the live layout, picks its channels and marks each one by whether
 * its brand is among the preauthorized resources. The primary button tracks the account state and
 * closes the view; onDestroy disposes the layout request.
 */
package com.evtetec.datg.android.androidtv.tvprovider.success

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Channel
import io.reactivex.disposables.Disposable

/**
 * Tells the viewer the sign-in worked and lists the live channels, each marked by whether the new provider
 * carries it; a provider that carries none is told so.
 */
class SignInSuccessPresenter(
    private val view: SignInSuccess.View,
    private val authenticationManager: Authentication.Manager,
    private val apiProxy: ApiProxy,
    private val analyticsTracker: AnalyticsTracker,
    private val messageHandler: MessageHandler
) : SignInSuccess.Presenter {

    private var disposable: Disposable? = null

    override fun initialize() {
        // Null when there is no signed-in distributor or it has no images.
        val logo = authenticationManager.signedInDistributor?.images?.images?.firstOrNull()?.assetUrl
        view.loadContent(messageHandler.preauthorizedResourcesAuthSuccessTitle, messageHandler.providerSuccessMessage,
            messageHandler.providerSuccessPrimaryButton, logo)
        disposable = apiProxy.requestLiveLayout()
            .map { ContentUtils.getChannelsToShow(it) }
            .subscribe({ channels ->
                val carried = authenticationManager.preauthorizedResources.orEmpty()
                // A channel whose brand is in the carried set gets a check mark; any other gets a
                // lock.
                val channelData = channels.map { it.toChannelData(it.brand in carried) }
                // none is also true for an empty list, so having no channels at all shows the
                // no-access message too.
                if (channelData.none { it.hasAccess }) {
                    view.loadContent(messageHandler.preauthorizedResourcesAuthSuccessTitle, messageHandler.preauthorizedResourcesAuthNoAccessMessage,
                        messageHandler.providerSuccessPrimaryButton, logo)
                }
                view.loadChannels(channelData)
            }, { Groot.error(TAG, "Live channels not loaded", it) })
    }

    /**
     * The fallback text is the title, or the brand's display name when the title is empty.
     */
    private fun Channel.toChannelData(hasAccess: Boolean) = ChannelData(
        images?.images?.firstOrNull()?.assetUrl,
        title.ifEmpty { brand.displayName },
        hasAccess,
        null,
        if (hasAccess) R.drawable.icon_check_mark else R.drawable.icon_auth_lock
    )

    override fun onPrimaryClick() {
        analyticsTracker.trackAccountState()
        view.close()
    }

    override fun onDestroy() {
        disposable?.dispose()
    }

    private companion object {
        const val TAG = "SignInSuccessPresenter"
    }
}
