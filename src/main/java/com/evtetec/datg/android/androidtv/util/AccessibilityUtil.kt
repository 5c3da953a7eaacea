package com.evtetec.datg.android.androidtv.util

import android.content.Context
import android.media.AudioManager
import android.view.accessibility.AccessibilityManager
import com.evtetec.datg.novacorps.player.MediaPlayer

object AccessibilityUtil {
    /** Whether a screen reader (touch exploration) is on. */
    fun isScreenReaderEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false

    /** Sets [mediaPlayer]'s volume for the audio focus it has: silent when lost, low while another app ducks it, full otherwise. */
    fun onAudioFocusChange(focusState: Int?, mediaPlayer: MediaPlayer?) {
        val volume = when (focusState) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> 0f
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> DUCKED_VOLUME
            else -> 1f
        }
        mediaPlayer?.setVolume(volume, volume)
    }

    private const val DUCKED_VOLUME = 0.2f
}
