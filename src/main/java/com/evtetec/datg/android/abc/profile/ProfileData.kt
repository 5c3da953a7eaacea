/*
 * Holds a profile's id, username, avatar, age group and customized flag, and carries them through
 * Android Parcels. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. The group travels as its type string and is turned back into
 * a User.Group by getGroupType.
 */
package com.evtetec.datg.android.abc.profile

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.android.abc.common.extensions.getGroupType
import com.evtetec.datg.nebula.profile.model.User

data class ProfileData(
        var profileId: String? = null,
        var username: String? = null,
        var avatar: String? = null,
        var group: User.Group? = User.Group.ALL_AGES,
        var isCustomized: Boolean = false
) :  Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        // Writes nothing when parcel is null.
        parcel?.apply {
            writeString(profileId)
            writeString(username)
            writeString(avatar)
            // A null group writes a null string.
            writeString(group?.type)
            writeByte(if (isCustomized) 1 else 0)
        }
    }

    /**
     * A profile built from a User is always flagged as customized.
     */
    constructor(user: User) : this(
            user.profileId,
            user.username,
            user.avatar,
            user.group,
            true
    )

    /**
     * Parcel reads are positional, so this order must match writeToParcel exactly.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString().getGroupType(),
            source.readByte().toInt() != 0
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by name to unparcel
        // this class.
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileData> = object : Parcelable.Creator<ProfileData> {
            override fun createFromParcel(source: Parcel): ProfileData = ProfileData(source)

            override fun newArray(size: Int): Array<ProfileData?> = arrayOfNulls(size)
        }
    }
}
