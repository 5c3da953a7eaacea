/*
 * Runs last in a show deep link, taking the zipped availability, details and playlist id. It
 * records analytics, publishes the player data on the navigator's subject, then starts playback
 * with the show details.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer

import io.reactivex.functions.Function

internal class ShowPlaybackStarter(private val parent: ShowLayoutMapper, private val playlistName: String?) :
        Function<Triple<ContentAvailability<VideoPlayer>, ContentHolder, String?>, Unit> {
    override fun apply(triple: Triple<ContentAvailability<VideoPlayer>, ContentHolder, String?>) {
        val (availability, showDetails, playlistId) = triple
        // The analytics call is skipped when the player data holds no video.
        availability.data.video?.let { parent.navigator.analyticsTracker.trackVodDeepLink(it, parent.deepLink) }
        parent.navigator.subject.onNext(availability.data)
        parent.navigator.playAsDeepLinkWithShow(availability, showDetails, playlistId, playlistName)
    }
}
