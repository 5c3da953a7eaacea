package com.evtetec.datg.android.androidtv.model

import com.evtetec.datg.android.androidtv.content.action.ShowVideoAction

/** An error as a prompt shows it: texts, the code for support, and what its button does. */
class ErrorContent(
    val title: String,
    val message: String,
    val instrumentationCode: String?,
    val primary: String,
    val primaryAction: (() -> Unit)?
)

/** Which error messages a failure is shown with. */
enum class ErrorType { GENERIC_VOD_ERROR, GENERIC_LIVE_ERROR, METADATA_NOT_FOUND }

/** A label and what accessibility reads for it. */
class LabelItemContent(val title: String?, val accessibilityLabel: String? = title)

/** An entry of a side menu: its id, label and the layout it opens. */
class SideBarItemContent(val id: String?, val item: LabelItemContent, val resource: String? = null)

/** What the player controls show of a video. */
class PlayerControlsMetadata(
    val showTitle: String?,
    val episodeTitle: String?,
    val category: VideoCategory,
    val genre: String?,
    val rating: String?
)

enum class VideoCategory { NEWS }

/** The controls' metadata and the playlist entries before and after the video. */
class PlayerControlsData(
    val metadata: PlayerControlsMetadata? = null,
    val playListName: String? = null,
    val previousPlaylistContent: PlaylistContent? = null,
    val nextPlaylistContent: PlaylistContent? = null
)

class PlaylistContent(val title: String, val action: ShowVideoAction)

/** Content shown as a tile. */
sealed class TileContent {
    class Video(
        val title: Pair<String?, String?>,
        val posterUrl: String?,
        val subtitle: Pair<String?, String>,
        val description: String?,
        val id: String?,
        val action: ShowVideoAction
    ) : TileContent()
}
