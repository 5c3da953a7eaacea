/*
 * Carries how a playback started (initiation type, binge count, layout and module placement, start
 * source) and its analytics across an intent as a Parcelable. writeToParcel writes three values in
 * a fixed order: most fields as one positional array, then the Video as a parcelable, then the
 * VideoAnalytics fields as a second array or null. CREATOR reads them back in that same order and
 * rebuilds the objects by index.
 */
package com.evtetec.datg.android.androidtv.analytics.event

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.groot.omniture.OmnitureVideoStartSource
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video

/**
 * How and from where one playback started, and the analytics the player request returned for it. It travels to the
 * player screen as an intent extra.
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
) : Parcelable {
    /**
     * Only the initiation type decides this; a binge count above 1 on its own does not make a
     * playback autoplay.
     */
    val isAutoplay: Boolean get() = initiationType == InitiationType.AUTO

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        // createFromParcel casts by each element's index, so adding, removing or reordering a
        // field means changing both sides together. VideoStartSource is flattened into its source
        // and hierarchy at indexes 11 and 12.
        p.writeValue(arrayOf(initiationType, bingeCount, brand, layoutType, layoutModuleTitle, layoutModuleType, moduleIndex,
            positionInModule, endCardEnabled, collectionId, playlistId, videoStartSource?.source, videoStartSource?.videoHierarchy))
        p.writeParcelable(video, flags)
        // Null is written when there is no videoAnalytics, and the reader turns that back into a
        // null property.
        p.writeValue(videoAnalytics?.run {
            arrayOf(showId, assetName, showLength, episodeName, isRegistrationRequiredVideo, episodeType, mediaNetwork, heartbeatData)
        })
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoEventInfo> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(p: Parcel): VideoEventInfo {
                val v = p.readValue(javaClass.classLoader) as Array<Any?>
                // Kotlin evaluates arguments left to right, so readParcelable runs after the first
                // array and before the analytics array, which matches the write order. That is
                // also why videoAnalytics is passed as null here and set afterwards. A start
                // source is rebuilt only when index 11 is non-null, so a hierarchy without a
                // source is dropped.
                val info = VideoEventInfo(v[0] as InitiationType, v[1] as Int, null, v[2] as Brand?, p.readParcelable(javaClass.classLoader),
                    v[3] as String?, v[4] as String?, v[5] as String?,
                    (v[11] as OmnitureVideoStartSource?)?.let { VideoStartSource(it, v[12] as String?) },
                    v[6] as Int?, v[7] as Int?, v[8] as Boolean, v[9] as String?, v[10] as String?)
                info.videoAnalytics = (p.readValue(javaClass.classLoader) as Array<Any?>?)?.let { a ->
                    VideoAnalytics(a[0] as String?, a[1] as String?, a[2] as Int?, a[3] as String?, a[4] as Boolean, a[5] as String?,
                        a[6] as String?, a[7] as MutableMap<String, Any>?)
                }
                return info
            }

            override fun newArray(size: Int) = arrayOfNulls<VideoEventInfo>(size)
        }
    }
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
