package com.evtetec.datg.android.androidtv.analytics.heartbeat.extension

import com.evtetec.datg.nebula.pluto.model.Video
import org.json.JSONObject

/** The video a player answer's heartbeat analytics describe; null when they name none. */
fun Map<String, Any>.cfaHeartbeatToVideo(): Video? = if (containsKey("id")) Video(JSONObject(this)) else null
