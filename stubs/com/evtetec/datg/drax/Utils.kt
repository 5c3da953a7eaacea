// Stand-in for the in-house utility library (drax): small helpers for booleans, JSON arrays, lists and parcels.
package com.evtetec.datg.drax

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray

object BoolUtils {
    fun toInteger(value: Boolean): Int = if (value) 1 else 0
}

object JsonUtils {
    fun iterateInts(array: JSONArray): Iterable<Int> = (0 until array.length()).map { array.getInt(it) }
}

object ListUtils {
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}

/**
 * Lists are written as a byte (1 when a list follows, 0 for null) and then the list.
 */
object ParcelUtils {
    fun writeBoolean(parcel: Parcel, value: Boolean) = parcel.writeByte(if (value) 1 else 0)

    fun readBoolean(parcel: Parcel): Boolean? = parcel.readByte().toInt() == 1

    fun writeParcelList(parcel: Parcel, list: List<*>?) {
        parcel.writeByte(if (list == null) 0 else 1)
        list?.let { parcel.writeList(it) }
    }

    fun <T : Parcelable> writeParcelTypedList(parcel: Parcel, list: List<T>?) {
        parcel.writeByte(if (list == null) 0 else 1)
        list?.let { parcel.writeTypedList(it) }
    }

    fun <T> readParcelTypedList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T>? =
        if (parcel.readByte().toInt() == 1) parcel.createTypedArrayList(creator) else null
}
