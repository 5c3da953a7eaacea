/*
 * When a media channel request completes, reads the cast caption style from the captioning
 * repository, using the manager's weakly held context. It applies that style to the remote client
 * whatever the result status. A null style leaves the client unchanged.
 */
package com.evtetec.datg.android.abc.chromecast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

internal class DeviceCaptioningResultCallback(private val remote: RemoteMediaClient,
                                              private val castManager: CastManager) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(it: RemoteMediaClient.MediaChannelResult) {
        castManager.captioningRepository.getCastTextTrackStyle(castManager.weakContext.get())?.let {
            remote.setTextTrackStyle(it)
        }
    }
}
