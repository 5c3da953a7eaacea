// Stand-in for the milano OneID library's authentication status: authenticated with a OneId, an error, expired, or not.
package com.evtetec.datg.milano.auth.oneid

import com.evtetec.datg.milano.auth.oneid.model.OneId

sealed class OneIdAuthStatus

class Authenticated(val oneId: OneId) : OneIdAuthStatus()

class AuthenticatedError(val error: Throwable) : OneIdAuthStatus()

class Expired : OneIdAuthStatus()

class NotAuthenticated : OneIdAuthStatus()
