/*
 * Turns AccessEnablerManager's callback streams into RxJava Singles and Observables for MVPD
 * sign-in, status checks, metadata reads and sign-out. Three streams (provider dialog, MVPD URL,
 * authentication result) are built once and shared, so every subscriber sees the same upstream
 * events. A BehaviorSubject records whether a sign-in flow is running: startAuthentication waits
 * for false and sets true, and the authentication result paths set it back to false. Authenticated
 * results write their expiry time to internal storage, and checkStatus later compares it with the
 * clock to tell an expired login apart from no login.
 */
package com.evtetec.datg.novacorps.auth

import android.content.Context
import android.view.View
import android.webkit.WebView

import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.evtetec.datg.drax.Present
import com.evtetec.datg.drax.pairWith
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.novacorps.auth.NotAuthenticated.Reason
import com.evtetec.datg.novacorps.auth.models.Authentication
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.auth.util.AuthUtil
import com.evtetec.datg.rocket.Rocket

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

object AccessEnablerAuthenticationWorkflow : AuthenticationWorkflow {

    /**
     * Receives logout results from the WebView client. signOut, when it has loaded a logout URL,
     * waits for its first value, or false after 10 seconds.
     */
    private val logoutUrlSubject = PublishSubject.create<Boolean>()

    // Tracks whether an authentication flow is currently running
    private val authenticationInProgressSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    /**
     * If AccessEnablerManager's classes fail to load, the field becomes an error stream, so
     * subscribers get the error and the object itself still initializes. share() keeps a single
     * upstream subscription for all subscribers.
     */
    private val providerDialogObservable: Observable<MvpdList> = try {
        AccessEnablerManager.displayProviderDialogObserver.map { MvpdList(it) }.share()
    } catch (e: NoClassDefFoundError) {
        Observable.error(e)
    }

    private val mvpdUrlObservable: Observable<MvpdUrl> = try {
        AccessEnablerManager.navigateToMvpdUrlObserver.map { MvpdUrl(it) }.share()
    } catch (e: NoClassDefFoundError) {
        Observable.error(e)
    }

    private val authenticationObservable: Observable<AuthStatus> = try {
        // A FAILURE status turns into a null mvpd, so metaDataBuilder answers NotAuthenticated
        // with the error code. Any other status reads the selected provider, and a missing
        // provider throws, which ends the shared stream with an error.
        AccessEnablerManager.getAuthenticationObserver.flatMapSingle { (status, errorCode) ->
            when (status) {
                AccessEnablerManager.AuthStatus.FAILURE -> Single.just(Pair(null, errorCode))
                else -> AccessEnablerManager.getSelectedProvider().map {
                    when (it) {
                        is Present -> return@map Pair(it.value, errorCode)
                        else -> throw IllegalAccessException("Mvpd not present")
                    }
                }
            }
        }.flatMapSingle {
            metaDataBuilder(it.first, it.second)
        }.addMvpdHeader().map { AuthStatus(it) }.share()
    } catch (e: NoClassDefFoundError) {
        Observable.error(e)
    }

    /**
     * Parses the TTL metadata's text into epoch milliseconds for Authentication.expires. Locale.US
     * keeps parsing independent of the device locale.
     */
    private val TTL_DATE_FORMAT = SimpleDateFormat("yyyy/MM/dd hh:mm:ss z Z", Locale.US)
    /**
     * Internal storage file that holds the expiry under the EXPIRES key, written by
     * storeCurrentExpiration and read by getCurrentExpiration.
     */
    private const val AUTH_EXPIRATION_FILE_NAME = ".adobeAuthenticationExpiration"
    private const val EXPIRES = "expires"

    @JvmStatic
    fun cancelAuthentication(): Single<String> {
        val inProgress = authenticationInProgressSubject.value
        // When the flag is false, this succeeds with a message and leaves the selected provider
        // alone.
        if (inProgress != null && !inProgress) {
            return Single.just("No authentication in progress.")
        }

        // Clearing the selected provider ends the flow; the flag drops to false only if that call
        // succeeds.
        return AccessEnablerManager.setSelectedProvider(null)
            .updateAuthenticationInProgress(false)
            .handleMvpdError(Element.ACCESS_ENABLER_INITIALIZE)
    }

