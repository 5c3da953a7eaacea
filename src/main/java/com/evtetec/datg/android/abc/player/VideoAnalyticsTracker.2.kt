package com.evtetec.datg.android.abc.player

import com.evtetec.datg.android.abc.common.extensions.shouldStartFromBeginning
import com.evtetec.datg.nebula.ads.model.Ad
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress
import io.reactivex.Observable

// Emits true once content playback starts (after the pre-roll, if any), or false when resuming mid-content.
private fun MediaPlayer.contentStartObservable(
    progress: VideoProgress?,
    forceStart: Boolean
): Observable<Boolean> {
    // A saved position that is not meant to restart from the beginning resumes mid-content, so
    // false is emitted at once unless forceStart overrides it.
    return if (progress != null && !progress.shouldStartFromBeginning && !forceStart) {
        Observable.just(false)
    } else {
        if (!ads.containsPreRoll) {
            Observable.just(true)
        } else {
            // Only the break starting at 0 counts as the pre-roll, so mid-roll completions never
            // signal content start.
            ads.preRollCompletedObservable()
                .e { positionUpdatedObservable().f() }
                .map { true }
        }
    }
}

/**
 * Null adBreaks counts as having no pre-roll.
 */
private val Ads.containsPreRoll: Boolean
    get() = adBreaks?.any { it.start == 0 } ?: false

private fun Ads.preRollCompletedObservable() =
    adBreakCompletedObservable().filter { it.start == 0 }

// Index of the ad group that contains the given ad, or -1 if none does.
private fun AdBreak?.indexOf(ad: Ad) = this
    ?.adGroups
    ?.indexOfFirst {
        // Groups with a null ads list never match.
        it.ads?.contains(ad) == true
    }
    ?: -1
