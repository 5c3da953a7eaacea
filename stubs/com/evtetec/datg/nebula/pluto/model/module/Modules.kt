// Stand-in for the content/config SDK (nebula): the modules of a layout (tile groups, players, guides, text).
package com.evtetec.datg.nebula.pluto.model.module

import com.evtetec.datg.nebula.JsonModel
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.State
import com.evtetec.datg.nebula.pluto.model.Button
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.HelpIssue
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.MenuItem
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.TextField
import com.evtetec.datg.nebula.pluto.model.Tile
import com.evtetec.datg.nebula.pluto.model.Video
import org.json.JSONObject

/** A module of a layout; its "type" picks the kind. */
open class LayoutModule(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val title = s("title")
    val name = s("name")
    val subtitle = s("subtitle")
    @get:JvmName("type")
    val type = LayoutModuleType.values().firstOrNull { it.type == s("type") }
    var resource = s("resource")
    val error = s("error")
    val selected = b("selected")
    val content = s("content")
    val refreshSeconds = i("refreshSeconds")
    val buttons = list("buttons", ::Button)
    val images = obj("images", ::ImageBundle)
    val condition = obj("condition", ::Condition)
    val modules = list("modules", ::from)

    fun getType() = type

    companion object {
        /** A module that failed to load (it names its "error") carries none of its kind's content. */
        fun from(json: JSONObject): LayoutModule = if (json.has("error")) LayoutModule(json) else when (LayoutModuleType.values().firstOrNull { it.type == json.optString("type") }) {
            LayoutModuleType.TILE_GROUP, LayoutModuleType.EVENT_LIST, LayoutModuleType.FAVORITE_LIST,
            LayoutModuleType.HISTORY_LIST, LayoutModuleType.PROFILE_LIST -> TileGroup(json)
            LayoutModuleType.ABOUT -> About(json)
            LayoutModuleType.VIDEO_PLAYER -> VideoPlayer(json)
            LayoutModuleType.EVENT_PLAYER -> EventPlayer(json)
            LayoutModuleType.FREETEXT -> FreeText(json)
            LayoutModuleType.GUIDE, LayoutModuleType.CHANNEL_GUIDE -> Guide(json)
            LayoutModuleType.CATEGORY_GUIDE -> CategoryGuide(json)
            LayoutModuleType.SCHEDULE -> Schedule(json)
            LayoutModuleType.MENU -> Menu(json)
            LayoutModuleType.HELP -> Help(json)
            LayoutModuleType.FEEDBACK -> Feedback(json)
            LayoutModuleType.IMAGE_LIST -> ImageList(json)
            LayoutModuleType.USER_PROFILES -> UserProfiles(json)
            else -> LayoutModule(json)
        }
    }
}

/** Shows this module only where the module [module] of the layout is shown. */
class Condition(json: JSONObject) : JsonModel(json) {
    val module = s("module")
}

open class TileGroup(json: JSONObject) : LayoutModule(json) {
    enum class Descriptor {
        DISPLAY_SHOW_TITLE, HERO, HOME_HERO, LEFT, CENTER, RIGHT, MARKETING, SLIM_MARKETING;

        /** As the service names it, e.g. "home_hero". */
        val value get() = name.lowercase()

        companion object {
            @JvmStatic
            fun fromValue(value: String) = values().firstOrNull { it.value == value.lowercase() }
        }
    }

    var tiles = list("tiles", Tile::from)
    val descriptors = strings("descriptors")?.mapNotNull { Descriptor.fromValue(it) }
    val totalNumberOfTiles = i("totalNumberOfTiles", tiles?.size ?: 0)
    val playlistId = s("playlistId")
    val tileContents get() = tiles
}

open class About(json: JSONObject) : LayoutModule(json) {
    val description = s("description")
}

open class VideoPlayer(json: JSONObject) : LayoutModule(json) {
    val video = obj("video", ::Video)
    val channels = list("channels", ::Channel)
}

open class Event(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val title = s("title")
    val description = s("description")
    val competition = s("competition")
    val accessLevel = AccessLevel.getAccessLevel(s("accessLevel"))
    val state = enum("state", State.values())
    val startEpoch = lOrNull("startEpoch")
    val endEpoch = lOrNull("endEpoch")
    val images = obj("images", ::ImageBundle)
}

open class EventPlayer(json: JSONObject) : LayoutModule(json) {
    val event = obj("event", ::Event)
}

open class EventTile(json: JSONObject) : Tile(json) {
    val event = obj("event", ::Event)
}

open class FreeText(json: JSONObject) : LayoutModule(json) {
    enum class Descriptor { SHOW }

    val descriptors = strings("descriptors")?.mapNotNull { d -> Descriptor.values().firstOrNull { it.name.equals(d, true) } }
    val lines = list("lines", ::Line)
}

/** A named line of text of a free-text module. */
class Line(json: JSONObject) : JsonModel(json) {
    val name = s("name")
    val text = s("text")
}

open class Guide(json: JSONObject) : LayoutModule(json) {
    var channels = list("channels", ::Channel)
    var programs = list("programs", ::Program)
    val defaultChannel = s("defaultChannel")
}

open class CategoryGuide(json: JSONObject) : LayoutModule(json) {
    val categories = list("categories", ::ChannelCategory)
    val defaultChannel = s("defaultChannel")
}

open class ChannelCategory(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val title = s("title")
    val channels = list("channels", ::Channel)
}

open class Schedule(json: JSONObject) : LayoutModule(json) {
    val videos = list("videos", ::Video)
    val currentVideo get() = videos?.lastOrNull { (it.airTime?.time ?: Long.MAX_VALUE) <= System.currentTimeMillis() }
}

open class Menu(json: JSONObject) : LayoutModule(json) {
    val items = list("items", ::MenuItem)
}

open class Help(json: JSONObject) : LayoutModule(json) {
    val issues = list("issues", ::HelpIssue)
}

open class Feedback(json: JSONObject) : LayoutModule(json) {
    val text = s("text")
    val fields = list("fields", TextField::from)
}

open class ImageList(json: JSONObject) : LayoutModule(json)

open class UserProfiles(json: JSONObject) : LayoutModule(json) {
    val profiles = list("profiles", ::UserProfile)
}

/** A profile of the account, as the profile picker and editor see it. */
open class UserProfile(json: JSONObject) : LayoutModule(json) {
    @get:JvmName("profileId")
    var profileId = s("profileId")
    var username = s("username")
    var group = s("group")
    var avatar = obj("avatar", ::ImageBundle)
    var default = b("default")

    fun getProfileId() = profileId
}

/** Where the ads of a video are listed. */
open class AdMarker(json: JSONObject) : JsonModel(json) {
    val resource = s("resource")
}
