// Stand-in for the content/config SDK (nebula): configuration models (brands, access and auth levels, analytics suites).
package com.evtetec.datg.nebula.config.model

import com.evtetec.datg.nebula.JsonModel
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.str
import org.json.JSONObject

enum class AccessLevel(val level: String) {
    UNAUTHENTICATED("unauthenticated"), AUTHENTICATED("authenticated"), GATED("gated");

    companion object {
        @JvmStatic
        fun getAccessLevel(level: String?) = values().firstOrNull { it.level.equals(level, true) } ?: UNAUTHENTICATED
    }
}

enum class AuthLevel(val level: String) { UNAUTHENTICATED("unauthenticated"), AUTHENTICATED("authenticated") }

/** A live event's state. */
enum class State { PRE, LIVE, POST }

/** The brands the apps know; their ids and names come from the loaded configuration. */
enum class Brand {
    ABC, ABC_NEWS, DISNEY, DISNEY_JR, DISNEY_XD, FOX_PLAY_LATAM, FREEFORM, FX, FXM, FXX, FX_NOW, NAT_GEO, NAT_GEO_TV, NAT_GEO_WILD, UNKNOWN;

    /** The configuration's id of the brand (its "brands" entry is keyed by the enum name), else the name in lower case without "_". */
    val id: String get() = Guardians.brandInfo(this)?.str("id") ?: name.replace("_", "").lowercase()
    private fun info(k: String) = Guardians.brandInfo(this)?.str(k) ?: id
    val analyticsId get() = info("analyticsId")
    val legacyId get() = info("legacyId")
    val resourceId get() = info("resourceId")
    val telemetryId get() = info("telemetryId")
    val displayName get() = info("displayName")
    val hasMultipleBrands get() = Guardians.brandInfo(this)?.optBoolean("hasMultipleBrands") ?: false

    companion object {
        /** Matches an id, legacy id, resource id, analytics id or name; UNKNOWN otherwise. */
        @JvmStatic
        fun getBrandFromString(value: String?): Brand = values().firstOrNull { b ->
            listOf(b.id, b.name, b.legacyId, b.resourceId, b.analyticsId).any { it.equals(value, true) }
        } ?: UNKNOWN
    }
}

/** The settings of one analytics SDK. */
class AnalyticSuite(json: JSONObject) : JsonModel(json) {
    val enabled = bOrNull("enabled")
    val id = s("id")
    val url = s("url")
    val timeout = lOrNull("timeout")
    val sfCode = s("sfCode")
    val adLoadType = s("adLoadType")
    val adModelType = s("adModelType")
    val locationTrackingEnabled = b("locationTrackingEnabled")
    val server = s("server")
}
