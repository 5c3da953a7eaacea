/*
 * Runs a two-screen reboarding flow. On construction it marks reboarding done, fills the welcome
 * screen from the layout's FreeText module (falling back to Messages strings) and records a page
 * view. The welcome primary button launches OneID login, and a logged-in session then shows the
 * success screen. Skip, the success button and back all go home through finish. Every Rx
 * subscription lives in one CompositeDisposable, which is cleared after a successful navigation or
 * on any error.
 */
package com.evtetec.datg.android.abc.reboarding

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.authRequiresOneId
import com.evtetec.datg.android.abc.common.extensions.isOneIdEnabled
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.FreeText

import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter for the reboarding flow.
 *
 * The welcome screen lets the user sign in with OneID or skip. A successful
 * sign-in shows the success screen; skipping, completing or going back
 * navigates to the home screen.
 */
class ReboardingPresenter(
        private val layout: Layout,
        override val view: Reboarding.View,
        private val navigator: Navigator,
        private val sessionDelegate: OneIdSessionDelegate,
        reboardingManager: ReboardingManager,
        override val analyticsTracker: AnalyticsTracker,
        private val messagesManager: Messages.Manager): Reboarding.Presenter {

    /**
     * Lowercased button titles, used only as click labels for analytics. The success title stays
     * null until setUpSuccess runs, so it is reported as "none" until then.
     */
    private var welcomePrimaryButtonText: String? = null
    private var welcomeSecondaryButtonText: String? = null
    private var successPrimaryButtonText: String? = null
    override var shouldTrackPageView: Boolean = true
    override var analyticsLayoutData: AnalyticsLayoutData? = AnalyticsLayoutData(layout)
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Set as soon as the presenter is built, before the user acts, so the flag is true whether
        // the user signs in, skips or leaves.
        reboardingManager.reboardingComplete = true
        setUpWelcome()
        trackPageView()

        // The delegate's layout title is set only when OneID is enabled but not required for auth.
        // Otherwise it is left as it was.
        if (Guardians.isOneIdEnabled && !Guardians.authRequiresOneId) {
            sessionDelegate.layoutTitle = "profile"
        }
    }

    private fun completeFlow() {
        analyticsTracker.trackClick(successPrimaryButtonText ?: "none", analyticsLayoutData)
        finish()
    }

    private fun displayError(e: Throwable) {
        // Clearing first disposes any pending navigation or login call before the error shows. The
        // error's button calls finish, so it retries navigating home, and a further failure lands
        // here again.
        disposables.clear()
        analyticsTracker.trackError(e)
        view.showError(messagesManager.reboardingErrorMessage, messagesManager.reboardingErrorPrimaryButton, ::finish)
    }

    private fun finish() {
        // take(1) keeps only the first emission of goToHome. Loading is shown on subscribe and
        // hidden in doFinally whether the call succeeds, fails or is disposed.
        disposables += navigator.goToHome()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(1)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({
                    view.close()
                    // Runs after close, disposing this subscription along with any other still
                    // held.
                    disposables.clear()
                    Groot.info("ReboardingPresenter", "Navigating to home screen")
                }
                ) { e ->
                    Groot.error("ReboardingPresenter", "Error while navigating to home screen.", e)
                    displayError(e)
                }
    }

    private fun oneIdSignIn() {
        analyticsTracker.trackClick(welcomePrimaryButtonText ?: "none", analyticsLayoutData)
        // The login result's value is ignored. Each emission just rechecks the session, so a
        // cancelled login leaves the welcome screen showing.
        disposables += navigator.launchOneIdLogin("profile")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ checkOneIdSignIn() }) { e -> displayError(e)
                }
    }

    private fun setUpSuccess() {
        // Each part falls back to Messages on its own. For example, a module with a title line but
        // no message line gives a layout header and the reboardingSuccessMessage subtitle.
        val skyBox = layout.modules?.filterIsInstance<FreeText>()
        val freeText = skyBox?.firstOrNull { it.name == "reboarding_success" }
        val header = freeText?.lines?.firstOrNull { it.name == "title" }
        val description = freeText?.lines?.firstOrNull { it.name == "message" }
        val primaryButton = freeText?.buttons?.firstOrNull { it.type == "primary" }

        val headerText = header?.text ?: messagesManager.reboardingSuccessHeader
        val subtitleText = description?.text ?: messagesManager.reboardingSuccessMessage
        val primaryButtonText = primaryButton?.title ?: messagesManager.reboardingSuccessPrimaryButton
        // The view gets the original casing while analytics gets the lowercased form, so
        // "Continue" is shown and "continue" is tracked.
        successPrimaryButtonText = primaryButtonText.toLowerCase()

        view.showSuccess(headerText, subtitleText, primaryButtonText, ::completeFlow)
    }

    private fun setUpWelcome() {
        // Same lookup for "reboarding_welcome": footer feeds the tagline, title the header,
        // subtitle the primary text and message the secondary text.
        val skyBox = layout.modules?.filterIsInstance<FreeText>()
        val freeText = skyBox?.firstOrNull { it.name == "reboarding_welcome" }
        val tagline = freeText?.lines?.firstOrNull { it.name == "footer" }
        val header = freeText?.lines?.firstOrNull { it.name == "title" }
        val primaryText = freeText?.lines?.firstOrNull { it.name == "subtitle" }
        val secondaryText = freeText?.lines?.firstOrNull { it.name == "message" }
        val primaryButton = freeText?.buttons?.firstOrNull { it.type == "primary" }
        val secondaryButton = freeText?.buttons?.firstOrNull { it.type == "secondary" }

        val headerText = header?.text ?: messagesManager.reboardingWelcomeHeader
        val primaryTextText = primaryText?.text ?: messagesManager.reboardingWelcomePrimaryMessage
        val secondaryTextText = secondaryText?.text ?: messagesManager.reboardingWelcomeSecondaryMessage
        val taglineText = tagline?.text ?: messagesManager.reboardingWelcomeTertiaryMessage
        val primaryButtonText = primaryButton?.title ?: messagesManager.reboardingWelcomePrimaryButton
        val secondaryButtonText: String = secondaryButton?.title ?: messagesManager.reboardingWelcomeSecondaryButton
        welcomePrimaryButtonText = primaryButtonText.toLowerCase()
        welcomeSecondaryButtonText = secondaryButtonText.toLowerCase()

        // Sign-in is bound to the primary button and skip to the secondary.
        view.showWelcome(headerText, primaryTextText, secondaryTextText, taglineText, primaryButtonText, ::oneIdSignIn, secondaryButtonText, ::skipFlow)
    }

    private fun skipFlow() {
        analyticsTracker.trackClick(welcomeSecondaryButtonText ?: "none", analyticsLayoutData)
        finish()
    }

    override fun backPressed() {
        analyticsTracker.trackClick("back", analyticsLayoutData)
        finish()
    }

    override fun checkOneIdSignIn() {
        // Not logged in means nothing happens and the welcome screen stays up.
        if (sessionDelegate.isLoggedIn) {
            setUpSuccess()
        }
    }

    override fun onTrackPageView() {
        // Uses the layout data built from the constructor's layout.
        analyticsTracker.trackPageView(analyticsLayoutData)
    }
}
