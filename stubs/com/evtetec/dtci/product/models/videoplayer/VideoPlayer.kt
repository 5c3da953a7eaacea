// Stand-in for the product API client (dtci.product): the video player answer, its video, asset and playlist.
package com.evtetec.dtci.product.models.videoplayer

import com.evtetec.dtci.product.models.Analytics
import com.evtetec.dtci.product.models.Text

class VideoPlayer(val video: Video? = null, val playlist: Playlist? = null, val analytics: List<Analytics>? = null)

class Video(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val accessLevel: String? = null,
    val image: String? = null,
    val rating: String? = null,
    val asset: Asset? = null,
    val metadata: Metadata? = null
)

class Asset(
    val guid: String? = null,
    val url: String? = null,
    val adTag: String? = null,
    val closedCaptionsUrl: String? = null,
    val containerName: String? = null,
    val playbackType: PlaybackType? = null,
    val assetDeliveryType: AssetDeliveryType? = null,
    val adsType: AdsType? = null,
    val adsDeliveryType: AdsDeliveryType? = null
)

class Metadata(
    val title: Text? = null,
    val subtitle: Text? = null,
    val genre: Text? = null,
    val duration: Int? = null,
    val label: Label? = null,
    val image: Image? = null
)

class Label(val value: String? = null)

class Image(val url: String? = null)

class Playlist(val name: String? = null, val previous: PlaylistItem? = null, val next: PlaylistItem? = null)

class PlaylistItem(val url: String? = null, val title: Text? = null)

enum class PlaybackType(val value: String) { LIVE("live"), LONG_FORM("lf"), SHORT_FORM("sf"), UNKNOWN("unknown") }

enum class AssetDeliveryType { NONE, ENTITLEMENT, SHEILD }

enum class AdsType { UNKNOWN, CSAI, SSAI }

enum class AdsDeliveryType { NONE, IMA }
