/*
 * Tracks OneId sign-in state and keeps the global Authorization header and the Guardians SwId in
 * step with it. getLicencePlate returns the plate once a FastCast socket is obtained, then fetches
 * the access token in its own background subscription, installs the header and marks the status
 * Authenticated. oneIdAuthStatus rebuilds the state from stored tokens, refreshing, keeping or
 * expiring them, and refreshAtInterval repeats that check and writes the result into authStatus.
 * logout clears the header and status. Listeners on authStatusChanged hear only when the kind of
 * status changes.
 */
package com.evtetec.datg.milano.auth.oneid

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.oneid.data.OneIdPreferences
import com.evtetec.datg.milano.auth.oneid.model.Guest
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.milano.auth.oneid.model.OneId
import com.evtetec.datg.milano.auth.oneid.model.Token
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.profile.Profile
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

open class DefaultOneIdManager(private val service: OneIdService) : OneIdManager {

    /**
     * Holds the background token-request subscriptions started in getLicencePlate. They are
     * cleared when the returned Single is disposed.
     */
    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject does not replay. A listener that subscribes later misses earlier status
     * changes and must read authStatus for the current value.
     */
    private val authStatusChangedSubject = PublishSubject.create<OneIdAuthStatus>()

    override val authStatusChanged: Observable<OneIdAuthStatus>
    override var authStatus: OneIdAuthStatus = NotAuthenticated()
        set(value) {
            // The check compares classes, not contents. Replacing one Authenticated with another
            // that holds a different OneId stores the new value but emits nothing. Going from
            // NotAuthenticated to Authenticated emits.
            val changed = !value::class.java.isAssignableFrom(field::class.java)
            field = value
            if (changed) {
                authStatusChangedSubject.onNext(field)
            }
        }

    init {
        authStatusChanged = authStatusChangedSubject.share()
    }

    override fun getGuestData(): Single<Guest> {
        return service.getGuestData(OneIdParams(OneIdParams.Operation.GUEST_DATA))
    }

    override fun getLicencePlate(params: OneIdParams): Single<LicensePlate> {
        // A null FastCast host fails the returned Single with an Oops, before any socket is
        // requested.
        return service.getLicensePlate(params)
                .flatMap { plate: LicensePlate ->
                    val host = plate.fastCastHost
                            ?: throw Oops("FastCast host is null", errorCode = ErrorCode.ONE_ID_MISSING_CONFIGURATION_PARAMS,
                                    component = Component.NOVA_CORPS_ONE_ID, element = Element.ONE_ID_WEB_SOCKET_REQUEST)
                    // The plate is emitted as soon as the socket arrives. The token request runs
                    // separately on the io scheduler, so the caller does not wait for sign-in. Its
                    // errors are only logged.
                    service.getFastCastSocket(host)
                            .doOnSuccess { fastCastWebSocket ->
                                disposables.add(service.getOneIdAccessToken(fastCastWebSocket, plate)
                                        .flatMap { oneId ->
                                            addAuthHeaderAndSwId(oneId)
                                            // A successful bind and a failed bind both map to
                                            // Unit, so authStatus becomes Authenticated either
                                            // way. The header and SwId are already installed
                                            // before the bind is tried.
                                            Profile.bindProfile()
                                                    .map { profile -> Unit }
                                                    .onErrorReturn { throwable -> Unit }
                                                    .map { profile ->
                                                        authStatus = Authenticated(oneId)
                                                    }
                                        }
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({ },
                                                { e: Throwable -> Groot.error("TAG", "Error requesting OneIdAccessToken", e) }
                                        ))
                            }
                            .map { plate }
                            .doOnDispose {
                                // Disposing the returned Single also cancels every token request
                                // still held in disposables, not only the one from this call.
                                disposables.clear()
                            }
                }
    }

    override fun logout(): Single<Response> {
        return service.logout(OneIdParams(OneIdParams.Operation.LOGOUT))
                .doOnSuccess { response: Response? ->
                    removeAuthHeaderAndSwId()
                    // This runs only on a successful logout. If the call fails, the header, SwId
                    // and status stay as they were.
                    authStatus = NotAuthenticated()
                }
    }

