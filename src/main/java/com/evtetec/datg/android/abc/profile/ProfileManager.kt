/*
 * Manages the user's profile, favourite shows and account actions by combining a local
 * Profile.Repository, a remote Profile.Service and a VideoProgressManager. Most remote calls first
 * check connectivity on the context. When offline they return an error Single or Completable
 * carrying NotConnectedToInternetException and never reach the service. An in-memory set of
 * favourite show ids is shared across methods: adding and removing change it before that check,
 * and remote favourite lists replace its contents. Operations that need a server-side profile go
 * through postProfile first, which creates the profile remotely when it has no id and then uploads
 * the cached favourites.
 */
package com.evtetec.datg.android.abc.profile

import android.content.Context
import com.evtetec.datg.android.abc.common.content.NotConnectedToInternetException
import com.evtetec.datg.android.abc.common.extensions.isNotConnected
import com.evtetec.datg.nebula.pluto.model.module.UserProfile
import com.evtetec.datg.nebula.profile.model.NotificationPreference
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.rocket.Response
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProfileManager(private val context: Context,
                     internal val profileRepository: Profile.Repository,
                     private val videoProgressManager: VideoProgressManager,
                     internal val service: Profile.Service) : Profile.Manager {

    /**
     * The insertion-ordered set is returned as-is by getFavoritesList, so callers see later
     * changes made here.
     */
    private val favoriteIdShowCache: MutableSet<String> = LinkedHashSet()

    /**
     * The contents are replaced only when the returned Completable is subscribed. Clearing before
     * addAll drops old ids, and duplicate ids in favorites collapse to one entry.
     */
    private fun updateFavoriteCache(favorites: Collection<String>) =
        Completable.fromAction {
            favoriteIdShowCache.clear()
            favoriteIdShowCache.addAll(favorites)
        }

    override fun getCurrentProfile() = profileRepository.getCurrentProfile()

    override fun recoveredCurrentProfile() = profileRepository.recoveredCurrentProfile

    override fun removeCurrentProfile() = profileRepository.deleteCurrentProfile()

    override fun saveCurrentProfile(profile: UserProfile) = profileRepository.saveCurrentProfile(profile)

    override fun getProfileCache() = profileRepository.getProfiles().getProfiles()

    override fun getProfileGroupObservable() = profileRepository.profileGroupSubject.hide()

    override fun getFavoritesList(): Set<String> = favoriteIdShowCache

    override fun addFavoriteShow(showId: String): Single<Response> {
        // The id is cached even when offline, so isLocalFavoriteShow reports it although the
        // returned error means the server was never told.
        favoriteIdShowCache.add(showId)
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.addFavoriteShow(showId)
    }

    override fun bindDevice(context: Context): Single<Response> {
        // The connectivity check uses the context passed in, which shadows the constructor's
        // context; validateDevice does the same.
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.bindDevice(context)
    }

    override fun bindWithOneId(): Completable {
        if (context.isNotConnected) {
            return Completable.error(NotConnectedToInternetException())
        }
        return service.bindWithOneId()
    }

    override fun clearFavoriteList(): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        // postProfile ensures the current profile exists on the server first. The local cache is
        // emptied before the remote clear is requested, so it stays empty even if that request
        // fails.
        return postProfile(getCurrentProfile()).flatMap {
            favoriteIdShowCache.clear()
            return@flatMap service.clearFavoriteList()
        }
    }

    override fun clearSearchHistory(): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.clearSearchHistory()
    }

    override fun createProfile(userProfile: UserProfile): Single<UserProfile> {
        // The profile becomes the current one locally before the connectivity check, so it is kept
        // even when the method returns an offline error.
        saveCurrentProfile(userProfile)

        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }

        var newProfile = userProfile

        // Without an id, the server creates the profile and its id is copied into the same object,
        // which is saved as an edited profile and emitted. With an id, the object is emitted
        // unchanged and the service is not called.
        return if (userProfile.profileId == null) {
            service.createProfile(userProfile)
                    .map {
                        userProfile.profileId = it.profileId
                        userProfile
                    }
                    .map {
                        profileRepository.saveEditProfile(it)
                        newProfile = it
                        it
                    }
                    .map {
                        newProfile
                    }
        } else {
            Single.just(userProfile)
        }
    }

    override fun deleteProfile(userProfile: UserProfile): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }

        return postProfile(userProfile).flatMap {
            service.deleteProfile(userProfile).map {
                // After the remote delete emits, the repository's current profile is removed,
                // whichever profile was passed, and the service response is passed on.
                profileRepository.deleteCurrentProfile()
                it
            }
        }
    }

    override fun editProfile(userProfile: UserProfile): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }

        return postProfile(userProfile).flatMap {
            service.editProfile(userProfile).map {
                // Once the remote edit succeeds, the profile is marked non-default before it is
                // saved locally.
                userProfile.default = false
                profileRepository.saveEditProfile(userProfile)
                it
            }
        }
    }

    override fun getCurrentGroup() = profileRepository.getProfile()

    override fun isFavoriteShow(showId: String): Single<Boolean> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.requestFavorites()
                .map {
                    // As a side effect, the fetched list replaces the local cache. A service
                    // failure yields false, but the offline check above still yields an error.
                    updateFavoriteCache(it).subscribe()
                    return@map it.contains(showId)
                }
                .onErrorReturn { false }
    }

    override fun isLocalFavoriteShow(showId: String) =
            favoriteIdShowCache.contains(showId)

    override fun loadRemoteFavoriteList(): Completable {
        if (context.isNotConnected) {
            return Completable.error(NotConnectedToInternetException())
        }

        // The remote list replaces the local cache, and the Completable finishes after that
        // replacement.
        return service.requestFavorites().flatMapCompletable {
            updateFavoriteCache(it)
        }
    }

    /**
     * The profile is saved locally first. For a profile with no id, the server assigns one, for
     * example through createProfile. The profile is then saved as edited, the current cached
     * favourites are sent, and that response is discarded so that the updated profile is emitted.
     * A profile that already has an id is emitted as is.
     */
    override fun postProfile(userProfile: UserProfile): Single<UserProfile> {
        saveCurrentProfile(userProfile)
        var newProfile = userProfile

        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }

        return if (userProfile.profileId == null) {
            service.createProfile(userProfile)
                    .map {
                        userProfile.profileId = it.profileId
                        userProfile
                    }
                    .map {
                        profileRepository.saveEditProfile(it)
                        newProfile = it
                        it
                    }
                    .flatMap {
                        service.updateFavoriteShows(favoriteIdShowCache)
                    }
                    .map {
                        newProfile
                    }
        } else {
            Single.just(userProfile)
        }
    }

    override fun removeFavoriteShow(showId: String): Single<Response> {
        // The id is dropped locally even when offline, as addFavoriteShow does in reverse.
        favoriteIdShowCache.remove(showId)
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.removeFavoriteShow(showId)
    }

    override fun resetParentalPin(locale: String): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.resetParentalPin(locale)
    }

    override fun setNotificationPreference(enabled: Boolean): Completable {
        if (context.isNotConnected) {
            return Completable.error(NotConnectedToInternetException())
        }
        val preference = NotificationPreference(enabled)
        return service.setPreference(preference)
    }

    /**
     * This does not check connectivity, and the value from syncAllProgress is discarded so that
     * only completion or error is reported.
     */
    override fun syncVideoHistory(): Completable = videoProgressManager.syncAllProgress().ignoreElement()

    override fun updateFavoriteShows(showIds: Set<String>): Single<Response> {
        // The cache takes the new ids at once, even offline. The current profile is then posted,
        // and the same ids are sent to the server.
        updateFavoriteCache(showIds.toList()).subscribe()
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return postProfile(getCurrentProfile()).flatMap {
            return@flatMap service.updateFavoriteShows(showIds)
        }
    }

    override fun updateLocalVideoProgress(): Completable {
        if (context.isNotConnected) {
            return Completable.error(NotConnectedToInternetException())
        }
        // subscribeOn moves the local progress overwrite onto the IO scheduler.
        return videoProgressManager.overwriteLocalProgress().subscribeOn(Schedulers.io())
    }

    override fun validate(username: String): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.validate(username)
    }

    override fun validateDevice(context: Context): Single<Response> {
        if (context.isNotConnected) {
            return Single.error(NotConnectedToInternetException())
        }
        return service.validateDevice(context)
    }

}
