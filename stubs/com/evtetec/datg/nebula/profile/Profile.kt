// Stand-in for the content/config SDK (nebula): the profile service: profiles, favorites, bindings, preferences, parental PIN.
package com.evtetec.datg.nebula.profile

import android.content.Context
import com.evtetec.datg.nebula.Http
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.profile.model.AnonymousBind
import com.evtetec.datg.nebula.profile.model.ProfilePreference
import com.evtetec.datg.nebula.profile.model.User
import com.evtetec.datg.nebula.profile.model.UserList
import com.evtetec.datg.nebula.profile.model.UserProfileElements
import com.evtetec.datg.nebula.profile.param.ProfileParams
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import org.json.JSONObject

object Profile {
    /** Given a failed request's retry count and error; if its Single succeeds, the request is made once more. */
    var errorInterceptor: ((Int, Throwable) -> Single<out Any>)? = null

    private fun url(profileId: String?, path: String) = Http.url(Guardians.endpoint("profile"), "/${profileId ?: Guardians.profileId}$path")

    private fun <T> Single<T>.intercepted(retry: Int = 0): Single<T> = onErrorResumeNext { e: Throwable ->
        errorInterceptor?.takeIf { retry == 0 }?.invoke(retry, e)?.flatMap { intercepted(retry + 1) } ?: Single.error(e)
    }

    private fun post(params: ProfileParams, path: String, body: JSONObject = params.json) =
        Http.post(url(params.profileId, path), body).intercepted()

    private fun postJson(params: ProfileParams, path: String) = post(params, path).json()

    private fun device(context: Context? = null) = JSONObject().put("deviceId", Guardians.device)
        .put("brandId", Guardians.brand?.id).put("package", (context ?: Guardians.appContext())?.packageName)

    /** Finds or makes the profile of this device and makes it the current one; emits its id. */
    fun checkProfile(): Single<String> =
        Http.post(Http.url(Guardians.endpoint("profile"), "/device"), device()).intercepted().json().map {
            Guardians.parentProfileId = it.getString("parentProfileId")
            if (Guardians.profileId == null) Guardians.profileId = it.getString("profileId")
            Guardians.profileId
        }

    /** Binds the signed-in OneID account to the current profile. */
    fun bindProfile(): Single<Response> =
        Http.post(url(null, "/bind/oneid"), JSONObject().put("oneId", Guardians.oneId)).intercepted()

    fun getProfiles(params: ProfileParams): Single<UserList> =
        Http.get(url(params.profileId, "/profiles")).intercepted().json().map(::UserList)

    fun createProfile(params: ProfileParams): Single<User> = postJson(params, "/profiles/create").map(::User)
    fun editProfile(params: ProfileParams) = post(params, "/profiles/edit")
    fun deleteProfile(params: ProfileParams) = post(params, "/profiles/delete")
    fun validator(params: ProfileParams) = post(params, "/profiles/validate")
    fun bindDevice(params: ProfileParams, context: Context) = post(params, "/bind/device", device(context).put("brandId", params.json.opt("brandId")))
    fun validateDevice(params: ProfileParams, context: Context) = post(params, "/bind/device/validate", device(context))
    fun bindMvpd(params: ProfileParams) = post(params, "/bind/mvpd")
    fun requestAnonymousBind(params: ProfileParams): Single<AnonymousBind> = postJson(params, "/bind/anonymous").map(::AnonymousBind)

    /** Asks for the parental PIN to be reset. */
    fun resetPin(params: ProfileParams) = post(params, "/pin/reset")

    fun get(operation: ProfileParams.Operation, params: ProfileParams): Single<UserProfileElements> =
        Http.get(url(params.profileId, operation.path)).intercepted().json().map(::UserProfileElements)

    fun add(operation: ProfileParams.Operation, params: ProfileParams) = post(params, operation.path)
    fun remove(operation: ProfileParams.Operation, params: ProfileParams) = post(params, operation.path)
    fun clear(operation: ProfileParams.Operation, params: ProfileParams) = post(params, operation.path)

    fun addPreference(params: ProfilePreferenceParams): Single<Response> =
        Http.post(url(params.profileId, "/preferences"), JSONObject().put("type", params.type).put("brandId", params.brandId)
            .put("deviceId", params.deviceId).put("preference", params.preference?.toJson())).intercepted()
}

class ProfilePreferenceParams(val profileId: String, val type: String) {
    var brandId: String? = null
    var deviceId: String? = null
    var preference: ProfilePreference? = null
}
