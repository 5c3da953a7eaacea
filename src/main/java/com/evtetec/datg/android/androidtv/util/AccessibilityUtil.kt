package com.evtetec.datg.android.androidtv.util

import android.content.Context
import android.media.AudioManager
import android.view.accessibility.AccessibilityManager
import com.evtetec.datg.novacorps.player.MediaPlayer

object AccessibilityUtil {
    private const val VOLUME_DUCK = 0.1f

    /** A screen reader is on when accessibility and touch exploration both are. */
    @JvmStatic
    fun isScreenReaderEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false

    /** Ducks the player while another app may talk over it (a screen reader, say), and restores it on regaining focus. */
    @JvmStatic
    fun onAudioFocusChange(focusState: Int?, mediaPlayer: MediaPlayer?) {
        val volume = if (focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) VOLUME_DUCK else 1f
        mediaPlayer?.setVolume(volume, volume)
    }
}
