// Stand-in for OneID's password validation: scores a password (0 empty, 1-2 faults, 3-6 weak to strong, 7 too long).
package com.evtetec.id.android.validation

import com.evtetec.id.android.PasswordScore

object PasswordValidation {
    class ErrorReport(val invalidValuePasswordTooShort: Boolean, val invalidValuePasswordMissingExpectedChars: Boolean)

    fun score(password: String): PasswordScore {
        val tooShort = password.length < 6
        val classes = listOf(Char::isLowerCase, Char::isUpperCase, Char::isDigit).count { test -> password.any(test) } +
            if (password.any { !it.isLetterOrDigit() }) 1 else 0
        val missingChars = classes < 2
        val report = ErrorReport(tooShort, missingChars)
        val score = when {
            password.isEmpty() -> 0
            password.length > 256 -> 7
            tooShort && missingChars -> 1
            tooShort || missingChars -> 2
            else -> minOf(6, classes + if (password.length >= 12) 2 else 1)
        }
        return PasswordScore(score, report)
    }
}
