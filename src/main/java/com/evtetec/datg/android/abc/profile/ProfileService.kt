/*
 * Wraps the PlutoProfile remote calls for profiles, device and MVPD binding, favorites and
 * preferences as RxJava sources. Each method builds a ProfileParams from global state in
 * Guardians, mostly the current profileId and brand id, and most of them log those params through
 * Groot. The service keeps no state of its own. Params are built when a method is called, so the
 * Guardians values at that moment are used, even if ProfileRepository changes the current profile
 * before anyone subscribes.
 */
package com.evtetec.datg.android.abc.profile

import android.content.Context
import com.evtetec.datg.android.abc.common.extensions.getDefaultAvatarId
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.module.UserProfile
import com.evtetec.datg.nebula.profile.ProfilePreferenceParams
import com.evtetec.datg.nebula.profile.model.AnonymousBind
import com.evtetec.datg.nebula.profile.model.Mvpd
import com.evtetec.datg.nebula.profile.model.ProfilePreference
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.nebula.profile.model.UserList
import com.evtetec.datg.nebula.profile.model.UserProfileElement
import com.evtetec.datg.nebula.profile.param.ProfileParams
import com.evtetec.datg.rocket.Response
import io.reactivex.Completable
import io.reactivex.Single
import com.evtetec.datg.nebula.profile.Profile as PlutoProfile

class ProfileService : Profile.Service {

    companion object {
        private const val TAG = "ProfileService"
        /**
         * Passed to retry, which resubscribes once after a failure, so anonymousBind makes at most
         * two attempts.
         */
        private const val RETRY_COUNT = 1L
    }

    /**
     * Only the profile id goes into these params; no brand id is sent, unlike most calls below.
     */
    override fun getProfiles(): Single<UserList> =
            PlutoProfile.getProfiles(ProfileParams
                .Builder(Guardians.profileId)
                .build().also {
                    Groot.debug(TAG, "getProfiles with Params: $it")
                })

    override fun bindDevice(context: Context): Single<Response> =
            PlutoProfile.bindDevice(ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .build().also {
                        Groot.debug(TAG, "Binding device with Params: $it")
                    }, context)

    /**
     * The MVPD user token is wrapped in an Mvpd object and sent with the current profile and brand
     * ids.
     */
    override fun bindMvpd(userToken: String): Single<Response> {
        val mvpd = Mvpd(userToken)
        return PlutoProfile.bindMvpd(ProfileParams
                .Builder(Guardians.profileId)
                .mvpd(mvpd)
                .brandId(Guardians.brand?.id)
                .build().also {
                    Groot.debug(TAG, "Mvpd Bind with Params: $it")
                })
    }

    /**
     * Turns the bind result into a Completable that never fails. Errors are logged with the
     * profile id and OneID from Guardians and then replaced by completion, so callers cannot tell
     * a failed bind from a successful one.
     */
    override fun bindWithOneId() =
            PlutoProfile.bindProfile()
                    .ignoreElement()
                    .doOnError { error ->
                        Groot.error(TAG, "Error binding profile ${Guardians.profileId} with OneID ${Guardians.oneId}", error)
                    }
                    .onErrorComplete()

    override fun validate(username: String): Single<Response> =
            PlutoProfile.validator(ProfileParams
                    .Builder(Guardians.profileId)
                    .username(username)
                    .build().also {
                        Groot.debug(TAG, "validate with Params: $it")
                    })

    override fun validateDevice(context: Context): Single<Response> =
            PlutoProfile.validateDevice(ProfileParams
                    .Builder(Guardians.profileId)
                    .build().also {
                        Groot.debug(TAG, "Validating device with Params: $it")
                    }, context)

    /**
     * Keyed by the parent profile id rather than the current one, and retried once on error.
     */
    override fun anonymousBind(): Single<AnonymousBind> =
            PlutoProfile.requestAnonymousBind(ProfileParams
                    .Builder(Guardians.parentProfileId)
                    .build().also {
                        Groot.debug(TAG, "Anonymous Bind with Params: $it")
                    })
                    .retry(RETRY_COUNT)

    /**
     * Sends only the profile id and locale, with no brand id, and writes no debug log.
     */
    override fun resetParentalPin(locale: String): Single<Response> =
            PlutoProfile.resetPin(ProfileParams
                    .Builder(Guardians.profileId)
                    .locale(locale)
                    .build())

    /**
     * A profile with no avatar gets the default avatar id from Guardians; otherwise its own avatar
     * id is sent, which may itself be null.
     */
    override fun createProfile(userProfile: UserProfile): Single<User> =
            PlutoProfile.createProfile(ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .username(userProfile.username)
                    .group(userProfile.group)
                    .isDefault(userProfile.default)
                    .avatar(if (userProfile.avatar == null) Guardians.getDefaultAvatarId() else userProfile.avatar?.id)
                    .build())

