/*
 * Declares the contracts between a video player screen and its presenters, as nested interfaces: a
 * View, a main Presenter, a presenter for the playback controls, a presenter for the end card
 * shown when a video finishes, and a presenter for the end card's playlist. The main Presenter
 * holds a nullable reference to the end card presenter. The View also extends the shared player,
 * page and parental control contracts.
 */
package com.evtetec.datg.android.abc.player

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.webkit.WebView
import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.common.ui.player.Player
import com.evtetec.datg.android.abc.common.ui.player.multilanguage.MultiLanguageViewListener
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl
import com.evtetec.datg.android.abc.common.ui.playlist.BasePlaylist
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.pluto.model.Rating
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.walkman.model.AudioTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.google.ads.interactivemedia.pal.NonceManager
import com.google.android.gms.tasks.Task
import io.reactivex.Observable

interface VodPlayer {

    interface View : Player.View, PageView, ParentalControl.ViewListener {
        /**
         * Ad marker times come as whole seconds; the ad break list is nullable, so markers can be
         * set without break details.
         */
        fun setAdMarkers(timeInSeconds: List<Int>, adBreaks: List<AdBreak>?)

        /**
         * The subtitle defaults to null, so callers may pass only the show name.
         */
        fun updateShowSubtitle(name: String, subtitle: String? = null)
        fun updateRating(videoRating: Rating)
        fun showTvRating()
        fun hideTvRating()

        fun stopEndCardCountdown()

        /**
         * Sponsor tiles are optional, while the video tiles are always required.
         */
        fun showEndCard(
            videoData: TileGroup,
            sponsorData: TileGroup?,
            position: Int
        )

        fun showEndCardPlayButton()
        fun autoPlayCountdownTick()
        fun showEndCardShowThumbnail(thumnailUrl: String?, name: String?)
        fun showEndCardPlaylist(videoData: TileGroup, position: Int)
        fun showEndCardRelatedShows(openedShowTiles: TileGroup?)

        fun hideSmallPlayer()
        fun updatePosition(position: Int, duration: Int)
        fun updateShowName(name: String?)
        fun updatePlayPauseButton(isPlaying: Boolean)
        fun setDuration(duration: Int)
        val surfaceView: SurfaceView
        fun updateAdCounter(pair: Pair<Int, Int>)
        /**
         * Each update pairs an ad break with an Int, letting the view tie progress to a specific
         * break.
         */
        fun updateAdProgress(pair: Pair<AdBreak, Int>)
        fun showAdControls()
        fun hideAdControls()
        fun hideAdCounterAndTimer()
        fun showAdCounterAndTimer()
        fun showSystemBar()

        /**
         * The current languages are passed as Ints, separately from the track lists, which may
         * both be null.
         */
        fun showMultiLanguagePrompt(
            audioTracks: List<AudioTrack>?,
            textTracks: List<TextTrack>?,
            currentAudioLanguage: Int,
            currentTextLanguage: Int
        )

        var isAdsControlsHidden: Boolean
        /**
         * Nullable: the view may not provide a web view for interactive ads.
         */
        val interactiveAdsWebView: WebView?
        fun getFriendlyObstructions(): List<android.view.View?>
        /**
         * The nullable Task lets an implementation return no request at all; otherwise the Google
         * PAL NonceManager arrives asynchronously through the Task.
         */
        fun generateNonceRequest(): Task<NonceManager>?
        fun isMultiLanguageDialogOpened(): Boolean
        fun updateSponsorSiteButton(siteUrl: String?)
        /**
         * Mutable, so the holder for the end card surface can be replaced after creation.
         */
        var endCardSurfaceHolder: SurfaceHolder
        val showingTvRating: Boolean

        fun initPalNonce()
    }

    interface Presenter : Player.Presenter, MultiLanguageViewListener {
        /**
         * Mutable and nullable; the end card presenter can be attached, swapped or cleared.
         */
        var endCardPresenter: EndCardPresenter?

        fun updateSeekBarPosition(position: Int)
        fun restartEndCardTimer()
        fun showMultiLanguagePrompt()

        fun startSeek()
        fun seekTo(position: Int)
        fun seekToAndResume(position: Int)
        fun rewind(rewindAmountSeconds: Int)

        fun goToSponsorSite(siteUrl: String)

        fun getThumbnailUrlForTime(timeInSeconds: Int): String
        /**
         * Nullable, so duration and position can be absent rather than reported as zero.
         */
        val duration: Int?
        val currentPosition: Int?

        fun togglePlayback()
        val isVideoPaused: Boolean

        fun changeToEndCardPlaylistTab()
        fun changeToEndCardShowsTab()
        fun autoPlayNextVideo()
        fun stopAutoplayCountdown()
        fun trackComScoreStop()

        fun exitEndCard()
    }

    /**
     * Adds control of automatic position updates and a destroy call to the shared controls
     * contract.
     */
    interface ControlsPresenter : Player.ControlsPresenter {
        fun startAutoUpdatingVideoPosition()
        fun stopAutoUpdatingVideoPosition()
        fun updateSeekBar(position: Int)
        fun destroy()
    }

    interface EndCardPresenter {
        var vodTiles: TileGroup?
        fun pause(paused: Boolean)
        var videoEnded: Boolean
        fun close()
        var showingEndCard: Boolean
        fun changeToEndCardPlaylistTab()
        fun changeToEndCardShowsTab()
        fun restartTimer()
        var endCardAnalyticsLayoutData: AnalyticsLayoutData
        /**
         * The internal flag defaults to false, so callers may omit it.
         */
        fun destroy(internal: Boolean = false)

        fun stopAutoPlayCountdown()
    }

    interface EndCardPlaylistPresenter : BasePlaylist.Presenter {
        var tileGroup: TileGroup
        /**
         * Returns an Observable of Any; the analytics layout data may be null.
         */
        fun openVideo(
            video: Video,
            position: Int,
            isAutoplay: Boolean,
            analyticsLayoutData: AnalyticsLayoutData?
        ): Observable<Any>

        /**
         * The show argument is nullable.
         */
        fun openShow(show: Show?, position: Int): Observable<Any>
        fun stopCountdown()
        var showsTileGroup: TileGroup
    }
}
