package com.evtetec.datg.android.androidtv.common.extensions

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@JvmName("setViewVisible") fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** "10.14.0.102" gives "10.14.0". */
fun String.stripBuildNumber(): String = split('.').take(3).joinToString(".")

/** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
val Int.secondsToMetaFormat: String
    get() = if (this >= 3600) String.format(Locale.US, "%02d:%02d:%02d", this / 3600, this / 60 % 60, this % 60)
    else String.format(Locale.US, "%02d:%02d", this / 60, this % 60)

/** The station heartbeat analytics name. */
fun Map<String, Any>.getStation(): String? = this["station"]?.toString()

/** The show's brand, else the collection's, else the video's; none when all are unknown. */
fun contentBrandOrNull(video: Video): Brand? =
    listOfNotNull(video.show.brand, video.collection?.brand, video.brand).firstOrNull { it != Brand.UNKNOWN }

/** The call to action a home page shows in place of an empty My List. */
fun FreeText.isEmptyMyList() = name == "my_list_empty_cta" && Guardians.myListEnabled

fun isSameDay(date: Calendar, other: Calendar) =
    date.get(Calendar.YEAR) == other.get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

fun isInBetween(date: Calendar, start: Calendar, end: Calendar) = date.timeInMillis in start.timeInMillis..end.timeInMillis

/** Whether [other] falls on the day after [date]. */
fun isTomorrow(date: Calendar, other: Calendar) = isSameDay((date.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }, other)

/** The time of [date] in the device's 12 or 24 hour form. */
fun timeFormatLocale(date: Date, locale: Locale, context: Context): String =
    SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a", locale).format(date)
