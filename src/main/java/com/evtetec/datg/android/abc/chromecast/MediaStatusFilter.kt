/*
 * Predicate that passes only status-updated and metadata-updated remote media events and drops
 * every other event kind.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.chromecast.model.RemoteMediaEvent
import io.reactivex.functions.Predicate

internal object MediaStatusFilter : Predicate<RemoteMediaEvent> {
    override fun test(it: RemoteMediaEvent): Boolean {
        return it == RemoteMediaEvent.STATUS_UPDATED || it == RemoteMediaEvent.METADATA_UPDATED
    }
}
