/*
 * Maps each Metadata item to its assetId string, for use as an RxJava map step.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.model.Metadata

import io.reactivex.functions.Function

internal object CaptionClearingAssetIdMapper : Function<Metadata, String> {
    override fun apply(metadata: Metadata): String {
        return metadata.assetId
    }
}
