/*
 * Drives the launch screen. It injects a presenter built with the incoming deep link, starts the
 * bundled intro clip and lets the presenter run startup. If saved state shows an update page was
 * already up, that page is shown again instead. The presenter learns that the clip has finished
 * through a single-shot subject. The update page is a full-screen, non-cancelable dialog whose
 * link clicks and load events go back to the presenter. onDestroy dismisses the dialog, releases
 * the player and destroys the presenter.
 */
package com.evtetec.datg.android.abc.startup

import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.forceUpdate
import com.evtetec.datg.android.abc.common.extensions.optionalUpdate
import com.evtetec.datg.android.abc.common.extensions.UserAction
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.newrelic.agent.android.NewRelic
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The launcher. It plays the intro clip while the presenter runs the startup steps, shows the
 * update page (forced or optional) or a startup message, and closes once the presenter has routed
 * to the deep link, reboarding or home.
 */
class SplashScreenActivity : AppCompatActivity(), SplashScreen.View {

    /**
     * Activity-scoped presenter from AbcSplashScreenModule. It is set by inject() in onCreate, so
     * nothing may use it before then.
     */
    @Inject
    lateinit var presenter: SplashScreen.Presenter

    @Inject
    @field:Named("newRelicId")
    lateinit var newRelicId: String

    /**
     * Emits once when the intro clip ends. A clip that cannot be played counts as ended, so a
     * first launch never waits on it for good.
     */
    private val videoCompletionSubject = AsyncSubject.create<Unit>()

    /**
     * hide() exposes the subject as a plain Observable, so callers can subscribe but cannot emit.
     * Once the subject completes, a late subscriber still receives the last value.
     */
    override val videoCompletionObservable: Observable<Unit>
        get() = videoCompletionSubject.hide()

    /**
     * Null until startIntroVideo runs, and null again after onDestroy releases the player.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Kept so that a new update page, dismissUpdateDialog or onDestroy can dismiss the current
     * dialog.
     */
    private var updateDialog: Dialog? = null

    /** The update page shown, kept so that a recreated screen shows it again. */
    private var updatePageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // Must come before the NewRelic start and any presenter call, because both read injected
        // fields.
        inject()
        NewRelic.withApplicationToken(newRelicId).start(application)
        startIntroVideo()

