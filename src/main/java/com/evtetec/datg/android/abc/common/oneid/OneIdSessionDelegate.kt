/*
 * Wraps the OneID SDK to start it, run login, registration, profile and logout screens, and keep
 * the app's shared auth state in step with the SDK. Each launch method returns a Maybe built on
 * one shared pending MaybeSubject: starting a new interaction completes the old one empty, and
 * login and logout resolve it through onLogin or clearLoginData. On login, startup or token
 * refresh, checkOneIdStatus copies the SDK token into a global Authorization header and
 * Guardians.oneId, and clearLoginData undoes this. The SDK reports init state and token refresh
 * results through two listener objects, which feed oneIdStatus and the two subjects that
 * refreshAccessToken waits on.
 */
@file:JvmName("OneIdSessionDelegateLog")
package com.evtetec.datg.android.abc.common.oneid

import android.content.Context
import android.content.pm.PackageManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.oneIdEnvironment
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.abc.startup.steps.StartupStatus
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.Rocket
import com.evtetec.dtci.android.debugsettings.DebugSettings
import com.evtetec.dtci.android.debugsettings.Environment
import com.evtetec.id.android.Config
import com.evtetec.id.android.EmptyStringArgument
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.InvalidLanguageFormat
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDListener
import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OneIDStateCallback
import com.evtetec.id.android.OptionalConfigs
import com.evtetec.id.android.PPU
import com.evtetec.id.android.TokenCallbackData
import com.evtetec.id.android.UpdateProfileCallbackData
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.MaybeSubject
import io.reactivex.subjects.PublishSubject
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Manages the OneID session: initialization, login, registration, profile and logout flows.
 */
