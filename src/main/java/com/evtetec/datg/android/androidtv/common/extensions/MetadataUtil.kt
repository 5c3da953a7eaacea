package com.evtetec.datg.android.androidtv.common.extensions

import android.content.Context
import android.text.format.DateFormat
import com.evtetec.datg.android.androidtv.live.LiveMetadata
import com.evtetec.datg.nebula.pluto.model.Airing
import com.evtetec.datg.nebula.pluto.model.Program
import java.util.Date

/** The airing's time, e.g. "8:00 PM - 9:00 PM", as shown and as read out. */
fun Airing.formatInfo(context: Context): Pair<String?, String?> {
    val start = displayAirTime ?: return null to null
    val format = DateFormat.getTimeFormat(context)
    return "${format.format(start)} - ${format.format(Date(start.time + duration))}".let { it to it }
}

fun Airing.toLiveMetadata(context: Context) =
    LiveMetadata(program?.show?.title ?: program?.showTitle ?: program?.title, program?.tile?.description ?: formatInfo(context).first)

/** The episode title (none for a movie) and rating, as shown and as read out. */
fun formatEpisodeInfo(program: Program?, context: Context): Pair<String, String> {
    val parts = listOfNotNull(program?.title?.takeIf { program.type != Program.Type.MOVIE }, program?.tvrating).filter { it.isNotBlank() }
    return parts.joinToString(" | ") to parts.joinToString(", ")
}

object MetadataUtil {
    /** The day part of a schedule time, e.g. "2024-05-01" of "2024-05-01T20:30:00-04:00". */
    fun trimHoursMinutes(time: String): String = time.substringBefore('T')

    /** Whether now falls in [startTime, startTime + duration), in milliseconds. */
    fun isCurrentlyLive(startTime: Long, duration: Long) = System.currentTimeMillis().let { it >= startTime && it < startTime + duration }

    fun formatInfo(airing: Airing, context: Context) = airing.formatInfo(context)

    fun toLiveMetadata(airing: Airing, context: Context) = airing.toLiveMetadata(context)

    fun formatEpisodeInfo(program: Program?, context: Context) =
        com.evtetec.datg.android.androidtv.common.extensions.formatEpisodeInfo(program, context)
}
