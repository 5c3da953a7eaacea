package com.evtetec.datg.android.abc.authentication

/** The Adobe Pass service could not be initialized. */
class AdobeInitializationException(cause: Throwable) : Exception(cause)
