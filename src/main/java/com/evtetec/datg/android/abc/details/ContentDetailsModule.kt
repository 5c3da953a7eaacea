/*
 * Dagger module for the content details screen. It keeps the view, content holder and video start
 * source passed in at construction and combines them with injected services to build the screen's
 * presenter and a tile row presenter. The details presenter is activity-scoped, so one instance is
 * shared within the activity component. The tile row provider has no scope, so Dagger builds a new
 * TileRowPresenter for each injection.
 */
package com.evtetec.datg.android.abc.details

import android.content.Context

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.ContentHolder
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.TileRowPresenter
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import dagger.Module
import dagger.Provides

@Module
class ContentDetailsModule(
    private val showDetailsView: ContentDetails.View,
    private val contentHolder: ContentHolder,
    private val videoStartSource: String
) {
    @ActivityScope
    @Provides
    fun provideShowDetailsPresenter(
        context: Context,
        navigator: Navigator,
        contentManager: Content.Manager,
        authManager: AuthenticationManager,
        sessionDelegate: OneIdSessionDelegate,
        analyticsTracker: AnalyticsTracker,
        profileManager: Profile.Manager,
        geoStatusRepository: GeoStatusRepository
    ): ContentDetails.Presenter {
        // The arguments are positional and interleave the module's own fields (view, content
        // holder, start source) with injected services, so their order must match the
        // constructor's parameter order.
        return ContentDetailsPresenter(
            context,
            showDetailsView,
            navigator,
            profileManager,
            contentManager,
            authManager,
            sessionDelegate,
            analyticsTracker,
            contentHolder,
            videoStartSource,
            geoStatusRepository
        )
    }

    @Provides
    fun provideTileRowPresenter(
        contentManager: Content.Manager,
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        authenticationManager: AuthenticationManager,
        videoProgressManager: VideoProgressManager,
        geoStatusRepository: GeoStatusRepository,
        earlyAuthCheck: EarlyAuthCheck
    ): TileRow.Presenter {
        // Uses nothing held by the module and depends only on services from the graph.
        return TileRowPresenter(
            contentManager,
            navigator,
            analyticsTracker,
            authenticationManager,
            videoProgressManager,
            geoStatusRepository,
            earlyAuthCheck
        )
    }
}
