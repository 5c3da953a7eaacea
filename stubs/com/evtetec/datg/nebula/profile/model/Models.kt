// Stand-in for the content/config SDK (nebula): profile models (users, favorites, preferences).
package com.evtetec.datg.nebula.profile.model

import com.evtetec.datg.nebula.JsonModel
import org.json.JSONObject

open class User(json: JSONObject) : JsonModel(json) {
    enum class Group(val type: String) {
        ALL_AGES("all_ages"), UNKNOWN("unknown");

        companion object {
            @JvmStatic
            fun getGroupFromString(type: String?) = values().firstOrNull { it.type.equals(type, true) } ?: UNKNOWN
        }
    }

    val profileId = s("profileId")
    val username = s("username")
    val avatar = s("avatar")
    val group = Group.getGroupFromString(s("group"))
}

open class UserList(json: JSONObject) : JsonModel(json)

open class AnonymousBind(json: JSONObject) : JsonModel(json)

/** The favorites (or other elements) of a profile. */
open class UserProfileElements(json: JSONObject) : JsonModel(json) {
    val elements = list("elements", ::UserProfileElement)
}

open class UserProfileElement(json: JSONObject) : JsonModel(json) {
    enum class Type { SHOW }

    constructor(id: String, type: Type) : this(JSONObject().put("id", id).put("type", type.name.lowercase()))

    val id = s("id")
}

open class Mvpd(json: JSONObject) : JsonModel(json) {
    constructor(userToken: String) : this(JSONObject().put("userToken", userToken))
}

open class ProfilePreference(val type: String) {
    internal open fun toJson() = JSONObject().put("type", type)
}

class NotificationPreference(val enabled: Boolean) : ProfilePreference("notification") {
    override fun toJson(): JSONObject = super.toJson().put("enabled", enabled)
}
