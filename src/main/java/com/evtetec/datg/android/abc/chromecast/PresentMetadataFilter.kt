/*
 * Predicate that keeps only Present receiver metadata, so a later unwrap such as
 * MetadataValueMapper's cast holds.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.drax.Optional
import com.evtetec.datg.drax.Present
import com.evtetec.datg.novacorps.player.chromecast.ReceiverMetadata
import io.reactivex.functions.Predicate

internal object PresentMetadataFilter : Predicate<Optional<ReceiverMetadata>> {
    override fun test(it: Optional<ReceiverMetadata>): Boolean {
        return it is Present<*>
    }
}
