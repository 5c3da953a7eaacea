/*
 * Holds one ad's identifiers, timing, size and flags. It can be built from a JSON object, from the
 * ads library's Ad model or from a Parcel, and written back out as JSON or to a Parcel. JSON and
 * Parcel are separate encodings: toJson and the JSON constructor share the KEY_ constants, while
 * writeToParcel and the private Parcel constructor share only a field order. ReceiverAdGroup keeps
 * lists of these and relies on equals, hashCode and CREATOR when comparing and unparcelling
 * groups.
 */
package com.evtetec.datg.novacorps.player.chromecast.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.novacorps.player.chromecast.safeString
import org.json.JSONObject

class ReceiverAd : Parcelable {

    /**
     * Reading and writing share these key names, so renaming a key changes both what is parsed and
     * what toJson emits.
     */
    companion object {
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "assetType"
        private const val KEY_UPLYNK_ID = "uplynkId"
        private const val KEY_DURATION = "duration"
        private const val KEY_START = "start"
        private const val KEY_END = "end"
        private const val KEY_WIDTH = "width"
        private const val KEY_HEIGHT = "height"
        private const val KEY_PLAYABLE = "playable"
        private const val KEY_SHOULD_AUTO_CONTINUE_ON_END = "shouldAutoContinueOnEnd"

        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverAd> = object : Parcelable.Creator<ReceiverAd> {
            override fun createFromParcel(source: Parcel): ReceiverAd = ReceiverAd(source)
            override fun newArray(size: Int): Array<ReceiverAd?> = arrayOfNulls(size)
        }
    }

    /**
     * Every property has a private setter, so after construction the values change only by
     * building a new instance.
     */
    var id: String? = null
        private set
    var assetType: String? = null
        private set
    var uplynkId: String? = null
        private set
    var duration: Int = 0
        private set
    var start: Int = 0
        private set
    var end: Int = 0
        private set
    var width: Int = 0
        private set
    var height: Int = 0
        private set
    var isPlayable: Boolean = false
        private set
    var shouldAutoContinueOnEnd: Boolean = false
        private set

    /**
     * Through optInt and optBoolean, missing numeric keys become 0 and missing boolean keys become
     * false. A value of the wrong kind also falls back to these defaults unless it can be coerced;
     * the string "30" still yields 30 for duration.
     */
    constructor(json: JSONObject) {
        id = json.safeString(KEY_ID)
        assetType = json.safeString(KEY_TYPE)
        uplynkId = json.safeString(KEY_UPLYNK_ID)
        duration = json.optInt(KEY_DURATION)
        start = json.optInt(KEY_START)
        end = json.optInt(KEY_END)
        width = json.optInt(KEY_WIDTH)
        height = json.optInt(KEY_HEIGHT)
        isPlayable = json.optBoolean(KEY_PLAYABLE)
        shouldAutoContinueOnEnd = json.optBoolean(KEY_SHOULD_AUTO_CONTINUE_ON_END)
    }

    /**
     * Copies the library model field by field; assetType becomes its string form so JSON and
     * parcels carry only text, and stays null when the source is null.
     */
    constructor(ad: Ad) {
        id = ad.id
        assetType = ad.assetType?.toString()
        uplynkId = ad.uplynkId
        duration = ad.duration
        start = ad.start
        end = ad.end
        width = ad.width
        height = ad.height
        isPlayable = ad.isPlayable
        shouldAutoContinueOnEnd = ad.shouldAutoContinueOnEnd
    }

    /**
     * Compares all ten properties by value, so two ads parsed from identical JSON are equal even
     * as separate objects; ReceiverAdGroup's list comparison depends on this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiverAd) return false

        if (id != other.id) return false
        if (assetType != other.assetType) return false
        if (uplynkId != other.uplynkId) return false
        if (duration != other.duration) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (isPlayable != other.isPlayable) return false
        if (shouldAutoContinueOnEnd != other.shouldAutoContinueOnEnd) return false

        return true
    }

    /**
     * Combines the same ten properties as equals with the usual 31 multiplier so that equal ads
     * hash alike. A null string adds 0, and a Boolean adds 1231 for true or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (assetType?.hashCode() ?: 0)
        result = 31 * result + (uplynkId?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + start
        result = 31 * result + end
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + isPlayable.hashCode()
        result = 31 * result + shouldAutoContinueOnEnd.hashCode()
        return result
    }

    /**
     * Writes the same keys the JSON constructor reads. A null string property makes put drop that
     * key, so on reparse it goes through safeString's handling of a missing key.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_ID, id)
            put(KEY_TYPE, assetType)
            put(KEY_UPLYNK_ID, uplynkId)
            put(KEY_DURATION, duration)
            put(KEY_START, start)
            put(KEY_END, end)
            put(KEY_WIDTH, width)
            put(KEY_HEIGHT, height)
            put(KEY_PLAYABLE, isPlayable)
            put(KEY_SHOULD_AUTO_CONTINUE_ON_END, shouldAutoContinueOnEnd)
        }
    }

    override fun toString(): String =
            "ReceiverAd(id=$id, assetType=$assetType, uplynkId=$uplynkId, duration=$duration,start=$start, end=$end, " +
                    "width=$width, height=$height, isPlayable=$isPlayable,shouldAutoContinueOnEnd=$shouldAutoContinueOnEnd)"

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in the Parcel constructor exactly, because a
     * Parcel carries no field names; booleans travel as a single byte, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(assetType)
        dest.writeString(uplynkId)
        dest.writeInt(duration)
        dest.writeInt(start)
        dest.writeInt(end)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeByte((if (isPlayable) 1 else 0).toByte())
        dest.writeByte((if (shouldAutoContinueOnEnd) 1 else 0).toByte())
    }

    /**
     * Reads in the same sequence writeToParcel wrote; any byte other than 1 is taken as false.
     */
    private constructor(parcel: Parcel) {
        id = parcel.readString()
        assetType = parcel.readString()
        uplynkId = parcel.readString()
        duration = parcel.readInt()
        start = parcel.readInt()
        end = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
        isPlayable = parcel.readByte().toInt() == 1
        shouldAutoContinueOnEnd = parcel.readByte().toInt() == 1
    }
}
