// Stand-in for OneID's error model and the errors its initialization throws.
package com.evtetec.id.android

class OneIDError(val code: String, val message: String?, val throwable: Throwable? = null, val cause: OneIDError? = null) {
    companion object {
        fun buildPasswordIsEmpty() = OneIDError("PASSWORD_EMPTY", "Enter a password")

        fun buildPasswordIsTooShort() = OneIDError("PASSWORD_TOO_SHORT", "The password is too short")

        fun buildPasswordIsTooLong() = OneIDError("PASSWORD_TOO_LONG", "The password is too long")

        fun buildPasswordIsInvalid() = OneIDError("PASSWORD_INVALID", "The password is not valid")

        fun buildPasswordIsMissingSpecialCharacters(cause: OneIDError? = null) =
            OneIDError("PASSWORD_MISSING_CHARACTERS", "Use letters with numbers or symbols", cause = cause)
    }
}

class EmptyStringArgument(name: String) : Exception("$name must not be empty")

class InvalidLanguageFormat(language: String) : Exception("Invalid language format: $language")

class NotInitialized : Exception("OneID is not initialized")
