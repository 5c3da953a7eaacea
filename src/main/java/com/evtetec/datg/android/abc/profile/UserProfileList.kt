/*
 * Keeps a mutable, parcelable list of user profiles keyed by profile id. add and addProfiles go
 * through replaceProfile, which drops any entry with the same id before appending, so the newest
 * copy ends up last.
 */
package com.evtetec.datg.android.abc.profile

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.android.abc.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.nebula.pluto.model.module.UserProfile

class UserProfileList() : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserProfileList> {
            override fun createFromParcel(source: Parcel) = UserProfileList(
                source
            )

            override fun newArray(size: Int) = arrayOfNulls<UserProfileList>(size)
        }
    }

    private var profiles: MutableList<UserProfile> = ArrayList()

    constructor(profiles: List<UserProfile>) : this() {
        this.profiles = ArrayList()
        addProfiles(profiles)
    }

    /**
     * Reads a flag byte first, and only the value 1 leads to a list being read. Any other value,
     * or an empty list, leaves an empty ArrayList. Entries read here bypass add, so any duplicate
     * ids are kept as read.
     */
    constructor(source: Parcel) : this() {
        profiles = ArrayList()

        if (source.readByte().toInt() == 1) {
            val parcelProfiles: ArrayList<UserProfile> = ArrayList()
            source.readList(parcelProfiles, UserProfile::class.java.classLoader)
            profiles = parcelProfiles
        }
        if (profiles.isNullOrEmpty()) {
            profiles = ArrayList()
        }
    }

    fun add(profile: UserProfile) {
        // Passing the profile as both old and new replaces any entry with the same id. For
        // example, adding A' with id 1 to [A(id 1), B(id 2)] gives [B, A'].
        replaceProfile(profile, profile)
    }

    fun addProfiles(profiles: List<UserProfile>) {
        profiles.forEach {
            add(it)
        }
    }

    fun clear() {
        profiles.clear()
    }

    /**
     * Returns the live list, so changes made by callers alter this object.
     */
    fun getProfiles() = profiles

    fun remove(profile: UserProfile) {
        if (profiles.isNotNullOrEmpty()) {

            // Matches by profile id rather than object equality, and removes only the first match.
            val foundItem = profiles.find { it.getProfileId() == profile.getProfileId() }
            if (foundItem != null) {
                profiles.remove(foundItem)
            }
        }
    }

    fun replaceProfile(newProfile: UserProfile, oldProfile: UserProfile) {
        remove(oldProfile)
        profiles.add(newProfile)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeParcelList(dest, profiles)
    }
}
