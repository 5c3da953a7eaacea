/*
 * Predicate that passes only metadata-updated remote media events, so status updates and all other
 * events are filtered out.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.chromecast.model.RemoteMediaEvent
import io.reactivex.functions.Predicate

internal object MetadataUpdatedFilter : Predicate<RemoteMediaEvent> {
    override fun test(it: RemoteMediaEvent): Boolean {
        return it == RemoteMediaEvent.METADATA_UPDATED
    }
}
