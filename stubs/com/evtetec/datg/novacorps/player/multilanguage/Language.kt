// Stand-in for the in-house player SDK (novacorps): the viewer's audio and subtitle language choices.
package com.evtetec.datg.novacorps.player.multilanguage

import android.content.Context
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack

interface LanguageRepository {
    val preferredAudioLanguage: String?
    val preferredTextLanguage: String?
    val preferredTextMimeType: String?
    fun setUserSelectedAudio(language: String?)
    fun setUserSelectedSubtitle(language: String?)
    fun setUserSelectedMimeType(mimeType: String?)
}

/**
 * Keeps the viewer's last choices on the device. Without a choice, audio follows the region's audio
 * language, then the video's original language.
 */
class LanguageManager(
    context: Context,
    private val audioLanguage: String?,
    private val originalLanguage: String?,
    private val defaultLanguage: String?
) : LanguageRepository {
    private val preferences = context.getSharedPreferences("novacorps_language", Context.MODE_PRIVATE)

    override val preferredAudioLanguage: String?
        get() = preferences.getString(KEY_AUDIO, null) ?: audioLanguage ?: originalLanguage ?: defaultLanguage
    override val preferredTextLanguage: String? get() = preferences.getString(KEY_SUBTITLE, null)
    override val preferredTextMimeType: String? get() = preferences.getString(KEY_MIME_TYPE, null)

    override fun setUserSelectedAudio(language: String?) = put(KEY_AUDIO, language)
    override fun setUserSelectedSubtitle(language: String?) = put(KEY_SUBTITLE, language)
    override fun setUserSelectedMimeType(mimeType: String?) = put(KEY_MIME_TYPE, mimeType)

    private fun put(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /** The positions of the preferred audio and subtitle tracks, null where none matches. */
    fun getDefaultAudioAndTextPosition(audioTracks: List<AudioTrack>, textTracks: List<TextTrack>): Pair<Int?, Int?> =
        audioTracks.indexOfFirst { it.language == preferredAudioLanguage }.takeIf { it >= 0 } to
            textTracks.indexOfFirst { it.language == preferredTextLanguage && (preferredTextMimeType == null || it.mimeType == preferredTextMimeType) }.takeIf { it >= 0 }

    private companion object {
        const val KEY_AUDIO = "audio"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_MIME_TYPE = "mimeType"
    }
}
