/*
 * Wraps the NebulaProfile calls for the app. Each request is built from fresh params that carry
 * the current profile id and brand id from Guardians, and starts only after the connectivity
 * check's Single succeeds. Calls whose answer the app does not use are turned into Completables.
 * Favorites come back as the list of their non-null ids.
 */
package com.evtetec.datg.android.androidtv.profile

import android.content.Context
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.profile.ProfilePreferenceParams
import com.evtetec.datg.nebula.profile.model.ProfilePreference
import com.evtetec.datg.nebula.profile.param.ProfileParams
import com.evtetec.datg.rocket.Response
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import com.evtetec.datg.nebula.profile.Profile as NebulaProfile

/**
 * The profile service of the app's current profile; every request first needs a connection.
 */
@Singleton
class ProfileService @Inject constructor(
    private val connectivityUtil: ConnectivityUtil,
    private val context: Context
) : Profile.Service {

    /**
     * Built anew on each call, so a change to the profile or brand in Guardians shows up in the
     * next request.
     */
    private fun params() = ProfileParams.Builder(Guardians.profileId).brandId(Guardians.brand?.id)

    /**
     * request() runs only inside flatMap, so no profile call is made when the connectivity Single
     * fails; its error passes on instead.
     */
    private fun <T> connected(request: () -> Single<T>): Single<T> = connectivityUtil.verifyInternetConnection().flatMap { request() }

    override fun bindDevice(): Completable = connected { NebulaProfile.bindDevice(params().build(), context) }.ignoreElement()

    override fun validateDevice(context: Context): Single<Response> = connected { NebulaProfile.validateDevice(params().build(), context) }

    override fun resetParentalPin(language: String): Single<Response> = connected { NebulaProfile.resetPin(params().locale(language).build()) }

    override fun setPreference(preference: ProfilePreference): Completable = connected {
        // Builds ProfilePreferenceParams directly instead of using params(), and uses an empty
        // profile id when Guardians has none.
        NebulaProfile.addPreference(ProfilePreferenceParams(Guardians.profileId.orEmpty(), preference.type).apply {
            brandId = Guardians.brand?.id
            deviceId = Guardians.device
            this.preference = preference
        })
    }.ignoreElement()

    override fun addFavoriteShow(showId: String): Completable =
        connected { NebulaProfile.add(ProfileParams.Operation.ADD_FAVORITE_SHOW, params().showId(showId).build()) }.ignoreElement()

    override fun removeFavoriteShow(showId: String): Completable =
        connected { NebulaProfile.remove(ProfileParams.Operation.REMOVE_FAVORITE_SHOW, params().showId(showId).build()) }.ignoreElement()

    override fun requestFavorites(): Single<List<String>> = connected {
        // Missing elements and elements without an id are dropped: a null list gives an empty
        // list, and ids [a, null, b] give [a, b].
        NebulaProfile.get(ProfileParams.Operation.GET_FAVORITES, params().build()).map { favorites -> favorites.elements.orEmpty().mapNotNull { it.id } }
    }
}
