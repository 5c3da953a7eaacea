package com.evtetec.datg.android.androidtv.auth

import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Video

/**
 * Tells, before any request, whether content needs a TV-provider sign-in (authN) and whether the signed-in
 * provider carries it (authZ).
 */
interface EarlyAuthCheck {
    fun requiresAuthN(channel: Channel?): Boolean
    fun requiresAuthN(video: Video): Boolean
    fun hasAccessAuthN(channel: Channel): Boolean
    fun hasAccessAuthN(video: Video?): Boolean
    fun hasAccessAuthZ(channel: Channel): Boolean
}
