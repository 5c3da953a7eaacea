/*
 * Unwraps optional receiver metadata to its value. The input must be Present, because the cast
 * throws ClassCastException for any other Optional, so a presence filter such as
 * PresentMetadataFilter belongs upstream.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.drax.Optional
import com.evtetec.datg.drax.Present
import com.evtetec.datg.novacorps.player.chromecast.ReceiverMetadata
import io.reactivex.functions.Function

internal object MetadataValueMapper : Function<Optional<ReceiverMetadata>, ReceiverMetadata> {
    override fun apply(it: Optional<ReceiverMetadata>): ReceiverMetadata {
        return (it as Present<ReceiverMetadata>).value
    }
}