open class OneIdSessionDelegate(
    private val context: Context,
    private val contentManager: Content.Manager,
    private val analyticsTracker: Lazy<AnalyticsTracker>,
    private val profileManager: Profile.Manager,
    private val pushNotificationProviderSettings: PushNotificationProviderSettings,
    private val loginRepository: OneIdLoginStatusRepository,
    private val userRepository: UserConfigRepository,
    private val oneIdAccessTokenRefresher: OneIdAccessTokenRefresher,
    private val geoStatusRepository: GeoStatusRepository,
    private val debugSettings: DebugSettings
) {

    /**
     * Emitted only from onTokenRefreshSuccess and never completed or errored, so one instance can
     * serve every later refreshAccessToken call.
     */
    val resultSubject: BehaviorSubject<Unit> = BehaviorSubject.create<Unit>()
    /**
     * A PublishSubject keeps nothing, so a failure reported before a refreshAccessToken call
     * subscribes is not seen by that call.
     */
    private val refreshFailureSubject = PublishSubject.create<Unit>()
    /**
     * Set by init, the launch callbacks and logout; checkHasReceivedForcedLogout compares it with
     * the persisted last-login flag.
     */
    var isLoggedIn = false
    /**
     * Filled only by checkUnid from the "unid" entry of the SDK map; stays null until that
     * Completable runs.
     */
    var unid: String? = null
        private set

    /**
     * Both listener objects are kept as fields so that init hands these same instances to
     * OneID.initialize.
     */
    private val oneIDListener = MyOneIDListener()
    private val oneIDStateCallback = MyOneIDStateListener()
    /**
     * Holds at most one interaction: createMaybeSubject swaps it, and onLogin and clearLoginData
     * resolve it with onSuccess.
     */
    private var pendingOneIdInteraction: MaybeSubject<Unit>? = null
    private var isLogoutPending = false
    /**
     * Fills the %PLATFORM% placeholder in the context string with the platform string; it is first
     * read while reportingValues is built.
     */
    private val contextValue by lazy {
        context.getString(R.string.oneid_context).replace(
            "%PLATFORM%",
            context.getString(R.string.oneid_platform)
        )
    }

    /**
     * A linked map keeps the reporting entries in insertion order: sources first, then context.
     */
    private var reportingValues: Map<String, String> = linkedMapOf(
        "sources" to context.getString(R.string.oneid_source),
        "context" to contextValue
    )

    /**
     * The builder is kept and build() is called on every launch, so login, registration and
     * profile screens all get the same reporting values.
     */
    private var optionalConfigs = OptionalConfigs.OptionalConfigsBuilder().apply {
        reportingValues(reportingValues)
    }
    /**
     * Sent with every analytics event here; events carry whatever value it holds when they fire,
     * empty by default.
     */
    var layoutTitle = ""
    /**
     * Null until the first stateChange callback arrives after init.
     */
    private var oneIdStatus: OneIDState? = null

    /**
     * Does nothing while the SDK reports logged out. The token fetch is asynchronous, so the
     * header and Guardians.oneId change only in the callback, while the error interceptor and the
     * info log run at once.
     */
    private fun checkOneIdStatus() {
        if (OneID.shared().isLoggedIn) {
            // Written only inside onSuccess and then placed in the header value.
            var accessToken: String? = null
            OneID.shared().getToken(object : OneIDCallback<TokenCallbackData> {
                override fun onSuccess(data: TokenCallbackData) {
                    accessToken = data.token?.accessToken
                    Rocket.addGlobalHeader(
                        "Authorization",
                        "BEARER $accessToken"
                    )
                    Guardians.oneId = data.token?.swid
                }

                override fun onFailure(data: TokenCallbackData) {
                    // A failed fetch only logs, so the header and Guardians.oneId keep their
                    // earlier values.
                    Groot.error(
                        TAG,
                        "Error getGuest \n" +
                            "CODE: ${data.error?.code} \n" +
                            "MESSAGE: ${data.error?.message} \n"
                    )
                }
            })
            // Sends nebula Profile errors through oneIdAccessTokenRefresher; clearLoginData sets
            // this back to null.
            com.evtetec.datg.nebula.profile.Profile.errorInterceptor =
                oneIdAccessTokenRefresher::refreshAccessTokenIfUnauthorized
            Groot.info(
                TAG,
                "Token updated: swid = ${OneID.shared().swid}"
            )
        }
    }

    /**
     * Reverses what checkOneIdStatus and onLogin set up; used by logout and by the offline
     * forced-logout check.
     */
    private fun clearLoginData() {
        Groot.debug(TAG, "Clearing login data")
        Rocket.removeGlobalHeader("Authorization")
        Guardians.oneId = null
        com.evtetec.datg.nebula.profile.Profile.errorInterceptor = null
        analyticsTracker.get().trackOneIdLogout(layoutTitle)
        loginRepository.setWasLastLoggedIn(false)

        // After the identity changes, the stored push setting is applied again to the provider,
        // and the same value goes to the profile manager below.
        val pushNotificationEnabled = userRepository.getPushNotificationSettings()
        pushNotificationProviderSettings.setPushNotificationSubscription(pushNotificationEnabled)

        // The four resets run in parallel and the merge fails on the first error. onErrorComplete
        // keeps that error away from the bare subscribe(), which has no error handler.
        Completable.mergeArray(
            contentManager.resetProfileTileGroupsCache(),
            profileManager.updateLocalVideoProgress(),
            profileManager.loadRemoteFavoriteList(),
            profileManager.setNotificationPreference(pushNotificationEnabled)
        )
            .doOnComplete {
                // Only reached when all four resets complete. On error the pending interaction
                // is released from doOnError instead.
                pendingOneIdInteraction?.onSuccess(Unit)
            }
            .doOnError {
                Groot.error(TAG, "Failed to clear login data.", it)
                analyticsTracker.get()
                    .trackGenericError(
                        it,
                        "Failed to clear login data.",
                        element = Element.CLEAR_FAVORITES
                    )
                // Resolved with success on failure too, so the Maybe returned by logout still
                // emits and its caller moves on.
                pendingOneIdInteraction?.onSuccess(Unit)
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Only a *single* OneID interaction is supported.
     * Ensure we have released the previous subject before launching another interaction.
     *
     * Returns a MaybeSubject that can be returned to the caller
     * in order to signal start and completion of some async action dependent on OneID
     */
    private fun createMaybeSubject(): MaybeSubject<Unit> {
        // The old subject is completed empty before it is replaced, so its subscriber is not left
        // waiting; a subject that has already finished ignores this.
        val maybeSubject = MaybeSubject.create<Unit>()
        pendingOneIdInteraction?.onComplete()
        pendingOneIdInteraction = maybeSubject
        return maybeSubject
    }

    /**
     * Runs from the login and registration success callbacks after isLoggedIn has been read again
     * from the SDK.
     */
    internal fun onLogin() {
        Groot.debug(TAG, "onLogin")
        checkOneIdStatus()
        analyticsTracker.get().trackOneIdLogin(layoutTitle)
        // Resolving here sets off the flatMap in createLoginMaybe, so the profile bind starts only
        // after a successful login; a dismissed login never resolves the subject.
        pendingOneIdInteraction?.onSuccess(Unit)

        loginRepository.setWasLastLoggedIn(true)
        val pushNotificationEnabled = userRepository.getPushNotificationSettings()
        pushNotificationProviderSettings.setPushNotificationSubscription(pushNotificationEnabled)

        // Fire-and-forget on the io scheduler; a failure is logged and tracked, then swallowed so
        // the login is not affected.
        profileManager.setNotificationPreference(pushNotificationEnabled)
            .doOnError {
                Groot.error(TAG, "Error updating the notifications preference", it)
                analyticsTracker.get()
                    .trackGenericError(
                        it,
                        "Error updating the notifications preference",
                        element = Element.EDIT_PROFILE
                    )
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Wraps the exception in an Oops under the NOVA_CORPS_ONE_ID component, with its localized
     * message as the text.
     */
    private fun trackError(
        exception: Exception,
        element: Element? = null,
        code: ErrorCode
    ) {
        analyticsTracker.get().trackOneIdError(
            Oops(
                message = exception.localizedMessage,
                throwable = exception,
                component = Component.NOVA_CORPS_ONE_ID,
                element = element,
                errorCode = code
            )
        )
    }

    /**
     * Minimal check to determine if the current state is consistent with receiving a logout instruction
     * while in an offline state.  If an event has been received indicating that we are no longer
     * logged in, but we have a non-null cache, should treat as a logout.
     */
    open fun checkHasReceivedForcedLogout(): Boolean {
        // True only when memory says logged out but the persisted flag says the last session was
        // logged in. clearLoginData then sets the flag to false, so a second call returns false.
        if (!isLoggedIn && loginRepository.wasLastLoggedIn) {
            Groot.debug(TAG, "Received an offline forced logout")
            clearLoginData()
            return true
        }
        return false
    }

    /**
     * Checks OneID status within a Single<StartupStatus> context,
     * to emit a StartupStatus upon completion.
     */
    open fun checkOneIdStartupStatus(): Single<StartupStatus> = Single.create<StartupStatus> {
        try {
            checkOneIdStatus()
            // The login confirmation is tracked only when isLoggedIn is true; the startup step
            // emits Success either way.
            isLoggedIn?.let {
                if (it) {
                    analyticsTracker.get().trackOneIdLoginConfirmation(layoutTitle)
                }
            }
        } finally {
            // Success is returned regardless of the outcome.
            it.onSuccess(StartupStatus.Success)
        }
    }

    /**
     * fromCallable delays getUNID until subscription. A thrown exception fails the Completable and
     * leaves unid as it was; a map without a "unid" key sets it to null.
     */
    fun checkUnid(): Completable {
        return Single.fromCallable { OneID.shared().getUNID() }
            .doOnSuccess { unid = it["unid"] }
            .ignoreElement()
    }

    /**
     * The OneID initialization state is delivered asynchronously and stored in [oneIdStatus].
     * Until it is ready, the cached OneID in [Guardians] is used instead.
     */
    fun getIsLoggedIn(): Boolean = if (oneIdStatus == OneIDState.Ready) {
        // Once the SDK reports Ready, its own answer is used.
        OneID.shared().isLoggedIn
    } else {
        // Before Ready, a non-null Guardians.oneId counts as logged in. That value may come from
        // an earlier checkOneIdStatus.
        Guardians.oneId != null
    }

    @Throws(
        PackageManager.NameNotFoundException::class,
        EmptyStringArgument::class,
        InvalidLanguageFormat::class,
        NotInitialized::class,
        MalformedURLException::class
    )
    /**
     * Environment example: if Guardians.oneIdEnvironment equals QA.env, QA is used. An unknown
     * value with the debug environment set to QA gives STG, and any other case gives PROD. The URL
     * constructor throws MalformedURLException if the style resource is not a valid URL.
     */
    fun init() {
        val locale = geoStatusRepository.getDefaultLanguage()
        val oneIdEnvironment = when (Guardians.oneIdEnvironment) {
            OneID.Environment.PROD.env -> OneID.Environment.PROD
            OneID.Environment.QA.env -> OneID.Environment.QA
            OneID.Environment.STG.env -> OneID.Environment.STG
            else -> when (debugSettings.environment()) {
                Environment.QA -> OneID.Environment.STG
                else -> OneID.Environment.PROD
            }
        }
        val config = Config(
            environment = oneIdEnvironment,
            clientId = context.getString(R.string.oneid_client_id),
            locale = locale,
            stylePath = URL(context.getString(R.string.oneid_abc_css_override)),
            logLevel = OneID.LogLevel.DEBUG
        )

        OneID.initialize(
            config = config,
            oneIDListener = oneIDListener,
            context = context,
            oneIDStateCallback = oneIDStateCallback
        )
        // The state callback may not have fired yet, so this result can come from Guardians.oneId
        // and not from the SDK.
        isLoggedIn = getIsLoggedIn()
    }

    /**
     * The SDK screen opens in doOnSubscribe, so nothing is shown until the Maybe is subscribed. On
     * failure only the dismissal is tracked and the pending subject stays open until a later
     * interaction completes it empty.
     */
    fun launchRegistration(): Maybe<Unit> {
        return createLoginMaybe()
            .doOnSubscribe {
                val callback = object : OneIDCallback<GuestCallbackData> {
                    override fun onFailure(data: GuestCallbackData) {
                        Groot.debug(TAG, "Launch registration fail")
                        analyticsTracker.get().trackOneIdDismissed(layoutTitle)
                    }

                    override fun onSuccess(data: GuestCallbackData) {
                        // Read from the SDK before onLogin so that state is current when the
                        // pending subject resolves.
                        isLoggedIn = OneID.shared().isLoggedIn
                        Groot.debug(TAG, "Launch registration success")
                        analyticsTracker.get().trackOneIdRegistrationSuccess(layoutTitle)
                        onLogin()
                    }
                }

                OneID.shared().launchRegistration(
                    context = context,
                    callback = callback,
                    optionalConfigs = optionalConfigs.build()
                )
            }
    }

    /**
     * Same flow as launchRegistration, but without the registration-success event.
     */
    fun launchLogin(): Maybe<Unit> {
        return createLoginMaybe()
            .doOnSubscribe {
                val callback = object : OneIDCallback<GuestCallbackData> {
                    override fun onFailure(data: GuestCallbackData) {
                        Groot.debug(TAG, "Launch login fail")
                        analyticsTracker.get().trackOneIdDismissed(layoutTitle)
                    }

                    override fun onSuccess(data: GuestCallbackData) {
                        isLoggedIn = OneID.shared().isLoggedIn
                        Groot.debug(TAG, "Launch login success")
                        onLogin()
                    }
                }
                OneID.shared().launchLogin(
                    context = context,
                    callback = callback,
                    optionalConfigs = optionalConfigs.build()
                )
            }
    }

    /**
     * Uses the bare subject with no profile bind. Neither callback resolves it, so the returned
     * Maybe ends only when a later interaction replaces it and completes it empty.
     */
    fun launchProfile(): Maybe<Unit> {
        return createMaybeSubject()
            .doOnSubscribe {
                val callback = object : OneIDCallback<UpdateProfileCallbackData> {
                    override fun onFailure(data: UpdateProfileCallbackData) {
                        Groot.debug(TAG, "Launch profile fail")
                        trackError(
                            Exception("Launch profile fail"),
                            Element.ONE_ID_SESSION_CONFIGURATION,
                            ErrorCode.ONE_ID_SYSTEM_UNAVAILABLE
                        )
                    }

                    override fun onSuccess(data: UpdateProfileCallbackData) {
                        Groot.debug(TAG, "Launch profile success")
                        analyticsTracker.get().trackOneIdProfileUpdate(layoutTitle)
                    }
                }
                OneID.shared().launchProfile(
                    context = context,
                    callback = callback,
                    optionalConfigs = optionalConfigs.build()
                )
            }
    }

    /**
     * The subject is created at call time, before any subscription, so a pending interaction is
     * completed empty even if the result is never subscribed. clearLoginData resolves the new
     * subject once its resets finish.
     */
    fun logout(): Maybe<Unit> {
        isLogoutPending = true

        return createMaybeSubject().doOnSubscribe {
            OneID.shared().logout()
            isLoggedIn = OneID.shared().isLoggedIn
            clearLoginData()
        }
    }

    /**
     * Starts no refresh itself; it waits for the listener. The first signal from either subject
     * wins. A timeout and a reported failure are both tracked under the same message.
     */
    fun refreshAccessToken(): Single<Unit> {
        Groot.debug(TAG, "Refreshing access token for ${Guardians.oneId}")
        // resultSubject is a BehaviorSubject, so after any earlier refresh success this emits the
        // stored Unit at once. A failure reported by onTokenRefreshFailure while waiting fails
        // the call, and the subject stays open for later successes.
        return resultSubject.mergeWith(
            refreshFailureSubject.flatMap { Observable.error<Unit>(Exception("Error refreshing OneID token")) }
        ).firstOrError()
            .timeout(20, TimeUnit.SECONDS)
            .doOnError {
                analyticsTracker.get().trackGenericError(
                    it,
                    "Refresh Token timeout",
                    ErrorCode.ONE_ID_REFRESH_ONE_ID_TOKEN,
                    Element.ONE_ID_REFRESH_AUTH_REQUEST
                )
            }
    }

    /**
     * SDK callbacks, registered by init.
     */
    inner class MyOneIDListener : OneIDListener {
        override fun onLogout() {
            // A logout started by the SDK takes the same path as logout(), which calls the SDK
            // logout once more and clears local login data.
            logout().subscribe()
        }

        override fun onTokenRefreshFailure() {
            Groot.error(TAG, "Failed to refresh access token.")
            // Failures go through a separate subject, so the BehaviorSubject stays open for later
            // refresh successes.
            refreshFailureSubject.onNext(Unit)
            trackError(
                Exception("Error refreshing OneID token"),
                Element.ONE_ID_REFRESH_AUTH_REQUEST,
                ErrorCode.ONE_ID_REFRESH_ONE_ID_TOKEN
            )
        }

        /**
         * PPU lists are only logged.
         */
        override fun onTokenRefreshPPU(ppus: List<PPU>) {
            Groot.error(TAG, "Token refresh ppu")
        }

        /**
         * checkOneIdStatus asks for the new token before resultSubject emits, but the header
         * changes only when that getToken callback fires.
         */
        override fun onTokenRefreshSuccess() {
            Groot.debug(TAG, "Token updated successfully.")
            checkOneIdStatus()
            resultSubject.onNext(Unit)
        }
    }

    inner class MyOneIDStateListener : OneIDStateCallback {
        /**
         * Stores the latest state; getIsLoggedIn asks the SDK only once this is Ready.
         */
        override fun stateChange(state: OneIDState) {
            oneIdStatus = state
            Groot.debug(TAG, "OneID initialization state = ${state.name}")
        }
    }

    /**
     * Protected and open so a subclass can replace the login pipeline. The flatMap runs only when
     * the subject succeeds; if it completes empty because it was replaced, no bind runs and the
     * Maybe completes empty. toSingleDefault makes a successful login always emit Unit.
     */
    protected open fun createLoginMaybe(): Maybe<Unit> {
        return createMaybeSubject()
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Binds the profile, then reloads video progress and favorites;
                // errors are logged and swallowed so the login still completes.
                profileManager.bindWithOneId()
                    .andThen(
                        Completable.mergeArray(
                            profileManager.updateLocalVideoProgress(),
                            profileManager.loadRemoteFavoriteList()
                        )
                    )
                    .doOnError { error ->
                        Groot.error(TAG, "Error on profile bind or video or favorites reset", error)
                        analyticsTracker.get()
                            .trackGenericError(
                                error,
                                "Error on profile bind or video or favorites reset",
                                element = Element.BIND_PROFILE
                            )
                    }
                    .onErrorComplete()
                    .toSingleDefault(Unit)
                    .toMaybe()
            }
    }
}

private val TAG = OneIdSessionDelegate::class.java.simpleName
