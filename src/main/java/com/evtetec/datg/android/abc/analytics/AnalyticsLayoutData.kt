/*
 * Holds the layout, module, collection and show details that analytics reports as one Parcelable
 * value, so it can be passed between Android components. The secondary constructor builds each
 * field from an optional Layout and LayoutModule through fallback chains, using empty strings when
 * values are missing. The custom copy refreshes fields from newer objects. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.evtetec.datg.android.abc.analytics

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

data class AnalyticsLayoutData constructor(
        val layoutTitle: String,
        val layoutType: String,
        val moduleResource: String,
        val moduleTitle: String,
        val moduleType: String,
        val modulePosition: Int,
        val collectionId: String,
        val collectionTitle: String,
        val showId: String,
        val showPrefix: String,
        var videoStartSource: String? = null) : Parcelable {

    /**
     * Each string takes the first non-null value in its chain. For example, a layout with a null
     * title and the name "Home" gives layoutTitle "Home". A null layout and a null module give ""
     * for every string except videoStartSource, and a null modulePosition becomes 0.
     */
    constructor(layout: Layout? = null, module: LayoutModule? = null, modulePosition: Int? = 0, videoStartSource: String? = null) : this(
            layout?.title ?: layout?.name ?: layout?.type ?: "",
            layout?.type ?: "",
            module?.resource ?: "",
            module?.title ?: module?.name ?: module?.type?.type.orEmpty(),
            module?.type?.type.orEmpty(),
            modulePosition ?: 0,
            layout?.collection?.id ?: "",
            layout?.collection?.title ?: "",
            layout?.show?.id ?: "",
            layout?.show?.showPrefix ?: layout?.show?.title ?: "",
            videoStartSource)

    /**
     * Only a null modulePosition keeps the current one. The default of 0 overwrites it, so
     * copy(layout) resets the position to 0. A null module clears moduleResource to "", while the
     * other fields keep their current values. videoStartSource is carried over unchanged.
     */
    fun copy(layout: Layout? = null, module: LayoutModule? = null, modulePosition: Int? = 0) = copy(
            layoutTitle = layout?.title ?: layout?.name ?: layout?.type ?: layoutTitle,
            layoutType = layout?.type ?: layoutType,

            moduleResource = module?.resource ?: "",
            moduleTitle = module?.title ?: module?.name ?: module?.type?.type ?: moduleTitle,
            moduleType = module?.type?.type ?: moduleType,
            modulePosition = modulePosition ?: this.modulePosition,

            collectionId = layout?.collection?.id ?: collectionId,
            collectionTitle = layout?.collection?.title ?: collectionTitle,
            showId = layout?.show?.id ?: showId,
            showPrefix = (layout?.show?.showPrefix ?: layout?.show?.title) ?: showPrefix)

    /**
     * Ten strings and one int are read in the order writeToParcel writes them. The first ten
     * strings are asserted non-null because they are written from non-null properties; only
     * videoStartSource may come back null.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()
    )

    /**
     * Adding or reordering a field needs the same change at the same position in the Parcel
     * constructor, or every later value is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(layoutTitle)
        parcel?.writeString(layoutType)
        parcel?.writeString(moduleResource)
        parcel?.writeString(moduleTitle)
        parcel?.writeString(moduleType)
        parcel?.writeInt(modulePosition)
        parcel?.writeString(collectionId)
        parcel?.writeString(collectionTitle)
        parcel?.writeString(showId)
        parcel?.writeString(showPrefix)
        parcel?.writeString(videoStartSource)
    }

    /**
     * Returns 0 because only strings and an int are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsLayoutData> = object : Parcelable.Creator<AnalyticsLayoutData> {
            override fun createFromParcel(source: Parcel): AnalyticsLayoutData {
                return AnalyticsLayoutData(source)
            }

            // The array's entries start as null for the caller to fill.
            override fun newArray(size: Int): Array<AnalyticsLayoutData?> {
                return arrayOfNulls(size)
            }
        }
    }


}
