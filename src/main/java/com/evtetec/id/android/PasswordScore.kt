/*
 * Turns a numeric password score into a strength level and an optional error, so callers read
 * `strength` and `error` rather than the raw number. One constructor wraps a known error with
 * score -1 and strength NONE and skips injection. The other injects the logger and then uses a
 * single `when` to set both fields together. Only scores 3 to 6 give a strength above NONE with no
 * error; every other score carries an error.
 */
package com.evtetec.id.android

import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.validation.PasswordValidation
import javax.inject.Inject

class PasswordScore {
    internal val score: Int

    @Inject
    internal lateinit var logger: Logger

    val strength: PasswordStrength
    val error: OneIDError?

    constructor(error: OneIDError) {
        // Score -1 falls outside every value the scoring constructor classifies.
        score = -1
        strength = PasswordStrength.NONE
        this.error = error
    }

    constructor(score: Int, errorReport: PasswordValidation.ErrorReport) {
        this.score = score
        // Injection must come before the `when`, because the `else` branch logs through `logger`.
        OneIDDagger.getComponent().inject(this)

        // Example: score 5 matches 4..5 and gives MEDIUM with no error, while scores such as -1 or
        // 8 reach `else`.
        when {
            score == 0 -> {
                strength = PasswordStrength.NONE
                error = OneIDError.buildPasswordIsEmpty()
            }
            score == 1 -> {
                strength = PasswordStrength.NONE
                // Score 1 reports both causes, with the too-short error nested inside the
                // missing-characters error.
                error = OneIDError.buildPasswordIsMissingSpecialCharacters(OneIDError.buildPasswordIsTooShort())
            }
            score == 2 -> {
                strength = PasswordStrength.NONE
                // Score 2 reports a single cause, chosen by the validation report's flag.
                error = if (errorReport.invalidValuePasswordMissingExpectedChars) {
                    OneIDError.buildPasswordIsMissingSpecialCharacters()
                } else {
                    OneIDError.buildPasswordIsTooShort()
                }
            }
            score == 3 -> {
                strength = PasswordStrength.LOW
                error = null
            }
            score in 4..5 -> {
                strength = PasswordStrength.MEDIUM
                error = null
            }
            score == 6 -> {
                strength = PasswordStrength.STRONG
                error = null
            }
            score == 7 -> {
                strength = PasswordStrength.NONE
                error = OneIDError.buildPasswordIsTooLong()
            }
            else -> {
                strength = PasswordStrength.NONE
                error = OneIDError.buildPasswordIsInvalid()
                logger.e(TAG, "Unknown password strength score: $score")
            }
        }
    }

    companion object {
        internal val TAG: String = PasswordScore::class.java.simpleName
    }
}
