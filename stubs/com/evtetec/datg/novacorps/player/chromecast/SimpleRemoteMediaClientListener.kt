// Stand-in for the in-house player SDK (novacorps cast): a cast media client listener that takes only the calls it overrides.
package com.evtetec.datg.novacorps.player.chromecast

import com.google.android.gms.cast.framework.media.RemoteMediaClient

interface SimpleRemoteMediaClientListener : RemoteMediaClient.Listener {
    override fun onStatusUpdated() {}
    override fun onMetadataUpdated() {}
    override fun onQueueStatusUpdated() {}
    override fun onPreloadStatusUpdated() {}
    override fun onSendingRemoteMediaRequest() {}
    override fun onAdBreakStatusUpdated() {}
}
