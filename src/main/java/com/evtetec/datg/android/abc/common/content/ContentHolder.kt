/*
 * ContentHolder identifies a piece of layout content by id and LayoutType, and can carry the
 * loaded Layout with it. When parceled, it writes only the id and the type name, so a holder
 * rebuilt from a Parcel has null content. That content must then be resolved again through
 * ContentCache.
 */
package com.evtetec.datg.android.abc.common.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutType

@SuppressLint("ParcelCreator")
data class ContentHolder(val contentId: String, val contentType: LayoutType) : Parcelable {

    /**
     * This property is excluded from equals, hashCode and the parceled form, so two holders with
     * the same id and type are equal whatever they carry.
     */
    var content: Layout? = null

    constructor(contentId: String, contentType: LayoutType, content: Layout) : this(contentId, contentType) {
        this.content = content
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contentId)
        // The type is written by enum name, and createFromParcel reads it back with valueOf. A
        // name that is not a LayoutType constant throws IllegalArgumentException.
        dest.writeString(contentType.name)
    }

    class Creator : Parcelable.Creator<ContentHolder> {
        /**
         * The strings are read in the same order writeToParcel wrote them: the id first, then the
         * type name.
         */
        override fun createFromParcel(source: Parcel) = ContentHolder(source.readString(), LayoutType.valueOf(source.readString()))

        override fun newArray(size: Int) = arrayOfNulls<ContentHolder>(size)
    }
}
