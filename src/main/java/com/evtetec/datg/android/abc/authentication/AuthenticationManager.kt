package com.evtetec.datg.android.abc.authentication

import android.content.Context
import android.webkit.WebView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService
import com.evtetec.datg.android.abc.common.content.NotConnectedToInternetException
import com.evtetec.datg.android.abc.common.extensions.getPreauthorizedResources
import com.evtetec.datg.android.abc.common.extensions.isNotConnected
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.startup.steps.Startup
import com.evtetec.datg.drax.Optional
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Country
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.auth.AccessEnablerResult
import com.evtetec.datg.novacorps.auth.AuthStatus
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.MvpdList
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.models.Metadata
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Entry point for managing all requests and state pertaining to authentication/adobe.
 *
 * Before using any method other than [initializeService], the service should be initialized.
 */
class AuthenticationManager(
        private val context: Context,
        private val authenticationService: AuthenticationService,
        private val authorizationWorkflow: AuthorizationWorkflow,
        private val startupService: Startup.Service,
        private val authenticationRepository: AuthenticationRepository,
        private val distributorRepository: DistributorRepository
) {

    /**
     * BehaviorSubject replays the latest status to each new subscriber, so it starts from the
     * stored status. The getter reads the repository, which is already set from the constructor
     * here.
     */
    private val authStatusChangedSubject = BehaviorSubject.createDefault(lastKnownAuthenticationStatus)
    private val metadataChangedSubject = BehaviorSubject.createDefault(
            Optional.fromNullable(authenticationRepository.metadata)
    )
    private val metadataChangedObservable: Observable<Optional<Metadata>> = metadataChangedSubject.hide()

    var initialized = false
    /**
     * @return Returns true if pre-authorized resources have already been checked this session
     */
    var checkedPreAuthorizedResources = false
        private set
    private var autoSignIn = true

    /**
     * Get the last AuthenticationStatus saved in the repository
     *
     * @return Returns the last known AuthenticationStatus, or NOT_AUTHENTICATED if there is none
     */

    val lastKnownAuthenticationStatus: AuthenticationStatus
        get() = authenticationRepository.authenticationStatus ?: NOT_AUTHENTICATED

    /**
     * Get the currently preauthorized resources
     *
     * @return Returns the stored preauthorized resources
     */
    val preauthorizedResources: List<Brand>?
        get() = authenticationRepository.authorizedResources
    @JvmName("getPreauthorizedResourcesFun") fun getPreauthorizedResources() = preauthorizedResources


    /**
     * Observe the AuthenticationStatus, for when it changes
     *
     * @return An Observable to wait for the next AuthenticationStatus to be emitted and be used.
     */
    val authenticationStatusChangedObservable: Observable<AuthenticationStatus>
        get() = authStatusChangedSubject.hide()

    /**
     * Observe the countries emitted by the authentication service
     */
    val nameCountryObservable: Observable<Country>
        get() = authenticationService.countryNameObservable

    /**
     * Subscribe to receive result for whether a user is currently signed in to their provider.
     *
     * @return An Observable containing the current signed in status.
     */
    val isAuthenticatedObservable: Observable<Boolean>
        get() = authenticationStatusChangedObservable
                .map { it is Authenticated }

    /**
     * Get authentication status response
     *
     * @return true if the last known AuthenticationStatus is Authenticated.
     */
    val isAuthenticated: Boolean
        get() = lastKnownAuthenticationStatus is Authenticated
    @JvmName("isAuthenticatedFun") fun isAuthenticated() = isAuthenticated


    /**
     * Get was ever authenticated
     *
     * @return boolean if user was authenticated before
     */
    val wasEverAuthenticated: Boolean
        get() = authenticationRepository.wasEverAuthenticated

    /**
     * The repository is written before emitting, so a subscriber that reads
     * lastKnownAuthenticationStatus during the emission sees the new status.
     */
    private fun emitAndSave(status: AuthenticationStatus) {
        authenticationRepository.authenticationStatus = status
        authStatusChangedSubject.onNext(status)
    }

    private fun emitAndSaveMetadata(metadata: Metadata?) {
        metadataChangedSubject.onNext(Optional.fromNullable(metadata))
        authenticationRepository.metadata = metadata
    }

    /**
     * Handles AuthenticationServices exceptions and reason if present.
     *
     * @param status The current AuthenticationStatus we want to handle
     * @return Observable containing the current AuthenticationStatus
     */
    private fun handleAuthenticationStatus(status: AuthenticationStatus): Single<AuthenticationStatus> {
        // A SERVICE_ERROR keeps the last known status and leaves stored data alone. Any other
        // NotAuthenticated reason clears all authentication data first.
        return Single.just(status)
                .flatMap {
                    Groot.debug(TAG, "AuthenticationStatus returned: $it")
                    if (it is NotAuthenticated) {
                        if (it.reason === NotAuthenticated.Reason.SERVICE_ERROR) {
                            return@flatMap Single.just(lastKnownAuthenticationStatus)
                        } else {
                            clearAuthenticationData()
                        }
                    }
                    Single.just(it)
                }
                .onErrorReturn {
                    // Any failure in this chain before the distributor check becomes
                    // NOT_AUTHENTICATED rather than an error.
                    Groot.error(TAG, "Error getting AuthenticationStatus", it)
                    NOT_AUTHENTICATED
                }
                .flatMap { checkDistributorAvailability(it) }
                .doOnSuccess {
                    Groot.debug(TAG, "saving authentication and emitting it $it")
                    // When not authenticated, an empty string is saved as the signed-in
                    // distributor.
                    val distributor = (it as? Authenticated)?.authentication?.mvpd ?: ""
                    saveSignedInDistributor(distributor)
                    emitAndSave(it)
                }
    }

    private fun saveSignedInDistributor(distributor: String) {
        distributorRepository.saveSignedInDistributor(distributor)
    }

    /**
     * Handles errors on the AuthenticationService or if an Internet Connection is available.
     * If no Internet Connection is present, fails emitting a NotConnectedToInternetException
     *
     * @return Returns an Observable containing a list of mvpds
     */
    private fun startAuthentication(): Single<List<Mvpd>> {
        // Fails at once without touching the service or initializing it when offline.
        if (isNotConnected(this.context)) {
            return Single.error(NotConnectedToInternetException())
        }

        // Declared outside the chain so it survives resubscription by retry, which allows exactly
        // one retry per call.
        var startAuthCount = 0

        var authSingle: Single<List<Mvpd>> = authenticationService.startAuthentication()
                .flatMap {
                    // When already authenticated, the status and metadata are handled and stored.
                    // The original result is passed on, so the map below yields an empty list.
                    if (it is AuthStatus && it.authenticationStatus is Authenticated) {
                        return@flatMap handleAuthenticationStatus((it as AuthStatus).authenticationStatus)
                                .flatMap { authenticationService.metadata }
                                .doOnSuccess { this.emitAndSaveMetadata(it) }
                                .map { _ -> it }
                    }

                    // An unexpected NotAuthenticated result is retried once
                    if (it is AuthStatus && it.authenticationStatus is NotAuthenticated) {
                        // A second NotAuthenticated falls through to Single.just and is mapped to
                        // an empty list.
                        if (startAuthCount < 1) {
                            Groot.info(TAG, "Retrying authentication because of unexpected return: $it")
                            startAuthCount++
                            return@flatMap Single.error<AccessEnablerResult>(AuthRetryException)
                        }
                    }
                    Single.just(it)
                }
                .retry { it -> it is AuthRetryException }
                .map {
                    Groot.info(TAG, "Starting authentication with result: $it")
                    (it as? MvpdList)?.mvpdList ?: emptyList()
                }

        // Checked when the Single is built, not when it is subscribed. Initialization runs first
        // and a failure skips authentication.
        if (!initialized) {
            authSingle = initializeService().andThen(authSingle)
        }

        return authSingle
    }

    /**
     * True only for the NOT_AUTHENTICATED reason; EXPIRED and SERVICE_ERROR return false.
     */
    private fun userNotAuthenticated(it: AuthStatus): Boolean = it.authenticationStatus is NotAuthenticated && (it.authenticationStatus as NotAuthenticated).reason == NotAuthenticated.Reason.NOT_AUTHENTICATED

    /**
     * Handles authenticating and subsequent failures that may arise from it.
     *
     * @param webView The web view to authenticate through
     *
     * @return Returns an Observable containing a pair consisting of the current AuthenticationStatus
     * and the current user MetaData
     */
    fun authenticateWith(webView: WebView): Single<Pair<AuthenticationStatus, Metadata>> {
        return authenticationService.authenticateWith(webView)
                .flatMap {
                    if (it is AuthStatus && it.authenticationStatus != null) {
                        handleAuthenticationStatus(it.authenticationStatus)
                    } else {
                        null
                    }
                }
                .flatMap { authStatus ->
                    authenticationService.metadata.map { metadata ->
                        emitAndSaveMetadata(metadata)
                        autoSignIn = false
                        authStatus to metadata
                    }
                }
    }

    /**
     * Handles authenticating and subsequent failures that may arise from it.
     *
     * @return Returns an Observable containing a pair consisting of the current AuthenticationStatus
     * and the current user MetaData
     */
    fun authenticateWithChromeTab(): Single<Pair<AuthenticationStatus, Metadata>> {
        return authenticationService.authenticateWithChromeTab()
                .filter {
                    // Results whose reason is NOT_AUTHENTICATED are skipped until a usable result
                    // arrives. If the stream ends first, firstOrError fails with
                    // NoSuchElementException.
                    return@filter it is AuthStatus && !userNotAuthenticated(it)
                }
                .firstOrError()
                .flatMap {
                    if (it is AuthStatus && it.authenticationStatus != null) {
                        handleAuthenticationStatus(it.authenticationStatus)
                    } else {
                        null
                    }
                }
                .flatMap { authStatus ->
                    authenticationService.metadata.map { metadata ->
                        emitAndSaveMetadata(metadata)
                        autoSignIn = false
                        authStatus to metadata
                    }
                }
    }

    /**
     * Cancels the current authentication request.
     */
    fun cancelAuthentication(): Single<String> = authenticationService.cancelAuthentication()

    private object AuthRetryException: Exception()

    /**
     * Check the current AuthenticationStatus.
     *
     * @return Returns an Observable containing the current AuthenticationStatus
     */
    fun checkAuthenticationStatus(): Single<AuthenticationStatus> {
        // Deferred so that initialized is read at subscription time.
        return Single.defer<AuthenticationStatus> {
            if (initialized) {
                authenticationService.checkAuthenticationStatus()
                        .flatMap { handleAuthenticationStatus(it) }
                        .flatMap { authStatus ->
                            var metadata = Single.just(authStatus)
                            // Metadata is only fetched and stored when authenticated.
                            if (authStatus is Authenticated) {
                                metadata = authenticationService.metadata.map {
                                    emitAndSaveMetadata(it)
                                    authStatus
                                }
                            }
                            metadata
                        }
            } else {
                // Before initialization the service is not called; the current cached status from
                // the subject is returned.
                authenticationStatusChangedObservable.firstOrError()
            }
        }
    }

    /**
     * Fails when the DistributorId we were authenticated to is not found in the DistributorInfo
     * list of valid distributors.
     *
     * Signs out when we were authenticated to a distributor that is no longer in the DistributorInfo
     * list.
     *
     * @param authenticationStatus The current AuthenticationStatus if any
     * @return Returns an Observable containing the current AuthenticationStatus and fail if not
     * in the distributor list
     */
    fun checkDistributorAvailability(
            authenticationStatus: AuthenticationStatus = lastKnownAuthenticationStatus
    ): Single<AuthenticationStatus> {
        val distributorId = (authenticationStatus as? Authenticated)?.authentication?.mvpd

        Groot.debug(TAG, "checking distributor $distributorId availability")
        return if (distributorId != null) {
            distributorRepository.getGlobalDistributorInfo()
                    .flatMap { providerInfo ->
                        val isAvailable = providerInfo.distributors?.any {
                            // Distributor ids are compared ignoring case.
                            it.id.equals(distributorId, true)
                        } ?: throw DistributorNotAvailableError(distributorId)

                        if (isAvailable) {
                            Single.just(authenticationStatus)
                        } else {
                            Groot.debug(TAG, "distributor $distributorId no longer available")
                            // If signOut itself fails, that error is delivered instead of
                            // DistributorNotAvailableError.
                            signOut().map { throw DistributorNotAvailableError(distributorId) }
                        }
                    }
        } else {
            Single.just(authenticationStatus)
        }
    }

    fun initializeService(): Completable {
        if (initialized) {
            Groot.warn(TAG, "Authentication service already initialized.")
            return Completable.complete()
        } else {
            // initialized becomes true only after successful completion. Any failure is wrapped in
            // AdobeInitializationException.
            return authenticationService.initialize()
                    .doOnComplete {
                        Groot.debug(TAG, "initializing authentication service.")
                        initialized = true
                    }
                    .onErrorResumeNext { throw AdobeInitializationException(it) }
        }
    }

    /**
     * Requests and stores the user's preauthorized resources when authenticated and initialized.
     *
     * @return Returns a Completable that completes once the preauthorized resources have been handled
     */
    fun checkPreAuthorizedResources(): Completable {
        // The flag is set only after the resources are requested and written.
        return if (isAuthenticated && initialized) {
            startupService.requestPreAuthorizedResources(authorizationWorkflow)
                    .flatMapCompletable {
                        checkedPreAuthorizedResources = true
                        authenticationRepository.writeAuthorizedResources(it)
                        Completable.complete()
                    }
        } else {
            // Without initialization, previously stored resources are enough to count as checked
            // for this session.
            if (isAuthenticated && authenticationRepository.readAuthorizedResources() != null) {
                checkedPreAuthorizedResources = true
            }
            Completable.complete()
        }
    }

    /**
     * Clear stored user authentication and state related data.
     */
    fun clearAuthenticationData() {
        // Emits NOT_AUTHENTICATED and empty metadata, so observers update immediately.
        emitAndSave(NOT_AUTHENTICATED)
        emitAndSaveMetadata(null)
        authenticationRepository.clearAuthorizedResources()
        distributorRepository.clearSignedInDistributor()
        checkedPreAuthorizedResources = false
    }

    /**
     * If client has been initialized complete immediately, but if it has never been initialized initialize the service and complete.
     *
     * @return Returns a Completable that fails if the service fails to initialize
     */
    fun ensureInitialized(): Completable {
        // Deferred so the check happens on subscription; a later subscriber skips initialization
        // once it has succeeded.
        return Completable.defer { if (initialized) Completable.complete() else initializeService() }
    }

    /**
     * @return true if the last known AuthenticationStatus is NotAuthenticated because it expired.
     */
    fun isAuthenticationExpired(): Boolean {
        val status = lastKnownAuthenticationStatus

        // Only the EXPIRED reason counts; other NotAuthenticated reasons return false.
        return if ((status as? NotAuthenticated)?.reason == NotAuthenticated.Reason.EXPIRED) {
            true
        } else {
            false
        }
    }

    /**
     * A brand that is not among the preauthorized resources from startup is always available. Otherwise it is
     * available only if the provider returned as entitled to it.
     *
     * @return Returns true if the brand is available.
     */
    fun isBrandAvailable(brand: Brand?): Boolean {
        // For example, a brand absent from the startup list returns true. A listed brand returns
        // false when no resources are stored or it is not among them.
        return !Guardians.getPreauthorizedResources().contains(brand) || preauthorizedResources?.contains(brand) == true
    }

    /**
     * Observe the stored user metadata.
     */
    fun metadataObservable(): Observable<Optional<Metadata>> {
        return metadataChangedObservable
    }

    fun providerSelection(): Single<out AccessEnablerResult> = authenticationService
            .providerSelection()


    /**
     * Cancels the current authentication and starts a new one.
     */
    fun restartAuthentication(): Single<List<Mvpd>> {
        // A new authentication starts only after cancellation succeeds; a cancel error skips it.
        return cancelAuthentication()
                .flatMap {
                    startAuthentication()
                }
    }

    fun selectCountry(country: Country) {
        authenticationService.selectCountry(country)
    }

    fun selectProvider(distributor: Distributor) {
        // Only id and name are taken from the distributor; the other Mvpd fields are null or
        // false.
        val mvpd = Mvpd(distributor.id, distributor.name, null, null,
                false, false, false)

        authenticationService.selectMvpd(mvpd)
    }

    /**
     * Clears the stored authentication data and signs the user out of their provider and the Adobe services.
     * Restores the previous data if signing out fails.
     *
     * @return Returns an Observable indicating the user has successfully signed out from their provider.
     */
    fun signOut(): Single<Boolean> {

        // The current state is captured before clearing so it can be restored if signing out
        // fails.
        val oldAuth = this.lastKnownAuthenticationStatus
        val oldMetadata = this.authenticationRepository.metadata
        val oldDistributor = this.distributorRepository.signedInDistributor
        val oldPreAuth = this.authenticationRepository.readAuthorizedResources()

        // Runs when signOut() is called, not on subscription. Stored data is cleared even if the
        // returned Single is never subscribed.
        clearAuthenticationData()

        // Initialization is ensured first because the service must be initialized before signing
        // out; an initialization failure also triggers the restore.
        return ensureInitialized()
                .andThen(authenticationService.signOut())
                .onErrorResumeNext {
                    emitAndSave(oldAuth)
                    emitAndSaveMetadata(oldMetadata)
                    authenticationRepository.writeAuthorizedResources(oldPreAuth)
                    // Set to true on restore even when no preauthorized resources were stored
                    // before.
                    checkedPreAuthorizedResources = true
                    distributorRepository.saveDistributor(oldDistributor)

                    // The original error is still delivered after restoring the state.
                    Single.error(it)
                }
    }

    companion object {
        private const val TAG = "AuthenticationManager"
        private val NOT_AUTHENTICATED = NotAuthenticated()
    }
}
