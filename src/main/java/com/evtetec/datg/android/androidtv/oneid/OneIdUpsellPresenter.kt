package com.evtetec.datg.android.androidtv.oneid

import com.evtetec.datg.android.androidtv.config.MessageHandler

/** Creating an account or signing in goes on to the OneID code screen of that kind; cancelling closes. */
class OneIdUpsellPresenter(
    private val view: OneIdUpsell.View,
    private val messageHandler: MessageHandler
) : OneIdUpsell.Presenter {

    override fun initialize() {
        view.loadContent(messageHandler.oneIdUpsellHeader, messageHandler.oneIdUpsellMessage, messageHandler.oneIdUpsellPrimaryButton,
            messageHandler.oneIdUpsellSecondaryButton, messageHandler.oneIdUpsellTertiaryButton)
    }

    override fun onCreateClick() = view.showLicensePlate(RequestAuthType.REGISTRATION)

    override fun onSignInClick() = view.showLicensePlate(RequestAuthType.LOGIN)

    override fun onCancelClick() = view.close()
}
