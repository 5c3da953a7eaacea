/*
 * Declares the contracts of the live TV screen as nested interfaces. View is the screen that shows
 * channels, prompts, errors and controls. ViewController holds the screen's requests, tracking
 * calls and channel handling, and also acts as the still-watching presenter. Player splits the
 * video surface from the presenter that drives playback. LiveModuleType names the three modules
 * that a channel change can come from.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.app.Activity
import android.content.Context
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck
import com.evtetec.datg.android.androidtv.common.view.ErrorView
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.util.stillwatching.view.StillWatching
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.Observable
import java.io.UnsupportedEncodingException
import java.util.Date

interface Live {

    /**
     * Because View extends ErrorView, every implementation must also meet that interface's
     * contract.
     */
    interface View : ErrorView {
        val activity: Activity
        val screenSizeInPixels: Pair<Int, Int>

        fun loadMvpdLogo(logoUrl: String)
        fun setUpDialogState()
        fun updateChannel(channel: Channel, videoEventInfo: VideoEventInfo)
        fun playbackStarted()
        fun playbackStopped()
        fun stopPlayback()
        fun displayErrorToast(message: String)
        fun backOut()
        /**
         * The throwable is required, while message and errorId may be null.
         */
        fun showError(title: String, message: String?, throwable: Throwable, errorId: String?)
        fun cleanUpPlayer()
        fun restart()
        fun startPinScreen(isPinRequired: Boolean)
        fun setUpControlsState()
        fun showLiveControls(show: Boolean)
        /**
         * The result is a nullable Oops, so callers must handle both an error value and null.
         */
        fun setDisplay(player: MediaPlayer): Oops?
        fun shouldHideControls(): Boolean
        fun requestLiveLayout()
        fun showNavigationBar(showNavigationBar: Boolean)
        fun setCaptionsAvailable(captionsAvailable: Boolean)
        fun hideProgressBar()
        /**
         * Only the title and message are required; the support code and button labels may be null, and
         * allowRetry defaults to false.
         */
        fun createRetryPrompt(
                title: String,
                message: String,
                instrumentationCode: String? = null,
                primaryButtonText: String? = null,
                secondaryButtonText: String? = null,
                allowRetry: Boolean = false
        )
    }

    /**
     * Because it extends StillWatching.Presenter, any implementation must also provide that
     * presenter's members.
     */
    interface ViewController: StillWatching.Presenter {
        /**
         * These three dependencies are injected after construction.
         */
        var messageHandler: MessageHandler
        var geoStatusRepository: GeoStatusRepository
        var earlyAuthCheck: EarlyAuthCheck
        fun getSelectedChannelPosition(): Int

        fun isUserAccessMessagingTrigger()
        fun refreshChannel(channel: Channel)
        fun setupRatingInfo(rating: String?, isLive: Boolean)
        /**
         * This is an Observable rather than a single value, so subscribers keep receiving
         * featured-channel state as it changes.
         */
        val featuredChannelsState: Observable<LiveFeaturedChannelsState>
        fun cleanUp()
        fun onDestroy()
        fun requestContentDetails(contentId: String)
        /**
         * Declaring the exception forces Java callers to catch it, while Kotlin callers are not
         * forced to.
         */
        @Throws(UnsupportedEncodingException::class)
        fun requestGuidePage(date: Date, channelAlias: Long)
        fun requestLiveLayout()
        fun isClosedCaptionEnabled(): Boolean
        fun toggleClosedCaptionsEnabled()
        fun initializeLiveControlsView(controlsHasFocus: Boolean)
        /**
         * channel defaults to null, so the method can be called with no arguments.
         */
        fun handleBackgroundSetUp(channel: Channel? = null)
        fun showNavigationBar(showNavigationBar: Boolean)
        fun startActivationForResult()
        /**
         * This overload of the no-argument version takes a context and a destination screen, and
         * its VideoEventInfo defaults to null.
         */
        fun startActivationForResult(context: Context, destinationScreen: DestinationScreen, videoEventInfo: VideoEventInfo? = null)
        /**
         * channelId may be null, and categoryPosition may be left out, in which case it defaults
         * to null.
         */
        fun handleChannelIdChange(channelId: String?, subNavigationIndex: Int, categoryPosition: Int? = null)
        /**
         * Returns null for an index past the channel list.
         */
        fun findChannelAtIndex(index: Int): Channel?
        fun cancelAutoFadeTimer()
        fun resetAutoFadeTimer()
        fun isFeaturedChannelsVisible(): Boolean
        fun isOnNowVisible(): Boolean
        fun requestVideo(destinationId: String?, destinationType: Int)
        fun trackWatchClick(position: String?, clickedChannelPosition: Int, clickedChannel: Channel?)
        fun trackFeaturedChannelListScrolled(channelPosition: Int)
        /**
         * position is a free-form label; ScheduleViewListAdapter passes "expand" on every item
         * click.
         */
        fun trackScheduleClick(position: String)
        fun isChannelSelected(channelId: String?): Boolean
        /**
         * Only channel and moduleType are required; layout, fromAyswClick and dayOffset
         * default to null, false and 0.
         */
        fun handleChannelChange(layout: Layout? = null, channel: Channel?, fromAyswClick: Boolean = false, moduleType: LiveModuleType, dayOffset: Int = 0)
        fun ayswInFocusEvent()
        fun ayswOptionSelectedEvent(position: String)
        fun resetParentalPin()
        fun showStillWatchingDialog()
    }

    interface Player {
        interface View {
            fun contentChanged()
            fun updateVideoAspectRatio(aspectRatio: Float)
            fun toggleLoading(isLoading: Boolean)
        }

        interface Presenter {
            fun onResume()
            fun cleanUp()
            fun stop()
            fun resumePlayback()
            fun onDestroy()
            /**
             * channelId defaults to null, so the flow can be restarted without naming a channel.
             */
            fun restartLivePlayerFlow(channelId: String? = null)
            fun updatePlayer(channel: Channel, videoEventInfo: VideoEventInfo)
        }
    }

    /**
     * Each module pairs a string title with an integer position. The positions 0, 1 and 2 equal
     * the ordinals of WATCH, ON_NOW and GUIDE.
     */
    enum class LiveModuleType(val moduleTitle: String, val modulePosition: Int) {
        WATCH("watch", 0),
        ON_NOW("on_now", 1),
        GUIDE("guide", 2)
    }
}
