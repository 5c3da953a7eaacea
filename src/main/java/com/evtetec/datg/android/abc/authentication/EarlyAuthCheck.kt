package com.evtetec.datg.android.abc.authentication

import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.Event

/**
 * Tells, before any player is created, whether content needs a TV-provider sign-in (authN) and
 * whether the signed-in provider is entitled to its brand (authZ).
 */
interface EarlyAuthCheck {
    fun requiresAuthN(video: Video?): Boolean
    fun requiresAuthN(channel: Channel?): Boolean
    fun requiresAuthN(event: Event?): Boolean

    fun hasAccessAuthN(video: Video?): Boolean
    fun hasAccessAuthN(channel: Channel?): Boolean
    fun hasAccessAuthN(event: Event?): Boolean

    fun hasAccessAuthZ(video: Video?): Boolean
    fun hasAccessAuthZ(channel: Channel?): Boolean
}
