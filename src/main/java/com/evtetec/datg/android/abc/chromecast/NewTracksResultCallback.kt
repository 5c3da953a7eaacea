/*
 * When a media channel request completes, looks up the cast caption style from the captioning
 * repository, using the manager's weakly held context. It sets that style on the remote client
 * regardless of the result status. When the repository returns null, the client is left unchanged.
 */
package com.evtetec.datg.android.abc.chromecast

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

internal class NewTracksResultCallback(private val remote: RemoteMediaClient,
                                       private val castManager: CastManager,
                                       private val newTracks: LongArray) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(it: RemoteMediaClient.MediaChannelResult) {
        castManager.captioningRepository.getCastTextTrackStyle(castManager.weakContext.get())?.let {
            remote.setTextTrackStyle(it)
        }
    }

}