    /**
     * The request is built from Guardians.profileId and the brand id.
     */
    override fun deleteProfile(userProfile: UserProfile): Single<Response> =
            PlutoProfile.deleteProfile(ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .build())

    /**
     * Brand id is always set and isDefault is always sent as false, whatever the profile's own
     * default flag is.
     */
    override fun editProfile(userProfile: UserProfile): Single<Response> =
            PlutoProfile.editProfile(ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id).apply {
                        // Only non-empty fields are added. For example, a profile carrying just a
                        // new avatar id sends avatar and brand id, but no username or group.
                        if (!userProfile.username.isNullOrEmpty()) {
                            username(userProfile.username)
                        }
                        if (!userProfile.avatar?.id.isNullOrEmpty()) {
                            avatar(userProfile.avatar?.id)
                        }
                        if (!userProfile.group.isNullOrEmpty()) {
                            group(userProfile.group)
                        }
                    }
                    .isDefault(false)
                    .build())

    /**
     * Keeps only the element ids and drops null ones; a response without elements yields an empty
     * list instead of an error.
     */
    override fun requestFavorites() =
            PlutoProfile.get(ProfileParams.Operation.GET_FAVORITES, ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .build().also {
                        Groot.debug(TAG, "requestFavorites with Params: $it")
                    }).map { profile ->
                profile.elements?.mapNotNull { it.id } ?: emptyList()
            }

    override fun updateFavoriteShows(showIds: Set<String>): Single<Response> {
        // Each show id becomes a SHOW element; because the input is a Set, the request has no
        // duplicate ids.
        val elements = ArrayList<UserProfileElement>().apply {
            showIds.forEach { showId ->
                add(UserProfileElement(showId, UserProfileElement.Type.SHOW))
            }
        }
        return PlutoProfile.add(ProfileParams.Operation.ADD_FAVORITE_SHOWS, ProfileParams
                .Builder(Guardians.profileId)
                .brandId(Guardians.brand?.id)
                .elements(elements)
                .type(UserProfileElement.Type.SHOW)
                .build().also {
                    Groot.debug(TAG, "updateFavoriteShows with Params: $it")
                })
    }

    /**
     * Adds a single show by id, tagged as SHOW, whereas updateFavoriteShows sends a list of
     * elements.
     */
    override fun addFavoriteShow(showId: String): Single<Response> =
            PlutoProfile.add(ProfileParams.Operation.ADD_FAVORITE_SHOW, ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .type(UserProfileElement.Type.SHOW)
                    .showId(showId)
                    .build().also {
                        Groot.debug(TAG, "addFavoriteShow with Params: $it")
                    })

    override fun removeFavoriteShow(showId: String): Single<Response> =
            PlutoProfile.remove(ProfileParams.Operation.REMOVE_FAVORITE_SHOW, ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .type(UserProfileElement.Type.SHOW)
                    .showId(showId)
                    .build().also {
                        Groot.debug(TAG, "removeFavoriteShow with Params: $it")
                    })

    override fun clearFavoriteList(): Single<Response> =
            PlutoProfile.clear(ProfileParams.Operation.CLEAR_FAVORITES, ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .build().also {
                        Groot.debug(TAG, "clearFavoriteList with Params: $it")
                    })

    /**
     * Uses the same clear call as clearFavoriteList with a different operation, so the two differ
     * only in what is cleared.
     */
    override fun clearSearchHistory(): Single<Response> =
            PlutoProfile.clear(ProfileParams.Operation.CLEAR_SEARCH_HISTORY, ProfileParams
                    .Builder(Guardians.profileId)
                    .brandId(Guardians.brand?.id)
                    .build().also {
                        Groot.debug(TAG, "clearSearchHistory with Params: $it")
                    })

    override fun setPreference(preference: ProfilePreference): Completable {
        // OneID takes precedence; the profile id is used only when no OneID is set.
        val profileId = Guardians.oneId ?: Guardians.profileId
        return if (profileId != null) {
            val params = ProfilePreferenceParams(profileId, preference.type)
                    .also {
                        it.brandId = Guardians.brand?.id
                        it.deviceId = Guardians.device
                        it.preference = preference
                    }
            PlutoProfile.addPreference(params)
                    .ignoreElement()
        } else {
            // With neither id set, no request is made and subscribers receive an
            // IllegalStateException.
            Completable.error(IllegalStateException("Invalid profile"))
        }
    }
}
