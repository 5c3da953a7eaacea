/*
 * Describes one ad break: its id, type, timing, position index and watch flags, plus an optional
 * list of ReceiverAdGroup, each of which holds ReceiverAd items. Building from JSON, from the ads
 * library's AdBreak or from a Parcel recurses into the groups and their ads. toJson and
 * writeToParcel recurse the same way, so a whole break tree moves as one value. Equality and
 * hashing also reach down the tree, because they compare the group lists, which compare their ads.
 */
package com.evtetec.datg.novacorps.player.chromecast.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.chromecast.safeString
import org.json.JSONArray
import org.json.JSONObject

class ReceiverAdBreak : Parcelable {

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val KEY_AD_GROUPS = "adGroups"
        private const val KEY_DURATION = "duration"
        private const val KEY_START = "start"
        private const val KEY_END = "end"
        private const val KEY_INDEX = "index"
        private const val KEY_AD_EVENT_STARTED = "adEventStarted"
        private const val KEY_HAS_BEEN_WATCHED = "hasBeenWatched"

        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverAdBreak> = object : Parcelable.Creator<ReceiverAdBreak> {
            override fun createFromParcel(source: Parcel): ReceiverAdBreak = ReceiverAdBreak(source)
            override fun newArray(size: Int): Array<ReceiverAdBreak?> = arrayOfNulls(size)
        }
    }

    /**
     * Stays null when the source has no group list, which differs from an empty list: toJson then
     * omits the key rather than writing an empty array.
     */
    var adGroups: List<ReceiverAdGroup>? = null
        private set
    var type: String? = null
        private set
    var id: String? = null
        private set
    var adEventStarted: Boolean = false
        private set
    var duration: Int = 0
        private set
    var start: Int = 0
        private set
    var end: Int = 0
        private set
    /**
     * Unlike the other properties this one has a public setter. Because equals and hashCode
     * include it, it should not be changed while the instance is held in a hash-based set or used
     * as a map key.
     */
    var hasBeenWatched: Boolean = false
    var index: Int = 0
        private set

    /**
     * Each array element must be a JSON object, because getJSONObject throws JSONException
     * otherwise and the whole break fails to build. When absent, duration, start, end and index
     * read as 0 and the flags as false.
     */
    constructor(json: JSONObject) {
        json.optJSONArray(KEY_AD_GROUPS)?.let { adGroups ->
            this.adGroups = mutableListOf<ReceiverAdGroup>().apply {
                for (i in 0 until adGroups.length()) {
                    add(ReceiverAdGroup(adGroups.getJSONObject(i)))
                }
            }
        }
        type = json.safeString(KEY_TYPE)
        id = json.safeString(KEY_ID)
        adEventStarted = json.optBoolean(KEY_AD_EVENT_STARTED)
        duration = json.optInt(KEY_DURATION)
        start = json.optInt(KEY_START)
        end = json.optInt(KEY_END)
        hasBeenWatched = json.optBoolean(KEY_HAS_BEEN_WATCHED)
        index = json.optInt(KEY_INDEX)
    }

    /**
     * adGroups uses list equality, which checks size, order and each ReceiverAdGroup by value, so
     * two breaks holding the same groups in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiverAdBreak) return false

        if (adGroups != other.adGroups) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (adEventStarted != other.adEventStarted) return false
        if (duration != other.duration) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (hasBeenWatched != other.hasBeenWatched) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Mixes the same nine properties as equals; the list's hash is built from each group's
     * hashCode, which keeps the tree's hashing consistent with its equality.
     */
    override fun hashCode(): Int {
        var result = adGroups?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + adEventStarted.hashCode()
        result = 31 * result + duration
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + hasBeenWatched.hashCode()
        result = 31 * result + index
        return result
    }

    /**
     * The groups array is written only when adGroups is non-null, so a JSON round trip keeps null
     * as null and an empty list as an empty list.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            adGroups?.apply {
                val adGroupsArray = JSONArray()
                for (adGroup in this) {
                    adGroupsArray.put(adGroup.toJson())
                }
                put(KEY_AD_GROUPS, adGroupsArray)
            }
            put(KEY_ID, id)
            put(KEY_TYPE, type)
            put(KEY_AD_EVENT_STARTED, adEventStarted)
            put(KEY_DURATION, duration)
            put(KEY_START, start)
            put(KEY_END, end)
            put(KEY_HAS_BEEN_WATCHED, hasBeenWatched)
            put(KEY_INDEX, index)
        }
    }

    override fun toString(): String =
            "ReceiverAdBreak(adGroups=$adGroups, type=$type, id=$id,adEventStarted=$adEventStarted, " +
                    "duration=$duration, start=$start, end=$end,hasBeenWatched=$hasBeenWatched, index=$index)"

    override fun describeContents(): Int = 0

    /**
     * duration is not copied but derived as end minus start; start 120 and end 150 give 30.
     * adEventStarted and hasBeenWatched keep their false defaults because this constructor does
     * not set them.
     */
    constructor(adBreak: AdBreak) {
        id = adBreak.id
        type = adBreak.type
        index = adBreak.index
        start = adBreak.start
        end = adBreak.end
        adBreak.adGroups?.let { adGroups ->
            this.adGroups = adGroups.map { ReceiverAdGroup(it) }
        }
        duration = end - start
    }

    /**
     * The group list goes first through ParcelUtils. The Parcel constructor must read the fields
     * back in this same order with ReceiverAdGroup.CREATOR, since the parcel holds no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeParcelTypedList(dest, adGroups)
        dest.writeString(type)
        dest.writeString(id)
        dest.writeByte((if (adEventStarted) 1 else 0).toByte())
        dest.writeInt(duration)
        dest.writeInt(start)
        dest.writeInt(end)
        dest.writeByte((if (hasBeenWatched) 1 else 0).toByte())
        dest.writeInt(index)
    }

    constructor(parcel: Parcel) {
        adGroups = ParcelUtils.readParcelTypedList(parcel, ReceiverAdGroup.CREATOR)
        type = parcel.readString()
        id = parcel.readString()
        adEventStarted = parcel.readByte().toInt() == 1
        duration = parcel.readInt()
        start = parcel.readInt()
        end = parcel.readInt()
        hasBeenWatched = parcel.readByte().toInt() == 1
        index = parcel.readInt()
    }
}
