/*
 * Runs the splash screen's startup and then routes the user onward. The startup interactor runs on
 * an io thread, and on first launch its result is held until the intro video finishes. The
 * resulting status or error becomes a view message, an update page, or navigation. Navigation
 * prefers the deep link stored by the manager, then the one passed in, then reboarding, then home.
 * Each route closes the view once its first emission completes it, and every subscription goes
 * into one CompositeDisposable that destroy clears.
 */
package com.evtetec.datg.android.abc.startup

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.UserAction
import com.evtetec.datg.android.abc.common.extensions.getYearOnly
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.reboarding.ReboardingManager
import com.evtetec.datg.android.abc.startup.steps.ForceUpdateNeeded
import com.evtetec.datg.android.abc.startup.steps.StartupStatus
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode
import com.evtetec.datg.groot.Oops
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class SplashScreenPresenter(override val view: SplashScreen.View,
                            private val startupInteractor: SplashScreen.Interactor,
                            val navigator: Navigator,
                            private val deepLink: DeepLink?,
                            private val deepLinkManager: DeepLinkManager,
                            private val userConfigRepository: UserConfigRepository,
                            private val reboardingManager: ReboardingManager,
                            override val analyticsTracker: AnalyticsTracker,
                            private val geoStatusRepository: GeoStatusRepository): SplashScreen.Presenter {
    /**
     * Set once the user picks update now or force; after that, updateResponse ignores further
     * clicks but still reports them as handled.
     */
    private var hasChosenUpdateOption = false
    override var shouldTrackPageView = false

    /**
     * Captured at construction, so the home-navigation log reports total time since the presenter
     * was built, not since init.
     */
    private val globalStartTime = System.currentTimeMillis()

    init {
        deepLink?.let { deepLinkManager.saveCampaignId(it) }
        // Assigned even when deepLink is null, which leaves the tracker's URI null.
        analyticsTracker.deepLinkUri = deepLink?.toString()
    }

    private val disposables = CompositeDisposable()

    override fun destroy() {
        // Clearing disposes the startup and navigation subscriptions, so their callbacks no longer
        // touch the view after this.
        disposables.clear()
        navigator.cancelPendingOperations()
        analyticsTracker.trackSplashScreenExit()
    }

    /**
     * Tracks a user action on a dialog.
     *
     * @param action The user's action on the dialog.
     * @param title The dialog title presented.
     * @param text The text of the button they clicked, if it applies.
     */
    override fun handleDialogTracking(action: UserAction, title: String, text: String?) {
        when (action) {
            UserAction.DIALOG_APPEAR -> trackDialogViewAppear(title)
            UserAction.DIALOG_EXIT -> trackDialogViewExit(title)
            // Clicks whose button text is null are not tracked.
            UserAction.CLICK -> if (text != null) trackSimpleClick(title, text)
            // Only records a flag; the next init call reports it as a page error and then resets
            // it.
            UserAction.DIALOG_ERROR -> trackError()
        }
    }

    override fun handleSuccess() {
        analyticsTracker.trackSplashScreenView()
        // Reading the property is what starts navigation; the disposable is kept so destroy can
        // cancel it.
        disposables.add(navigationDisposable ?: return)
    }

    override fun init() {
        val startTime = System.currentTimeMillis()
        Groot.info("Startup", "Starting startup steps")
        // On first launch, zip emits only when both sources have emitted, so startup runs during
        // the video. For example, startup ending at 2 s and the video at 8 s gives done at 8 s. A
        // video stream that completes empty makes firstOrError fail and goes to handleError.
        val startupDisposable = (if (userConfigRepository.launchNumber == 0) {
            // On first launch, wait for the intro video to finish before emitting the startup status
            view.videoCompletionObservable
                    .firstOrError()
                    .zipWith(startupInteractor.execute(), BiFunction { _: Unit, startupStatus: StartupStatus -> startupStatus })
        } else {
            startupInteractor.execute()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Measured from the start of init, so on first launch this includes the video
                    // wait.
                    Groot.info("Startup", "Completed startup steps in ${System.currentTimeMillis() - startTime}")
                    done(it)
                }, {
                    // Only StartupError supplies a header, which becomes the dialog title.
                    when (it) {
                        is StartupError -> handleError(it, it.header)
                        else -> handleError(it)
                    }
                })
        disposables.add(startupDisposable)

        // Reports a dialog error flagged earlier by trackError once, then clears it so it is not
        // reported again.
        if (userConfigRepository.forcedUpdateError) {
            analyticsTracker.trackPageError(Throwable("Error with Forced Update"))
            userConfigRepository.saveForcedUpdateError(false)
        }

        // Uses server time rather than the device clock for the year.
        view.updateCopyrightYear(getYearOnly(geoStatusRepository.serverTime))
    }

    override fun updateResponse(url: String?): Boolean {
        //no response to click, already took action
        if (hasChosenUpdateOption) {
            return true
        }

        // Matching ignores case; a null url matches none of these and falls through to false.
        if(url.equals("update://now", true) or url.equals("update://force", true)) {
            hasChosenUpdateOption = true
            navigator.goToStore()
            view.close()
            return true
        }
        // Proceeds as a normal success and does not set hasChosenUpdateOption, so a later click
        // can still act.
        if(url.equals("update://later", true)) {
            handleSuccess()
            view.dismissUpdateDialog()
            return true
        }
        return false
    }

    /**
     * Does nothing; dialog clicks are tracked through handleDialogTracking instead.
     */
    override fun trackClick(ctaText: String) {
    }

    private fun done(status: StartupStatus) {
        Groot.debug("SplashScreenPresenter", "Startup has finished. Status: $status")
        analyticsTracker.trackAppInitialized()

        // For a warning, navigation starts only after the user dismisses the message. Statuses not
        // matched here trigger no action.
        if (status is StartupStatus.Warning) view.showMessage(message = status.message) { handleSuccess() }
        else if (status is StartupStatus.Success) handleSuccess()
        else if (status is StartupStatus.OptionalUpdate) handleOptionalUpdate()
    }

    /**
     * Starts navigation to the deep link, the reboarding screen or the home screen.
     *
     * @return [Disposable?] of the navigation, if it was started.
     */
    private val navigationDisposable: Disposable?
        get() {
            // Use the deep link stored by the deep link manager if it exists. Otherwise, just
            // use the deep link that was passed from the original intent.
            val deepLink = if (deepLinkManager.deepLink != null) deepLinkManager.deepLink else deepLink
            // A stored deep link wins over the one from the intent, and either one wins over
            // reboarding.
            if(deepLink != null) {
                return navigateToDeepLink(deepLink)
            } else if (reboardingManager.getShouldReboard()) {
                return navigateToReboarding()
            } else {
                return navigateToHome(null, false)
            }
        }

    /**
     * A forced update shows the force page and is not tracked as an error. Every other error shows
     * a dialog that closes the screen when dismissed.
     */
    private fun handleError(e: Throwable, header: String? = null) {
        if(e is ForceUpdateNeeded) {
            handleForcedUpdate()
        } else {
            // An Oops shows only its instrumentation code; any other error shows the header and
            // its message.
            if (e is Oops) {
                // Show an alert dialog with the instrumentation code
                view.showMessage(message = null, instrumentationCode = e.instrumentationCode()) {
                    view.close()
                }
            } else {
                view.showMessage(header, e.message) {
                    view.close()
                }
            }
            analyticsTracker.trackError(e)
        }
    }

    private fun handleForcedUpdate() {
        analyticsTracker.trackForcedUpdate()
        userConfigRepository.saveForcedUpdateBeenDisplayed(true)
        view.showForcePage()
    }

    private fun handleOptionalUpdate() {
        analyticsTracker.trackOptionalUpdate()
        view.showOptionalPage()
    }

    private fun navigateToDeepLink(deepLink: DeepLink): Disposable {
        // take(1) completes the stream after the first emission, and completion closes the view. A
        // failure falls back to home instead.
        return deepLinkManager.handleDeepLink(deepLink)
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Groot.debug("SplashScreenPresenter", "On next")
            }, {
                trackGenericError("Problem navigating to deeplink, falling back to home.", it, InstrumentationCode.Element.DEEPLINK_FAILURE)
                // The fallback passes finishActivity = true, unlike the normal home route.
                disposables.add(navigateToHome(null, true))
            }, {
                view.close()
            })
    }

    private fun navigateToHome(deepLink: DeepLink?, finishActivity: Boolean): Disposable {
        val startTime = System.currentTimeMillis()
        // take(1) sits after observeOn, so the first item arrives on the main thread and its
        // completion closes the view. An error shows a closing dialog through handleError.
        return navigator.goToHome(deepLink, finishActivity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe({
                Groot.info("SplashScreenPresenter", "--- Navigated to home (${System.currentTimeMillis() - startTime} ms)")
            }, {
                Groot.error("SplashScreenPresenter", "Error while navigating to home screen.", it)
                handleError(it)
            }, {
                Groot.info("Startup", "---Completed SplashScreenPresenter:navigateToHome() in ${System.currentTimeMillis() - startTime} -- global ${System.currentTimeMillis() - globalStartTime}")
                view.close()
            })
    }

    private fun navigateToReboarding(): Disposable {
        val startTime = System.currentTimeMillis()
        return navigator.goToReboarding()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .doOnComplete(view::close)
            .subscribe({
                Groot.info("SplashScreenPresenter", "--- Navigated to reboarding (${System.currentTimeMillis() - startTime} ms)")
            }, {
                trackGenericError("Error while navigating to reboarding screen.", it)
                // Added from inside the error callback, so destroy still cancels this fallback.
                disposables.add(navigateToHome(null, true))
            })
    }

    private fun trackDialogViewAppear(title: String) {
        analyticsTracker.trackSimplePageView(title)
    }

    private fun trackDialogViewExit(title: String) {
        analyticsTracker.trackSimplePageExit(title)
    }

    private fun trackError() {
        // Records no analytics itself; it only sets the flag that init reports later.
        userConfigRepository.saveForcedUpdateError(true)
    }

    /**
     * Callers that pass no element are tagged with DEFAULT.
     */
    private fun trackGenericError(message: String, throwable: Throwable, element: InstrumentationCode.Element = InstrumentationCode.Element.DEFAULT) {
        analyticsTracker.trackGenericError(throwable, message, element = element)
        Groot.error("SplashScreenPresenter", message, throwable)
    }

    private fun trackSimpleClick(title: String, text: String) {
        analyticsTracker.trackSimpleScreenClick(title, text)
    }
}
