/*
 * Defines the contract between the on-demand cast control screen and its presenter. The View
 * renders position, play state, artwork, ad progress, ad markers and track choices. The Presenter
 * takes playback commands and seeks, and also listens for language choices.
 */
package com.evtetec.datg.android.abc.chromecast.controller

import com.evtetec.datg.android.abc.common.ui.player.multilanguage.MultiLanguageViewListener
import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAdBreak
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack

interface CastControllerVod {
    interface View : CastController.View {
        fun updateElapsedPosition(elapsedTimeMs: Int, duration: Int)
        fun updatePlayPauseButton(isPlaying: Boolean)
        fun updatePlaybackImage(assetUrl: String)
        fun updateAdProgress(index: Int, adCount: Int, remainingMs: Int)
        fun updateAdWatched(adBreakIndexes: List<Int>)
        fun setAdMarkers(adMarkers: List<Int>, adBreaks: List<ReceiverAdBreak>)
        fun showMultiLanguagePrompt(audios: List<AudioTrack>, subtitles: List<TextTrack>, currentAudioTrackIndex: Int, currentTextTrackIndex: Int)
    }

    interface Presenter : CastController.Presenter, MultiLanguageViewListener {
        /**
         * Set while the user drags the seek bar, and cleared just before the resulting seekTo
         * call.
         */
        var isUserSeeking: Boolean
        fun togglePlayback()
        fun rewind()
        fun seekTo(millis: Int)
        fun showMultiLanguagePrompt()
    }
}
