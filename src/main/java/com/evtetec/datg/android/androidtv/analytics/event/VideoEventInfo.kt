package com.evtetec.datg.android.androidtv.analytics.event

import com.evtetec.datg.groot.omniture.OmnitureVideoStartSource
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video

/**
 * How and from where one playback started, and the analytics the player request returned for it.
 */
class VideoEventInfo(
    var initiationType: InitiationType = InitiationType.GENERAL_CLICK,
    var bingeCount: Int = 1,
    var videoAnalytics: VideoAnalytics? = null,
    var brand: Brand? = null,
    var video: Video? = null,
    var layoutType: String? = null,
    var layoutModuleTitle: String? = null,
    var layoutModuleType: String? = null,
    var videoStartSource: VideoStartSource? = null,
    var moduleIndex: Int? = null,
    var positionInModule: Int? = null,
    var endCardEnabled: Boolean = true,
    var collectionId: String? = null,
    var playlistId: String? = null
) {
    val isAutoplay: Boolean get() = initiationType == InitiationType.AUTO
}

/** [value] is what analytics report as the initiation type. */
enum class InitiationType(val value: String) {
    GENERAL_CLICK("general_click"),
    AUTO("auto")
}

/** The start source and the page path ("layout:module") reported with a video start. */
class VideoStartSource(val source: OmnitureVideoStartSource, val videoHierarchy: String?)

/** What the video player request tells analytics about the video. */
class VideoAnalytics(
    val showId: String?,
    val assetName: String?,
    val showLength: Int?,
    val episodeName: String?,
    val isRegistrationRequiredVideo: Boolean,
    val episodeType: String?,
    val mediaNetwork: String?,
    val heartbeatData: MutableMap<String, Any>?
)
