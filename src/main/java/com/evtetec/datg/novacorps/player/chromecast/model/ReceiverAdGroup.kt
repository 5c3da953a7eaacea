/*
 * Groups a list of ReceiverAd under a type and a duration, forming the middle level between
 * ReceiverAdBreak and the individual ads. It converts to and from JSON, the ads library's AdGroup
 * and Parcel, handing each ad to ReceiverAd for the matching conversion.
 */
package com.evtetec.datg.novacorps.player.chromecast.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.datg.drax.ParcelUtils
import com.evtetec.datg.nebula.ads.model.AdGroup
import com.evtetec.datg.novacorps.player.chromecast.safeString
import org.json.JSONArray
import org.json.JSONObject

class ReceiverAdGroup : Parcelable {

    companion object {
        private const val KEY_ADS = "ads"
        private const val KEY_TYPE = "type"
        private const val KEY_DURATION = "duration"

        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverAdGroup> = object : Parcelable.Creator<ReceiverAdGroup> {
            override fun createFromParcel(source: Parcel): ReceiverAdGroup = ReceiverAdGroup(source)
            override fun newArray(size: Int): Array<ReceiverAdGroup?> = arrayOfNulls(size)
        }
    }

    var ads: List<ReceiverAd>? = null
        private set
    var type: String? = null
        private set
    var duration: Int = 0
        private set

    /**
     * A missing ads array leaves ads null; a present array must contain only objects, or
     * getJSONObject throws and construction fails.
     */
    constructor(json: JSONObject) {
        json.optJSONArray(KEY_ADS)?.let { ads ->
            this.ads = mutableListOf<ReceiverAd>().apply {
                for (i in 0 until ads.length()) {
                    add(ReceiverAd(ads.getJSONObject(i)))
                }
            }
        }
        type = json.safeString(KEY_TYPE)
        duration = json.optInt(KEY_DURATION)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiverAdGroup) return false

        // List equality compares the ads in order through ReceiverAd.equals, so the same ads in
        // another order make the groups unequal.
        if (ads != other.ads) return false
        if (type != other.type) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ads?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + duration
        return result
    }

    /**
     * The ads key is omitted when ads is null, matching the JSON constructor so that null survives
     * a round trip.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            ads?.apply {
                val adsArray = JSONArray()
                for (ad in this) {
                    adsArray.put(ad.toJson())
                }
                put(KEY_ADS, adsArray)
            }
            put(KEY_TYPE, type)
            put(KEY_DURATION, duration)
        }
    }

    override fun toString(): String = "ReceiverAdGroup(ads=$ads, type=$type, duration=$duration)"

    override fun describeContents(): Int = 0

    /**
     * Unlike ReceiverAdBreak's AdBreak constructor, this one copies duration from the source
     * rather than deriving it from timings.
     */
    constructor(adGroup: AdGroup) {
        adGroup.ads?.let { ads ->
            this.ads = ads.map { ReceiverAd(it) }
        }
        type = adGroup.type
        duration = adGroup.duration
    }

    /**
     * Fields go out ads first, then type, then duration; the Parcel constructor reads them in that
     * order, using ReceiverAd.CREATOR for the list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeParcelTypedList(dest, ads)
        dest.writeString(type)
        dest.writeInt(duration)
    }

    constructor(parcel: Parcel) {
        ads = ParcelUtils.readParcelTypedList(parcel, ReceiverAd.CREATOR)
        type = parcel.readString()
        duration = parcel.readInt()
    }
}
