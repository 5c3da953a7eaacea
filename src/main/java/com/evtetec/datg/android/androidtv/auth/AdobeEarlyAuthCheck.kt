/*
 * Answers the pre-playback sign-in and authorization questions using the access level of channels
 * and videos, together with the manager's sign-in state and preauthorized brands.
 */
package com.evtetec.datg.android.androidtv.auth

import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Content open to all needs no TV-provider sign-in; other content needs one (authN), and its channel must be one the
 * signed-in provider carries (authZ).
 */
@Singleton
class AdobeEarlyAuthCheck @Inject constructor(private val authenticationManager: Authentication.Manager) : EarlyAuthCheck {

    /**
     * A null channel needs no sign-in.
     */
    override fun requiresAuthN(channel: Channel?): Boolean = channel != null && channel.accessLevel != AccessLevel.UNAUTHENTICATED

    override fun requiresAuthN(video: Video): Boolean = video.accessLevel != AccessLevel.UNAUTHENTICATED

    override fun hasAccessAuthN(channel: Channel): Boolean = !requiresAuthN(channel) || authenticationManager.isAuthenticated

    /**
     * A null video passes only when signed in, while an open video passes regardless.
     */
    override fun hasAccessAuthN(video: Video?): Boolean = (video != null && !requiresAuthN(video)) || authenticationManager.isAuthenticated

    /**
     * A locked channel of brand B passes only when the user is signed in and B is among the
     * preauthorized resources; null resources count as none.
     */
    override fun hasAccessAuthZ(channel: Channel): Boolean =
        !requiresAuthN(channel) || (authenticationManager.isAuthenticated && channel.brand in authenticationManager.preauthorizedResources.orEmpty())
}
