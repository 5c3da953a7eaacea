/*
 * Dagger module built with the fragment's view, its tile group and its analytics layout data. It
 * provides one PlaylistPresenter per fragment scope. Content loading, authentication, video
 * progress, navigation, analytics and the early auth check come from the graph.
 */
package com.evtetec.datg.android.abc.playlists

import com.evtetec.datg.android.abc.analytics.AnalyticsLayoutData
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.ui.playlist.Playlist
import com.evtetec.datg.android.abc.common.ui.playlist.PlaylistPresenter
import com.evtetec.datg.nebula.pluto.model.module.TileGroup
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.Module
import dagger.Provides

/**
 * Built for each playlist page with the tile group it lists and the analytics data of its place.
 */
@Module
class PlaylistModule(
    private val view: Playlist.View,
    private val playlist: TileGroup,
    private val analyticsLayoutData: AnalyticsLayoutData
) {

    /**
     * FragmentScope makes every injection within one PlaylistComponent share this presenter. The
     * module-held playlist, view and analytics data are passed in PlaylistPresenter's constructor
     * order.
     */
    @FragmentScope
    @Provides
    fun providePlaylistPresenter(
        contentManager: Content.Manager,
        authManager: AuthenticationManager,
        videoProgressManager: VideoProgressManager,
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        earlyAuthCheck: EarlyAuthCheck
    ): Playlist.Presenter = PlaylistPresenter(playlist, contentManager, view, authManager,
        videoProgressManager, navigator, analyticsLayoutData, analyticsTracker, earlyAuthCheck)
}
