/*
 * Writes a title and subtitle into the given cast MediaMetadata. Both are upper-cased with the
 * device's default locale, so "Pilot" is stored as "PILOT". Because of this, the result can differ
 * across locales.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.google.android.gms.cast.MediaMetadata
import java.util.Locale

internal class MetadataTextLambda(private val videoData: PlayerData, private val mediaMetadata: MediaMetadata) : Function2<String, String, Unit> {
    override fun invoke(title: String, subtitle: String) {
        mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle.uppercase(Locale.getDefault()))
        mediaMetadata.putString(MediaMetadata.KEY_TITLE, title.uppercase(Locale.getDefault()))
    }
}
