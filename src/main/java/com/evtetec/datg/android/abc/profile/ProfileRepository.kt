/*
 * Keeps the profile list and the current profile both in memory and in KylnStorage, and copies the
 * current profile's id into Guardians.profileId. The list is loaded lazily on first read, and
 * after every add, remove, replace or clear the whole list is written back under one key. The
 * current profile has its own key. Saving it emits the new group type on a subject when the same
 * profile moves to another group. Deleting it falls back to the parent profile id.
 */
package com.evtetec.datg.android.abc.profile

import com.evtetec.datg.android.abc.common.extensions.getGroupType
import com.evtetec.datg.android.abc.common.extensions.isNullOrEmpty
import com.evtetec.datg.kyln.KylnStorage
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.module.UserProfile
import com.evtetec.datg.nebula.profile.model.User
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class ProfileRepository(
        private val kyln: KylnStorage,
        private var profileType: User.Group
) : Profile.Repository {

    /**
     * In-memory copy of the stored list; it starts empty, so the first getProfilesFromStorage call
     * loads it.
     */
    private var profilesCache: UserProfileList = UserProfileList()

    /**
     * A PublishSubject only delivers to observers subscribed at the moment of a group change;
     * earlier values are not replayed.
     */
    private val profileGroupSubject: PublishSubject<User.Group> = PublishSubject.create()

    override fun getProfileGroupSubject() = profileGroupSubject

    /**
     * Read from storage at construction. getCurrentProfile substitutes a profile built from an
     * empty JSON object when none is stored, so this is null only after deleteCurrentProfile.
     */
    private var currentProfile: UserProfile? = getCurrentProfile()

    override fun getProfilesFromStorage(): UserProfileList {
        // An empty cache counts as not loaded, so after clearProfileCache the next call reads
        // storage again, which by then holds the empty list.
        if (profilesCache.isNullOrEmpty()) {
            profilesCache = kyln.get(LIST_OF_PROFILES, UserProfileList::class.java) ?: UserProfileList()
            currentProfile = getCurrentProfile()
        }
        return profilesCache
    }

    override fun clearProfileCache() {
        profilesCache.clear()
        saveCurrentProfiles(profilesCache)
    }

    override fun deleteCurrentProfile() {
        currentProfile?.let { deleteProfileFromCache(it) }
        currentProfile = null
        kyln.remove(CURRENT_PROFILE_DATA)
        // Points Guardians back to the parent profile, so ProfileService builders read the parent
        // id from then on.
        Guardians.profileId = Guardians.parentProfileId
    }

    override fun deleteProfileFromCache(userProfile: UserProfile) {
        profilesCache.remove(userProfile)
        saveCurrentProfiles(profilesCache)
    }

    /**
     * Always reads storage, not the currentProfile field.
     */
    override fun getCurrentProfile() =
            kyln.get(CURRENT_PROFILE_DATA, UserProfile::class.java) ?: UserProfile(JSONObject())

    override fun getProfile() =
            getCurrentProfile().group.getGroupType()

    override fun getProfiles() =
            getProfilesFromStorage()

    private var recoveredCurrentProfile = false

    override fun getRecoveredCurrentProfile() = recoveredCurrentProfile

    override fun setRecoveredCurrentProfile(recoveredProfile: Boolean) {
        recoveredCurrentProfile = recoveredProfile
    }

    override fun replaceProfileInCache(newProfile: UserProfile, oldProfile: UserProfile) {
        profilesCache.replaceProfile(newProfile, oldProfile)
        saveCurrentProfiles(profilesCache)
    }

    override fun saveCurrentProfile(userProfile: UserProfile) {
        // Notify listeners only when the same profile switched to another group
        val currentProfileChanged = currentProfile != null
                && currentProfile?.profileId == userProfile.profileId
                && currentProfile?.group != userProfile.group
        if (currentProfileChanged) {
            profileGroupSubject.onNext(userProfile.group.getGroupType())
        }

        currentProfile = userProfile
        recoveredCurrentProfile = true
        // A profile without an id is stored as current but is not added to the list.
        userProfile.profileId?.let {
            saveProfileToCache(userProfile)
        }
        Guardians.profileId = userProfile.profileId
        kyln.put(CURRENT_PROFILE_DATA, userProfile)
    }

    override fun saveCurrentProfiles(userProfiles: UserProfileList) {
        kyln.put(LIST_OF_PROFILES, userProfiles)
    }

    override fun saveEditProfile(userProfile: UserProfile) {
        saveProfileToCache(userProfile)
        currentProfile = userProfile
        Guardians.profileId = userProfile.profileId
        kyln.put(CURRENT_PROFILE_DATA, userProfile)
    }

    override fun saveProfileToCache(userProfile: UserProfile) {
        profilesCache.add(userProfile)
        saveCurrentProfiles(profilesCache)
    }

    /**
     * A profile whose id matches Guardians.profileId also becomes the current profile, which emits
     * on the group subject if its group changed.
     */
    override fun saveProfiles(userList: List<UserProfile>) {
        userList.forEach { userProfile ->
            if (userProfile.profileId == Guardians.profileId) {
                saveCurrentProfile(userProfile)
            }
            saveProfileToCache(userProfile)
        }
    }

    companion object {
        private const val CURRENT_PROFILE = "currentProfile"
        private const val CURRENT_PROFILE_DATA = "currentProfileData"
        private const val LIST_OF_PROFILES = "listOfProfiles"
    }
}
