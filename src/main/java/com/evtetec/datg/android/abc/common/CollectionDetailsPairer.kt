/*
 * Combines a video's availability result with the collection details into one Pair; as a
 * BiFunction it can act as the combiner of a Single.zip.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer

import io.reactivex.functions.BiFunction

internal object CollectionDetailsPairer: BiFunction<ContentAvailability<VideoPlayer>, ContentHolder, Pair<ContentAvailability<VideoPlayer>, ContentHolder>> {
    override fun apply(contentAvailability: ContentAvailability<VideoPlayer>, collectionDetails: ContentHolder) = Pair(contentAvailability, collectionDetails)
}
