/*
 * Handles end card playlist actions: it tracks analytics and sends the user either to a show's
 * details or to the player for another video. It extends the shared playlist presenter, using the
 * collection name from the player data, and tells the player view to stop its countdown. openVideo
 * starts continuous playback with a binge count one higher than the current player data. Only the
 * first qualifying video open per presenter is tracked.
 */
package com.evtetec.datg.android.abc.player

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.createPlayerData
import com.evtetec.datg.android.abc.common.extensions.shouldShowEndCard
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.common.ui.playlist.BasicPlaylistPresenter
import com.evtetec.datg.nebula.pluto.model.Show
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import io.reactivex.Observable

/**
 * Presenter for the end card playlist.
 */
class EndCardPlaylistPresenter constructor(
        override val view: VodPlayer.View,
        private val data: PlayerData,
        authManager: AuthenticationManager,
        videoProgressRepository: VideoProgressManager,
        override val analyticsTracker: AnalyticsTracker,
        private val analyticsWatch: AnalyticsWatch,
        private val navigator: Navigator,
        override val earlyAuthCheck: EarlyAuthCheck

) : BasicPlaylistPresenter(data.collectionName, authManager, videoProgressRepository, navigator, earlyAuthCheck), VodPlayer.EndCardPlaylistPresenter {
    /**
     * Cleared after the first tracked video open, so later opens from this end card send no
     * video-opened event.
     */
    private var firstVideoClick = true
    /**
     * Must be assigned before openShow gets a show with an ID, or reading it throws.
     */
    override lateinit var showsTileGroup: TileGroup
    override var shouldTrackPageView: Boolean = false

    override fun stopCountdown() {
        view.stopEndCardCountdown()
    }

    override fun openShow(show: Show?, position: Int): Observable<Any> {
        // A null show or ID skips both analytics and navigation and returns an error observable
        // instead.
        show?.id?.let { id ->
            val data = AnalyticsLayoutData(module = showsTileGroup, modulePosition = position)

            // this.data is the player data; the local data that shadows it here is the layout data
            // for the shows module.
            analyticsTracker.trackEndCardSimpleClick(this.data, "open show")
            analyticsTracker.trackEndCardShowOpened(show, data)
            return navigator.goToShowDetails(id)
        }

        return Observable.error(Throwable("Can't navigate without show ID"))
    }

    override fun openVideo(video: Video, position: Int, autoPlay: Boolean, data: AnalyticsLayoutData?): Observable<Any> {
        // Tracking needs a video that qualifies for an end card, the first click, and non-null
        // layout data; the current watch position in seconds goes with it.
        if (video.shouldShowEndCard && firstVideoClick && data != null) {
            this.analyticsTracker.trackEndCardVideoOpened(video, data, autoPlay, analyticsWatch.positionInSeconds)
            firstVideoClick = false
        }
        // By position: video, playlist, no collection name, continuous playback, from the end card,
        // binge count and player data.
        return navigator.goToPlayer(
                video.id,
                getPlaylist(),
                null,
                autoPlay,
                true,
                this.data.bingePlayCount + 1,
                data?.createPlayerData(video, source = "recommended"))
    }
}
