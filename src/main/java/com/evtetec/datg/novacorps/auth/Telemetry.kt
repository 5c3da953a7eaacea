/*
 * Reports MVPD authentication and authorization outcomes by logging each through Groot.info and
 * forwarding it to one shared MvpdAuthEvent. Each report carries the provider name from mvpdName,
 * which falls back to the last name seen when no current provider is set, until clearLastMvpd
 * resets it. AuthN success and failure first look up whether the provider metadata marks it HBA,
 * on the io scheduler, and report only after that lookup emits. The other calls report
 * synchronously on the caller's thread.
 */
package com.evtetec.datg.novacorps.auth

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.telemetry.ErrorEvent
import com.evtetec.datg.groot.telemetry.MvpdAuthEvent
import com.evtetec.datg.groot.telemetry.MvpdAuthEvent.MvpdAuthNType

import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

internal object Telemetry {

    const val NOT_AUTHENTICATED = "The user is not authenticated."

    const val AUTH_CANCELED = "The user canceled the authentication flow."

    const val AUTH_FAILED = "The authentication flow failed."

    internal val COMPONENT = Component.NOVA_CORPS_AUTH

    private const val AUTH_CODE = ""

    private var mvpdAuthEvent = MvpdAuthEvent()

    private var lastMvpdName = ""

    /**
     * Each access builds a new Single from AccessEnablerManager's metadata flag; true maps to HBA
     * and false to REGULAR.
     */
    private val hbaStatus: Single<MvpdAuthNType>
        get() = AccessEnablerManager.getMetaDataIsHba().map { isHba ->
            if (isHba) MvpdAuthNType.HBA else MvpdAuthNType.REGULAR
        }

    /**
     * Caches any non-null current provider name so later reports still carry it when the provider
     * is gone; until a provider has been seen, or after clearLastMvpd, it returns an empty name.
     */
    val mvpdName: String
        get() {
            val mvpdName = AccessEnablerManager.getCurrentProvider()?.displayName
            if (mvpdName != null) lastMvpdName = mvpdName
            return mvpdName ?: lastMvpdName
        }

    internal fun clearLastMvpd() {
        lastMvpdName = ""
    }

    internal fun trackAuthNFailure(errorMessage: String?) {
        // The failure event is sent only if the HBA lookup succeeds; on a lookup error just a log
        // line is written and no failure is reported.
        hbaStatus.subscribeOn(Schedulers.io()).subscribe({ type ->
            // Maps the AccessEnabler error to the reported failure message
            val message = when (errorMessage) {
                "Provider not Selected Error" -> AUTH_CANCELED
                "User Not Authenticated Error" -> NOT_AUTHENTICATED
                else -> AUTH_FAILED
            }
            // mvpdName is read when the lookup emits on the io thread, not when this method was
            // called, so a provider change in between changes the reported name.
            Groot.info("Telemetry", "trackAuthNFailure $mvpdName $message")
            mvpdAuthEvent.authNFailure(mvpdName, type, message)
        }, { error ->
            Groot.info("Telemetry", "trackAuthNFailure HBA lookup failed ${error.message}")
        })
    }

    internal fun trackAuthNSuccess() {
        hbaStatus.subscribeOn(Schedulers.io()).subscribe({ type ->
            Groot.info("Telemetry", "trackAuthNSuccess $mvpdName")
            mvpdAuthEvent.authNSuccess(mvpdName, type)
        }, { error ->
            Groot.info("Telemetry", "trackAuthNSuccess HBA lookup failed ${error.message}")
        })
    }

    internal fun trackAuthZFailure(code: String?, message: String?) {
        Groot.info("Telemetry", "trackAuthZFailure $mvpdName $code $message")
        // A null code is turned into an empty string, while a null message is passed on unchanged.
        mvpdAuthEvent.authZFailure(mvpdName, code ?: "", message)
    }

    internal fun trackAuthZSuccess(code: String?) {
        Groot.info("Telemetry", "trackAuthZSuccess $mvpdName $code")
        mvpdAuthEvent.authZSuccess(mvpdName, code ?: "")
    }

    /**
     * Only an explicit true reports expiry; false and null do nothing.
     */
    internal fun trackIfExpired(expired: Boolean?) {
        if (expired == true) {
            Groot.info("Telemetry", "trackAuthNExpired $mvpdName")
            mvpdAuthEvent.authNExpired(mvpdName)
        }
    }

    internal fun trackLoginAttempt() {
        Groot.info("Telemetry", "trackLoginAttempt $mvpdName")
        mvpdAuthEvent.authAttempt(mvpdName, AUTH_CODE)
    }

    internal fun trackLoginFailure() {
        Groot.info("Telemetry", "trackLoginFailure $mvpdName")
        // A login failure is always reported with the canceled message, whatever caused it.
        mvpdAuthEvent.authFailure(mvpdName, AUTH_CODE, AUTH_CANCELED)
    }

    internal fun trackLoginSuccess() {
        Groot.info("Telemetry", "trackLoginSuccess $mvpdName")
        mvpdAuthEvent.authSuccess(mvpdName, AUTH_CODE)
    }

    internal fun trackLogout() {
        Groot.info("Telemetry", "trackLogout $mvpdName")
        mvpdAuthEvent.authLogout(mvpdName)
    }

    internal fun trackMvpdError(oops: Oops) {
        Groot.info("Telemetry", "trackError ${oops.instrumentationCode()} ${oops.message}")
        // Unlike the other reports, this builds a new ErrorEvent on each call and sends no
        // provider name; a null message is sent as an empty string.
        ErrorEvent().mvpdError(
            oops.instrumentationCode(),
            oops.message ?: ""
        )
    }
}
