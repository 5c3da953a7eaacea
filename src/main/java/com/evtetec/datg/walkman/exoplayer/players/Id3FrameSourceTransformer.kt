/*
 * Splits a Metadata stream into its first item and the rest, then merges them back. The first item
 * may be dropped, depending on the player's skipFirstMetadata flag and that item's sliceIndex.
 * Later items always pass unchanged.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.model.Metadata

import io.reactivex.Observable
import io.reactivex.ObservableSource

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

internal class Id3FrameSourceTransformer(private val player: BaseExoPlayer) : Function<
        Observable<Metadata>, ObservableSource<Metadata>> {
    override fun apply(observable: Observable<Metadata>): Observable<Metadata> {
        // The flag is read when the first item arrives. merge subscribes to the source once here
        // and once below.
        val shared = observable.take(1)
                .filter(Predicate {
                    // Example: with skipFirstMetadata true, a first item whose sliceIndex is 0 is
                    // dropped, while sliceIndex 2 passes.
                    !player.skipFirstMetadata ||
                            it.sliceIndex != 0
                })
        val latest = observable.skip(1)
        return Observable.merge(shared, latest)
    }
}
