package com.evtetec.datg.android.androidtv.error

import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException

/** Sorts player errors into what the screens do about them. */
object ErrorHelper {
    /** What the live error prompt's button does. */
    enum class ErrorType { RESTART_PAGE, RESTART_PLAYER, NOT_AUTHENTICATED, CLOSE }

    fun isAuthNOrAuthZError(type: PlayerCreationException.Type) =
        type == PlayerCreationException.Type.NOT_AUTHENTICATED || type == PlayerCreationException.Type.NOT_AUTHORIZED

    fun isGeoError(type: PlayerCreationException.Type) = type == PlayerCreationException.Type.GEO_ERROR

    fun isEntitlementError(type: PlayerCreationException.Type) = type == PlayerCreationException.Type.ENTITLEMENT_ERROR

    fun isParentalControlError(code: ErrorCode?) =
        code == ErrorCode.PARENTAL_CONTROL_BLOCKED || code == ErrorCode.INVALID_PARENTAL_CONTROL_PIN

    /** A wrong PIN was entered, as opposed to the content being blocked until one is. */
    fun isInvalidParentalControlError(code: ErrorCode?) = code == ErrorCode.INVALID_PARENTAL_CONTROL_PIN

    fun isDeviceCheckError(code: ErrorCode?) = code == ErrorCode.APP_DEVICE_CHECK_FAILED

    fun isUserAccessCheckError(code: ErrorCode?) = code == ErrorCode.USER_ACCESS_CHECK_FAILED

    fun isEntitlementFailedError(code: ErrorCode?) = code == ErrorCode.AUTHORIZATION_FAILED

    /**
     * Signed-out viewers are sent back; a failed page or network load restarts the page; another player error
     * restarts the player; anything else only closes the prompt.
     */
    fun getLiveErrorType(error: Throwable): ErrorType {
        val creationType = (error as? PlayerCreationException)?.type
        return when {
            creationType == PlayerCreationException.Type.NOT_AUTHENTICATED -> ErrorType.NOT_AUTHENTICATED
            creationType != null -> ErrorType.RESTART_PLAYER
            error is Oops && (error.errorCode == ErrorCode.IO || error.errorCode == ErrorCode.TIMEOUT) -> ErrorType.RESTART_PAGE
            else -> ErrorType.CLOSE
        }
    }
}