    internal fun checkTokenExpirationExistence(context: Context): Boolean {
        // True only when an expiry is stored and already past, for example stored 1000 with now at
        // 2000. No stored value gives false. Telemetry is reported each time an expiry is found.
        return getCurrentExpiration(context)?.let {
            val isExpired = System.currentTimeMillis() > it
            Telemetry.trackIfExpired(isExpired)
            return@let isExpired
        } ?: false

    }

    internal fun clearCurrentExpiration(context: Context): Boolean =
        KylnInternalStorage(AUTH_EXPIRATION_FILE_NAME, context).clear()

    private fun getCurrentExpiration(context: Context): Long? =
        KylnInternalStorage(AUTH_EXPIRATION_FILE_NAME, context).get(EXPIRES, Long::class.java)

    private fun <T> Single<T>.handleMvpdError(element: Element): Single<T> {
        // Replaces any error with an Oops that carries the original's message and cause, tagged
        // with the given element.
        return onErrorResumeNext {
            Single.error(Oops(it.message, it.cause, Telemetry.COMPONENT, element, ErrorCode.DEFAULT))
        }
    }

    internal fun metaDataBuilder(mvpd: Mvpd?, networkStatus: String?): Single<out AuthenticationStatus> {
        // A non-blank networkStatus counts as failure even when an mvpd is present. An empty or
        // blank status with a non-null mvpd goes on to read metadata.
        if (mvpd == null || (networkStatus != null && networkStatus.isNotBlank())) {
            return Single.just(NotAuthenticated(networkStatus, Reason.NOT_AUTHENTICATED))
        }

        // Reads TTL metadata (key 0) and userID metadata, combined by pairWith into one pair.
        return AccessEnablerManager.getMetaData(MetadataKey(0)).pairWith {
            AccessEnablerManager.getMetaData(AccessEnablerManager.keyGenerator("userID"))
        }.map { (ttlPair, userIdPair) ->
            val ttlStatus = ttlPair.second
            // A missing TTL leaves expires null. Text the format cannot parse throws, which fails
            // the Single.
            val expires: Long? = ttlStatus?.let {
                TTL_DATE_FORMAT.parse(it.toString())?.time
            }
            val userMetaData = userIdPair.second?.let { it.userMetadataResult?.let { it.toString() } }
            Authenticated(Authentication(mvpd.id, userMetaData, AuthUtil.requestorId, expires))
        }
    }

    @JvmStatic
    fun mvpdChromeTabLoginObservable(): Observable<out AccessEnablerResult> =
        authenticationObservable
            .doOnNext {
                // Login-success telemetry is sent only for Authenticated results. Every result,
                // not just the first, also sets the in-progress flag to false.
                if (it.authenticationStatus is Authenticated) {
                    Telemetry.trackLoginSuccess()
                }
            }
            .updateAuthenticationInProgress(false)
            .handleMvpdError(Element.ACCESS_ENABLER_AUTHN)

    @JvmStatic
    fun mvpdLoginObservable(webView: WebView): Single<out AccessEnablerResult> {
        // The client is installed before subscribing, so its callbacks can feed the shared
        // streams. Only the first authentication result is taken.
        setupWebView(webView, false)
        return authenticationObservable
            .firstOrError()
            .doOnSuccess { status ->
                val context = webView.context
                // The expiry is stored only when the WebView still has a context and the result is
                // Authenticated.
                if (context != null && status.authenticationStatus is Authenticated) {
                    storeCurrentExpiration(
                        context,
                        status.authenticationStatus as Authenticated
                    )
                }
            }
            .updateAuthenticationInProgress(false)
            .handleMvpdError(Element.ACCESS_ENABLER_AUTHN)
    }

    @JvmStatic
    fun mvpdProviderSelectionObservable(): Single<out AccessEnablerResult> {
        return mvpdUrlObservable.firstOrError().handleMvpdError(Element.ACCESS_ENABLER_INITIALIZE)
    }

    @JvmStatic
    fun selectMvpd(mvpd: Mvpd?) {
        AccessEnablerManager.setSelectedProvider(mvpd)
    }

