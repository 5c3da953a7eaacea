/*
 * Turns a track into the text shown in the language list. The language tag is named in the app's
 * default language, with special text for the off track, closed captions and tracks without a
 * usable tag.
 */
package com.evtetec.datg.android.abc.common.ui.player.multilanguage

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.walkman.model.BaseTrack
import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.model.TextTrack
import java.util.Locale

object MultiLanguageUtils {
    private fun closedCaptionFormat(context: Context, option: String): String =
        "$option ${context.getString(R.string.closed_caption_tag)}"

    private fun isClosedCaption(track: BaseTrack?): Boolean =
        (track as? TextTrack)?.mimeType?.contains("cea") == true

    /**
     * Example: tag "fr" with default language "en-US" gives Locale("en"), so the name is "French".
     * A TextTrack whose mime type contains "cea" then gets the closed caption tag appended. A null
     * track, an empty tag or "und" returns unknown_track_name, and a tag equal to
     * OffTextTrack.language gives multiple_audio_off whatever its locale name.
     */
    fun buildLanguageString(context: Context, track: BaseTrack?, geoStatusRepository: GeoStatusRepository): String =
        track?.languageTrack?.takeIf { it.isNotEmpty() && "und" != it }?.let { lan ->
            val locale = Locale.forLanguageTag(lan)
            var language = locale.getDisplayLanguage(Locale(geoStatusRepository.getDefaultLanguage().substring(0, 2)))
            if (lan == OffTextTrack.language) {
                language = context.getString(R.string.multiple_audio_off)
            } else if (isClosedCaption(track)) {
                language = closedCaptionFormat(context, language)
            }
            language
        } ?: context.getString(R.string.unknown_track_name)

    const val DEFAULT_LOCALE = "en"
}
