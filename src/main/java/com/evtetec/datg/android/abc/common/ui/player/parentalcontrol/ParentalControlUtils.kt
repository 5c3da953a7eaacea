package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException

object ParentalControlUtils {

    /**
     * Checks if an error is caused by an invalid Parental Control PIN.
     */
    fun isInvalidParentalControlError(error: Throwable) =
            error is PlayerCreationException &&
                    error.errorCode == ErrorCode.INVALID_PARENTAL_CONTROL_PIN

    /**
     * Checks if an error is of type [PlayerCreationException.Type.ENTITLEMENT_ERROR].
     */
    fun isEntitlementError(type: PlayerCreationException.Type) =
            PlayerCreationException.Type.ENTITLEMENT_ERROR == type

    /**
     * Checks if an error is related to Parental Control
     */
    fun isParentalControlError(error: Throwable): Boolean {
        // Type and errorCode exist only on PlayerCreationException, so any other throwable is
        // never a parental control error.
        if (error !is PlayerCreationException) return false


        // Both parts are required: an entitlement-type error whose code is either an invalid PIN
        // or a parental-control block.
        return isEntitlementError(error.type) &&
                (isInvalidParentalControlError(error) ||
                        error.errorCode == ErrorCode.PARENTAL_CONTROL_BLOCKED)
    }
}
