/*
 * Holds one hero item's display text, images, colour and playback targets, and writes it to an
 * Android Parcel and reads it back. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. The nullable backgroundColor and brand are each written behind a 1/0
 * presence flag.
 */
package com.evtetec.datg.android.abc.home.hero

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.Event

data class HeroData(
    val link: Link? = null,
    val title: String? = null,
    val description: String? = null,
    val eventDateTime: String? = null,
    val buttonTitle: String? = null,
    var firstImageUrl: String? = null,
    var brandLogoUrl: String? = null,
    var backgroundColor: Int? = null,
    val resource: String? = null,
    val type: HeroDataType = HeroDataType.FALLBACK,
    val video: Video? = null,
    val event: Event? = null,
    val playlistId: String? = null,
    val brand: Brand? = null,
    val isLocked: Boolean = false,
    val onlyWithFlag: String? = null
) : Parcelable {

    // A hero needs a title and either an event or a button title
    fun isValid(): Boolean {
        val buttonTitleExists = !buttonTitle.isNullOrEmpty()
        // An event or a non-empty button title is enough. For example, title "X" with a null event
        // and an empty button title is invalid.
        val eventExists = event != null || buttonTitleExists
        return !title.isNullOrEmpty() && eventExists
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(link, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(eventDateTime)
        parcel.writeString(buttonTitle)
        parcel.writeString(firstImageUrl)
        parcel.writeString(brandLogoUrl)
        // A Parcel has no nullable int, so a 1/0 flag comes first to tell the reader whether an
        // int value follows.
        if (backgroundColor != null) {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(resource)
        // The type is stored by its constant name, and the reader uses valueOf. A name with no
        // matching HeroDataType constant makes the read throw.
        parcel.writeString(type.name)
        parcel.writeParcelable(video, flags)
        parcel.writeParcelable(event, flags)
        parcel.writeString(playlistId)
        // The brand is stored by its name behind a presence flag and rebuilt with Brand.valueOf.
        if (brand != null) {
            parcel.writeInt(1)
            parcel.writeString(brand.name)
        } else {
            parcel.writeInt(0)
        }
        // The boolean is written as 1 or 0, and the reader turns it back with != 0.
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(onlyWithFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeroData> {
        override fun createFromParcel(parcel: Parcel): HeroData {
            // The arguments are positional and must follow the write order, so a field added to
            // one side has to be added to the other. The type is read with !! because it is never
            // written as null.
            return HeroData(
                parcel.readParcelable(HeroData::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                HeroDataType.valueOf(parcel.readString()!!),
                parcel.readParcelable(HeroData::class.java.classLoader),
                parcel.readParcelable(HeroData::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) Brand.valueOf(parcel.readString()!!) else null,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HeroData?> {
            return arrayOfNulls(size)
        }
    }

}