    internal fun setupWebView(webView: WebView, logoutMode: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = true
        }
        // Logout and login clients share logoutUrlSubject; logoutMode tells the client which role
        // it plays.
        webView.webViewClient = AccessEnablerWebViewClient(logoutMode, logoutUrlSubject)
    }

    @JvmStatic
    fun startAuthentication(): Single<AccessEnablerResult> =
        authenticationInProgressSubject
            // Waits until no other authentication is running
            .filter {
                !it
            }
            .firstOrError()
            .map {
                // The call's return value is discarded by the later flatMap; only its side effect
                // matters here.
                AccessEnablerManager.getAuthentication()
            }
            .updateAuthenticationInProgress(true)
            .flatMap {
                // The first step of the flow that responds decides the result
                Single.ambArray<AccessEnablerResult>(
                    providerDialogObservable.firstOrError(),
                    mvpdUrlObservable.firstOrError(),
                    authenticationObservable.firstOrError().updateAuthenticationInProgress(false)
                )
            }
            .handleMvpdError(Element.ACCESS_ENABLER_INITIALIZE)

    internal fun storeCurrentExpiration(context: Context, authStatus: Authenticated) {
        val kyln = KylnInternalStorage(AUTH_EXPIRATION_FILE_NAME, context)
        // Without an expiry nothing is written, and any older stored value stays in place.
        authStatus.authentication.expires?.let {
            kyln.put(EXPIRES, it.toLong())
        }
    }

    private fun <T> Single<T>.updateAuthenticationInProgress(nowInProgress: Boolean): Single<T> {
        // Runs only on success; an error leaves the flag as it was.
        return doOnSuccess {
            authenticationInProgressSubject.onNext(nowInProgress)
        }
    }

    /**
     * Gets a status, stores the provider on SUCCESS, reads the selected provider and builds the
     * result. Errors and NotAuthenticated results become EXPIRED when the stored expiry has
     * passed. A pipeline that has not finished within 10 seconds yields SERVICE_ERROR.
     */
    override fun checkStatus(context: Context): Single<AuthenticationStatus> {
        return AccessEnablerManager.checkAuthenticationStatus()
            .flatMap { (status, errorMessage) ->
                when (status) {
                    // On SUCCESS the provider is stored before the next step reads the selected
                    // provider.
                    AccessEnablerManager.AuthStatus.SUCCESS -> AccessEnablerManager.storeProvider()
                        .map { Pair(status, errorMessage) }
                    else -> Single.just(Pair(status, errorMessage))
                }
            }
            .flatMap { (_, errorMessage) ->
                AccessEnablerManager.getSelectedProvider()
                    .map {
                        when (it) {
                            is Present -> return@map Pair(it.value, errorMessage)
                            else -> throw IllegalAccessException("Mvpd not present")
                        }
                    }
            }
            .flatMap { (mvpd, errorMessage) ->
                metaDataBuilder(mvpd, errorMessage)
            }
            .doOnSuccess {
                if (it is Authenticated) {
                    storeCurrentExpiration(context, it)
                }
            }
            .handleMvpdError(Element.ACCESS_ENABLER_AUTHN)
            .onErrorReturn {
                // Any error, including a missing provider, is swallowed here. The MVPD header is
                // removed, and the stored expiry decides between EXPIRED and NOT_AUTHENTICATED.
                Rocket.removeGlobalHeader("DATG-MVPD")
                if (checkTokenExpirationExistence(context)) NotAuthenticated(reason = Reason.EXPIRED) else NotAuthenticated(
                    reason = Reason.NOT_AUTHENTICATED
                )
            }
            .addMvpdHeader()
            .map {
                var currentAuth = it
                // A successful NotAuthenticated, for example from a non-blank error message, is
                // also relabelled EXPIRED when the stored expiry is past. Its message is kept.
                if (checkTokenExpirationExistence(context) && currentAuth is NotAuthenticated) {
                    Rocket.removeGlobalHeader("DATG-MVPD")
                    currentAuth = NotAuthenticated(currentAuth.errorMessage, Reason.EXPIRED)
                }
                currentAuth
            }
            .timeout(10, TimeUnit.SECONDS, Single.just(NotAuthenticated(reason = Reason.SERVICE_ERROR)))
    }

    override fun getMetadata(context: Context): Single<Metadata> {
        // One Metadata instance is filled by side effects as each read completes in turn, so a
        // later read starts only after the previous one succeeds. Empty strings become null, and
        // any failed read fails the whole Single.
        val metadata = Metadata()
        return AccessEnablerManager.getMetaDataUserId()
            .map {
                metadata.userId = it.ifEmpty {
                    null
                }
            }.flatMap {
                AccessEnablerManager.getMetaDataMvpd()
                    .map {
                        metadata.mvpd = it.ifEmpty {
                            null
                        }
                    }
            }.flatMap {
                AccessEnablerManager.getMetaDataHouseholdId()
                    .map { metadata.householdId = it.ifEmpty { null } }
            }.flatMap {
                AccessEnablerManager.getMetaDataIsHba()
                    .map {
                        metadata.hbaStatus = it
                    }
            }.flatMap {
                AccessEnablerManager.getMetadataAllowMirroring()
                    .map {
                        metadata.allowMirroring = it
                    }
            }.flatMap {
                AccessEnablerManager.getMetadataUpstreamUserId()
                    .map {
                        metadata.upstreamUserId = it.ifEmpty { null }
                    }
            }.flatMap {
                AccessEnablerManager.getMetadataContractType()
                    .map {
                        metadata.contractType = it.ifEmpty { null }
                    }
            }
            .map {
                metadata
            }.handleMvpdError(
                Element.ACCESS_ENABLER_RETRIEVE_METADATA
            )
    }

    fun initialize(
        context: Context,
        softwareStatementRes: Int,
        redirectUrlRes: Int,
        environmentUrl: String? = null
    ): Completable =
        Single.fromCallable {
            // A missing class is returned as a value rather than thrown, so the chain still goes
            // on to setRequestor.
            try {
                AccessEnablerManager.initialize(context, softwareStatementRes, redirectUrlRes, environmentUrl)
            } catch (e: NoClassDefFoundError) {
                e
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
            .flatMap {
                try {
                    AccessEnablerManager.setRequestor(AuthUtil.requestorId)
                } catch (e: NoClassDefFoundError) {
                    Single.error(e)
                }
            }
            .map {
                // A FAILURE status from setRequestor becomes an error. Otherwise the step yields
                // Unit.
                if (it == AccessEnablerManager.AuthStatus.FAILURE)
                    throw Exception("setRequestor failed")
            }
            .handleMvpdError(Element.ACCESS_ENABLER_INITIALIZE).flatMap {
                try {
                    AccessEnablerManager.storeProvider()
                } catch (e: NoClassDefFoundError) {
                    Single.error(e)
                }
            }.toCompletable()


    override fun signOut(context: Context): Single<Boolean> {
        return AccessEnablerManager.logOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // A non-empty string is a logout URL, loaded in a hidden WebView in logout mode.
                // The header and stored expiry are cleared either way.
                if (it.isNotEmpty()) {
                    val webView = WebView(context).apply {
                        visibility = View.GONE
                    }
                    setupWebView(webView, true)
                    webView.loadUrl(it)
                }
                Rocket.removeGlobalHeader("DATG-MVPD")
                clearCurrentExpiration(context)
                it.isEmpty()
            }
            // Without a web step nothing reports through logoutUrlSubject, and the logout is done.
            .flatMap { noLogoutUrl -> if (noLogoutUrl) Single.just(true) else logoutUrlSubject.firstOrError() }
            .timeout(10, TimeUnit.SECONDS, Single.just(false))
            .handleMvpdError(Element.ACCESS_ENABLER_LOGOUT)
    }

    private fun <T> Observable<T>.handleMvpdError(element: Element): Observable<T> {
        // Observable version of the Single helper above, with the same Oops wrapping.
        return onErrorResumeNext { it: Throwable ->
            Observable.error(Oops(it.message, it.cause, Telemetry.COMPONENT, element, ErrorCode.DEFAULT))
        }
    }

    private fun <T> Observable<T>.updateAuthenticationInProgress(nowInProgress: Boolean): Observable<T> {
        // Unlike the Single version, this sets the flag on every item.
        return doOnNext {
            authenticationInProgressSubject.onNext(nowInProgress)
        }
    }
}