    override fun oneIdAuthStatus(context: Context): Single<OneIdAuthStatus> {
        val oneIdPreferences: OneIdPreferences = OneIdPreferences(context)

        // Any error, whether from reading preferences or thrown inside a branch, ends in
        // NotAuthenticated through the onErrorReturn below.
        return oneIdPreferences.getOneId()
                .flatMap { oneId ->
                    when {
                        // The branches are checked in order. If a refresh is due and the refresh
                        // token is valid, the token is refreshed. If a refresh is due but the
                        // refresh token has expired, the stored OneId is deleted and the result is
                        // Expired. Otherwise a valid access token gives Authenticated, and
                        // anything else gives Expired.
                        oneId.shouldRefreshToken() && !oneId.isRefreshTokenExpired() ->
                            service.refreshOneIdAccessToken(oneId.refreshToken)
                                    .map { auth ->
                                        // A null token is an error
                                        auth.token
                                                ?.let { token ->
                                                    val oneId = token.toOneId()
                                                    // The refreshed tokens are stored before the status
                                                    // is built, so the next call reads the new OneId.
                                                    oneIdPreferences.insertOneId(oneId)
                                                    Authenticated(oneId) as OneIdAuthStatus
                                                }
                                                ?: throw Oops("Token null from Refresh request",
                                                        component = Component.NOVA_CORPS_ONE_ID,
                                                        element = Element.ONE_ID_REFRESH_AUTH_REQUEST,
                                                        errorCode = ErrorCode.ONE_ID_REFRESH_ONE_ID_TOKEN)
                                    }
                                    .doOnSuccess { authStatus ->
                                        if (authStatus is Authenticated) {
                                            addAuthHeaderAndSwId(authStatus.oneId)
                                        }
                                    }
                                    .onErrorResumeNext {
                                        // A failed refresh still counts as signed in while the old
                                        // access token is valid. The stored OneId is kept, so the
                                        // refresh is tried again on the next call.
                                        if (!oneId.isAccessTokenExpired()) {
                                            // If valid token still return authenticated
                                            Single.just(Authenticated(oneId))
                                        } else {
                                            removeAuthHeaderAndSwId()
                                            // AuthenticatedError is emitted as a success value, so
                                            // the final onErrorReturn does not turn it into
                                            // NotAuthenticated. The stored OneId is not deleted on
                                            // this path.
                                            Single.just(AuthenticatedError(Oops("Failed to refresh OneId Access Token",
                                                    it,
                                                    component = Component.NOVA_CORPS_ONE_ID,
                                                    element = Element.ONE_ID_REFRESH_AUTH_REQUEST,
                                                    errorCode = ErrorCode.ONE_ID_REFRESH_ONE_ID_TOKEN)))
                                        }
                                    }
                        oneId.shouldRefreshToken() && oneId.isRefreshTokenExpired() -> {
                            oneIdPreferences.deleteOneId()
                            removeAuthHeaderAndSwId()
                            Single.just(Expired())
                        }
                        !oneId.isAccessTokenExpired() -> Single.just(Authenticated(oneId))
                        else -> {
                            oneIdPreferences.deleteOneId()
                            removeAuthHeaderAndSwId()
                            Single.just(Expired())
                        }
                    }
                }
                .doOnSuccess { oneIdAuthStatus ->
                    if (oneIdAuthStatus is Authenticated)
                        // This runs for every Authenticated result, including the refreshed one
                        // handled above, so the global header matches the returned status.
                        addAuthHeaderAndSwId(oneIdAuthStatus.oneId)
                }
                .onErrorReturn {
                    NotAuthenticated()
                }
    }

    override fun refreshAtInterval(context: Context,
                                   interval: Long,
                                   unit: TimeUnit): Observable<OneIdAuthStatus> {
        // The first check runs after one full interval, not at once. For example, with 5 MINUTES
        // the first status arrives at five minutes. Because flatMap is used, a slow check can
        // overlap the next one.
        return Observable.interval(interval, unit)
                .flatMap {
                    oneIdAuthStatus(context).toObservable()
                }
                .doOnNext {
                    // The value is written through the authStatus setter, so listeners are
                    // notified only when the status class changes.
                    authStatus = it
                }
    }

    /**
     * A token that fails isValid throws an Oops. Inside the refresh map, that error is handled by
     * onErrorResumeNext.
     */
    private fun Token.toOneId(): OneId =
            if (isValid()) {
                OneId(accessToken, ttl, refreshToken, refreshTtl, swId)
            } else {
                throw Oops("Invalid OneId refresh Token",
                        component = Component.NOVA_CORPS_ONE_ID,
                        element = Element.ONE_ID_REFRESH_AUTH_REQUEST,
                        errorCode = ErrorCode.ONE_ID_REFRESH_ONE_ID_TOKEN)
            }

    companion object {
        private fun addAuthHeaderAndSwId(oneId: OneId) {
            // The header value is "BEARER " followed by the access token, added through
            // Rocket.addGlobalHeader.
            Rocket.addGlobalHeader("Authorization", "BEARER ${oneId.accessToken}")
            Guardians.setOneId(oneId.swId)
        }

        private fun removeAuthHeaderAndSwId() {
            Rocket.removeGlobalHeader("Authorization")
            // Clearing the SwId together with the header keeps both in the signed-out state.
            Guardians.setOneId(null)
        }

        private const val TAG = "DefaultOneIdManager"
    }
}
