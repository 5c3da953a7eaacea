/*
 * Drives a TV sign-in or registration screen that shows a pairing code fetched from the OneID
 * manager and reacts when authentication completes elsewhere. initialize stores the context and
 * subscribes to the first auth status change and to the view's activation completable. It then
 * fills the header, steps, button and footer, and requests a code through refreshCode. Each
 * refresh drops earlier code requests and the stored plate, fetches a new code on an io thread and
 * delivers the code or an error message on the main thread. destroy disposes both long-lived
 * subscriptions after the base cleanup.
 */
package com.evtetec.datg.android.androidtv.oneid.presenter

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.getOneIdRefreshLicensePlateInterval
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlatePresenter
import com.evtetec.datg.android.androidtv.oneid.RequestAuthType
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.androidtv.profile.ProfileManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.oneid.Authenticated
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.milano.auth.oneid.OneIdParams
import com.evtetec.datg.milano.auth.oneid.data.OneIdPreferences
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

/**
 * A null requestAuthType is treated as sign-in for the header and steps, but as registration for
 * the button type sent with the code request. A null layout skips the favorite insertion and the
 * reboarding tracking.
 */
class OneIdLicensePlatePresenter(view: LicensePlate.View,
                                 private val oneIdManager: OneIdManager,
                                 private val profileManager: ProfileManager,
                                 private val messageHandler: MessageHandler,
                                 private val requestAuthType: RequestAuthType?,
                                 private val analyticsTracker: AnalyticsTracker,
                                 private val geoStatusRepository: GeoStatusRepository,
                                 private val favoriteRepository: FavoriteRepository,
                                 private val layout: Layout?) :
        LicensePlatePresenter(view) {

    companion object {
        private const val TAG = "OneIdLicensePresenter"
    }

    /**
     * These two are disposed in destroy; code requests are held separately in the base class's
     * licensePlateDisposables.
     */
    private var authDisposable: Disposable? = null
    private var activationDisposable: Disposable? = null
    /**
     * Set only by initialize. While it is null, refreshCode cannot delete the stored plate, and a
     * formatted footer becomes an empty string.
     */
    private var context: Context? = null

    override val codeLength: Int = 6
    override val refreshIntervalTimerUnit: TimeUnit = TimeUnit.MILLISECONDS
    override val refreshIntervalTimerDuration: Long =
            Guardians.getOneIdRefreshLicensePlateInterval()
    /**
     * Converts the millisecond interval to whole minutes, truncating; for example 900000 ms gives
     * 15 and 90000 ms gives 1.
     */
    override val refreshIntervalDuration: Long = refreshIntervalTimerUnit.toMinutes(
            refreshIntervalTimerDuration)
    override val refreshIntervalName: String = messageHandler.oneIdLicensePlateRefreshIntervalTimeUnit

    override fun showExpiredMessage() {
        configureExpiredMessage(messageHandler.oneIdLicensePlateExpiredMessage)
    }

    override fun initialize(context: Context?) {
        this.context = context
        // Null when the common config or the entry for the default language locale is missing.
        val helpWebsite = Guardians.common?.helpWebsiteByLanguage?.get(geoStatusRepository.defaultLanguageLocale)

        // Both subscriptions are made before the first refreshCode, so they are already listening
        // while the code is on screen.
        setupAuthStatusChangedDisposable()

        // Set up license plate type specific information
        setupLicensePlateTypeInformation()

        // Set up fragment completed disposable
        setupFragmentCompletedDisposable(view)

        view.loadButton(messageHandler.oneIdLicensePlateButton)

        // A missing or empty help site falls back to the configured footer message. Otherwise the
        // site is formatted into the string resource.
        if (helpWebsite.isNullOrEmpty()) {
            view.loadFooter(messageHandler.oneIdLicensePlateFooterMessage)
        } else {
            view.loadFooter(context?.getString(R.string.one_id_license_plate_footer, helpWebsite)
                    ?: "")
        }

        // This is the first code request, and it comes after context is stored so the old plate
        // can be deleted.
        refreshCode()
    }

    private fun setupAuthStatusChangedDisposable() {
        // Only the first emitted status is handled; afterwards the subscription ends. If the
        // stream finishes without emitting, the error callback runs instead.
        authDisposable = oneIdManager.authStatusChanged
                .firstOrError()
                .flatMapCompletable {
                    // The profile is reset before the favorite completable is built. Closing the
                    // view then waits on that completable.
                    profileManager.resetProfile()
                    insertNewFavoriteAfterOnIdLogin()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs only after the optional favorite insertion has completed.
                    view.close()
                }, { e ->
                    val oops = e as? Oops
                            ?: Oops("One ID auth status change error", e, Component.NOVA_CORPS_ONE_ID,
                                    Element.DEFAULT, ErrorCode.DEFAULT)
                    // Errors that are not already Oops are wrapped with the OneID component before
                    // they are tracked.
                    analyticsTracker.trackGenericError(oops)
                    Groot.error(TAG, "Error getting the one id auth status change", e)
                })
    }

    private fun setupFragmentCompletedDisposable(view: LicensePlate.View) {
        // Observers run on the main thread, while subscription happens on io.
        activationDisposable = view.activationCompletable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Success is tracked only if the manager reports Authenticated at completion.
                    // A null or any other request type tracks nothing.
                    if (oneIdManager.authStatus is Authenticated) {
                        when (requestAuthType) {
                            RequestAuthType.REGISTRATION -> analyticsTracker.trackOneIdRegistrationSuccess("One Id")
                            RequestAuthType.LOGIN -> {
                                analyticsTracker.trackOneIdSignInSuccess("One Id")
                                // Track the account flow again once the fragment is completed
                                analyticsTracker.trackAccountState()
                            }
                        }
                    }
                }, {
                    // The error is logged without the throwable.
                    Groot.error(TAG, "Error on LicensePlate completing authentication.")
                })
    }

    private fun setupLicensePlateTypeInformation() {
        // Anything other than REGISTRATION, including null, gets the sign-in texts.
        if (requestAuthType == RequestAuthType.REGISTRATION) {
            view.loadHeader(messageHandler.oneIdLicensePlateCreateAccountHeader)
            view.loadSteps(messageHandler.oneIdLicensePlateCreateAccountStepOne,
                    messageHandler.oneIdLicensePlateCreateAccountStepTwo,
                    messageHandler.oneIdLicensePlateCreateAccountStepThree,
                    R.drawable.icon_computer,
                    R.drawable.icon_account)
        } else {
            view.loadHeader(messageHandler.oneIdLicensePlateSignInHeader)
            view.loadSteps(messageHandler.oneIdLicensePlateSignInStepOne,
                    messageHandler.oneIdLicensePlateSignInStepTwo,
                    messageHandler.oneIdLicensePlateSignInStepThree,
                    R.drawable.icon_computer,
                    R.drawable.icon_account)
        }
    }

    override fun destroy() {
        // Base cleanup runs before the two subscriptions owned here are disposed.
        super.destroy()
        authDisposable?.dispose()
        activationDisposable?.dispose()
    }

    override fun refreshCode() {
        // Earlier pending requests are cleared, so a late response cannot overwrite the code from
        // this refresh.
        licensePlateDisposables.clear()
        // The plate kept on the device is dropped, so that the service is asked for a new one.
        context?.let { OneIdPreferences(it).deleteLicensePlate() }

        val params = OneIdParams(OneIdParams.Operation.LICENSE_PLATE)
        // When the type is null, registration's button type is sent.
        params.buttonType = (requestAuthType ?: RequestAuthType.REGISTRATION).buttonType
        licensePlateDisposables.add(oneIdManager.getLicencePlate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Loading indicators.
                    view.toggleCodeLoading(true)
                }
                .map {
                    // A null or blank code is turned into an Oops and sent to the error callback,
                    // so the view never receives an empty code.
                    if (it.pairingCode.isNullOrBlank())
                        throw Oops("Empty One ID license plate code", null, Component.NOVA_CORPS_ONE_ID,
                                Element.ONE_ID_WEB_SOCKET_REQUEST, ErrorCode.DEFAULT)
                    else
                        it.pairingCode
                }
                .subscribe({
                    // The base class displays the code; the service error message is passed along
                    // with it.
                    setupCode(it, messageHandler.oneIdLicensePlateServiceErrorMessage)
                }, { e ->
                    val oops = e as? Oops ?: Oops("Error refreshing the license plate", e, Component.NOVA_CORPS_ONE_ID,
                            Element.ONE_ID_WEB_SOCKET_REQUEST, ErrorCode.DEFAULT)
                    analyticsTracker.trackGenericError(oops)
                    Groot.error(TAG, "Error refreshing the license plate", e)
                    // On failure the service error message is shown in place of a code.
                    showError(messageHandler.oneIdLicensePlateServiceErrorMessage)
                }))
    }

    /**
     * Inserting a new favorite with the configuration receive at the time of the onId registration
     * @return completable adding the favorite, or completing at once when there is no show
     */
    private fun insertNewFavoriteAfterOnIdLogin(): Completable =
            layout?.show?.let {
                // Adds the layout's show id as a favorite. When layout or show is null, the result
                // completes at once.
                favoriteRepository.addFavorite(it.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            // Logged only after the repository call completes.
                            Groot.debug(TAG, "Add favorite ${it.title}")
                        }

            } ?: Completable.complete()

    /**
     * Override the "onSignIn" method to add the tracking of reboarding action
     */
    override fun onSignIn() {
        // The layout type is a string, so it is compared with the enum's string form.
        if (layout?.type == LayoutType.REBOARDING.toString()) {
            analyticsTracker.trackReboardSignInPageView(layout)
        }

        // Account state is tracked on every sign-in, reboarding or not.
        analyticsTracker.trackAccountState()
    }

    /**
     * Override the "onRefreshClick" method to add the tracking of reboarding action
     */
    override fun onRefreshClick() {
        // Only reboarding layouts record the refresh click here.
        if (layout?.type == LayoutType.REBOARDING.toString()) {
            analyticsTracker.trackReboardRefreshClick(layout)
        }
    }
}
