/*
 * Drives the profile screen by deciding whether a TV provider is signed in, following the
 * authentication metadata stream, running OneID registration, login and logout, and loading the
 * screen's text from the messages repository. Every Rx subscription is kept in one composite that
 * destroy() disposes, and the auth-status subscription lives in a serial slot so that each refresh
 * replaces the previous one. The expected order is init(), then refreshViews() whenever the screen
 * needs repainting, then destroy(). Click and page events go to the analytics tracker under the
 * "profile" page name.
 */
package com.evtetec.datg.android.abc.more

import android.content.Context
import android.os.Bundle

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.getAuthRequiresOneId
import com.evtetec.datg.android.abc.common.extensions.isOneIdEnabled
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.drax.Empty
import com.evtetec.datg.drax.Present
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.presentation.model.Link
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDCallback

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

private const val TAG = "ProfilePresenter"

/**
 * isOneIdEnabled defaults to the Guardians flag, read once when the presenter is built, and the
 * OneID checks in init, refreshViews and checkOneIdSignIn all read this field.
 */
class ProfilePresenter(private val navigator: Navigator,
                       private val authenticationManager: AuthenticationManager,
                       private val distributorRepository: DistributorRepository,
                       private val userConfigRepository: UserConfigRepository,
                       override val view: Profile.View,
                       override val analyticsTracker: AnalyticsTracker,
                       private val sessionDelegate: OneIdSessionDelegate,
                       private val messages: ProfileMessagesRepository,
                       private val context: Context,
                       private val isOneIdEnabled: Boolean = Guardians.isOneIdEnabled
) : Profile.Presenter {

    /**
     * Holds every subscription made here, so destroy() can dispose them together; RxJava disposes
     * anything added after that point straight away.
     */
    private val disposables = CompositeDisposable()
    /**
     * Because the serial slot is itself inside the composite, each set() disposes the previous
     * auth subscription and destroy() also ends the current one, so repeated refreshes never stack
     * listeners.
     */
    private val authStatusDisposable = SerialDisposable().also { disposables.add(it) }

    /**
     * Nothing here sets this back to false, so authenticated() reports a session update at most
     * once per presenter instance.
     */
    private var isAuthenticated = false
    override var shouldTrackPageView = true

    override fun init() {
        disposables.add(subscribeToPageExitEvents())
        trackPageView()
        if (isOneIdEnabled) {
            sessionDelegate.layoutTitle = "profile"
            // The forced-logout check and its error dialog only happen when OneID is enabled.
            if (sessionDelegate.checkHasReceivedForcedLogout()) {
                view.showForcedOneIdLogoutErrorDialog()
            }
        }
    }

    /**
     * The screen is first painted from the stored distributor. The metadata subscription or the
     * expired-token sign-out may repaint it afterwards, and text loading runs last.
     */
    override fun refreshViews() {
        if (distributorRepository.getSignedInDistributor() != null) {
            authenticated()
        } else {
            notAuthenticated()
        }
        checkExpiredAuthentication()
        if (!isOneIdEnabled) view.hideOneId()
        checkDynamicText()
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
    }

    override fun saveInstanceState(bundle: Bundle?) {
        super.saveInstanceState(bundle)
    }

    /**
     * A failed sign-out shows the error dialog. A successful one only logs the result and reports
     * a session update.
     */
    override fun signOut() {
        disposables.add(authenticationManager.signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ signedOut ->
                    Groot.debug(TAG, "Successfully signed out: $signedOut")
                    analyticsTracker.trackSessionUpdate()
                }, { e ->
                    view.showAdobeErrorDialog()
                    Groot.error(TAG, "Error trying to sign out: ", e)
                }))
    }

    override fun onTrackPageView() {
        analyticsTracker.trackSimplePageView("profile")
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackSimplePageExit("profile")
    }

    override fun handlePageLoadingError(throwable: Throwable) {
        super.handlePageLoadingError(throwable)
    }

    override fun linkTvProvider() {
        navigate("provider")
    }

    override fun createAccount() {
        trackClick("create_account")
        // When registration completes, refreshViews() repaints the whole screen. Any error goes to
        // displayError().
        disposables += navigator.launchOneIdRegistration("profile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshViews()
                }, this::displayError)
    }

    override fun oneIdSignIn() {
        trackClick("sign_in")
        disposables += navigator.launchOneIdLogin("profile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshViews()
                }, this::displayError)
    }

    override fun oneIdSignOut() {
        // No subscribeOn is set, so the logout work runs on the delegate's own scheduler. Only the
        // completion callback is moved to the main thread, where it asks for the guest again to
        // repaint the OneID section.
        disposables += sessionDelegate.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    checkOneIdSignIn()
                }, this::displayError)
    }

    override fun manageAccount() {
        trackClick("manage_account")
        // Without observeOn, the analytics call runs on whichever thread the profile launch
        // completes on.
        disposables += sessionDelegate.launchProfile()
                .subscribe({
                    analyticsTracker.trackOneIdPartialProfileUpdatePage("profile")
                }, this::displayError)
    }

    override fun requestSignOut() {
        // The click label is "sign out" with a space, which is different from the keys handled by
        // navigate().
        trackClick("sign out")
        analyticsTracker.trackSimplePageView("sign out")
        view.showSignOutConfirmation(distributorRepository.getSignedInDistributor()?.name)
    }

    override fun trackDialogClick(pageName: String, ctaText: String) {
        analyticsTracker.trackSimpleScreenClick("menu:" + pageName, ctaText)
    }

    /**
     * An unknown linkType causes no navigation but is still tracked. For example, "provider" opens
     * sign-in and records the click "provider".
     */
    override fun navigate(linkType: String) {
        when (linkType) {
            "settings" -> navigator.goToSettings()
            "help" -> navigator.goToHelpPage()
            "about" -> navigator.goToAboutMenu()
            "provider" -> navigator.goToSignIn()
            "debug_settings" -> navigator.goToDebugSettings()
        }
        trackClick(linkType)
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackSimpleScreenClick("profile", ctaText)
    }

    /**
     * The expired-token path runs only until its message flag is saved. After that, later
     * refreshes take the else branch even if authentication is still expired. On this path the
     * status subscription starts only after sign-out succeeds.
     */
    private fun checkExpiredAuthentication() {
        if (authenticationManager.isAuthenticationExpired()
                && !userConfigRepository.hasExpiredTokenMessageBeenDisplayed()) {
            signOutAndShowTTL()
        } else {
            subscribeToAuthStatusChanges()
        }
    }

    private fun notAuthenticated() {
        // Authentication stays hidden while OneID is required and the user has not signed in with it
        if (!sessionDelegate.isLoggedIn && Guardians.getAuthRequiresOneId()) {
            view.hideAuthentication()
        } else {
            view.showNotAuthenticatedState()
        }
    }

    /**
     * refreshViews() calls this with the default false. The real HBA status arrives only through
     * the metadata stream.
     */
    private fun authenticated(hbaStatus: Boolean = false) {
        Groot.debug(TAG, "showing authenticated state HBA $hbaStatus")
        val distributor = distributorRepository.getSignedInDistributor()
        view.showAuthenticatedState(distributor, hbaStatus)
        if (!isAuthenticated) {
            isAuthenticated = true
            analyticsTracker.trackSessionUpdate()
        }
    }

    private fun signOutAndShowTTL() {
        disposables += authenticationManager.signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ signedOut ->
                    Groot.debug(TAG, "Sign out successful. show ttl")
                    view.showAuthenticationExpiredError()
                    userConfigRepository.saveExpiredTokenMessageBeenDisplayed(true)
                    analyticsTracker.trackSessionUpdate()
                    // Status updates resume only after the TTL message has been shown. If sign-out
                    // fails, this path never subscribes.
                    subscribeToAuthStatusChanges()
                }, { e ->
                    Groot.error(TAG, "Sign out error", e)
                    analyticsTracker.trackPageError(e)
                })
    }

    private fun subscribeToAuthStatusChanges() {
        // For each emission the loader is shown on the main thread and a message preload is
        // started on io, and its errors are only logged. Back on the main thread, Empty selects
        // the not-authenticated state and Present selects the authenticated state with its HBA
        // status. An error also falls back to not-authenticated and ends the stream until the next
        // subscribe.
        authStatusDisposable.set(authenticationManager.metadataObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { _ -> view.showLoading() }
                .observeOn(Schedulers.io())
                .doOnNext { loadMessages().subscribe({}, { e -> Groot.error(TAG, "Error loading messages.", e) }) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ authState ->
                    when (authState) {
                        is Empty -> notAuthenticated()
                        is Present -> authenticated(authState.value.hbaStatus)
                    }
                    view.hideLoading()
                }, { e ->
                    Groot.error(TAG, "Error on authenticationStatusChangedObservable ", e)
                    notAuthenticated()
                    view.hideLoading()
                }))
    }

    override fun checkOneIdSignIn() {
        val oneIDSignInCallback = object : OneIDCallback<GuestCallbackData> {
            override fun onFailure(data: GuestCallbackData) {
                Groot.debug(TAG, "Error getGuest \n"
                    + "CODE: " + "${data.error?.code} \n"
                    + "MESSAGE: " + "${data.error?.message} \n"
                    + "THROW: " + "${data.error?.throwable?.localizedMessage}")
                view.showNotSignedInWithOneId()
            }

            override fun onSuccess(data: GuestCallbackData) {
                Groot.debug(TAG, "Get Guest success")
                val profile = data.guest?.profile
                // A missing profile or missing name parts become empty strings. For example, first
                // name "A" with no last name gives "A ", and trim() turns it into "A".
                val firstName            = profile?.firstName ?: ""
                val lastName             = profile?.lastName  ?: ""

                // Even when the guest lookup succeeds, the signed-in label depends on the session
                // delegate's own login flag.
                if (sessionDelegate.isLoggedIn) {
                    view.showSignedInWithOneId("$firstName $lastName".trim())
                } else {
                    view.showNotSignedInWithOneId()
                }
            }
        }

        // getGuest reports back through the callback above, which chooses between the signed-in
        // and not-signed-in views.
        if (isOneIdEnabled) {
            OneID.shared().getGuest(context, oneIDSignInCallback)
        } else {
            // If OneId is not enabled, always display Not Signed In.
            view.showNotSignedInWithOneId()
        }
    }

    /**
     * The view is filled only after preload completes, on the main thread. The twelve strings are
     * passed by position, so their order must match the parameter order of setMessages.
     */
    private fun  loadMessages(): Completable {
        return messages.preload()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    view.setMessages(
                            messages.createAccountTitle,
                            messages.createAccountItem1,
                            messages.createAccountItem2,
                            messages.createAccountItem3,
                            messages.createAccountButton,
                            messages.oneIdSignInButton,
                            messages.manageAccountButton,
                            messages.oneIdSignOutButton,
                            messages.mvpdSignInButton,
                            messages.settingsButton,
                            messages.helpButton,
                            messages.aboutButton)
                }
    }

    /**
     * doFinally hides the loader on completion, on error and on disposal, so the loader shown on
     * subscribe is always cleared.
     */
    private fun  checkDynamicText() {
        disposables += loadMessages()
                .doOnSubscribe { _ -> view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({}, {
                    e ->
                    Groot.error(TAG, "Error loading messages.", e)
                })
    }

    private fun displayError(e: Throwable) {
        // The message comes straight from the throwable's localizedMessage and may be null.
        view.showOneIdConnectionError(e.localizedMessage)
    }

    override fun destroy() {
        // The composite also disposes the serial auth slot, and once disposed any later additions
        // are dropped at once, so this presenter cannot be used again after destroy().
        disposables.dispose()
    }

    override fun openDistributorLink(link: Link) {
        // A link without a value opens nothing.
        link.value?.let { navigator.goToSystemBrowser(it) }
    }
}
