/*
 * Answers the EarlyAuthCheck questions for videos, channels and events by reducing each item to
 * its access level or its brand. An item needs sign-in only when it has an access level and that
 * level is not UNAUTHENTICATED. Both access checks pass outright when no sign-in is needed;
 * otherwise they ask AuthenticationManager for the sign-in state or for the brand.
 */
package com.evtetec.datg.android.abc.authentication

import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.Event
import javax.inject.Inject

/**
 * The early auth check over Adobe Pass: content above the unauthenticated access level needs a
 * TV-provider sign-in, and the signed-in provider must carry its brand.
 */
class AdobeEarlyAuthCheck @Inject constructor(private val authenticationManager: AuthenticationManager) : EarlyAuthCheck {

    /**
     * A null item, or one whose access level is null, needs no sign-in: video null gives level
     * null, so the private check returns false.
     */
    override fun requiresAuthN(video: Video?) = requiresAuthN(video?.accessLevel)
    override fun requiresAuthN(channel: Channel?) = requiresAuthN(channel?.accessLevel)
    override fun requiresAuthN(event: Event?) = requiresAuthN(event?.accessLevel)

    /**
     * For content that needs sign-in, the result depends only on whether the manager reports a
     * signed-in state.
     */
    override fun hasAccessAuthN(video: Video?) = !requiresAuthN(video) || authenticationManager.isAuthenticated
    override fun hasAccessAuthN(channel: Channel?) = !requiresAuthN(channel) || authenticationManager.isAuthenticated
    override fun hasAccessAuthN(event: Event?) = !requiresAuthN(event) || authenticationManager.isAuthenticated

    /**
     * AuthZ consults only the brand and not the sign-in state; a gated item whose brand is null is
     * passed on as isBrandAvailable(null).
     */
    override fun hasAccessAuthZ(video: Video?) = !requiresAuthN(video) || hasAccessAuthZ(video?.brand)
    override fun hasAccessAuthZ(channel: Channel?) = !requiresAuthN(channel) || hasAccessAuthZ(channel?.brand)

    private fun requiresAuthN(accessLevel: AccessLevel?) = accessLevel != null && accessLevel != AccessLevel.UNAUTHENTICATED

    private fun hasAccessAuthZ(brand: Brand?) = authenticationManager.isBrandAvailable(brand)
}
