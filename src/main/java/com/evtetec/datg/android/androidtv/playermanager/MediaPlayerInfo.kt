package com.evtetec.datg.android.androidtv.playermanager

import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.ext.nielsen.NielsenMedia
import com.evtetec.datg.novacorps.player.model.Media
import com.evtetec.dtci.product.models.videoplayer.AdsDeliveryType
import com.evtetec.dtci.product.models.videoplayer.AdsType
import com.evtetec.dtci.product.models.videoplayer.AssetDeliveryType
import com.evtetec.dtci.product.models.videoplayer.PlaybackType

/** What [MediaPlayerManager] picks the player by, and the data the picked player is created from. */
class MediaPlayerInfo(
    val playerCreationData: PlayerCreationData,
    val playbackType: PlaybackType,
    val assetDeliveryType: AssetDeliveryType,
    val adsType: AdsType,
    val adsDeliveryType: AdsDeliveryType
)

sealed class PlayerCreationData

/** A stream the video player answer hands over directly, with its ad tag and captions. */
class VideoPlayerCfa(
    val assetId: String,
    val assetUrl: String?,
    val adTag: String?,
    val closedCaptionsUrl: String?,
    val media: Media?,
    val nielsenMedia: NielsenMedia?
) : PlayerCreationData()

/** A live channel whose stream the entitlement service hands out. */
class LiveEntitlement(val layout: Layout, val channel: Channel) : PlayerCreationData()

/** A video whose stream the entitlement service hands out. */
class VodEntitlement(val media: Media, val video: Video, val nielsenMedia: NielsenMedia?) : PlayerCreationData()
