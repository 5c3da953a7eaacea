/*
 * Decides when to show the end card during video-on-demand playback and runs the autoplay
 * countdown that follows it. At construction it subscribes to the player. A trigger stream is
 * zipped with the loaded end-card layout, and the card appears once both have arrived and no ad is
 * playing, or otherwise after the ad break ends. The trigger is a position boundary plus late
 * seeks, or completion for a zero countdown or short-form video. The layout load fills vodTiles,
 * showTiles, the show thumbnail URL and the analytics layout data, which later calls read. Once
 * the card is shown, a one-second timer ticks the view down and then asks the player presenter to
 * autoplay the next video, and destroy clears the subscriptions.
 */
package com.evtetec.datg.android.abc.player

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.NotConnectedToInternetException
import com.evtetec.datg.android.abc.common.extensions.createPlayerData
import com.evtetec.datg.android.abc.common.extensions.endCardCountDownTime
import com.evtetec.datg.android.abc.common.extensions.endCardPlaylistSize
import com.evtetec.datg.android.abc.common.extensions.getEndCardShowThumbnail
import com.evtetec.datg.android.abc.common.extensions.shouldShowEndCard
import com.evtetec.datg.android.abc.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.android.abc.common.extensions.toSeconds
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.VideoTile
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class EndCardPresenter(
        private val vodPlayerPresenter: VodPlayer.Presenter,
        mediaPlayer: MediaPlayer,
        val view: VodPlayer.View,
        private val contentManager: Content.Manager,
        private val data: PlayerData,
        private val analyticsTracker: AnalyticsTracker,
        private val analyticsWatch: AnalyticsWatch,
        internal val userConfigRepository: UserConfigRepository,
        private val videoProgressManager: VideoProgressManager,
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread()) : VodPlayer.EndCardPresenter {

    /**
     * Holds the completion, trigger and ad-break subscriptions; destroy empties it with clear()
     * rather than dispose(), so the container itself stays usable afterwards.
     */
    internal lateinit var endCardAppearancedisposables: CompositeDisposable
    private var autoPlayDisposable: Disposable? = null
    /**
     * Set only inside the layout load; showEndCard normally reaches it through the zip in init,
     * after that load has run.
     */
    override lateinit var endCardAnalyticsLayoutData: AnalyticsLayoutData
    /**
     * Set by the completion subscription; pause reads it to hold back the play button once
     * playback has finished.
     */
    override var videoEnded: Boolean = false
    override var showingEndCard: Boolean = false
    /**
     * Stays null until the layout has a tile group whose first tile is of type "video"; null means
     * there is no next-video playlist, so completion exits instead of showing the thumbnail.
     */
    override var vodTiles: TileGroup? = null

    private val countdownTimeFromConfiguration = Guardians.endCardCountDownTime(data.video.type)
    /**
     * Player position at which the card should appear: the player's duration minus the configured
     * countdown; with a configured countdown of 0 it equals the player's duration.
     */
    private val endCardPosition = mediaPlayer.duration - countdownTimeFromConfiguration
    /**
     * Number of countdown ticks. If the card position equals the video's listed duration, as with
     * a zero countdown on a player reporting that same duration, it is fixed at 5; otherwise it is
     * the configured time converted to seconds.
     */
    private val resolvedCountdownTime: Int =
            if (endCardPosition == data.video.duration) 5 else toSeconds(countdownTimeFromConfiguration)

    private var showThumbnailUrl: String? = null
    /**
     * Tile group whose first tile is of type "show", used by the related shows tab; it may stay
     * null.
     */
    private var showTiles: TileGroup? = null

    private val video: Video
        get() = data.video

    /**
     * A cold timer: each subscription starts a fresh count of one tick per second and completes
     * after resolvedCountdownTime ticks, so restarting means subscribing again.
     */
    private val autoPlayTimer = Observable.interval(1, TimeUnit.SECONDS)
            .take(resolvedCountdownTime.toLong())
            .observeOn(observeOn)
            .subscribeOn(observeOn)

    /**
     * Subscribed only when the card becomes ready during an ad; it emits on each ad break
     * completion while that subscription lives.
     */
    internal val adBreakCompletedObservable =
            mediaPlayer.ads.adBreakCompletedObservable()
                    .subscribeOn(subscribeOn)
                    .observeOn(observeOn)

    init {
        endCardAppearancedisposables = CompositeDisposable()
        // Setup all of the end card trigger observables
        val videoEndDisposable = mediaPlayer.completionObservable()
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                        {
                            videoEnded = true
                            // vodTiles is still null if the layout has not loaded yet or holds no
                            // video tile group, and then the player leaves instead of waiting.
                            if (hasNoEndCardPlaylist()) {
                                Groot.debug(TAG, "End card has been shown, video has ended and there are no next videos")
                                exitVideo()
                            } else {
                                // Otherwise the show thumbnail covers the player area;
                                // showThumbnailUrl may still be null here.
                                displayShowThumbnail()
                            }
                        },
                        { Groot.error(TAG, "Video end Disposable error") }
                )
        endCardAppearancedisposables.add(videoEndDisposable)

        // A zero configured countdown or a short-form video makes the card wait for playback
        // completion; every other video uses the position before the end.
        val showEndCardObservable: Observable<Int> =
                if (countdownTimeFromConfiguration == 0 || data.video.type == Video.Type.SHORT_FORM) {
                    Groot.debug(TAG, "end card should appear when video is complete")
                    endCardOnCompletionObservable(mediaPlayer)
                } else {
                    endCardOnPositionObservable(mediaPlayer, endCardPosition)
                }

        // zip pairs the nth layout emission with the nth trigger, so a trigger arriving before the
        // load finishes is held rather than lost, and a trigger without a matching load emission
        // does nothing.
        val showEndCardDisposable =
            loadEndCardDataObservable()
                .zipWith<Int, Unit>(showEndCardObservable,
                    BiFunction { loadData, positionBoundaryCrossed -> Unit })
                .subscribeOn(subscribeOn)
                .observeOn(observeOn)
                .subscribe(
                    {
                        // We've recieved both signals and can display the end card
                        // Check to see if there are ads rendering on the screen,
                        // and if so wait until they are completed to render
                        if (!mediaPlayer.isInAd) {
                            Groot.debug(TAG, "No ads, showing end card before the video ending")
                            showEndCard()
                        } else {
                            Groot.debug(TAG, "Setting up end card to display after end of ad")
                            val adCompletedDisposable = adBreakCompletedObservable.subscribe(
                                {
                                    Groot.debug(TAG, "Showing end card after ad has ended")
                                    showEndCard()
                                },
                                { throwable ->
                                    trackGenericError(throwable, "Ad break end Disposable error")
                                }
                            )
                            endCardAppearancedisposables.add(adCompletedDisposable)
                        }
                        // Runs whenever the pair arrives, whether the card shows now, waits for
                        // the ad, or never shows because vodTiles is null.
                        userConfigRepository.incrementAndSaveFullEpisodesWatchedNumber()
                    },
                    { throwable ->
                        Groot.error(TAG, "Error", throwable)
                        // Offline failures are only logged, not reported as video errors.
                        if (throwable !is NotConnectedToInternetException) {
                            analyticsTracker.trackVideoError(data, throwable, analyticsWatch.elapsedSeconds)
                        }
                    }
                )
        endCardAppearancedisposables.add(showEndCardDisposable)
    }

    private fun displayShowThumbnail() {
        Groot.debug(TAG, "displaying show thumbnail over player area " + showThumbnailUrl)
        view.showEndCardShowThumbnail(showThumbnailUrl, data.video.show?.title)
    }

    /**
     * Maps completion to the current position so this source has the same Int type as the position
     * trigger.
     */
    private fun endCardOnCompletionObservable(mediaPlayer: MediaPlayer): Observable<Int> {

        return mediaPlayer.completionObservable()
            .map<Int> { it.getCurrentPosition() }
    }

    /**
     * The seek branch waits two seconds after each seek and emits only if the playhead is then
     * past endCardPosition, so a seek beyond the point that is undone within that time does not
     * fire.
     */
    private fun endCardOnPositionObservable(mediaPlayer: MediaPlayer, endCardPosition: Int): Observable<Int> {

        // Trigger on seeking over the endcard position, as well as just passing over the end card position
        val seekingOverEndCardPositionObservable =
            mediaPlayer.seekObservable().delay(2, TimeUnit.SECONDS).filter { it.getCurrentPosition() > endCardPosition }
            .map<Int> { it.getCurrentPosition() }

        val endCardPositionBoundaryCompleted =
                mediaPlayer.positionBoundaryCrossedObservable(endCardPosition)

        Groot.debug(TAG, "end card should appear at position $endCardPosition of ${mediaPlayer.duration}")
        // Either source firing counts as the trigger; the zip in init pairs it with the layout
        // load.
        return endCardPositionBoundaryCompleted.mergeWith(seekingOverEndCardPositionObservable)
    }

    /**
     * Subscriptions are cleared before navigating back, so no trigger or timer fires for a screen
     * being left.
     */
    private fun exitVideo() {
        destroy()
        view.navigateBack()
    }

    private fun hasNoEndCardPlaylist(): Boolean {
        return null == vodTiles
    }

    private fun loadEndCardDataObservable(): Observable<Unit> {
        return contentManager.loadEndCard(data.video.id, data.playlistId, Guardians.endCardPlaylistSize)
                .map { layout ->

                    vodTiles = layout.modules?.filterIsInstance<TileGroup>()?.firstOrNull {
                        // A group qualifies only if it has tiles and its first tile is typed
                        // "video"; the first qualifying group wins.
                        isNotNullOrEmpty(it.tiles) && it.tiles?.firstOrNull()?.type == "video"
                    }

                    showTiles = layout.modules?.filterIsInstance<TileGroup>()?.firstOrNull {
                        isNotNullOrEmpty(it.tiles) && it.tiles?.firstOrNull()?.type == "show"
                    }

                    showThumbnailUrl = layout.getEndCardShowThumbnail()?.assetUrl

                    // Each missing name falls back through several sources to an empty string; the
                    // tile-group field tries the group title, then its name, then its type name.
                    endCardAnalyticsLayoutData = AnalyticsLayoutData(
                            layout.title ?: layout.name ?: "",
                            "",
                            vodTiles?.resource ?: "",
                            vodTiles?.title ?: vodTiles?.name ?: vodTiles?.type?.type ?: "",
                            layout.type ?: vodTiles?.type?.type ?: "",
                            0,
                            layout.collection?.id ?: "",
                            layout.collection?.title ?: "",
                            layout.show?.id ?: "",
                            layout.show?.showPrefix ?: layout.show?.title ?: ""
                    )

                    Groot.debug(TAG, "End card data loaded with ${vodTiles?.tiles?.size} video tiles and ${showTiles?.tiles?.size} show tiles")
                }.toObservable()
    }

    /**
     * Does nothing until vodTiles is set, and it marks the card as showing even when the video
     * opts out, so close and pause still treat the card as showing.
     */
    internal fun showEndCard() {
        if (vodTiles != null) {
            showingEndCard = true

            // Passed to the appeared analytics event; it is null when the first tile is not a
            // VideoTile.
            val videoTile = vodTiles?.tiles?.firstOrNull() as? VideoTile

            if (video.shouldShowEndCard) {
                view.showEndCard(vodTiles!!, showTiles, resolvedCountdownTime)

                analyticsTracker.trackEndCardAppeared(
                        endCardAnalyticsLayoutData.createPlayerData(data.video),
                        videoTile?.video,
                        analyticsWatch.elapsedSeconds,
                        analyticsWatch.positionInSeconds
                )

                // retain resume time
                videoProgressManager.saveProgress(video, video.duration, true, data.parentId)

                // Start the autoplay countdown timer
                startAutoPlayCountdown()
            } else {
                // Videos that opt out of the card go straight to the next video with no countdown.
                view.hideSmallPlayer()
                vodPlayerPresenter.autoPlayNextVideo()
            }
        }
    }

    /**
     * Each call subscribes afresh to the cold timer, so the count starts again from the full
     * resolvedCountdownTime.
     */
    private fun startAutoPlayCountdown() {
        autoPlayDisposable =
            autoPlayTimer.take(resolvedCountdownTime.toLong())
                .subscribe(
                    { view.autoPlayCountdownTick() },
                    {
                        // If the timer fails, the player exits rather than autoplaying.
                        throwable ->
                        trackGenericError(throwable, "Error on autoplay countdown timer")
                        view.navigateBack()
                    },
                    {
                        Groot.debug(TAG, "Autoplay countdown timer ended.")
                        // Autoplay happens only when the timer completes after its last tick;
                        // disposing the timer first prevents it.
                        vodPlayerPresenter.autoPlayNextVideo()
                    }
                )
    }

    internal fun trackGenericError(throwable: Throwable, message: String) {
        Groot.error(TAG, message, throwable)
        analyticsTracker.trackGenericError(
                throwable,
                message,
                ErrorCode.VOD_GENERIC_ERROR,
                Element.VIDEO_FAILURE
        )
    }

    /**
     * The parameter shadows the data field, hence this.data. Clicks are tracked only while the
     * video playlist has tiles, even for the shows tab.
     */
    private fun trackSimpleClick(data: String) {
        if (isNotNullOrEmpty(vodTiles?.tiles)) {
            analyticsTracker.trackEndCardSimpleClick(this.data, data)
        }
    }

    /**
     * Tabs without a title are not tracked.
     */
    private fun trackTabChanged(vodTiles: TileGroup?) {
        vodTiles?.title?.let {
            trackSimpleClick(it)
        }
    }

    override fun changeToEndCardPlaylistTab() {
        // Show the playlist tab in the end card
        if (vodTiles != null) {
            view.showEndCardPlaylist(vodTiles!!, -1)
            trackTabChanged(vodTiles)
        }
    }

    override fun changeToEndCardShowsTab() {
        // Show the related shows tab in the end card
        view.showEndCardRelatedShows(showTiles)
        trackTabChanged(showTiles)
    }

    /**
     * Reports an exit click only while the card is visible; the subscriptions keep running.
     */
    override fun close() {
        if (showingEndCard) {
            trackSimpleClick("exit_end_card")
        }
    }

    /**
     * Clears the trigger subscriptions and the running countdown; with exiting set it also reports
     * the exit click, subject to the playlist-tiles check in trackSimpleClick.
     */
    override fun destroy(exiting: Boolean) {
        Groot.debug(TAG, "destroy")
        if (exiting) {
            trackSimpleClick("exit_end_card")
        }
        endCardAppearancedisposables.clear()
        autoPlayDisposable?.dispose()
    }

    /**
     * Pausing while the card shows freezes the countdown; the play button appears only for a user
     * pause before the video has ended.
     */
    override fun pause(autoPausedFromBackgrounding: Boolean) {
        if (showingEndCard) {
            view.stopEndCardCountdown()
            if (autoPausedFromBackgrounding || videoEnded) {
                // no play button should show
            } else {
                // While the end card is showing the screen should display the play button
                view.showEndCardPlayButton()
            }
        }
    }

    /**
     * Starts a new full-length countdown rather than resuming from where pause stopped it.
     */
    override fun restartTimer() {
        startAutoPlayCountdown()
    }

    /**
     * Disposing also cancels the timer's completion handler, so no autoplay follows.
     */
    override fun stopAutoPlayCountdown() {
        autoPlayDisposable?.dispose()
    }

    companion object {
        private const val TAG = "EndCardPresenter"
    }
}
