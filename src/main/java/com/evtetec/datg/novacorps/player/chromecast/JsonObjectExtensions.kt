package com.evtetec.datg.novacorps.player.chromecast

import org.json.JSONObject

fun JSONObject.safeDouble(key: String): Double? =
        safe(key, { this@safeDouble.getDouble(key) })

fun JSONObject.safeInt(key: String): Int? =
        safe(key, { this@safeInt.getInt(key) })

fun JSONObject.safeJSONObject(key: String): JSONObject? =
        safe(key, { this@safeJSONObject.getJSONObject(key) })

fun JSONObject.safeString(key: String): String? =
        safe(key, { this@safeString.getString(key) })


/**
 * Utility extension which checks for null and non-existent object properties and
 * returns null instead of crashing in those cases.
 */
private fun <T> JSONObject.safe(key: String, function: (String) -> T?): T? =
        if (this.has(key) && this.isNull(key).not()) {
            // Only missing keys and JSON null return null. A present value of an unconvertible
            // type still makes the getter throw JSONException.
            function(key)
        } else null
