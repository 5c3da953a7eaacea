package com.evtetec.datg.novacorps.auth

/**
 * app authentication status for the current user
 */
internal data class AuthStatus(val authenticationStatus: AuthenticationStatus) : AccessEnablerResult()