        // A recreated screen that was showing an update page reopens it instead of calling init
        // again, so the startup steps are not repeated. For example, rotating on the forced page
        // keeps the user on that page.
        val shownUpdatePage = savedInstanceState?.getString(SplashScreenActivityKt.UPDATE_PAGE_URL_KEY)
        if (shownUpdatePage != null) {
            showUpdatePage(shownUpdatePage)
        } else {
            presenter.init()
        }
    }

    private fun inject() {
        // A deep link exists only when the launch intent carries a data URI. Its source is looked
        // up from the "source" extra, which may be absent.
        val deepLink = intent?.data?.let { DeepLink(it, DeepLinkSource.fromName(intent.getStringExtra(DEEP_LINK_SOURCE_KEY))) }
        // The module receives this activity as the view, plus the deep link, which lets the
        // presenter route to the link after startup.
        applicationComponent.plus(AbcSplashScreenModule(this, deepLink)).inject(this)
    }

    private fun startIntroVideo() {
        val rawDataSource = RawResourceDataSource(this)
        val mediaSource = ProgressiveMediaSource.Factory(RawResourceDataSourceFactory(rawDataSource))
                .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.splash_intro)))
        // The player starts as soon as it is prepared. Both a natural end and a playback error
        // complete the subject.
        player = SimpleExoPlayer.Builder(this).build().apply {
            addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) completeVideo()
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    Groot.warn(SplashScreenActivityKt.TAG, "Intro clip not played: ${error.message}")
                    completeVideo()
                }
            })
            setMediaSource(mediaSource)
            prepare()
            playWhenReady = true
        }
        findViewById<PlayerView>(R.id.splashVideoView).player = player
    }

    /**
     * An AsyncSubject delivers its value only on onComplete, so emitting and then completing is
     * what reaches subscribers. Any later call after completion has no effect on the subject.
     */
    private fun completeVideo() {
        videoCompletionSubject.onNext(Unit)
        videoCompletionSubject.onComplete()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only while an update page is shown. dismissUpdateDialog clears the URL, so a
        // dismissed page is not restored.
        updatePageUrl?.let { outState.putString(SplashScreenActivityKt.UPDATE_PAGE_URL_KEY, it) }
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes away, so its window does not outlive
        // the activity.
        updateDialog?.dismiss()
        player?.release()
        player = null
        // The presenter is destroyed after the player is released, still before super.onDestroy.
        presenter.destroy()
        super.onDestroy()
    }

    override fun showOptionalPage() = showUpdatePage(Guardians.optionalUpdate)

    override fun showForcePage() = showUpdatePage(Guardians.forceUpdate)

    /**
     * The page's update://now, update://force and update://later links go to the presenter; the
     * page cannot be dismissed otherwise.
     */
    private fun showUpdatePage(url: String) {
        // Recorded first, so onSaveInstanceState can restore the page even before it has loaded.
        updatePageUrl = url
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val handled = presenter.updateResponse(url)
                if (handled) {
                    presenter.handleDialogTracking(UserAction.CLICK, SplashScreenActivityKt.SPLASH_SCREEN_UPDATE_DIALOG, Uri.parse(url).host)
                }
                return handled
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Tracks the dialog as appearing each time a page starts loading in it.
                presenter.handleDialogTracking(UserAction.DIALOG_APPEAR, SplashScreenActivityKt.SPLASH_SCREEN_UPDATE_DIALOG)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failure of the main page is tracked as a dialog error. Failed images or
                // scripts inside the page are ignored.
                if (request.isForMainFrame) {
                    presenter.handleDialogTracking(UserAction.DIALOG_ERROR, SplashScreenActivityKt.SPLASH_SCREEN_UPDATE_DIALOG)
                }
            }
        }
        // A second call replaces the current dialog rather than stacking a new one on top.
        updateDialog?.dismiss()
        updateDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(webView)
            setCancelable(false)
            show()
        }
        // Loading starts only after the client is set and the dialog is shown, so the client sees
        // the first page start.
        webView.loadUrl(url)
    }

    override fun dismissUpdateDialog() {
        // The exit is tracked only when a dialog was actually open. The URL is cleared either way.
        updateDialog?.let {
            it.dismiss()
            presenter.handleDialogTracking(UserAction.DIALOG_EXIT, SplashScreenActivityKt.SPLASH_SCREEN_UPDATE_DIALOG)
        }
        updateDialog = null
        updatePageUrl = null
    }

    override fun close() {
        finish()
    }

    /**
     * Without a message, the generic error message is shown; an instrumentation code is added
     * below the message.
     */
    override fun showMessage(title: String?, message: String?, buttonText: String?, instrumentationCode: String?, onClick: () -> Unit) {
        // Falls back to the generic error text. A code, when present, follows after a blank line:
        // for message "Try later" and code "A1", the dialog reads "Try later", a blank line, then
        // " Code A1".
        val text = message ?: getString(R.string.generic_error_message)
        // The dialog is non-cancelable, so its button, which runs onClick, is the only way to
        // close it.
        CustomAlertDialogBuilder(this)
                .setTitle(title, R.string.generic_error_title)
                .setMessage(instrumentationCode?.let { "$text\n\n Code $it" } ?: text)
                .setPositiveButton(buttonText ?: getString(R.string.generic_error_positive_button)) { _, _ -> onClick() }
                .setCancelable(false)
                .create()
                .show()
    }

    override fun updateCopyrightYear(year: String) {
        findViewById<TextView>(R.id.splashCopyright).text = getString(R.string.copyright_publish_text, year)
    }

    private companion object {
        /** The extra that names who sent a deep link, e.g. "Appboy" for a push message. */
        const val DEEP_LINK_SOURCE_KEY = "source"
    }
}
