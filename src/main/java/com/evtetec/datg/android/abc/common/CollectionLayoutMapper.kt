/*
 * Turns a loaded collection Layout into the stream that handles the deep link. When the layout
 * carries both a player resource and a video id, it loads the player, checks availability and
 * preloads the collection details in parallel, then starts playback through
 * CollectionPlaybackStarter. Otherwise it logs a warning and falls back to the collection details
 * screen.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.common.extensions.getPlayerModule
import com.evtetec.datg.android.abc.startup.DeepLink
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout

import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function

// Plays the linked video with its collection, or opens the collection details when the video data is missing.
internal class CollectionLayoutMapper(val navigator: AbcNavigator, private val uri: String,
                                      val deepLink: DeepLink) : Function<Layout, ObservableSource<out Any>> {
    override fun apply(layout: Layout): ObservableSource<out Any> {
        // Both branches need the collection id, so a layout without one fails the stream with
        // IllegalArgumentException.
        val collectionId = layout.collection?.id ?: throw IllegalArgumentException("Missing collection on layout for $uri")
        val playlistId = layout.playlist?.id
        val playlistName = layout.playlist?.title
        val videoMid = layout.getPlayerModule()?.resource
        val videoGuid = layout.video?.id

        // The player can only be loaded with both the module resource and the video id; if either
        // is null, the code uses the fallback.
        return if (videoMid != null && videoGuid != null) {
            // zip emits only after both Singles succeed and fails if either fails. The loads run
            // on the navigator's subscribeOn scheduler, and playback starts on its observeOn
            // scheduler.
            Single.zip(navigator.contentManager.loadVideoPlayer(videoGuid, videoMid).flatMap(CollectionVideoAvailabilityChecker(this)),
                    navigator.contentManager.preloadCollectionDetails(collectionId), CollectionTripleCombiner(playlistId))
                    .subscribeOn(navigator.subscribeOn)
                    .observeOn(navigator.observeOn)
                    .map(CollectionPlaybackStarter(this, playlistName))
                    .toObservable()
        } else {
            Groot.warn("AbcNavigator", "Video data for universal link to collection VOD is missing.")
            navigator.goToCollectionDetails(collectionId, deepLink)
        }
    }
}
