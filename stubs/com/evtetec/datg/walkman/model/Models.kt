// Stand-in for the in-house player library (walkman): its model types (tracks, data sources, events, ID3 metadata).
package com.evtetec.datg.walkman.model

import android.graphics.Typeface
import com.google.gson.annotations.SerializedName

open class BaseTrack(val name: String?, val language: String?, val mimeType: String?) {
    val languageTrack: String? get() = language
}

class AudioTrack(name: String?, language: String?, mimeType: String?) : BaseTrack(name, language, mimeType)

open class TextTrack(name: String?, language: String?, mimeType: String?) : BaseTrack(name, language, mimeType)

object OffTextTrack : TextTrack("", "Off", "")

data class ExternalSubtitleDataSourceInfo(val path: String, val track: TextTrack)

data class DataSourceInfo(val assetPath: String, val propertyMap: Map<Any, Any>? = null, val externalSubtitle: ExternalSubtitleDataSourceInfo? = null)

class BufferedInfo(val bufferedPosition: Long, val totalBufferedDuration: Long, val bufferedPercentage: Int)

class CaptionStyle(val textColor: Int, val textSize: Int, val edgeType: EdgeType, val typeface: Typeface?, val backgroundColor: Int) {
    var windowColor: Int = 0

    enum class EdgeType { NONE, UNIFORM, DROP_SHADOW, RAISED, DEPRESSED }
}

enum class PlaybackStatus { UNKNOWN, READY, BUFFERING, PLAYING, PAUSED, SEEKING, FAILED }

enum class StallingEvent { STARTED, ENDED }

class PrivFrameInfo(val owner: String, val privateData: ByteArray)

/** Uplynk asset info (content.uplynk.com/player/assetinfo/<id>.json). */
data class AssetInfo(
    @SerializedName("thumb_prefix") val thumbPrefix: String? = null,
    @SerializedName("slice_dur") val sliceDuration: Double? = null
)

/** ID3 metadata of an Uplynk stream: [assetId]_[ray]_[assetSliceIndex], the ray being the rendition. */
data class Metadata(val assetId: String, val ray: String, val sliceIndex: Int) {
    var assetInfo: AssetInfo? = null
}
