// Stand-in for the content/config SDK (nebula): the JSON-backed base of its models.
package com.evtetec.datg.nebula

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A model read from its JSON object; it is parcelled as that JSON. */
abstract class JsonModel(@JvmField val json: JSONObject) : Parcelable {
    protected fun s(k: String) = json.str(k)
    protected fun b(k: String, d: Boolean = false) = json.optBoolean(k, d)
    protected fun bOrNull(k: String) = if (json.has(k) && !json.isNull(k)) json.optBoolean(k) else null
    protected fun i(k: String, d: Int = 0) = json.optInt(k, d)
    protected fun l(k: String, d: Long = 0) = json.optLong(k, d)
    protected fun iOrNull(k: String) = if (json.has(k) && !json.isNull(k)) json.optInt(k) else null
    protected fun lOrNull(k: String) = if (json.has(k) && !json.isNull(k)) json.optLong(k) else null
    protected fun <E : Enum<E>> enum(k: String, values: Array<E>): E? = s(k)?.let { v -> values.firstOrNull { it.name.equals(v, true) } }
    protected fun date(k: String): Date? = s(k)?.let { parseDate(it) }
    protected fun <T> obj(k: String, f: (JSONObject) -> T): T? = json.optJSONObject(k)?.let(f)
    protected fun <T> list(k: String, f: (JSONObject) -> T): MutableList<T>? = json.optJSONArray(k)?.objects(f)
    protected fun strings(k: String): MutableList<String>? =
        json.optJSONArray(k)?.let { a -> MutableList(a.length()) { a.optString(it) } }
    protected fun strMap(k: String): Map<String, String>? =
        json.optJSONObject(k)?.let { o -> o.keys().asSequence().associateWith { o.optString(it) } }

    override fun describeContents() = 0
    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(javaClass.name)
        p.writeString(json.toString())
    }

    override fun toString() = "${javaClass.simpleName}$json"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JsonModel> {
            override fun createFromParcel(p: Parcel): JsonModel =
                Class.forName(p.readString()!!).getConstructor(JSONObject::class.java)
                    .newInstance(JSONObject(p.readString()!!)) as JsonModel
            override fun newArray(size: Int) = arrayOfNulls<JsonModel>(size)
        }
    }
}

internal fun JSONObject.str(k: String): String? = opt(k).let { if (it == null || it == JSONObject.NULL) null else it.toString() }

internal fun <T> JSONArray.objects(f: (JSONObject) -> T): MutableList<T> =
    (0 until length()).mapNotNull { optJSONObject(it)?.let(f) }.toMutableList()

/** Dates come as ISO-8601 strings or as epoch milliseconds. */
internal fun parseDate(s: String): Date? = s.toLongOrNull()?.let { Date(it) }
    ?: listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd")
        .firstNotNullOfOrNull { runCatching { SimpleDateFormat(it, Locale.US).parse(s) }.getOrNull() }
