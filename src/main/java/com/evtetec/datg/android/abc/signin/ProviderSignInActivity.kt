/*
 * Shows a distributor's sign-in page in a WebView and relays user actions to an injected
 * presenter. newIntent packs the URL, distributor, live flag and optional player, hero and brand
 * data into extras, and picks the tablet subclass on tablets. onCreate reads them back, builds
 * ProviderSignInModule to inject the presenter, then loads the URL. The presenter starts in
 * onResume and is torn down in onPause. Through the View methods it swaps progress indicators,
 * sets the header text, shows errors or closes with a result.
 */
@file:JvmName("ProviderSignInActivityViews")
package com.evtetec.datg.android.abc.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor
import javax.inject.Inject
/**
 * Each getter runs findViewById on every access without caching, so these only work after
 * setContentView has run in onCreate.
 */
private val ProviderSignInActivity.providerWebView get() = findViewById<WebView>(R.id.providerWebView)
private val ProviderSignInActivity.progressBar get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)
private val ProviderSignInActivity.preflightProgressBar get() = findViewById<android.view.View>(R.id.preflightProgressBar)
private val ProviderSignInActivity.providerLoginText get() = findViewById<android.widget.TextView>(R.id.providerLoginText)

open class ProviderSignInActivity : BaseActivity(), ProviderSignIn.View {

    companion object {
        private const val TAG = "ProviderSignInActivity"

        /**
         * The extra keys here must match those read in onCreate; null optional values are not
         * written at all, so they read back as null.
         */
        fun newIntent(
            context: Context,
            providerUrl: String,
            provider: Distributor,
            playerData: PlayerData?,
            heroData: HeroData?,
            isLive: Boolean,
            brand: Brand?
        ) = Intent(context, if(context.isTablet()) TabletProviderSignInActivity::class.java else ProviderSignInActivity::class.java).apply {
            putExtra("com.evtetec.datg.android.starlord.signin.ExtraProviderUrl", providerUrl)
            putExtra("com.evtetec.datg.android.starlord.signin.ExtraProvider", provider)
            playerData?.let { putExtra("com.evtetec.datg.android.starlord.signin.ExtraPlayerData", it) }
            heroData?.let { putExtra("com.evtetec.datg.android.starlord.signin.ExtraHeroData", it) }
            brand?.let { putExtra("com.evtetec.datg.android.starlord.signin.ExtraBrand", it) }
            putExtra("com.evtetec.datg.android.starlord.signin.ExtraLive", isLive)
        }
    }

    @Inject lateinit var presenter: ProviderSignIn.Presenter

    override fun getWebView() = providerWebView as WebView

    // Hides the bar once loading completes: with a max of 100, progress 40 keeps it visible and
    // 100 hides it.
    private fun handleProgressChange(progress: Int) {
        progressBar.progress = progress
        progressBar.setVisible(progress < progressBar.max)
    }

    // Enables pinch zoom while hiding the on-screen zoom buttons, and routes the load progress
    // reported by the WebChromeClient into the top progress bar.
    private fun setupWebView() = with(getWebView().settings) {
        builtInZoomControls = true
        displayZoomControls = false

        getWebView().webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                handleProgressChange(newProgress)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_provider_sign_in)
        setupActionBar()
        setupWebView()

        val provider = intent.getParcelableExtra<Distributor>("com.evtetec.datg.android.starlord.signin.ExtraProvider")
        val playerData = intent.getParcelableExtra<PlayerData?>("com.evtetec.datg.android.starlord.signin.ExtraPlayerData")
        val heroData = intent.getParcelableExtra<HeroData?>("com.evtetec.datg.android.starlord.signin.ExtraHeroData")
        // Brand travels as Serializable rather than Parcelable; the safe cast turns a missing or
        // mismatched extra into null.
        val brand = intent.getSerializableExtra("com.evtetec.datg.android.starlord.signin.ExtraBrand") as? Brand
        val isLive = intent.getBooleanExtra("com.evtetec.datg.android.starlord.signin.ExtraLive", false)
        // Injection must happen here, before onResume calls presenter.init, or accessing the
        // lateinit presenter throws.
        getApplicationComponent().plus(ProviderSignInModule(this, provider, playerData, heroData, isLive, brand)).inject(this)

        val providerUrl = intent.getStringExtra("com.evtetec.datg.android.starlord.signin.ExtraProviderUrl")
        providerWebView.loadUrl(providerUrl)
    }

    override fun onResume() {
        super.onResume()

        // Paired with destroy in onPause, so the presenter is initialised again on every return to
        // the foreground.
        presenter.init()
    }

    override fun onPause() {
        presenter.destroy()

        super.onPause()
    }

    override fun showGenericErrorDialog() =
        showErrorDialog(getString(R.string.auth_generic_error_message))

    // A null url gives the plain dialog, which cancels authentication when dismissed; a url adds a
    // More info button.
    override fun showErrorDialog(message: String, url: String?) {
        if (url == null) {
            showErrorDialog(message, dismissListener = {
                presenter.cancelAuthentication()
            }) {
                presenter.trackClick(it)
            }
        }
        else {
            showErrorDialogWithMoreInfoButton(message, url)
        }
    }

    private fun showErrorDialogWithMoreInfoButton(message: String, url: String) {

        val positiveButtonText = getString(R.string.generic_error_positive_button)
        val negativeButtonText = getString(R.string.more_info)

        // Both buttons are tracked by their label; dismissing the dialog, including through either
        // button, cancels authentication.
        CustomAlertDialogBuilder(this)
                .setTitle(R.string.generic_error_title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText) { _, _ ->
                    presenter.trackClick(positiveButtonText)
                }
                .setNegativeButton(negativeButtonText) {_, _ ->
                    presenter.trackClick(negativeButtonText)
                    // The link label is passed capitalized, so a label of "more info" becomes
                    // "More info".
                    presenter.openMoreInfoLink(url, negativeButtonText.capitalize())
                }
                .setOnDismissListener { presenter.cancelAuthentication() }
                .create()
                .show()
    }


    override fun showNoInternetConnectionError() {
        // The explicit super qualifier selects the implementation inherited through
        // ProviderSignIn.View, which Kotlin requires when more than one supertype supplies this
        // method.
        super<ProviderSignIn.View>.showNoInternetConnectionError()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar up arrow follows the same path as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back first walks the WebView's page history; only when none is left does it cancel
        // authentication, record the up click and finish.
        if (getWebView().canGoBack()) {
            getWebView().goBack()
        } else {
            presenter.cancelAuthentication()
            presenter.trackUpClick()
            super.onBackPressed()
        }
    }

    // Sets the result before finishing so the launching activity receives resultCode.
    override fun close(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun showProgress() {
        // Progress and hide swap the preflight spinner and the WebView, so only one of them is
        // visible at a time.
        providerWebView.setVisible(false)
        preflightProgressBar.setVisible(true)
    }

    override fun hideProgress() {
        preflightProgressBar.setVisible(false)
        providerWebView.setVisible(true)
    }

    override fun showStandardHeader() {
        providerLoginText.text = resources.getString(R.string.provider_login_standard_text)
    }

    override fun showLiveNotAvailableForSelectedProviderHeader(providerName : String) {
        // The provider name fills the placeholder in the live-not-available string.
        providerLoginText.text = resources.getString(R.string.provider_login_live_not_available_text, providerName)
    }

    override fun showUnsupportedAffiliateHeader() {
        providerLoginText.text = resources.getString(R.string.provider_login_unsupported_affiliate_text)
    }
}
