/*
 * Zips the availability result and the preloaded collection details into a Triple. It adds the
 * playlist id fixed at construction so that the next map step receives all three.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer

import io.reactivex.functions.BiFunction

internal class CollectionTripleCombiner(private val playlistId: String?) :
        BiFunction<ContentAvailability<VideoPlayer>, ContentHolder, Triple<ContentAvailability<VideoPlayer>, ContentHolder, String?>> {
    /**
     * A null playlistId passes through unchanged.
     */
    override fun apply(contentAvailability: ContentAvailability<VideoPlayer>, collectionDetails: ContentHolder) =
            Triple(contentAvailability, collectionDetails, playlistId)
}
