package com.evtetec.datg.novacorps.player.chromecast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Gives the current cast session's remote media client, or null without a session.
 */
fun CastContext.remoteMediaClient(): RemoteMediaClient? {
    return sessionManager.currentCastSession?.remoteMediaClient
}
