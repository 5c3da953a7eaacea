package com.evtetec.datg.novacorps.auth

/**
 * wrapper for an MVPD URL
 */
internal data class MvpdUrl(val mvpdUrl: String) : AccessEnablerResult()
