/*
 * Carries a video and the context it was started from (playlist, collection, layout and module
 * placement, play type, images, start source) and lets Android pass it between components as a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * and CREATOR rebuilds instances through that constructor. The derived properties classify the
 * play type and resolve a parent id.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.nebula.pluto.model.Image
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Video

data class PlayerData(
    val video: Video,
    val playlistTitle: String? = null,
    val collectionName: String? = null,
    val collectionId: String? = null,
    val playlistId: String? = null,
    val recommendationEngineList: String? = null,
    var bingePlayCount: Int = 1,
    val playType: PlayType = PlayType.GENERAL,
    val layoutTitle: String = "none",
    val layoutType: String = "none",
    val moduleTitle: String? = null,
    val moduleType: String? = null,
    val modulePosition: Int = 0,
    val videoImages: ImageBundle? = null,
    val authImage: Image? = null,
    val videoStartSource: String? = null,
    val forceExitOnFinish: Boolean = false,
    val positionWithinModule: Int = 0,
) : Parcelable {

    /**
     * Each read must line up with the same position in writeToParcel, so a new field has to be
     * added at the same spot in both. An unreadable play type becomes GENERAL and null layout
     * strings become "none". A null video throws here.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(Video::class.java.classLoader)!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readSerializable() as? PlayType ?: PlayType.GENERAL,
        source.readString() ?: "none",
        source.readString() ?: "none",
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readParcelable(ImageBundle::class.java.classLoader),
        source.readParcelable(Image::class.java.classLoader),
        source.readString(),
        ParcelUtils.readBoolean(source) ?: false,
        source.readInt()
    )

    /**
     * CONTINUOUS counts as both end-card and autoplay, while END_CARD_CLICK is end-card only.
     */
    val fromEndCard: Boolean
        get() = playType == PlayType.CONTINUOUS || playType == PlayType.END_CARD_CLICK

    // Falls back to the video's show id when no collection id is set
    val parentId: String? =
        if (!collectionId.isNullOrBlank()) {
            // A blank id such as " " is skipped too, so it falls through to the show id.
            collectionId
        } else {
            // This is null when there is no show, so parentId can still be null.
            video.show?.id
        }

    val isAutoplay: Boolean
        get() = playType == PlayType.AUTO || playType == PlayType.CONTINUOUS

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // A null parcel is left untouched and nothing is written.
        if (parcel != null) {
            parcel.writeParcelable(video, flags)
            parcel.writeString(playlistTitle)
            parcel.writeString(collectionName)
            parcel.writeString(collectionId)
            parcel.writeString(playlistId)
            parcel.writeString(recommendationEngineList)
            parcel.writeInt(bingePlayCount)
            parcel.writeSerializable(playType)
            parcel.writeString(layoutTitle)
            parcel.writeString(layoutType)
            parcel.writeString(moduleTitle)
            parcel.writeString(moduleType)
            parcel.writeInt(modulePosition)
            parcel.writeParcelable(videoImages, flags)
            parcel.writeParcelable(authImage, flags)
            parcel.writeString(videoStartSource)
            ParcelUtils.writeBoolean(parcel, forceExitOnFinish)
            parcel.writeInt(positionWithinModule)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerData> {
            override fun createFromParcel(source: Parcel): PlayerData = PlayerData(source)

            override fun newArray(size: Int): Array<PlayerData?> = arrayOfNulls(size)
        }
    }
}
