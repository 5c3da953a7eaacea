package com.evtetec.datg.android.androidtv.ads

import com.evtetec.datg.nebula.ads.model.AdCompanion

/** Whether an ad with an interactive companion is on screen. */
sealed class AdBreakState {
    data class Started(val adCompanion: AdCompanion) : AdBreakState()
    object Completed : AdBreakState()
}
