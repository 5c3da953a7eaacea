/*
 * Supplies the environment values that Omniture analytics reads. They come from the distributor
 * repository, connection manager, authentication manager, cast manager and Guardians. Every
 * property except the client id is recomputed on each read, so each report reflects the state at
 * that moment. Subclasses may override the media outlet and user tier.
 */
package com.evtetec.datg.android.abc.analytics.omniture

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.extensions.orientationAsText
import com.evtetec.datg.android.abc.common.extensions.preauthorizedResources
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.models.Authentication
import dagger.Lazy

abstract class OmnitureEnvironmentData(
    private val context: Context,
    private val distributorRepository: DistributorRepository,
    private val connectionManager: ConnectionManager,
    private val authenticationManager: AuthenticationManager,
    private val castManager: Lazy<CastManager>
) : OmnitureConfiguration.EnvironmentData {

    /**
     * Read once at construction from string resources, and exposed only through oneIdClientId
     * while a OneId is present.
     */
    private val clientId = context.getString(R.string.oneid_client_id)

    override val mvpdName: String?
        get() = distributorRepository.signedInDistributor?.name

    override val connectionType: String
        get() = connectionManager.connectionTypeAsString() ?: ""

    override val isAuthenticated: Boolean
        get() = authenticationManager.isAuthenticated()

    override val mvpdCountry: String?
        get() = userAuthentication?.mvpdCountry

    override val mvpdId: String?
        get() = userAuthentication?.userId

    override val oneIdClientId: String?
        get() = if (isRegisteredUser) clientId else null

    /**
     * Registered means Guardians holds any non-null oneId, regardless of the authentication
     * manager's status.
     */
    override val isRegisteredUser: Boolean
        get() = Guardians.oneId != null

    override val orientation: String
        get() = context.orientationAsText

    override val subscription: String?
        get() {
            // With no preauthorized resources in Guardians, the value comes from the access tags
            // of the last known status, whether Authenticated or NotAuthenticated. Any other
            // status, or missing tags, gives null.
            if (Guardians.preauthorizedResources.isEmpty()) {
                val status = authenticationManager.lastKnownAuthenticationStatus
                val tags = (status as? Authenticated)?.authentication?.accessTags
                    ?: (status as? NotAuthenticated)?.accessTags
                // Each tag keeps only the text after its last colon, so a tag "x:y:z" yields "z".
                // The tags are joined with a bare comma.
                return tags?.joinToString(",") { entitlement -> entitlement.substringAfterLast(":") }
            } else {
                // Otherwise the manager's preauthorized resource ids are joined with a comma and a
                // space, and the result is null if the manager returns null.
                return authenticationManager.getPreauthorizedResources()
                    ?.joinToString(", ") { resource -> resource.id }
            }
        }

    /**
     * Through the Lazy wrapper the cast manager is first obtained when this property is read, not
     * at construction.
     */
    open override val mediaDisplayOutlet: String
        get() = if (castManager.get().isCasting()) "chromecast" else "native"

    open override val userTier: String?
        get() = userAuthentication?.authLevel

    override val templateTestingName: String?
        get() = "none"

    /**
     * Null unless the last known status is Authenticated, so mvpdCountry, mvpdId and userTier are
     * null in every other state.
     */
    private val userAuthentication: Authentication?
        get() {
            val authStatus = authenticationManager.lastKnownAuthenticationStatus
            return (authStatus as? Authenticated)?.authentication
        }
}
