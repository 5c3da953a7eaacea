// Stand-in for the content/config SDK (nebula): the body of a profile request.
package com.evtetec.datg.nebula.profile.param

import com.evtetec.datg.nebula.profile.model.Mvpd
import com.evtetec.datg.nebula.profile.model.UserProfileElement
import org.json.JSONArray
import org.json.JSONObject

class ProfileParams private constructor(val profileId: String?, internal val json: JSONObject) {
    /** A request on the elements of a profile, and its path there. */
    enum class Operation(internal val path: String) {
        GET_FAVORITES("/favorites"), ADD_FAVORITE_SHOW("/favorites/add"), ADD_FAVORITE_SHOWS("/favorites/set"),
        REMOVE_FAVORITE_SHOW("/favorites/remove"), CLEAR_FAVORITES("/favorites/clear"), CLEAR_SEARCH_HISTORY("/searchhistory/clear")
    }

    class Builder(private val profileId: String?) {
        private val json = JSONObject()
        private fun p(k: String, v: Any?) = apply { json.put(k, v) }

        fun brandId(v: String?) = p("brandId", v)
        fun mvpd(v: Mvpd) = p("mvpd", v.json)
        fun username(v: String?) = p("username", v)
        fun group(v: String?) = p("group", v)
        fun isDefault(v: Boolean) = p("default", v)
        fun avatar(v: String?) = p("avatar", v)
        fun locale(v: String?) = p("locale", v)
        fun showId(v: String?) = p("id", v)
        fun type(v: UserProfileElement.Type) = p("type", v.name.lowercase())
        fun elements(v: List<UserProfileElement>) = p("elements", JSONArray(v.map { it.json }))
        fun build() = ProfileParams(profileId, json)
    }

    override fun toString() = "ProfileParams($profileId, $json)"
}
