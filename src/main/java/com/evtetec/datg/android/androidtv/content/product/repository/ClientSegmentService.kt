package com.evtetec.datg.android.androidtv.content.product.repository

import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerCfa
import com.evtetec.datg.novacorps.player.event.SegmentChangeService
import com.evtetec.datg.novacorps.player.model.Media
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * The media of the product's live stream as a new program starts: the live row of the product's home page, for the
 * viewer's local station when the page has one, asked for its player again.
 */
class ClientSegmentService @Inject constructor(
    private val videoPlayerService: VideoPlayer.Service,
    private val productService: ProductService,
    private val localStationRepository: LocalStation.Repository
) : SegmentChangeService {

    override fun getSegmentChange(): Maybe<Media> =
        productService.requestPage(null)
            .flatMapMaybe { page ->
                val liveRows = page.rows.orEmpty().filter { it.type == LIVE_ROW && it.resource != null }
                val stations = localStationRepository.storedStationCodes.orEmpty()
                val row = liveRows.firstOrNull { it.id in stations } ?: liveRows.firstOrNull()
                row?.resource?.let { Maybe.just(it) } ?: Maybe.empty()
            }
            .flatMap { resource -> videoPlayerService.requestVideoPlayer(resource, isLive = true).toMaybe() }
            .flatMap { content -> (content.mediaPlayerInfo.playerCreationData as? VideoPlayerCfa)?.media?.let { Maybe.just(it) } ?: Maybe.empty() }

    companion object {
        const val LIVE_ROW = "liveepg"
    }
}
