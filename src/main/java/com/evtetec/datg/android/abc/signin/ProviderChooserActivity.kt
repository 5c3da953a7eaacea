/*
 * Base screen for choosing a sign-in provider, forwarding lifecycle, navigation and dialog events
 * to the presenter that each subclass supplies. Choosing a provider opens ProviderSignInActivity
 * for a result under request code 87, and only results carrying that code reach
 * presenter.onReceivedSignInResult. On resume the presenter may refresh authentication status, and
 * on destroy it is torn down before the activity's own cleanup. Error dialogs and the back button
 * route to presenter.cancelAuthentication, and taps on dialog buttons are reported through
 * trackClick.
 */
package com.evtetec.datg.android.abc.signin

import android.content.Intent
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor

abstract class ProviderChooserActivity : BaseActivity(), ProviderChooser.View {

    abstract val presenter: ProviderChooser.Presenter

    override fun onDestroy() {
        // The presenter is destroyed first, while the activity is still intact.
        presenter.destroy()
        super.onDestroy()
    }

    override fun goToProviderLogin(
        providerUrl: String,
        provider: Distributor,
        playerData: PlayerData?,
        heroData: HeroData?,
        brand: Brand?,
        isLive: Boolean
    ) {
        // The request code 87 here must match the one checked in onActivityResult, or sign-in
        // results are dropped.
        startActivityForResult(
            ProviderSignInActivity.newIntent(
                this,
                providerUrl,
                provider,
                playerData,
                heroData,
                isLive,
                brand
            ),
            87
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results under any other request code are ignored here.
        if (requestCode == 87) {
            presenter.onReceivedSignInResult(resultCode)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.refreshAuthenticationStatusIfNeeded()
    }

    override fun close(resultCode: Int) {
        // The result code is set before finish so that the caller of this activity receives it.
        setResult(resultCode)
        finish()
    }

    override fun showGenericErrorDialog() {
        val errorMessage: String = getString(R.string.auth_generic_error_message)
        showErrorDialog(errorMessage,
            dismissListener = { presenter.cancelAuthentication() },
            trackingCallback = { presenter.trackClick(it) })
    }

    override fun showErrorDialog(message: String, url: String?) {
        // Without a URL a plain error dialog is shown; with one, a dialog that adds a more-info
        // button for that URL.
        if (url == null)
            showErrorDialog(
                message,
                dismissListener = { presenter.cancelAuthentication() },
                trackingCallback = { presenter.trackClick(it) })
        else
            showErrorDialogWithMoreInfoButton(message, url)
    }

    private fun showErrorDialogWithMoreInfoButton(message: String, url: String) {
        val positiveButtonText = getString(R.string.generic_error_positive_button)
        val negativeButtonText = getString(R.string.more_info)
        // Both buttons report their label through trackClick, and the dismiss listener cancels
        // authentication whenever the dialog is dismissed.
        CustomAlertDialogBuilder(this)
            .setTitle(R.string.generic_error_title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { _, _ ->
                presenter.trackClick(positiveButtonText)
            }
            .setNegativeButton(negativeButtonText) { _, _ ->
                presenter.trackClick(negativeButtonText)
                // capitalize upper-cases only the first character, so a label "more info" becomes
                // the web view title "More info".
                presenter.openMoreInfoLink(url, negativeButtonText.capitalize())
            }
            .setOnDismissListener { presenter.cancelAuthentication() }
            .create().show()
    }

    override fun onBackPressed() {
        // Back is handed to cancelAuthentication with 321 instead of super, so leaving the screen
        // depends on what the presenter does next.
        presenter.cancelAuthentication(321)
    }

}
