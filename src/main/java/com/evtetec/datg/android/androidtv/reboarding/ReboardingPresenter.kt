/*
 * initialize shows the welcome pane and starts watching OneID status, and each Authenticated
 * status moves the view to the success pane. Sign-in opens the code pane; skip and success both
 * close. Header and message texts are looked up in the layout's free-text lines by module and line
 * name, each falling back to a messageHandler string. Button labels always come from
 * messageHandler.
 */
package com.evtetec.datg.android.androidtv.reboarding

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.oneid.Authenticated
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The welcome's texts come from the layout's "reboarding_welcome" free text, line by line, the messages standing in
 * for what it lacks. Signing in opens the OneID code screen; once OneID signs the viewer in, the welcome back shows.
 */
class ReboardingPresenter(
    private val view: Reboarding.View,
    private val layout: Layout?,
    private val oneIdManager: OneIdManager,
    private val messageHandler: MessageHandler,
    private val analyticsTracker: AnalyticsTracker
) : Reboarding.Presenter {

    /**
     * Set by initialize and disposed in onDestroy; null until initialize runs, so an earlier
     * onDestroy does nothing.
     */
    private var authDisposable: Disposable? = null

    /**
     * Takes the first FreeText module with the given name, then its first line with the given
     * name, and returns that line's text. The result is null if layout, modules or lines are null
     * or nothing matches: line(WELCOME, "subtitle") with no such line gives null, and the caller
     * uses the messageHandler text.
     */
    private fun line(module: String, name: String) = layout?.modules?.filterIsInstance<FreeText>()
        ?.firstOrNull { it.name == module }?.lines?.firstOrNull { it.name == name }?.text

    override fun initialize() {
        authDisposable = oneIdManager.authStatusChanged
            .filter { it is Authenticated }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                analyticsTracker.trackAccountState()
                view.showSuccess(line(SUCCESS, "title") ?: messageHandler.reboardingSuccessHeader,
                    line(SUCCESS, "message") ?: messageHandler.reboardingSuccessMessage, messageHandler.reboardingSuccessPrimaryButton)
            }, { Groot.error(TAG, "OneID status not followed", it) })
        view.showWelcome(line(WELCOME, "title") ?: messageHandler.reboardingWelcomeHeader,
            line(WELCOME, "message") ?: messageHandler.reboardingWelcomePrimaryMessage,
            line(WELCOME, "subtitle") ?: messageHandler.reboardingWelcomeSecondaryMessage,
            messageHandler.reboardingWelcomePrimaryButton, messageHandler.reboardingWelcomeSecondaryButton)
    }

    override fun onSignInClick() = view.showLicensePlate()

    override fun onSkipClick() = view.close()

    override fun onSuccessClick() = view.close()

    override fun onDestroy() {
        authDisposable?.dispose()
    }

    private companion object {
        const val TAG = "ReboardingPresenter"
        const val WELCOME = "reboarding_welcome"
        const val SUCCESS = "reboarding_success"
    }
}
