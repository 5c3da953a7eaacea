// Stand-in for the in-house auth SDK (novacorps auth): its models.
package com.evtetec.datg.novacorps.auth.models

import com.evtetec.datg.nebula.config.model.Brand

data class Authentication(val mvpd: String?, val userId: String?, val requestor: String?, val expires: Long?, val accessTags: List<String>? = null,
                          val mvpdCountry: String? = null, val authLevel: String? = null)

/** An Adobe Pass authorization (short media) token for one resource. */
class AuthorizationToken {
    var serializedToken: String? = null
    var mvpd: String? = null
    var requestor: String? = null
    var resource: String? = null
    var expires: Long? = null
    var userId: String? = null
}

/** The signed-in user's metadata from the MVPD. */
class Metadata {
    var userId: String? = null
    var mvpd: String? = null
    var householdId: String? = null
    var hbaStatus: Boolean = false
    var allowMirroring: Boolean = true
    var upstreamUserId: String? = null
    var contractType: String? = null
}

data class PreauthorizedResource(val brand: Brand, val authorized: Boolean)

/** A registration code shown on a second-screen sign-in. */
data class RegistrationCode(val code: String)
