// Stand-in for the content/config SDK (nebula): the content models of layouts (shows, videos, channels, tiles, images).
package com.evtetec.datg.nebula.pluto.model

import com.evtetec.datg.nebula.JsonModel
import com.evtetec.datg.nebula.config.model.AccessLevel
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.module.EventTile
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule
import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer
import org.json.JSONObject

/** A page: its modules, and the show, collection or video it is about. */
open class Layout(json: JSONObject = JSONObject()) : JsonModel(json) {
    enum class Alignment { ALIGN_NORMAL }

    val id = s("id")
    val title = s("title")
    val name = s("name")
    val type = s("type")
    val resource = s("resource")
    val show = obj("show", ::Show)
    val collection = obj("collection", ::Collection)
    val video = obj("video", ::Video)
    val playlist = obj("playlist", ::Collection)
    val themes = list("themes", ::Theme)
    var modules = list("modules", LayoutModule::from)
    @get:JvmName("videoPlayer")
    val videoPlayer get() = modules?.filterIsInstance<VideoPlayer>()?.firstOrNull()

    fun getVideoPlayer() = videoPlayer
}

enum class LayoutType {
    ACCOUNT, ALL_SHOWS, AUTH_BRAND_EXCLUDED, AUTH_BRAND_INCLUDED, AUTH_BRAND_NONE, CHANNEL, COLLECTION, END_CARD, EVENT, FEEDBACK, GAME, HELP, HOME, LIVE, PROFILE_AVATAR, PROFILE_CREATION,
    PROFILE_EDIT, PROFILE_FAVORITE, PROFILE_GROUP, PROFILE_PICKER, REBOARDING, SEARCH, SETTINGS, SHOW, SHOWS, TOP_SHELF, VIDEO;

    /** The route of the layout, e.g. "all_shows". */
    val type: String get() = name.lowercase()

    companion object {
        /** HOME when [type] names no layout type. */
        @JvmStatic
        fun getLayoutType(type: String?) = values().firstOrNull { it.type.equals(type, true) } ?: HOME
    }
}

enum class LayoutModuleType {
    ABOUT, CATEGORY_GUIDE, CHANNEL_GUIDE, EVENT_LIST, EVENT_PLAYER, FAVORITE_LIST, FEEDBACK, FREETEXT, GROUP, GUIDE, HELP,
    HISTORY_LIST, IMAGE_LIST, MENU, PROFILE_LIST, SCHEDULE, TILE_GROUP, USER_PROFILE, USER_PROFILES, VIDEO_PLAYER;

    /** The module type as the service names it, e.g. "tilegroup". */
    val type: String get() = name.replace("_", "").lowercase()
}

open class Show(json: JSONObject) : JsonModel(json) {
    val id = s("id").orEmpty()
    val title = s("title").orEmpty()
    val type = s("type")
    val showPrefix = s("showPrefix")
    val brand = Brand.getBrandFromString(s("brand"))
    val genre = s("genre")
    val language = s("language")
    val tvRating = s("tvRating")
    val indicativeClassification = s("indicativeClassification")
    val isDailyShow = b("dailyShow")
    val images = obj("images", ::ImageBundle)
}

open class Collection(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val playlistId = s("playlistId")
    val title = s("title")
    val description = s("description")
    val type = s("type")
    val brand = Brand.getBrandFromString(s("brand"))
    val images = obj("images", ::ImageBundle)
}

open class Video(json: JSONObject) : JsonModel(json) {
    enum class Type { LONG_FORM, SHORT_FORM, EPISODE_SEGMENT, MULTI_PART }

    val id = s("id").orEmpty()
    val title = s("title").orEmpty()
    val description = s("description")
    val type = enum("type", Type.values()) ?: Type.LONG_FORM
    val show = obj("show", ::Show) ?: Show(JSONObject())
    val collection = obj("collection", ::Collection)
    val brand = Brand.getBrandFromString(s("brand"))
    val accessLevel = AccessLevel.getAccessLevel(s("accessLevel"))
    val duration = i("duration")
    val durationValue = i("durationValue", duration / 1000)
    val durationUnit = s("durationUnit") ?: "seconds"
    val seasonNumber = s("seasonNumber")
    val episodeNumber = s("episodeNumber")
    val airTime = date("airTime")
    val displayAirTime = date("displayAirTime") ?: airTime
    val availableDate = date("availableDate")
    val expiredDate = date("expiredDate")
    val dayPart = s("dayPart")
    val tmsId = s("tmsId")
    val originalLanguage = s("originalLanguage")
    val isDigitalOnly = b("digitalOnly")
    val tvRating = s("tvRating")
    val rating = obj("rating", ::Rating) ?: Rating(JSONObject())
    val images = obj("images", ::ImageBundle)
    val closedCaption = obj("closedCaption", ::ClosedCaption)
    val assets = list("assets", ::Asset) ?: mutableListOf()
    val cues = list("cues", ::Cue)
}

class Asset(json: JSONObject) : JsonModel(json) {
    val url = s("url")
}

/** A point of a video, e.g. the start of the end credits ("ec"), in milliseconds. */
class Cue(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val location = lOrNull("location")
}

open class Rating(json: JSONObject) : JsonModel(json) {
    val value = s("value")
    val descriptors = s("descriptors")
}

open class ClosedCaption(json: JSONObject) : JsonModel(json) {
    val enabled = b("enabled")
    val sources = list("sources", ::ClosedCaptionSource)
}

open class ClosedCaptionSource(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val value = s("value")
    val language = s("language")
}

