/*
 * Implements Profile.Manager on top of the profile service. Device validation is passed straight
 * through. A profile switch overwrites the local video progress and only then reloads favorites.
 * The notification preference is sent off on an IO thread with failures just logged. A second
 * factory object builds the same manager from three providers.
 */
package com.evtetec.datg.android.androidtv.profile

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.profile.model.NotificationPreference
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import com.evtetec.datg.rocket.Response
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The current profile: its preference, and its favorites and video progress when the profile changes.
 */
@Singleton
class ProfileManager @Inject constructor(
    private val videoProgressManager: VideoProgressManager,
    private val favoriteRepository: FavoriteRepository,
    private val profileService: Profile.Service
) : Profile.Manager {

    override fun validateDevice(context: Context): Single<Response> = profileService.validateDevice(context)

    /**
     * Takes the new profile's video progress and favorites in place of the ones held for the previous one.
     */
    override fun resetProfile(): Completable =
        videoProgressManager.overwriteLocalProgress().andThen(favoriteRepository.refreshFavorites())

    /**
     * Fire and forget: the caller gets no result, and a failed save is only logged as a warning.
     */
    override fun setPreference(enabled: Boolean) {
        profileService.setPreference(NotificationPreference(enabled))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Groot.warn(TAG, "Profile preference not saved: $it") })
    }

    private companion object {
        const val TAG = "ProfileManager"
    }
}

object ProfileManagerProviderFactory {
    /**
     * Returns a Factory that builds a new ProfileManager from fresh provider values on every
     * get().
     */
    @JvmStatic fun create(videoProgressManager: javax.inject.Provider<VideoProgressManager>, favoriteRepository: javax.inject.Provider<FavoriteRepository>,
                          profileService: javax.inject.Provider<Profile.Service>) =
        dagger.internal.Factory { ProfileManager(videoProgressManager.get(), favoriteRepository.get(), profileService.get()) }
}