open class Channel(json: JSONObject) : JsonModel(json) {
    val id = s("id").orEmpty()
    val name = s("name")
    val title = s("title").orEmpty()
    val description = s("description")
    val longDescription = s("longDescription")
    val brand = Brand.getBrandFromString(s("brand"))
    val accessLevel = AccessLevel.getAccessLevel(s("accessLevel"))
    val requiresLbs = b("requiresLbs")
    val affiliateId = s("affiliateId").orEmpty()
    val locale = s("locale")
    val tvRating = s("tvRating")
    val images = obj("images", ::ImageBundle)
    val assets = list("assets", ::Asset) ?: mutableListOf()
    val airings = list("airings", ::Airing)
}

open class Airing(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val displayAirTime = date("airTime")
    val duration = i("duration")
    val program = obj("program", ::Program)
}

open class Program(json: JSONObject) : JsonModel(json) {
    enum class Type { EPISODE, MOVIE, NEWS, SHOW }

    val id = s("id")
    val title = s("title")
    val showTitle = s("showTitle")
    val show = obj("show", ::Show)
    val type = enum("type", Type.values())
    val tvrating = s("tvRating")
    val tile = obj("tile", Tile::from)
    val description = s("description")
    val videoId = s("videoId")
    val season = s("season")
    val episode = s("episode")
    val originalAirTime = date("originalAirTime")
    val indicativeClassification = s("indicativeClassification")
}

open class Image(json: JSONObject = JSONObject()) : JsonModel(json) {
    val id = s("id")
    val type = s("type")
    val assetUrl = s("assetUrl")
    val width = i("width")
    val height = i("height")
}

open class ImageBundle(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val images = list("images", ::Image)

    fun getFirstImage(type: String) = images?.firstOrNull { it.type == type }
}

open class Theme(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val title = s("title")
    val text = s("text")
    val images = obj("images", ::ImageBundle)
    val colors = list("colors", ::ThemeColor)
    val link = obj("link", ::Link)
}

open class ThemeColor(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val alpha = json.optDouble("alpha", 1.0).toFloat()
    val red = i("red")
    val green = i("green")
    val blue = i("blue")
}

open class Link(json: JSONObject) : JsonModel(json) {
    val type = s("type")
    val id = s("id")
    val value = s("value").orEmpty()
    val urlValue = s("url") ?: value
    val isExternal = b("external")

    /** Whether the user is warned before the link leaves the app; by default for external links. */
    fun shouldShowDisclaimer() = b("showDisclaimer", isExternal)
}

open class Button(json: JSONObject) : JsonModel(json) {
    val title = s("title")
    val subtitle = s("subtitle")
    val type = s("type")
    val resource = s("resource")
    val onPress = s("onPress")
    val link = obj("link", ::Link)
    val colors = list("colors", ::ThemeColor)
}

open class MenuItem(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val name = s("name")
    val title = s("title").orEmpty()
    val resource = s("resource")
    val link = obj("link", ::Link) ?: Link(JSONObject())
    val selected = b("selected")
}

/** A tile of a tile group; its "type" picks the kind. */
open class Tile(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val type = s("type").orEmpty()
    val title = s("title")
    val description = s("description")
    val resource = s("resource")
    val images = obj("images", ::ImageBundle)
    val link = obj("link", ::Link) ?: Link(JSONObject())
    val buttons = list("buttons", ::Button)
    val themes = list("themes", ::Theme)

    companion object {
        fun from(json: JSONObject): Tile = when (json.optString("type")) {
            "show" -> ShowTile(json)
            "video" -> VideoTile(json)
            "collection" -> CollectionTile(json)
            "playlist" -> PlaylistTile(json)
            "link" -> LinkTile(json)
            "event" -> EventTile(json)
            else -> Tile(json)
        }
    }
}

open class ShowTile(json: JSONObject) : Tile(json) {
    val show = obj("show", ::Show) ?: Show(JSONObject())
}

open class VideoTile(json: JSONObject) : Tile(json) {
    val video = obj("video", ::Video) ?: Video(JSONObject())
}

open class CollectionTile(json: JSONObject) : Tile(json) {
    val collection = obj("collection", ::Collection)
}

open class PlaylistTile(json: JSONObject) : Tile(json) {
    val playlistId = s("playlistId")
}

open class LinkTile(json: JSONObject) : Tile(json)

open class HelpIssue(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val title = s("title").orEmpty()
    val questions: List<HelpQuestion> = list("questions", ::HelpQuestion).orEmpty()
}

open class HelpQuestion(json: JSONObject) : JsonModel(json) {
    val question = s("question").orEmpty()
    val answer = s("answer").orEmpty()
}

/** A field of the feedback form; its "type" picks the kind. */
open class TextField(json: JSONObject) : JsonModel(json) {
    val id = s("id")
    val title = s("title")
    val type = s("type")
    val description = s("description").orEmpty()
    val errorMessage = s("errorMessage").orEmpty()

    companion object {
        fun from(json: JSONObject): TextField = if (json.optString("type") == "dropdown") DropdownField(json) else TextField(json)
    }
}

open class DropdownField(json: JSONObject) : TextField(json) {
    val options: List<DropdownOption> = list("options", ::DropdownOption).orEmpty()
}

open class DropdownOption(json: JSONObject) : JsonModel(json) {
    val optionId = s("id").orEmpty()
    val description = s("description").orEmpty()
}

open class AdList(json: JSONObject) : JsonModel(json) {
    val ads = list("ads", ::Tile)
}
